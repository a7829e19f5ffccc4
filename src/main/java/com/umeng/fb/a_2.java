package com.umeng.fb;

import org.json.JSONObject;

public class a_2 {
	public enum a_3 {
		Fail, Resending, Sent;

		// Stored in lower case: d only parses values that contain "fail".
		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}

	public JSONObject h_2;
	public a_3 g_2;

	public a_2(JSONObject json) {
		h_2 = json;
		for (a_3 state : a_3.values()) {
			if (state.toString().equals(json.optString("state"))) {
				g_2 = state;
			}
		}
	}
}
