package com.umeng.fb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class b_2 {
	public enum a_2 {
		Normal, PureSending, HasFail
	}

	public a_2 b = a_2.Normal;
	public String c;
	public List<com.umeng.fb.a_2> f = new ArrayList<com.umeng.fb.a_2>();

	public b_2(JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			com.umeng.fb.a_2 reply = new com.umeng.fb.a_2(array.getJSONObject(i));
			f.add(reply);
			if (reply.g_2 == com.umeng.fb.a_2.a_3.Fail) {
				b = a_2.HasFail;
			}
		}
		c = array.getJSONObject(0).getString("feedback_id");
	}
}
