/*
 * Carries parameters and result rows for the main service's queries as a plain JavaBean. Every
 * field is a private String with a matching getter and setter and no logic. mainServiceDAO passes
 * it as the parameter object to statements such as selectAddr, selectSetting and getAccount, and
 * those list calls return rows of this type. The mapped statements therefore read and fill it by
 * property name. Fields fall into address parts, a company code, numbered setting values, code and
 * name pairs for default search conditions, and general code fields.
 */
package egovframework.rte.dsdsm.main.service.vo;

public class mainVO {

	/* 코드명*/
	private String search = "kkk";
	
	/**
	 * Address parts stay as separate properties: zipcode, sido, gugun, dong and bunji. Nothing
	 * here joins or validates them, so a caller sees exactly what the query mapped.
	 */
	private String zipcode;
	
	private String sido;
	
	private String gugun;
	
	private String dong;
	
	private String bunji;
	
	/* 회사코드 */
	private String comCode;
	
	/* 환경설정에 필요한 변수 */
	private String set1; 
	/**
	 * Each setting is an independent string with no format or range check. set71 through set75 are
	 * five separate properties rather than a list, so adding another means a new field, getter and
	 * setter plus the same name in any statement that uses it.
	 */
	private String set2; 
	private String set3;
	private String set4;
	private String set5;
	private String set6;
	private String set71;
	private String set72;
	private String set73;
	private String set74;
	private String set75;
	private String set8;
	private String set9;
	private String set10;
	private String set11;
	private String set12;
	private String set13;
	private String set14;
	private String set15;
	private String set16;
	private String set17;
	

	/* 검색 조건의 기본값의 code값  */
	private String sale11;
	/**
	 * Each code field pairs with the field of the same name ending in nm, for example sale12 with
	 * sale12nm. The class keeps no link between the two, so a caller filling one must fill the
	 * other.
	 */
	private String sale12;
	private String sale21;
	private String sale22;
	private String sale31;
	private String sale32;
	
	/**
	 * The pur fields mirror the sale fields one for one: six codes here and six names below.
	 */
	private String pur11;
	private String pur12;
	private String pur21;
	private String pur22;
	private String pur31;
	private String pur32;

	/* 검색 조건의 기본값의 code명  */
	private String sale11nm;
	private String sale12nm;
	private String sale21nm;
	private String sale22nm;
	private String sale31nm;
	private String sale32nm;
	
	private String pur11nm;
	private String pur12nm;
	private String pur21nm;
	private String pur22nm;
	private String pur31nm;
	private String pur32nm;

	
	/**
	 * acode, code, codeNmO and codeNmI are plain properties whose content depends entirely on the
	 * statements that fill them.
	 */
	private String acode;
	
	private String code;
	
	private String codeNmO;
	
	private String codeNmI;
	
	

	/**
	 * The accessors below only read or write their field. Mapped statements find properties
	 * through these method names, so renaming a getter or setter changes the property name the
	 * queries must use.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeNmO() {
		return codeNmO;
	}

	public void setCodeNmO(String codeNmO) {
		this.codeNmO = codeNmO;
	}

	public String getCodeNmI() {
		return codeNmI;
	}

	public void setCodeNmI(String codeNmI) {
		this.codeNmI = codeNmI;
	}

	public String getAcode() {
		return acode;
	}

	public void setAcode(String acode) {
		this.acode = acode;
	}

	public String getSale11nm() {
		return sale11nm;
	}

	public void setSale11nm(String sale11nm) {
		this.sale11nm = sale11nm;
	}

	public String getSale12nm() {
		return sale12nm;
	}

	public void setSale12nm(String sale12nm) {
		this.sale12nm = sale12nm;
	}

	public String getSale21nm() {
		return sale21nm;
	}

	public void setSale21nm(String sale21nm) {
		this.sale21nm = sale21nm;
	}

	public String getSale22nm() {
		return sale22nm;
	}

	public void setSale22nm(String sale22nm) {
		this.sale22nm = sale22nm;
	}

	public String getSale31nm() {
		return sale31nm;
	}

	public void setSale31nm(String sale31nm) {
		this.sale31nm = sale31nm;
	}

	public String getSale32nm() {
		return sale32nm;
	}

	public void setSale32nm(String sale32nm) {
		this.sale32nm = sale32nm;
	}

	public String getPur11nm() {
		return pur11nm;
	}

	public void setPur11nm(String pur11nm) {
		this.pur11nm = pur11nm;
	}

	public String getPur12nm() {
		return pur12nm;
	}

	public void setPur12nm(String pur12nm) {
		this.pur12nm = pur12nm;
	}

	public String getPur21nm() {
		return pur21nm;
	}

	public void setPur21nm(String pur21nm) {
		this.pur21nm = pur21nm;
	}

	public String getPur22nm() {
		return pur22nm;
	}

	public void setPur22nm(String pur22nm) {
		this.pur22nm = pur22nm;
	}

	public String getPur31nm() {
		return pur31nm;
	}

	public void setPur31nm(String pur31nm) {
		this.pur31nm = pur31nm;
	}

	public String getPur32nm() {
		return pur32nm;
	}

	public void setPur32nm(String pur32nm) {
		this.pur32nm = pur32nm;
	}

	/**
	 * comCode starts as null like every field except search, so a statement reading it gets null
	 * unless the caller sets it.
	 */
	public String getComCode() {
		return comCode;
	}

