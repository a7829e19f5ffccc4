/*
 * Wraps one reply's JSON and finds its state by comparing the "state" field with each constant's
 * lower-case name.
 */
package com.umeng.fb;

import org.json.JSONObject;

public class Reply {
	public enum State {
		Fail, Resending, Sent;

		// Stored in lower case: d only parses values that contain "fail".
		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}

	public JSONObject json;
	public State state;

	public Reply(JSONObject json) {
		this.json = json;
		// A missing field, an unknown value or different case such as "Fail" leaves state null.
		for (State state : State.values()) {
			if (state.toString().equals(json.optString("state"))) {
				this.state = state;
			}
		}
	}
}
