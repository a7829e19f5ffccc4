package com.umeng.common.util;

public class g {
	public static boolean d(String a) {
		return a == null || a.length() == 0;
	}
}
