package com.solbetro.roprocam.util;

public class StringUtil {

	/**
	 * True when str is neither null nor "".
	 */
	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
