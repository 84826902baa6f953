package egovframework.rte.cmmn.util;

import org.springframework.stereotype.Component;

/**
 * 문자열 처리 유틸리티 (빈 이름 StringUtil)
 */
@Component("StringUtil")
public class StringUtil {

	/** null 이면 빈 문자열 */
	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	/** 값이 비어 있으면 "Y", 있으면 "N" */
	public static String nullToEmptyChk(String str) {
		return str == null || str.trim().isEmpty() ? Constants.YES : Constants.NO;
	}

	/** null 이면 빈 문자열, 아니면 태그 문자를 이스케이프한 문자열 */
	public static String nullToEmptyOfTag(String str) {
		return escapingTagString(nullToEmpty(str));
	}

	/** XML/HTML 태그 문자를 엔티티로 바꾼다 */
	public static String escapingTagString(String str) {
		if (str == null) {
			return null;
		}
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
}
