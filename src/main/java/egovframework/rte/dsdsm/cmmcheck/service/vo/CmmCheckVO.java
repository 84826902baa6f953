/*
 * Carries the department code and the menu ID or URL that the permission lookups bind into their
 * mapped statements. It also holds a department name, cnfYn, CodeText and several Excel-related
 * text fields. Every field is a String with a plain getter and setter, starts as null and is set
 * only through those setters. The shown service fills only dutyCd and menuId.
 */
package egovframework.rte.dsdsm.cmmcheck.service.vo;

/**
 * CmmCheckVO.java
 */
public class CmmCheckVO{

	
	private static final long serialVersionUID = -4653117983538108612L;
	
	/**
	 * Filled from the "dutyCd" entry of the session's userInfo map, which ParamInfoUtil passes
	 * through the service.
	 */
	private String dutyCd; //부서코드
	private String dutyNm; //부서명
	private String cnfYn;
	/**
	 * Holds a menu ID for one lookup and a URL for the other, since CmmCheckImpl copies its second
	 * argument here in both methods.
	 */
	private String menuId;
	private String CodeText;
	private String execlContents;	//엑셀내용
	private String execlStartDay;	//엑셀시작일자
	private String execlEndDay;	//엑셀마지막일자
	private String execlMessage;	//날짜체크메세지
	
	
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getDutyCd() {
		return dutyCd;
	}

	public void setDutyCd(String dutyCd) {
		this.dutyCd = dutyCd;
	}

	public String getDutyNm() {
		return dutyNm;
	}

	public void setDutyNm(String dutyNm) {
		this.dutyNm = dutyNm;
	}

	public String getCnfYn() {
		return cnfYn;
	}

	public void setCnfYn(String cnfYn) {
		this.cnfYn = cnfYn;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public String getExeclStartDay() {
		return execlStartDay;
	}

	public void setExeclStartDay(String execlStartDay) {
		this.execlStartDay = execlStartDay;
	}

	public String getExeclEndDay() {
		return execlEndDay;
	}

	public void setExeclEndDay(String execlEndDay) {
		this.execlEndDay = execlEndDay;
	}

	public String getExeclContents() {
		return execlContents;
	}

	public void setExeclContents(String execlContents) {
		this.execlContents = execlContents;
	}

	public String getCodeText() {
		return CodeText;
	}

	public void setCodeText(String codeText) {
		// The field name starts with a capital letter, so this unqualified assignment writes the
		// field, not the lower-case parameter.
		CodeText = codeText;
	}

	public String getExeclMessage() {
		return execlMessage;
	}

	public void setExeclMessage(String execlMessage) {
		this.execlMessage = execlMessage;
	}

	@Override
	public String toString() {
		// Prints all nine fields in declaration order, with unset ones shown as "null", e.g.
		// "CmmCheckVO [dutyCd=D01, dutyNm=null, ...]".
		StringBuilder builder = new StringBuilder();
		builder.append("CmmCheckVO [dutyCd=");
		builder.append(dutyCd);
		builder.append(", dutyNm=");
		builder.append(dutyNm);
		builder.append(", cnfYn=");
		builder.append(cnfYn);
		builder.append(", menuId=");
		builder.append(menuId);
		builder.append(", CodeText=");
		builder.append(CodeText);
		builder.append(", execlContents=");
		builder.append(execlContents);
		builder.append(", execlStartDay=");
		builder.append(execlStartDay);
		builder.append(", execlEndDay=");
		builder.append(execlEndDay);
		builder.append(", execlMessage=");
		builder.append(execlMessage);
		builder.append("]");
		return builder.toString();
	}
	
		
}
