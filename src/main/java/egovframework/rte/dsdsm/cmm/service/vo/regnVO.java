/*
 * Holds one organization record as a mutable bean of seven String fields, read and written only
 * through plain accessors with no validation. Fields start as null, and nothing here links
 * bupdCode to bupdNm or orgGode to rpstOrgGode, so keeping them consistent is up to whoever fills
 * the object.
 */
package egovframework.rte.dsdsm.cmm.service.vo;

public class regnVO {

	/** 전체부서코드 */
	private String orgGode;
	/** 사업부 코드 */
	private String bupdCode;
	/** 행정구역 코드*/
	private String admdngCode;
	/** 대표부서 코드 */
	private String rpstOrgGode;
	/** 사업부 명 */
	private String bupdNm;
	/** Etjr 정식명*/
	private String fullOrdNm;
	/** Etjr 약식명*/
	private String lwtOrdNm;
	
	public String getOrgGode() {
		return orgGode;
	}
	public void setOrgGode(String orgGode) {
		this.orgGode = orgGode;
	}
	public String getBupdCode() {
		return bupdCode;
	}
	public void setBupdCode(String bupdCode) {
		this.bupdCode = bupdCode;
	}
	public String getAdmdngCode() {
		return admdngCode;
	}
	public void setAdmdngCode(String admdngCode) {
		this.admdngCode = admdngCode;
	}
	public String getRpstOrgGode() {
		return rpstOrgGode;
	}
	public void setRpstOrgGode(String rpstOrgGode) {
		this.rpstOrgGode = rpstOrgGode;
	}
	public String getBupdNm() {
		return bupdNm;
	}
	public void setBupdNm(String bupdNm) {
		this.bupdNm = bupdNm;
	}
	public String getFullOrdNm() {
		return fullOrdNm;
	}
	public void setFullOrdNm(String fullOrdNm) {
		this.fullOrdNm = fullOrdNm;
	}
	public String getLwtOrdNm() {
		return lwtOrdNm;
	}
	public void setLwtOrdNm(String lwtOrdNm) {
		this.lwtOrdNm = lwtOrdNm;
	}
	
	@Override
	public String toString() {
		// Builds name=value pairs for all seven fields in declaration order, e.g. with only
		// bupdCode set to A the result is regnVO [orgGode=null, bupdCode=A, admdngCode=null, ...].
		return "regnVO [orgGode=" + orgGode + ", bupdCode=" + bupdCode + ", admdngCode=" + admdngCode
				+ ", rpstOrgGode=" + rpstOrgGode + ", bupdNm=" + bupdNm + ", fullOrdNm=" + fullOrdNm + ", lwtOrdNm="
				+ lwtOrdNm + "]";
	}
		
}