	public void setComCode(String comCode) {
		this.comCode = comCode;
	}

	/**
	 * Settings accessors follow the field numbering, with set71 to set75 placed between set6 and
	 * set8.
	 */
	public String getSet1() {
		return set1;
	}

	public void setSet1(String set1) {
		this.set1 = set1;
	}

	public String getSet2() {
		return set2;
	}

	public void setSet2(String set2) {
		this.set2 = set2;
	}

	public String getSet3() {
		return set3;
	}

	public void setSet3(String set3) {
		this.set3 = set3;
	}

	public String getSet4() {
		return set4;
	}

	public void setSet4(String set4) {
		this.set4 = set4;
	}

	public String getSet5() {
		return set5;
	}

	public void setSet5(String set5) {
		this.set5 = set5;
	}

	public String getSet6() {
		return set6;
	}

	public void setSet6(String set6) {
		this.set6 = set6;
	}

	public String getSet71() {
		return set71;
	}

	public void setSet71(String set71) {
		this.set71 = set71;
	}

	public String getSet72() {
		return set72;
	}

	public void setSet72(String set72) {
		this.set72 = set72;
	}

	public String getSet73() {
		return set73;
	}

	public void setSet73(String set73) {
		this.set73 = set73;
	}

	public String getSet74() {
		return set74;
	}

	public void setSet74(String set74) {
		this.set74 = set74;
	}

	public String getSet75() {
		return set75;
	}

	public void setSet75(String set75) {
		this.set75 = set75;
	}

	public String getSet8() {
		return set8;
	}

	public void setSet8(String set8) {
		this.set8 = set8;
	}

	public String getSet9() {
		return set9;
	}

	public void setSet9(String set9) {
		this.set9 = set9;
	}

	public String getSet10() {
		return set10;
	}

	public void setSet10(String set10) {
		this.set10 = set10;
	}

	public String getSet11() {
		return set11;
	}

	public void setSet11(String set11) {
		this.set11 = set11;
	}

	public String getSet12() {
		return set12;
	}

	public void setSet12(String set12) {
		this.set12 = set12;
	}

	public String getSet13() {
		return set13;
	}

	public void setSet13(String set13) {
		this.set13 = set13;
	}

	public String getSet14() {
		return set14;
	}

	public void setSet14(String set14) {
		this.set14 = set14;
	}

	public String getSet15() {
		return set15;
	}

	public void setSet15(String set15) {
		this.set15 = set15;
	}

	public String getSet16() {
		return set16;
	}

	public void setSet16(String set16) {
		this.set16 = set16;
	}

	public String getSet17() {
		return set17;
	}

	public void setSet17(String set17) {
		this.set17 = set17;
	}

	/**
	 * Sale and pur code accessors, and the matching name accessors earlier, must stay in step
	 * whenever a pair is added or removed.
	 */
	public String getSale11() {
		return sale11;
	}

	public void setSale11(String sale11) {
		this.sale11 = sale11;
	}

	public String getSale12() {
		return sale12;
	}

	public void setSale12(String sale12) {
		this.sale12 = sale12;
	}

	public String getSale21() {
		return sale21;
	}

	public void setSale21(String sale21) {
		this.sale21 = sale21;
	}

	public String getSale22() {
		return sale22;
	}

	public void setSale22(String sale22) {
		this.sale22 = sale22;
	}

	public String getSale31() {
		return sale31;
	}

	public void setSale31(String sale31) {
		this.sale31 = sale31;
	}

	public String getSale32() {
		return sale32;
	}

	public void setSale32(String sale32) {
		this.sale32 = sale32;
	}

	public String getPur11() {
		return pur11;
	}

	public void setPur11(String pur11) {
		this.pur11 = pur11;
	}

	public String getPur12() {
		return pur12;
	}

	public void setPur12(String pur12) {
		this.pur12 = pur12;
	}

	public String getPur21() {
		return pur21;
	}

	public void setPur21(String pur21) {
		this.pur21 = pur21;
	}

	public String getPur22() {
		return pur22;
	}

	public void setPur22(String pur22) {
		this.pur22 = pur22;
	}

	public String getPur31() {
		return pur31;
	}

	public void setPur31(String pur31) {
		this.pur31 = pur31;
	}

	public String getPur32() {
		return pur32;
	}

	public void setPur32(String pur32) {
		this.pur32 = pur32;
	}

	/**
	 * Address accessors: an unset part stays null, because nothing fills them in except a query
	 * result or an explicit setter call.
	 */
	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getSido() {
		return sido;
	}

	public void setSido(String sido) {
		this.sido = sido;
	}

	public String getGugun() {
		return gugun;
	}

	public void setGugun(String gugun) {
		this.gugun = gugun;
	}

	public String getDong() {
		return dong;
	}

	public void setDong(String dong) {
		this.dong = dong;
	}

	public String getBunji() {
		return bunji;
	}

	public void setBunji(String bunji) {
		this.bunji = bunji;
	}

	/**
	 * search is the only field with a non-null starting value, so getSearch returns that default
	 * until setSearch replaces it.
	 */
	public String getSearch() {
		return search;
	}

	/**
	 * Accepts any value, null included, with no check, and a null here replaces the default for
	 * the rest of the object's life.
	 */
	public void setSearch(String search) {
		this.search = search;
	}
	
    
    
}
