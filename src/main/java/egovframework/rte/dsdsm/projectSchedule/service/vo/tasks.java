/*
 * Holds the state of one schedule as a JavaBean. The controller's loadProject fills it with a task
 * list and write flags, then puts it in the model to be rendered as JSON.
 */
package egovframework.rte.dsdsm.projectSchedule.service.vo;

import java.util.ArrayList;
import java.util.List;

public class tasks {
	/**
	 * Null until setTasks is called. loadProject sets it to a new list that holds the loaded task
	 * objects.
	 */
	List<project> tasks;
	int selectedRow;
	/**
	 * Defaults to true. loadProject overwrites both write flags and sets them to false when a
	 * search value is given.
	 */
	boolean canWrite = true;
	boolean canWriteOnParent = true;
	List<ArrayList> deletedTaskIds;
	/**
	 * The defaults of 60 and "m" stay in place unless a caller sets them. The shown controller
	 * never does.
	 */
	int splitterPosition = 60;
	String zoom = "m";
	/**
	 * Starts as an empty list rather than null, unlike tasks and deletedTaskIds.
	 */
	List<resources> resources = new ArrayList<resources>();
	
	public List<resources> getResources() {
		return resources;
	}
	
	public void setResources(List<resources> resources) {
		this.resources = resources;
	}
	
	
	
	public List<project> getTasks() {
		return tasks;
	}
	public void setTasks(List<project> tasks) {
		this.tasks = tasks;
	}
	public int getSelectedRow() {
		return selectedRow;
	}
	public void setSelectedRow(int selectedRow) {
		this.selectedRow = selectedRow;
	}
	public boolean isCanWrite() {
		return canWrite;
	}
	public void setCanWrite(boolean canWrite) {
		this.canWrite = canWrite;
	}
	public boolean isCanWriteOnParent() {
		return canWriteOnParent;
	}
	public void setCanWriteOnParent(boolean canWriteOnParent) {
		this.canWriteOnParent = canWriteOnParent;
	}
	public List<ArrayList> getDeletedTaskIds() {
		return deletedTaskIds;
	}
	public void setDeletedTaskIds(List<ArrayList> deletedTaskIds) {
		this.deletedTaskIds = deletedTaskIds;
	}
	public int getSplitterPosition() {
		return splitterPosition;
	}
	public void setSplitterPosition(int splitterPosition) {
		this.splitterPosition = splitterPosition;
	}
	public String getZoom() {
		return zoom;
	}
	public void setZoom(String zoom) {
		this.zoom = zoom;
	}

	
	
}
