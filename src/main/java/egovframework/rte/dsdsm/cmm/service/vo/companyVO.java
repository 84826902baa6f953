/*
 * Holds one company record as a mutable bean of seven String fields, each passed unchanged through
 * its getter and setter pair. With no declared constructor, fields begin as null and no value is
 * checked, so the two category codes are not tied to each other here.
 */
package egovframework.rte.dsdsm.cmm.service.vo;

public class companyVO {

	/** 분류코드 (대) */
	private String cmpBcatCode;
	/** 분류코드 (중) */
	private String cmpMcatCode;
	/** 회사코드 */
	private String cmpCd;
	/** 회사명 */
	private String cmpNm;
	/** 회사명 영문 */
	private String cmpNmEng;
	/** 회사 설명 */
	private String cmpExp;	//회사설명
	/** 삭제여부 */
	private String cmpDelYn;
	
	public String getCmpBcatCode() {
		return cmpBcatCode;
	}
	public void setCmpBcatCode(String cmpBcatCode) {
		this.cmpBcatCode = cmpBcatCode;
	}
	public String getCmpMcatCode() {
		return cmpMcatCode;
	}
	public void setCmpMcatCode(String cmpMcatCode) {
		this.cmpMcatCode = cmpMcatCode;
	}
	public String getCmpCd() {
		return cmpCd;
	}
	public void setCmpCd(String cmpCd) {
		this.cmpCd = cmpCd;
	}
	public String getCmpNm() {
		return cmpNm;
	}
	public void setCmpNm(String cmpNm) {
		this.cmpNm = cmpNm;
	}
	public String getCmpNmEng() {
		return cmpNmEng;
	}
	public void setCmpNmEng(String cmpNmEng) {
		this.cmpNmEng = cmpNmEng;
	}
	public String getCmpExp() {
		return cmpExp;
	}
	public void setCmpExp(String cmpExp) {
		this.cmpExp = cmpExp;
	}
	public String getCmpDelYn() {
		return cmpDelYn;
	}
	public void setCmpDelYn(String cmpDelYn) {
		this.cmpDelYn = cmpDelYn;
	}
	@Override
	public String toString() {
		// Lists all seven fields in declaration order; unset ones print as null, and cmpExp prints
		// its full text however long it is.
		return "companyVO [cmpBcatCode=" + cmpBcatCode + ", cmpMcatCode=" + cmpMcatCode + ", cmpCd=" + cmpCd
				+ ", cmpNm=" + cmpNm + ", cmpNmEng=" + cmpNmEng + ", cmpExp=" + cmpExp + ", cmpDelYn=" + cmpDelYn + "]";
	}
		
	
}
