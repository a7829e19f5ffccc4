/*
 * Resends failed feedback replies in the background. run reads every entry of the "feedback"
 * preferences and rebuilds conversations from those whose text contains "fail". It marks each
 * failed reply as Resending in the stored JSON and hands it to a shared pool of three threads. A
 * "postFeedbackFinished" broadcast follows only if something was resubmitted.
 */
package com.umeng.fb.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.common.util.g;
import com.umeng.fb.Conversation;
import com.umeng.fb.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class d extends Thread {
	private Context context;
	/**
	 * Static, so all instances share these three workers and at most three resends run at once.
	 */
	private static ExecutorService pool = Executors.newFixedThreadPool(3);

	public d(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		List<Conversation> conversations = new ArrayList<Conversation>();
		SharedPreferences preferences = context.getSharedPreferences("feedback",
				Context.MODE_PRIVATE);
		for(String key : preferences.getAll().keySet()){
			String data = preferences.getString(key, null);
			// Entries that fail the g.d check or lack "fail" are skipped, and unparsable ones are
			// dropped silently.
			if(!g.d(data)&& data.indexOf("fail")!=-1 ){
				try {
					conversations.add(new Conversation(new JSONArray(data)));
				} catch (Exception e) {}
			}
		}
		boolean resended = false;
		for (Conversation conversation : conversations) {
			if (conversation.state == Conversation.State.Normal
					|| conversation.state == Conversation.State.PureSending) {
				continue;
			}
			int replyIndex =-1;
			for (Reply reply : conversation.replies) {
				replyIndex++;
				if (reply.state == Reply.State.Fail) {
					String array =  preferences
							.getString(conversation.id,
									null);
					JSONArray allReply;
					try {
						allReply = new JSONArray(array);
						// replyIndex counts from 0 over conversation.replies, so the second reply
						// overwrites index 1 of the stored array before it is resubmitted.
						allReply.put(replyIndex, reply.json.put("state", Reply.State.Resending));
						preferences
							.edit()
							.putString(conversation.id,
									allReply.toString()).commit();
					} catch (JSONException e) {continue;}
					pool.submit(new f(reply.json, context));
					resended = true;
				}
			}
		}
		if (resended) {
			context.sendBroadcast(new Intent().setAction("postFeedbackFinished"));
		}
	}
}
