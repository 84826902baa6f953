/*
 * Carries one classification-code record between layers as a mutable bean of twelve String fields,
 * each written only through its setter and read back unchanged through its getter. No constructor
 * is declared, so every field starts as null until set. Nothing checks or converts the values, so
 * codes, flags and date-times pass through exactly as given. toString is the only method with
 * logic, joining all fields into one line for logging.
 */
package egovframework.rte.dsdsm.cmm.service.vo;

/**
 * 시스템에서 공통으로 사용하는 구분코드를 위한 VO class
 */
public class cmmVO {

	/** 대분류코드(SYS_GRP 참조) */
	private String grpCd;

	/** 구분코드*/
	private String ditcCd;

	/** 구분명 */
	private String ditcNm;
	
	/** 설명1 */
	private String ditcExp1;

	/** 설명1 영문 */
	private String ditcExp1Eng;

	/** 설명2 */
	private String ditcExp2;

	/** 설명2 영문 */
	private String ditcExp2Eng;
	
	/** 생성일시 */
	private String crDttm;

	/** 생성자ID */
	private String crUserId;
	
	/** 수정일시 */
	private String upDttm;

	/** 수정자ID */
	private String upUserId;
	
	/** 삭제여부 */
	private String delYn;

	
	public String getGrpCd() {
		return grpCd;
	}

	public void setGrpCd(String grpCd) {
		this.grpCd = grpCd;
	}

	public String getDitcCd() {
		return ditcCd;
	}

	public void setDitcCd(String ditcCd) {
		this.ditcCd = ditcCd;
	}

	public String getDitcNm() {
		return ditcNm;
	}

	public void setDitcNm(String ditcNm) {
		this.ditcNm = ditcNm;
	}

	public String getDitcExp1() {
		return ditcExp1;
	}

	public void setDitcExp1(String ditcExp1) {
		this.ditcExp1 = ditcExp1;
	}

	public String getDitcExp1Eng() {
		return ditcExp1Eng;
	}

	public void setDitcExp1Eng(String ditcExp1Eng) {
		this.ditcExp1Eng = ditcExp1Eng;
	}

	public String getDitcExp2() {
		return ditcExp2;
	}

	public void setDitcExp2(String ditcExp2) {
		this.ditcExp2 = ditcExp2;
	}

	public String getDitcExp2Eng() {
		return ditcExp2Eng;
	}

	public void setDitcExp2Eng(String ditcExp2Eng) {
		this.ditcExp2Eng = ditcExp2Eng;
	}

	/**
	 * Returned as the stored String; no date parsing or formatting happens in this class, so the
	 * format is whatever the caller set.
	 */
	public String getCrDttm() {
		return crDttm;
	}

	public void setCrDttm(String crDttm) {
		this.crDttm = crDttm;
	}

	public String getCrUserId() {
		return crUserId;
	}

	public void setCrUserId(String crUserId) {
		this.crUserId = crUserId;
	}

	public String getUpDttm() {
		return upDttm;
	}

	public void setUpDttm(String upDttm) {
		this.upDttm = upDttm;
	}

	public String getUpUserId() {
		return upUserId;
	}

	public void setUpUserId(String upUserId) {
		this.upUserId = upUserId;
	}

	public String getDelYn() {
		return delYn;
	}

	/**
	 * Any string is accepted, including null; no allowed set of values is enforced here.
	 */
	public void setDelYn(String delYn) {
		this.delYn = delYn;
	}
		
	
	@Override
	public String toString() {
		// Each field appears in declaration order as name=value, and a field never set prints as
		// null, e.g. a fresh object gives cmmVO [grpCd=null, ditcCd=null, ... delYn=null].
		return "cmmVO [grpCd=" + grpCd + ", ditcCd=" + ditcCd + ", ditcNm=" + ditcNm + ", ditcExp1=" + ditcExp1
				+ ", ditcExp1Eng=" + ditcExp1Eng + ", ditcExp2=" + ditcExp2 + ", ditcExp2Eng=" + ditcExp2Eng
				+ ", crDttm=" + crDttm + ", crUserId=" + crUserId + ", upDttm=" + upDttm + ", upUserId=" + upUserId
				+ ", delYn=" + delYn + "]";
	}


	
}
