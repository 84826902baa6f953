/*
 * Declares create, update, delete and single-select operations on SampleVO, plus a list query and
 * its total count, both driven by SampleDefaultVO search criteria.
 */
package egovframework.rte.sample.service;

import java.util.List;

public interface EgovSampleService {

	String insertSample(SampleVO envrn) throws Exception;

	void updateSample(SampleVO envrn) throws Exception;

	void deleteSample(SampleVO envrn) throws Exception;

	SampleVO selectSample(SampleVO envrn) throws Exception;

	List<?> selectSampleList(SampleDefaultVO searchVO) throws Exception;

	int selectSampleListTotCnt(SampleDefaultVO searchVO);
}
