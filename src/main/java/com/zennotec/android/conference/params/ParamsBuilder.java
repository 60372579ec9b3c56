/*
 * Builds request parameter maps for meeting and account calls, each returned as a raw HashMap
 * typed as Object. Only meetingNumberEncryptedParams transforms its input, passing it through the
 * AesEncryptor singleton before storing it.
 */
package com.zennotec.android.conference.params;

import java.util.HashMap;

import com.zennotec.android.conference.util.AesEncryptor;

public class ParamsBuilder {

	public static Object meetingParticipantParams(String meetingId,
			String participantId) {
		HashMap params = new HashMap();
		params.put("meetingId", meetingId);
		params.put("participantId", participantId);
		return params;
	}

	public static Object meetingNumberEncryptedParams(String meetingNumber) {
		HashMap params = new HashMap();
		// encrypt runs before any put. If it throws, the stack trace is printed and an empty map
		// is returned, with none of meetingNumber, exponent or modulus.
		try {
			params.put("meetingNumber", AesEncryptor.getInstance().encrypt(
					meetingNumber));
			params.put("exponent", "");
			params.put("modulus", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	public static Object meetingNumberParams(String meetingNumber) {
		HashMap params = new HashMap();
		try {
			params.put("meetingNumber", meetingNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	public static Object accountParams(String account) {
		HashMap params = new HashMap();
		try {
			params.put("account", account);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
	/**
	 * Builds the same single-key map as accountParams.
	 */
	public static Object accountQueryParams(String account) {
		HashMap params = new HashMap();
		try {
			params.put("account", account);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
	
	/**
	 * Produces the same map as meetingNumberParams but without the try block.
	 */
	public static Object meetingNumberOnlyParams(String meetingNumber) {
		HashMap params = new HashMap();
		params.put("meetingNumber", meetingNumber);
		return params;
	}
	
}
