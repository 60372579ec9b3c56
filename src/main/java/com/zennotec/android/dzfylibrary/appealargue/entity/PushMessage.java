/*
 * Serializable bean for one cloud push message. It holds the message, case and group ids, the
 * sender, a list of member ids, the message type, the content, an extra field and the server time.
 */
package com.zennotec.android.dzfylibrary.appealargue.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 云推送消息
 */
public class PushMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	//消息id
	private String msgId;
	//案件id
	private String caseId;
	//组id
	private String groupId;
	//发送方
	private String sentMemberId;
	/**
	 * Member ids kept alongside the single sentMemberId. Both are stored as given.
	 */
	private List<String> sentMemberIdList;
	//消息类型
	private Integer type;
	//消息
	private String remoteContent;
	//服务器时间
	private String serverTime;
	//扩展字段
	private String extraContent;
	
	
	/**
	 * The parameter order puts extraContent before serverTime, unlike the field order. Both are
	 * Strings, so swapping them compiles silently.
	 */
	public PushMessage(String msgId, String caseId,
			String groupId, String sentMemberId,
			List<String> sentMemberIdList, Integer type,
			String remoteContent, String extraContent,String serverTime) {
		super();
		this.msgId = msgId;
		this.caseId = caseId;
		this.groupId = groupId;
		this.sentMemberId = sentMemberId;
		// The list is stored by reference, not copied.
		this.sentMemberIdList = sentMemberIdList;
		this.type = type;
		this.remoteContent = remoteContent;
		this.extraContent = extraContent;
		this.serverTime = serverTime;
	}

	public String getServerTime() {
		return serverTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getSentMemberId() {
		return sentMemberId;
	}

	public void setSentMemberId(String sentMemberId) {
		this.sentMemberId = sentMemberId;
	}

	public List<String> getSentMemberIdList() {
		return sentMemberIdList;
	}

	public void setSentMemberIdList(List<String> sentMemberIdList) {
		this.sentMemberIdList = sentMemberIdList;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}


	public String getRemoteContent() {
		return remoteContent;
	}

	public void setRemoteContent(String remoteContent) {
		this.remoteContent = remoteContent;
	}

	public String getExtraContent() {
		return extraContent;
	}

	public void setExtraContent(String extraContent) {
		this.extraContent = extraContent;
	}

	
	/**
	 * Leaves every field null, with the list included.
	 */
	public PushMessage(){
		
	}
	
	
	
}
