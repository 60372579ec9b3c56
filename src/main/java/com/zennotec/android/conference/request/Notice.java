/*
 * A mutable bean of three fields with plain getters and setters; every field is null until set.
 */
package com.zennotec.android.conference.request;

import java.util.List;

/**
 * Meeting details returned by loadMeetingInfoByNumber: its name, content and participants.
 */
public class Notice {

	private String name;
	private String content;
	/**
	 * The getter returns this same list object, not a copy, so a change made through it changes
	 * this Notice.
	 */
	private List<Participant> participants;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<Participant> getParticipants() {
		return participants;
	}

	public void setParticipants(List<Participant> participants) {
		this.participants = participants;
	}
}
