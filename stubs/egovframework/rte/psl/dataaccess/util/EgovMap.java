/*
 * Stand-in for the eGovFramework runtime's EgovMap (no registry serves it): the row map of the
 * SQL maps. put turns a column name such as STRE_FILE_NM or stre_file_nm into streFileNm.
 */
package egovframework.rte.psl.dataaccess.util;

import java.util.LinkedHashMap;

public class EgovMap extends LinkedHashMap<Object, Object> {

	private static final long serialVersionUID = 1L;

	@Override
	public Object put(Object key, Object value) {
		return super.put(key instanceof String ? camelCase((String) key) : key, value);
	}

	static String camelCase(String name) {
		if (name.indexOf('_') < 0 && !name.equals(name.toUpperCase())) {
			return name;
		}
		StringBuilder result = new StringBuilder(name.length());
		boolean upper = false;
		for (char c : name.toLowerCase().toCharArray()) {
			if (c == '_') {
				upper = result.length() > 0;
			} else {
				result.append(upper ? Character.toUpperCase(c) : c);
				upper = false;
			}
		}
		return result.toString();
	}
}
