/*
 * Bean for one tree node: its id, the id of its parent node in parent, and the display text.
 */
package egovframework.rte.dsdsm.projectSchedule.service.vo;

/**
 * 담당자 그룹 트리의 노드 한 건
 */
public class group {
	String id;
	String parent;
	String text;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
