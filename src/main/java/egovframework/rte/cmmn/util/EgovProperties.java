/*
 * Loads the classpath resource globals.properties into one shared Properties table when the class
 * is first initialised, and getProperty reads from it. An IOException during loading aborts class
 * initialisation.
 */
package egovframework.rte.cmmn.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 클래스패스의 globals.properties 에서 Globals.* 설정값을 읽는 유틸리티
 */
public class EgovProperties {

	private static final Properties PROPERTIES = new Properties();

	static {
		try (InputStream in = EgovProperties.class.getResourceAsStream("/globals.properties")) {
			PROPERTIES.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("globals.properties can not be read", e);
		}
	}

	/**
	 * 키에 해당하는 설정값, 없으면 null
	 */
	public static String getProperty(String keyName) {
		String value = PROPERTIES.getProperty(keyName);
		// Values are trimmed, so trailing spaces in the file never reach paths or keys. A missing
		// key still gives null.
		return value == null ? null : value.trim();
	}
}
