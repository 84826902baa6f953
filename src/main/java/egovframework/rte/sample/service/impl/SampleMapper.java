/*
 * Declares the sample insert, update, delete, single select, list and count statements, registered
 * under the name sampleMapper. The framework's mapper scanning supplies the implementation, and
 * here insertSample returns nothing.
 */
package egovframework.rte.sample.service.impl;

import egovframework.rte.psl.dataaccess.mapper.Mapper;
import egovframework.rte.sample.service.SampleDefaultVO;
import egovframework.rte.sample.service.SampleVO;

import java.util.List;

@Mapper("sampleMapper")
public interface SampleMapper {

    void insertSample(SampleVO envrnVO) throws Exception;

    void updateSample(SampleVO envrnVO) throws Exception;

    void deleteSample(SampleVO envrnVO) throws Exception;

    SampleVO selectSample(SampleVO searchVO) throws Exception;

    List<?> selectSampleList(SampleDefaultVO searchVO) throws Exception;

    int selectSampleListTotCnt(SampleDefaultVO searchVO);
}
