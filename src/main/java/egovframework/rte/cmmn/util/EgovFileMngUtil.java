package egovframework.rte.cmmn.util;

import org.springframework.stereotype.Component;

/**
 * 첨부파일 유틸리티 빈. 주입하는 컨트롤러들이 호출하는 멤버는 없다.
 */
@Component("EgovFileMngUtil")
public class EgovFileMngUtil {
}
