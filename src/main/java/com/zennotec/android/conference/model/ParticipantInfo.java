/*
 * A plain mutable bean: each of its eight fields is a String with a getter and a setter that check
 * nothing, so any field stays null until it is set.
 */
package com.zennotec.android.conference.model;

/**
 * A meeting participant as the meeting screens show it: the video view reads the local user's
 * title, name, id, role and tile order from it.
 */
public class ParticipantInfo {

	/**
	 * A String here, while VideoInfo's participant id is an int, so matching the two needs a
	 * conversion.
	 */
	private String participantId;
	private String title;
	private String name;
	private String role;
	private String phone;
	private String meetingNumber;
	private String identityNumber;
	/**
	 * Held as text, so comparing two orders compares strings unless the value is parsed first; for
	 * example "10" sorts before "9".
	 */
	private String order;

	public String getParticipantId() {
		return participantId;
	}

	public void setParticipantId(String participantId) {
		this.participantId = participantId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMeetingNumber() {
		return meetingNumber;
	}

	public void setMeetingNumber(String meetingNumber) {
		this.meetingNumber = meetingNumber;
	}

	public String getIdentityNumber() {
		return identityNumber;
	}

	public void setIdentityNumber(String identityNumber) {
		this.identityNumber = identityNumber;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
