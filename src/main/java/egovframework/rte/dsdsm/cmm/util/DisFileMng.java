/*
 * Stores uploaded multipart files under Globals.fileStorePath and records them as an attachment
 * group (atchFileId) with one detail row per file. It also removes detail rows together with their
 * stored files. Both upload methods go through store, which creates the group lazily, on the first
 * non-empty file. Both delete methods go through remove, which deletes the files on disk before
 * their detail rows. Statements are run by name through the inherited insert, list and delete
 * calls.
 */
package egovframework.rte.dsdsm.cmm.util;

import egovframework.rte.cmmn.util.EgovProperties;
import egovframework.rte.psl.dataaccess.EgovAbstractDAO;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 첨부파일 업로드/삭제.
 * 파일은 Globals.fileStorePath 아래에 prefix + 고유이름 으로 저장되고, 첨부(atchFileId)와 그 파일들(fileSn)로 기록된다.
 * 요청의 addFileId 는 이미 있는 첨부, delFileSn 은 그 첨부에서 지울 파일, delQaFileId 는 지울 QA 첨부이다.
 */
@Component("DisFileMng")
public class DisFileMng extends EgovAbstractDAO {

	/** 요청의 모든 파일을 저장하고 첨부 ID 를 돌려준다. 파일이 없으면 null */
	public String fileUpload(String prefix, HttpServletRequest request) throws Exception {
		// A request that is not multipart carries no files, so nothing is stored and the caller
		// gets null.
		if (!(request instanceof MultipartHttpServletRequest)) {
			return null;
		}
		// When addFileId is present, new files join that existing attachment instead of starting a
		// new one.
		return store(prefix, request.getParameter("addFileId"), ((MultipartHttpServletRequest) request).getFileMap());
	}

	/** QA 테스트 파일 하나(files)를 새 첨부로 저장한다. 파일이 비었으면 null */
	public String qaFileUpload(String prefix, HttpServletRequest request, HashMap<String, MultipartFile> files, int index) throws Exception {
		// Passing null as the attachment ID means a new group is created, but only if files holds
		// at least one non-empty file.
		return store(prefix, null, files);
	}

	/** 요청의 addFileId 첨부에서 delFileSn 파일들을 지운다 */
	public void fileDelete(HttpServletRequest request) throws Exception {
		String atchFileId = request.getParameter("addFileId");
		String[] fileSns = request.getParameterValues("delFileSn");
		// Both parameters are required, and if either is missing nothing is deleted. Each
		// delFileSn value is then removed on its own under the same attachment.
		if (atchFileId == null || fileSns == null) {
			return;
		}
		for (String fileSn : fileSns) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("atchFileId", atchFileId);
			param.put("fileSn", fileSn);
			remove(param);
		}
	}

	/** 요청의 delQaFileId 첨부들을 파일째 지우고, 그 첨부를 가진 QA 내역(tb_dis_dtl)도 지운다 */
	public void qaFileDelete(HttpServletRequest request) throws Exception {
		String[] atchFileIds = request.getParameterValues("delQaFileId");
		if (atchFileIds == null) {
			return;
		}
		for (String atchFileId : atchFileIds) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("atchFileId", atchFileId);
			// For each ID, the stored files and detail rows go first, then the QA detail rows that
			// use the ID, and finally the attachment record itself.
			remove(param);
			delete("DisFileMng.deleteQaDtl", param);
			delete("DisFileMng.deleteFile", param);
		}
	}

	private String store(String prefix, String atchFileId, Map<String, MultipartFile> files) throws Exception {
		String storePath = EgovProperties.getProperty("Globals.fileStorePath");
		for (MultipartFile file : files.values()) {
			// Null and zero-byte parts are skipped. If every part is skipped, the incoming
			// atchFileId, which may be null, is returned unchanged.
			if (file == null || file.isEmpty()) {
				continue;
			}
			if (atchFileId == null || atchFileId.isEmpty()) {
				// The group row is created only for the first file that is kept. The ID returned
				// by insert is then reused for the remaining files.
				atchFileId = (String) insert("DisFileMng.insertFile", new HashMap<String, Object>());
			}
			// getName keeps only the last path segment, so a client name sent with folder parts is
			// stored as the bare file name.
			String originalName = new File(file.getOriginalFilename()).getName();
			int dot = originalName.lastIndexOf('.');
			// The stored name is the prefix plus a 32-character UUID with its dashes removed, and
			// it has no extension. A prefix containing a slash puts the file in a subfolder, which
			// is why the parent folders are created next.
			String storedName = prefix + UUID.randomUUID().toString().replace("-", "");
			File target = new File(storePath, storedName);
			target.getParentFile().mkdirs();
			file.transferTo(target.getAbsoluteFile());

			Map<String, Object> param = new HashMap<String, Object>();
			param.put("atchFileId", atchFileId);
			param.put("streFileNm", storedName);
			param.put("orignlFileNm", originalName);
			// The extension is the text after the last dot, e.g. "report.v2.txt" gives "txt". A
			// name with no dot gives an empty string.
			param.put("fileExtsn", dot < 0 ? "" : originalName.substring(dot + 1));
			param.put("fileSize", file.getSize());
			insert("DisFileMng.insertFileDetail", param);
		}
		return atchFileId;
	}

	private void remove(Map<String, Object> param) {
		String storePath = EgovProperties.getProperty("Globals.fileStorePath");
		// Files are deleted by the stored names the query returns for this parameter map. A failed
		// File.delete is not reported, and the detail rows are removed afterwards either way.
		for (Object storedName : (List<?>) list("DisFileMng.selectStoredNames", param)) {
			new File(storePath, (String) storedName).delete();
		}
		delete("DisFileMng.deleteFileDetail", param);
	}
}
