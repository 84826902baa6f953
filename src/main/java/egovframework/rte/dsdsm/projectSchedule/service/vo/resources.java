/*
 * Bean that pairs an id with a display name, exposed through getters and setters for binding.
 */
package egovframework.rte.dsdsm.projectSchedule.service.vo;

/**
 * 간트 편집기의 자원(담당자) 한 건
 */
public class resources {
	String id;
	String name;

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
}
