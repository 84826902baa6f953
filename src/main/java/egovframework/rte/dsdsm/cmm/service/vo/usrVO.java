/*
 * Holds one administrator account as a mutable bean of fifteen String fields, each set and read
 * through plain accessors with no checks or conversion. Fields start as null, since no constructor
 * is declared. The password field is stored and returned exactly as given; nothing in this class
 * hashes, compares or clears it. toString is the only method with logic and prints every field
 * except the password.
 */
package egovframework.rte.dsdsm.cmm.service.vo;

/**
 * 관리자 계정을 위한 VO class
 */
public class usrVO {

	/** 사용자 아이디*/
	private String usrId;
	/** 비밀번호 */
	private String usrPw;
	/** 사용자 명 */
	private String usrNm;
	/** 계정 일련번호 */
	private String usrRegnCode;
	/** 사용자 등급 코드*/
	private String usrLevel;
	/**
	 * Unlike its neighbours it carries no description; it is a plain String reached only through
	 * getUsrMngCode and setUsrMngCode and printed in toString after usrLevel.
	 */
	private String usrMngCode;
	/** 부서 코드 */
	private String usrDepCd;
	/** 회사번호 */
	private String usrTelNo;
	/** 생성일시 */
	private String usrCrDttm;
	/** 생성자 ID */
	private String usrCrUserId;
	/** 수정일시 */
	private String usrUpDttm;
	/** 수정자 ID */
	private String usrUpUserId;
	/** 삭제여부 */
	private String usrDelYn;
	/** 사용자 이메일 */
	private String usrEmail;
	/** 비고 */
	private String usrNote;
	
	
	public String getUsrId() {
		return usrId;
	}
	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}
	/**
	 * Returns the stored value as is, so whatever form the caller set comes back unchanged.
	 */
	public String getUsrPw() {
		return usrPw;
	}
	public void setUsrPw(String usrPw) {
		this.usrPw = usrPw;
	}
	public String getUsrNm() {
		return usrNm;
	}
	public void setUsrNm(String usrNm) {
		this.usrNm = usrNm;
	}
	public String getUsrRegnCode() {
		return usrRegnCode;
	}
	public void setUsrRegnCode(String usrRegnCode) {
		this.usrRegnCode = usrRegnCode;
	}
	public String getUsrLevel() {
		return usrLevel;
	}
	public void setUsrLevel(String usrLevel) {
		this.usrLevel = usrLevel;
	}
	public String getUsrMngCode() {
		return usrMngCode;
	}
	public void setUsrMngCode(String usrMngCode) {
		this.usrMngCode = usrMngCode;
	}
	public String getUsrDepCd() {
		return usrDepCd;
	}
	public void setUsrDepCd(String usrDepCd) {
		this.usrDepCd = usrDepCd;
	}
	public String getUsrTelNo() {
		return usrTelNo;
	}
	public void setUsrTelNo(String usrTelNo) {
		this.usrTelNo = usrTelNo;
	}
	public String getUsrCrDttm() {
		return usrCrDttm;
	}
	public void setUsrCrDttm(String usrCrDttm) {
		this.usrCrDttm = usrCrDttm;
	}
	public String getUsrCrUserId() {
		return usrCrUserId;
	}
	public void setUsrCrUserId(String usrCrUserId) {
		this.usrCrUserId = usrCrUserId;
	}
	public String getUsrUpDttm() {
		return usrUpDttm;
	}
	public void setUsrUpDttm(String usrUpDttm) {
		this.usrUpDttm = usrUpDttm;
	}
	public String getUsrUpUserId() {
		return usrUpUserId;
	}
	public void setUsrUpUserId(String usrUpUserId) {
		this.usrUpUserId = usrUpUserId;
	}
	public String getUsrDelYn() {
		return usrDelYn;
	}
	public void setUsrDelYn(String usrDelYn) {
		this.usrDelYn = usrDelYn;
	}
	public String getUsrEmail() {
		return usrEmail;
	}
	public void setUsrEmail(String usrEmail) {
		this.usrEmail = usrEmail;
	}
	public String getUsrNote() {
		return usrNote;
	}
	public void setUsrNote(String usrNote) {
		this.usrNote = usrNote;
	}
	
	
	@Override
	public String toString() {
		// usrPw is the only field not listed, so logging this string does not print the password;
		// the other fourteen follow declaration order and print null when unset.
		return "usrVO [usrId=" + usrId + ", usrNm=" + usrNm + ", usrRegnCode=" + usrRegnCode
				+ ", usrLevel=" + usrLevel + ", usrMngCode=" + usrMngCode + ", usrDepCd=" + usrDepCd + ", usrTelNo="
				+ usrTelNo + ", usrCrDttm=" + usrCrDttm + ", usrCrUserId=" + usrCrUserId + ", usrUpDttm=" + usrUpDttm
				+ ", usrUpUserId=" + usrUpUserId + ", usrDelYn=" + usrDelYn + ", usrEmail=" + usrEmail + ", usrNote="
				+ usrNote + "]";
	}
	
	
}
