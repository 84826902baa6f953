/*
 * Holds one company code row and also serves as the search filter that Spring binds from request
 * parameters. Each of the seven columns is a String property with a getter and setter, and
 * toString prints them all.
 */
package egovframework.rte.dsdsm.company.service.vo;

public class companyVO {

	private String cmpBcatCode;
	private String cmpMcatCode;
	private String cmpCd;
	private String cmpNm;
	private String cmpNmEng;
	private String cmpExp;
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
		// String concatenation renders unset fields as the text null, so this works on an empty
		// object.
		return "companyVO [cmpBcatCode=" + cmpBcatCode + ", cmpMcatCode=" + cmpMcatCode + ", cmpCd=" + cmpCd
				+ ", cmpNm=" + cmpNm + ", cmpNmEng=" + cmpNmEng + ", cmpExp=" + cmpExp + ", cmpDelYn=" + cmpDelYn
				+ "]";
	}

}
