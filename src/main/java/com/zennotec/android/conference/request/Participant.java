package com.zennotec.android.conference.request;

import com.zennotec.android.conference.model.ParticipantInfo;

/**
 * A participant as the meeting service lists it; current marks the entry of the logged-in user.
 */
public class Participant extends ParticipantInfo {

	private boolean current;

	public boolean getCurrent() {
		return current;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}
}
