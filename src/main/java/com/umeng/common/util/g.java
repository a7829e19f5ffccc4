/*
 * Returns true when the text is null or has length zero, so a lone space gives false.
 */
package com.umeng.common.util;

public class g {
	public static boolean d(String text) {
		return text == null || text.length() == 0;
	}
}
