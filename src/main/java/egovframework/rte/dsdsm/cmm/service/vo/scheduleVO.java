/*
 * Carries one schedule entry as a mutable bean, with the date split into separate year, month and
 * day Strings plus a time String, alongside content, a code and the entering user. Three fields
 * are int, so an object never filled leaves them at 0 rather than null, and nothing distinguishes
 * that 0 from a real value. No toString is declared, so printing the object shows Object's class
 * name and hash, not its fields.
 */
package egovframework.rte.dsdsm.cmm.service.vo;

/**
 * 일정등록을 위한 VO class
 */
public class scheduleVO {

	/** 일정 일련번호 */
    private int sc_sno;
	/** 년도 */
    private String sc_year;
	/** 월 */
    private String sc_month;
	/** 일 */
    private String sc_day;
	/** 시:분 */
    private String sc_time;
	/** 일정내용 */
    private String sc_content;
	/** 메시지그룹코드 */
    private String content_code;
	/** 입력자사번 */
    private String sc_user;
    /** 일련번호 */
    private String nextval;
    /** 다중출현횟수 */
    private int sc_day_cnt;
    /** 다중출현순위 */
    private int sc_day_rank;
	
	/**
	 * Returns the int serial; nextval is a separate String, and no method copies or converts
	 * between the two.
	 */
	public int getSc_sno() {
		return sc_sno;
	}
	public void setSc_sno(int sc_sno) {
		this.sc_sno = sc_sno;
	}
	public String getSc_year() {
		return sc_year;
	}
	public void setSc_year(String sc_year) {
		this.sc_year = sc_year;
	}
	public String getSc_month() {
		return sc_month;
	}
	public void setSc_month(String sc_month) {
		this.sc_month = sc_month;
	}
	public String getSc_day() {
		return sc_day;
	}
	public void setSc_day(String sc_day) {
		this.sc_day = sc_day;
	}
	public String getSc_time() {
		return sc_time;
	}
	public void setSc_time(String sc_time) {
		this.sc_time = sc_time;
	}
	public String getSc_content() {
		return sc_content;
	}
	public void setSc_content(String sc_content) {
		this.sc_content = sc_content;
	}
	public String getContent_code() {
		return content_code;
	}
	public void setContent_code(String content_code) {
		this.content_code = content_code;
	}
	public String getSc_user() {
		return sc_user;
	}
	public void setSc_user(String sc_user) {
		this.sc_user = sc_user;
	}
	public String getNextval() {
		return nextval;
	}
	public void setNextval(String nextval) {
		this.nextval = nextval;
	}
	public int getSc_day_cnt() {
		return sc_day_cnt;
	}
	public void setSc_day_cnt(int sc_day_cnt) {
		this.sc_day_cnt = sc_day_cnt;
	}
	public int getSc_day_rank() {
		return sc_day_rank;
	}
	public void setSc_day_rank(int sc_day_rank) {
		this.sc_day_rank = sc_day_rank;
	}
	

	
}
