package egovframework.rte.dsdsm.cmm.util;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 첨부파일 업로드/삭제
 */
@Component("DisFileMng")
public class DisFileMng {

	public String fileUpload(String prefix, HttpServletRequest request) throws Exception {
		throw new UnsupportedOperationException("file upload");
	}

	public String qaFileUpload(String prefix, HttpServletRequest request, HashMap<String, MultipartFile> files, int index) throws Exception {
		throw new UnsupportedOperationException("file upload");
	}

	public void fileDelete(HttpServletRequest request) throws Exception {
		throw new UnsupportedOperationException("file delete");
	}

	public void qaFileDelete(HttpServletRequest request) throws Exception {
		throw new UnsupportedOperationException("file delete");
	}
}
