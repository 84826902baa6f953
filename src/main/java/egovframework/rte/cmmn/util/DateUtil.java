package egovframework.rte.cmmn.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 날짜 유틸리티
 */
public class DateUtil {

	/** 현재 일시 */
	public static Date getDate() {
		return new Date();
	}

	/** yyyyMMdd 형식의 문자열 */
	public static String toYYYYMMDDDate(Date date) {
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}
}
