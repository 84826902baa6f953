package egovframework.rte.dsdsm.cmm.util;

import java.util.List;

/**
 * 주간보고 데이터를 HWP 파일로 만든다
 */
public class DataToHwpConverter {

	public String dataTohwp(List rows) throws Exception {
		throw new UnsupportedOperationException("hwp");
	}

	public String weekReportTohwp(List rows) throws Exception {
		throw new UnsupportedOperationException("hwp");
	}
}
