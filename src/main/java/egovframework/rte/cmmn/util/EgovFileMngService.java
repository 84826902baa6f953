package egovframework.rte.cmmn.util;

import org.springframework.stereotype.Service;

/**
 * 첨부파일 서비스 빈. 주입하는 컨트롤러들이 호출하는 멤버는 없다.
 */
@Service("EgovFileMngService")
public class EgovFileMngService {
}
