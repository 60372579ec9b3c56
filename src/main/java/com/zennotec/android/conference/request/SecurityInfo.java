/*
 * Carries a session id and a signature as plain mutable fields; Request exposes one shared
 * instance under the SecurityInfo key.
 */
package com.zennotec.android.conference.request;

public class SecurityInfo {
	
	private String sessionId;
	private String signature;

	public void setSessionId(String sessionId){
		this.sessionId = sessionId;
	}
	
	public void setSignature(String signature){
		this.signature = signature;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSignature() {
		return signature;
	}
	
}
