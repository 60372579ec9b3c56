/*
 * Serializable wrapper joining the three parts of a cloud push payload: the case member list, the
 * case record and the push message itself.
 */
package com.zennotec.android.dzfylibrary.appealargue.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 云推送消息体
 * */
public class MessageBundle implements Serializable{

	private static final long serialVersionUID = 1L;
	//案件成员信息
	private List<UserInfo> ajCyrMessageList;
	/**
	 * The case record that goes with this push.
	 */
	private CaseInfo ssbZtMessage;
	//云推送消息
	private PushMessage mobileMessage;
	
	public List<UserInfo> getAjCyrMessageList() {
		return ajCyrMessageList;
	}

	public void setAjCyrMessageList(List<UserInfo> ajCyrMessageList) {
		this.ajCyrMessageList = ajCyrMessageList;
	}

	public CaseInfo getSsbZtMessage() {
		return ssbZtMessage;
	}

	public void setSsbZtMessage(CaseInfo ssbZtMessage) {
		this.ssbZtMessage = ssbZtMessage;
	}

	public PushMessage getMobileMessage() {
		return mobileMessage;
	}

	public void setMobileMessage(PushMessage mobileMessage) {
		this.mobileMessage = mobileMessage;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show up here.
	 */
	public MessageBundle(List<UserInfo> ajCyrMessageList,CaseInfo ssbZtMessage,PushMessage mobileMessage){
		this.ajCyrMessageList = ajCyrMessageList;
		this.ssbZtMessage = ssbZtMessage;
		this.mobileMessage = mobileMessage;
	}
	
	/**
	 * Leaves all three parts null until the setters fill them.
	 */
	public MessageBundle(){
		
	}

	
}
