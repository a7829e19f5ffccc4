/*
 * Builds a conversation from a stored JSON array of reply objects. Its state becomes HasFail as
 * soon as any reply parses as Fail, and otherwise stays Normal.
 */
package com.umeng.fb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Conversation {
	public enum State {
		Normal, PureSending, HasFail
	}

	public State state = State.Normal;
	public String id;
	public List<Reply> replies = new ArrayList<Reply>();

	public Conversation(JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			Reply reply = new Reply(array.getJSONObject(i));
			replies.add(reply);
			if (reply.state == Reply.State.Fail) {
				state = State.HasFail;
			}
		}
		// The id comes from the first element only, so an empty array throws JSONException here.
		id = array.getJSONObject(0).getString("feedback_id");
	}
}
