/*
 * Carries one editable row (no, sdgbn, useGbn, code, codeCtn) plus an optional list of further
 * rows in stepVOes. StepController binds it from the request, and StepServiceImpl updates each row
 * in stepVOes when that list is non-null, otherwise this object alone.
 */
package egovframework.rte.dsdsm.step.vo;

import java.util.List;

/**
 * @Class Name : StepVO.java
 * @Description : 사용법정의vo 클래스
 *
 *
 */
public class StepVO {

    /**
     * With defaults of 0 and empty strings, a field the request omits reaches the update with
     * these values rather than null.
     */
    private int no = 0;

	private String sdgbn = "";

	private String useGbn = "";

	private String code = "";

	private String codeCtn = "";

	/** 일괄 수정 대상 목록 */
	private List<StepVO> stepVOes;

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public String getCodeCtn() {
		return codeCtn;
	}

	public void setCodeCtn(String codeCtn) {
		this.codeCtn = codeCtn;
	}

	public List<StepVO> getStepVOes() {
		return stepVOes;
	}
	public void setStepVOes(List<StepVO> stepVOes) {
		this.stepVOes = stepVOes;
	}
	public String getSdgbn() {
		return sdgbn;
	}

	public void setSdgbn(String sdgbn) {
		this.sdgbn = sdgbn;
	}

	public String getUseGbn() {
		return useGbn;
	}

	public void setUseGbn(String useGbn) {
		this.useGbn = useGbn;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Nested rows in stepVOes print through this same method via the list's own toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StepVO [no=");
		builder.append(no);
		builder.append(", sdgbn=");
		builder.append(sdgbn);
		builder.append(", useGbn=");
		builder.append(useGbn);
		builder.append(", code=");
		builder.append(code);
		builder.append(", codeCtn=");
		builder.append(codeCtn);
		builder.append(", stepVOes=");
		builder.append(stepVOes);
		builder.append("]");
		return builder.toString();
	}

}
