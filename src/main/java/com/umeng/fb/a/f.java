/*
 * Posts one reply's JSON text to url and counts it Sent only on HTTP 200, and Fail on any other
 * code or exception. It then rewrites the conversation stored under the reply's feedback_id in the
 * "feedback" preferences. Only the state of the first element whose JSON text equals the posted
 * reply is changed.
 */
package com.umeng.fb.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.Reply;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class f implements Runnable {
	/**
	 * Read on every run, so a new value applies to later sends; the test points it at a local
	 * server.
	 */
	public static String url = "http://127.0.0.1:8080/";
	private JSONObject reply;
	private Context context;

	public f(JSONObject reply, Context context) {
		this.reply = reply;
		this.context = context;
	}

	@Override
	public void run() {
		Reply.State state = Reply.State.Fail;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(reply.toString().getBytes("UTF-8"));
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				state = Reply.State.Sent;
			}
		} catch (Exception e) {}
		// One sender at a time updates the stored conversation.
		synchronized (f.class) {
			SharedPreferences preferences = context.getSharedPreferences("feedback",
					Context.MODE_PRIVATE);
			String id = reply.optString("feedback_id");
			try {
				// With no entry for the id, getString returns null and parsing fails, so the empty
				// catch leaves preferences unchanged.
				JSONArray array = new JSONArray(preferences.getString(id, null));
				for (int i = 0; i < array.length(); i++) {
					// Matching compares whole JSON text, key order included; when nothing matches,
					// nothing is written.
					if (array.getJSONObject(i).toString().equals(reply.toString())) {
						// Written out through the enum's toString, so the stored text is lower
						// case, such as "sent".
						array.getJSONObject(i).put("state", state);
						preferences.edit().putString(id, array.toString()).commit();
						return;
					}
				}
			} catch (Exception e) {}
		}
	}
}
