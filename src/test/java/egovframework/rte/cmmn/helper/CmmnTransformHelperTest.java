/*
 * Unit tests for the XML that CmmnTransformHelper builds from query results and from exceptions.
 * Every check is a substring match on the produced text.
 */
package egovframework.rte.cmmn.helper;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertThat;

import egovframework.rte.fdl.cmmn.exception.EgovBizException;
import egovframework.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CmmnTransformHelperTest {

	@Test
	public void listOfMapsWithPaginationBecomesXml() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String name : new String[] {"첫째", "둘째"}) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("name", name);
			list.add(row);
		}
		PaginationInfo page = new PaginationInfo();
		page.setCurrentPageNo(2);
		page.setRecordCountPerPage(10);
		// 21 records at 10 per page make 3 pages: two full pages and one with a single record, as
		// the totalpagecount check expects.
		page.setTotalRecordCount(21);

		String xml = new CmmnTransformHelper().transMapToXml(list, page, "rows");

		assertThat(xml, containsString("<result_code>0</result_code>"));
		assertThat(xml, containsString("currentpageno=\"2\""));
		assertThat(xml, containsString("totalpagecount=\"3\""));
		assertThat(xml, containsString("totalrecordcount=\"21\""));
		assertThat(xml, containsString("첫째"));
		assertThat(xml, containsString("둘째"));
	}

	@Test
	public void errorsBecomeErrorXml() {
		// An empty list passed without pagination info produces result code 2.
		assertThat(new CmmnTransformHelper().transMapToXml(new ArrayList<Map<String, Object>>(), "rows"),
				containsString("<result_code>2</result_code>"));
		// The code depends on the exception type. EgovBizException gives 7 and carries its own
		// message, while NullPointerException gives 1 with a fixed generic Korean message.
		String xml = CmmnTransformHelper.getErrorXML(1, new EgovBizException("업무 오류"));
		assertThat(xml, containsString("<result_code>7</result_code>"));
		assertThat(xml, containsString("업무 오류"));
		xml = CmmnTransformHelper.getErrorXML(1, new NullPointerException());
		assertThat(xml, containsString("<result_code>1</result_code>"));
		assertThat(xml, containsString("알 수 없는 문제가 발생하였습니다."));
	}
}
