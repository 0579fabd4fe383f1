package com.solbetro.roprocam.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * Parses str with the given SimpleDateFormat pattern in the phone's time zone, e.g.
	 * ("2024-01-02 03:04:05", "yyyy-MM-dd HH:mm:ss"). Returns null when str does not match.
	 */
	public static Date parseStrToDate(String str, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		try {
			return format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
}
