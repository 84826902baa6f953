package egovframework.rte.dsdsm.cmm.util;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * 문자열 유틸리티
 */
public class StrUtil {

	/** null 이면 빈 문자열 */
	public static String NVL(String str) {
		return nvl(str, "");
	}

	/** null 이면 기본값 */
	public static String NVL(String str, String defaultValue) {
		return nvl(str, defaultValue);
	}

	/** null 이나 빈 문자열이면 기본값 */
	public static String nvl(String str, String defaultValue) {
		return str == null || str.isEmpty() ? defaultValue : str;
	}

	/** CLOB 내용을 문자열로 읽는다. null 이면 null */
	public static String clobToString(Clob clob) {
		if (clob == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		try (Reader reader = clob.getCharacterStream()) {
			char[] buf = new char[4096];
			for (int n; (n = reader.read(buf)) > 0;) {
				sb.append(buf, 0, n);
			}
		} catch (SQLException | IOException e) {
			throw new IllegalStateException("CLOB can not be read", e);
		}
		return sb.toString();
	}
}
