/*
 * Writes a list of row maps into a new blank HWP document, one paragraph per row, and saves it in
 * a folder under Globals.hwpTemplatePath. The two public entry points only choose the folder and
 * file name. write builds and saves the document, and it turns any exception into a message string
 * instead of throwing, so callers compare the result against "ok".
 */
package egovframework.rte.dsdsm.cmm.util;

import egovframework.rte.cmmn.util.EgovProperties;

import java.io.File;
import java.util.List;
import java.util.Map;

import kr.dogfoot.hwplib.object.HWPFile;
import kr.dogfoot.hwplib.object.bodytext.Section;
import kr.dogfoot.hwplib.object.bodytext.paragraph.Paragraph;
import kr.dogfoot.hwplib.tool.blankfilemaker.BlankFileMaker;
import kr.dogfoot.hwplib.writer.HWPWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 주간보고 데이터를 HWP 파일로 만든다. 각 행은 한 문단(키: 값 / ...)이 된다.
 * 성공하면 "ok", 아니면 화면에 보일 메시지를 돌려준다.
 */
public class DataToHwpConverter {

	private Logger log = LogManager.getLogger();

	/** Globals.hwpTemplatePath + 첫 행의 jobCd 폴더에 WeeklyReport.hwp 를 쓴다 */
	public String dataTohwp(List rows) {
		// The folder comes from the first row only. An empty list throws IndexOutOfBoundsException
		// here, outside write's catch. A row without jobCd gives the folder suffix "null", because
		// String.valueOf prints null that way.
		String jobCd = String.valueOf(((Map<?, ?>) rows.get(0)).get("jobCd"));
		// The setting is joined to the folder name without a separator, so it needs a trailing
		// one, e.g. "base/" plus "A01" gives "base/A01".
		return write(rows, EgovProperties.getProperty("Globals.hwpTemplatePath") + jobCd, "WeeklyReport.hwp");
	}

	/** Globals.hwpTemplatePath + WeekAll 폴더에 WeeklyReportAll.hwp 를 쓴다 */
	public String weekReportTohwp(List rows) {
		return write(rows, EgovProperties.getProperty("Globals.hwpTemplatePath") + "WeekAll", "WeeklyReportAll.hwp");
	}

	private String write(List rows, String folder, String fileName) {
		try {
			HWPFile hwpFile = BlankFileMaker.make();
			Section section = hwpFile.getBodyText().getSectionList().get(0);
			Paragraph first = section.getParagraph(0);
			for (Object row : rows) {
				StringBuilder line = new StringBuilder();
				for (Map.Entry<?, ?> column : ((Map<?, ?>) row).entrySet()) {
					// Columns are joined in the map's own iteration order, and null values print
					// as empty. For example, {a=1, b=null} gives "a: 1 / b: ".
					line.append(line.length() == 0 ? "" : " / ").append(column.getKey()).append(": ")
						.append(column.getValue() == null ? "" : column.getValue());
				}
				Paragraph paragraph = section.addNewParagraph();
				// Each new paragraph copies the paragraph shape and style of the blank file's
				// first paragraph, so added lines share its formatting.
				paragraph.getHeader().setParaShapeId(first.getHeader().getParaShapeId());
				paragraph.getHeader().setStyleId(first.getHeader().getStyleId());
				paragraph.createText();
				paragraph.getText().addString(line.toString());
				// Character code 13, carriage return, closes the paragraph's text.
				paragraph.getText().addNewNormalChar().setCode(13);
				paragraph.createCharShape();
				// A single char-shape entry at position 0 applies the first paragraph's first
				// character shape to the whole line.
				paragraph.getCharShape().addParaCharShape(0, first.getCharShape().getPositonShapeIdPairList().get(0).getShapeId());
			}
			// The result of mkdirs is not checked. If the folder still cannot be made, the write
			// below throws and the catch reports it.
			new File(folder).mkdirs();
			HWPWriter.toFile(hwpFile, new File(folder, fileName).getPath());
			return "ok";
		} catch (Exception e) {
			// The failure is logged with its stack trace, and the caller receives a Korean message
			// that ends with the exception text.
			log.error("hwp file can not be written", e);
			return "HWP 파일을 만들지 못했습니다: " + e.getMessage();
		}
	}
}
