/*
 * Bean for one assignment, with public getters and setters that binding uses by property name.
 * project holds a list of these.
 */
package egovframework.rte.dsdsm.projectSchedule.service.vo;

/**
 * 간트 작업의 담당자 배정 한 건
 */
public class assigs {
	String id;
	String resourceId;
	String roleId;
	/**
	 * Declared as int, so an assignment that never sets effort reads as 0 rather than null.
	 */
	int effort;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public int getEffort() {
		return effort;
	}

	public void setEffort(int effort) {
		this.effort = effort;
	}
}
