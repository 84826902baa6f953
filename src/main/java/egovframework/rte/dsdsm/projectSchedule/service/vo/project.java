/*
 * Bean for one Gantt task. Its fields are package-private and exposed through public getters and
 * setters, so JSON binding and result mapping work by property name. Nothing in the class links
 * the Date fields to the String date and time fields; each is filled and read on its own.
 */
package egovframework.rte.dsdsm.projectSchedule.service.vo;

import java.util.Date;
import java.util.List;

/**
 * 간트 작업(task) 한 건: 간트 편집기가 주고받는 필드와 조회용 필드
 */
public class project {
	String id;
	String name;
	/**
	 * A primitive, like level and duration, so a value missing from the input reads as 0.
	 */
	int progress;
	String description;
	String code;
	int level;
	String status;
	String depends;
	/**
	 * Booleans default to false. Their getters use the is prefix, so isCanWrite,
	 * isStartIsMilestone and isHasChild map to the properties canWrite, startIsMilestone and
	 * hasChild.
	 */
	boolean canWrite;
	int duration;
	boolean startIsMilestone;
	boolean endIsMilestone;
	boolean hasChild;
	/**
	 * start and end hold Date values. startdate, enddate, starttime and endtime below are separate
	 * String fields that these Dates do not fill.
	 */
	Date start;
	Date end;
	String starttime;
	String endtime;
	String startdate;
	String enddate;
	String userid;
	/**
	 * Stays null until setAssigs is called. Readers must handle a task with no assignment list.
	 */
	List<assigs> assigs;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDepends() {
		return depends;
	}

	public void setDepends(String depends) {
		this.depends = depends;
	}

	public boolean isCanWrite() {
		return canWrite;
	}

	public void setCanWrite(boolean canWrite) {
		this.canWrite = canWrite;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public boolean isStartIsMilestone() {
		return startIsMilestone;
	}

	public void setStartIsMilestone(boolean startIsMilestone) {
		this.startIsMilestone = startIsMilestone;
	}

	public boolean isEndIsMilestone() {
		return endIsMilestone;
	}

	public void setEndIsMilestone(boolean endIsMilestone) {
		this.endIsMilestone = endIsMilestone;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public List<assigs> getAssigs() {
		return assigs;
	}

	public void setAssigs(List<assigs> assigs) {
		this.assigs = assigs;
	}
}
