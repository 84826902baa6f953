/*
 * Carries one record as twenty-one independent String properties, each exposed through a plain
 * getter and setter pair with no conversion, validation or defaults, so every value stays null
 * until its setter is called. No field depends on another, so callers may set them in any order,
 * and toString renders most of them for logging.
 */
package egovframework.rte.dsdsm.dis.service.vo;

public class DisVO{
	/**
	 * One declaration covers all twenty-one fields, so each is a private String; a value the
	 * record might hold as a number or timestamp must be passed in already formatted as text.
	 */
	private String disId,
	disUserNm,
	disUserId,
	disDep,
	disType,
	disFunc,
	disSrId,
	disApp,
	disAppCont,
	disFileSeq,
	disAppWebExp,
	disAppApExp,
	disAppDbExp,
	disStep,
	disDttmCr,
	disDttmUp,
	disDttmTc,
	disDttmPc,
	disDttmFc,
	disDttmRe,
	disGbCont;
	
	/**
	 * Accessors follow a different order from the field list, starting with disGbCont, so look a
	 * property up by name rather than by position.
	 */
	public String getDisGbCont() {
		return disGbCont;
	}
	/**
	 * Stores the argument as given, including null or an empty string; the same holds for every
	 * setter below.
	 */
	public void setDisGbCont(String disGbCont) {
		this.disGbCont = disGbCont;
	}
	public String getDisId() {
		return disId;
	}
	public void setDisId(String disId) {
		this.disId = disId;
	}
	public String getDisUserNm() {
		return disUserNm;
	}
	public void setDisUserNm(String disUserNm) {
		this.disUserNm = disUserNm;
	}
	public String getDisUserId() {
		return disUserId;
	}
	public void setDisUserId(String disUserId) {
		this.disUserId = disUserId;
	}
	public String getDisDep() {
		return disDep;
	}
	public void setDisDep(String disDep) {
		this.disDep = disDep;
	}
	public String getDisType() {
		return disType;
	}
	public void setDisType(String disType) {
		this.disType = disType;
	}
	public String getDisFunc() {
		return disFunc;
	}
	public void setDisFunc(String disFunc) {
		this.disFunc = disFunc;
	}
	public String getDisSrId() {
		return disSrId;
	}
	public void setDisSrId(String disSrId) {
		this.disSrId = disSrId;
	}
	public String getDisApp() {
		return disApp;
	}
	public void setDisApp(String disApp) {
		this.disApp = disApp;
	}
	public String getDisAppCont() {
		return disAppCont;
	}
	public void setDisAppCont(String disAppCont) {
		this.disAppCont = disAppCont;
	}
	public String getDisAppWebExp() {
		return disAppWebExp;
	}
	public void setDisAppWebExp(String disAppWebExp) {
		this.disAppWebExp = disAppWebExp;
	}
	public String getDisAppApExp() {
		return disAppApExp;
	}
	public void setDisAppApExp(String disAppApExp) {
		this.disAppApExp = disAppApExp;
	}
	public String getDisAppDbExp() {
		return disAppDbExp;
	}
	public void setDisAppDbExp(String disAppDbExp) {
		this.disAppDbExp = disAppDbExp;
	}
	public String getDisStep() {
		return disStep;
	}
	public void setDisStep(String disStep) {
		this.disStep = disStep;
	}
	public String getDisDttmCr() {
		return disDttmCr;
	}
	public void setDisDttmCr(String disDttmCr) {
		this.disDttmCr = disDttmCr;
	}
	public String getDisDttmUp() {
		return disDttmUp;
	}
	public void setDisDttmUp(String disDttmUp) {
		this.disDttmUp = disDttmUp;
	}
	public String getDisDttmTc() {
		return disDttmTc;
	}
	public void setDisDttmTc(String disDttmTc) {
		this.disDttmTc = disDttmTc;
	}
	public String getDisDttmPc() {
		return disDttmPc;
	}
	public void setDisDttmPc(String disDttmPc) {
		this.disDttmPc = disDttmPc;
	}
	public String getDisDttmFc() {
		return disDttmFc;
	}
	public void setDisDttmFc(String disDttmFc) {
		this.disDttmFc = disDttmFc;
	}
	public String getDisDttmRe() {
		return disDttmRe;
	}
	public void setDisDttmRe(String disDttmRe) {
		this.disDttmRe = disDttmRe;
	}
	/**
	 * The disFileSeq accessors come last here even though the field is tenth in the declaration.
	 */
	public String getDisFileSeq() {
		return disFileSeq;
	}
	public void setDisFileSeq(String disFileSeq) {
		this.disFileSeq = disFileSeq;
	}
	/**
	 * Prints twenty of the fields in declaration order and leaves out disGbCont, so a log line
	 * built from it will not show that value.
	 */
	@Override
	public String toString() {
		return "DisVO [disId=" + disId + ", disUserNm=" + disUserNm + ", disUserId=" + disUserId + ", disDep=" + disDep
				+ ", disType=" + disType + ", disFunc=" + disFunc + ", disSrId=" + disSrId + ", disApp=" + disApp
				+ ", disAppCont=" + disAppCont + ", disFileSeq=" + disFileSeq + ", disAppWebExp=" + disAppWebExp
				+ ", disAppApExp=" + disAppApExp + ", disAppDbExp=" + disAppDbExp + ", disStep=" + disStep
				+ ", disDttmCr=" + disDttmCr + ", disDttmUp=" + disDttmUp + ", disDttmTc=" + disDttmTc + ", disDttmPc="
				+ disDttmPc + ", disDttmFc=" + disDttmFc + ", disDttmRe=" + disDttmRe + "]";
	}
}
