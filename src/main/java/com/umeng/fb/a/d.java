package com.umeng.fb.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.common.util.g;
import com.umeng.fb.a_2;
import com.umeng.fb.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class d extends Thread {
	private Context a;
	/**
	 * One pool of three threads is shared by all instances, so at most three resends run at once
	 * across every run.
	 */
	private static ExecutorService b = Executors.newFixedThreadPool(3);

	public d(Context context) {
		this.a = context;
	}

	@Override
	public void run() {
		List<b_2> conversations = new ArrayList<b_2>();
		SharedPreferences preferences = a.getSharedPreferences("feedback",
				Context.MODE_PRIVATE);
		for(String key : preferences.getAll().keySet()){
			String data = preferences.getString(key, null);
			// Only stored values containing "fail" are parsed. Entries that are not valid JSON are
			// silently skipped.
			if(!g.d(data)&& data.indexOf("fail")!=-1 ){
				try {
					JSONArray array = new JSONArray(data);
					conversations.add(new b_2(array));
				} catch (Exception e) {}
			}
		}
		boolean resended = false;
		for (b_2 conversation : conversations) {
			if (conversation.b == b_2.a_2.Normal
					|| conversation.b == b_2.a_2.PureSending) {
				continue;
			}
			// Tracks the reply's position so the put below overwrites the same slot in the stored
			// array.
			int replyIndex =-1;
			for (a_2 reply : conversation.f) {
				replyIndex++;
				if (reply.g_2 == a_2.a_3.Fail) {
					String array =  preferences
							.getString(conversation.c,
									null);
					JSONArray allReply;
					try {
						allReply = new JSONArray(array);
						// The stored state becomes Resending and is committed before the send is
						// queued. If the stored value cannot be parsed, this reply is not sent.
						allReply.put(replyIndex, reply.h_2.put("state", a_2.a_3.Resending));
						preferences
							.edit()
							.putString(conversation.c,
									allReply.toString()).commit();
					} catch (JSONException e) {continue;}
					b.submit(new f(reply.h_2, a));
					resended = true;
				}
			}
		}
		// The broadcast fires once sends are queued, not when they finish.
		if (resended) {
			Intent intent = new Intent().setAction("postFeedbackFinished");
			a.sendBroadcast(intent);
		}
	}
}
