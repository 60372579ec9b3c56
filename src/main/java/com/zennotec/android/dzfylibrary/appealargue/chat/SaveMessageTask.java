/*
 * Turns one PushMessage into a GroupMsgs row and inserts it; ChatManager.handleMessages runs each
 * task inside a database transaction. It starts from the newTextMessage template, so the owner and
 * local timestamps come from there. It then copies the message's ID, group, case, sender, extra
 * content and server time over the template's values.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import org.apache.commons.lang.StringUtils;

/**
 * 保存消息任务类
 * 
 *
 */
class SaveMessageTask implements Runnable{
	final ChatManager manager ;
	private final PushMessage message ;
	SaveMessageTask(ChatManager manager , final PushMessage message){
		this.manager = manager ;
		this.message = message ;
	}
	@Override
	public void run() {
		String msgId = message.getMsgId() ;
		String caseId = message.getCaseId();
		String groupId = message.getGroupId();
		int type = message.getType() ;
		String extraContent = message.getExtraContent() ;
		String memberId = message.getSentMemberId() ;
		String remoteContent = message.getRemoteContent();
		String serverTime = message.getServerTime() ;
		
		// getInstance refreshes the member ID from the memcache before the template is built, so
		// the row's owner reflects the current login.
		GroupMsgs txtDbMsg = ChatManager.getInstance().newTextMessage();
		txtDbMsg.setMsgId(msgId);
		
		txtDbMsg.setIsRead(0) ;
		// A message from the current member is stored as sent and already read, and any other as
		// received and unread. Status ends up 1 in both cases because it is set again below.
		if(StringUtils.equals(memberId, manager.memberId)){
		    txtDbMsg.setIsSender(1) ;
		    txtDbMsg.setStatus(1);
		    //本人发送的消息直接记为已读
		    txtDbMsg.setIsRead(1) ;
		  }else{
		    txtDbMsg.setIsSender(0) ;
		  }
		txtDbMsg.setGroupId(groupId);
		txtDbMsg.setExtraContent(extraContent);
		txtDbMsg.setCaseId(caseId);
		txtDbMsg.setStatus(1);
		txtDbMsg.setSentMemberId(memberId);
		txtDbMsg.setServerTime(serverTime);
		// Push codes 1 to 4 map to IMAGE, VOICE, VIDEO and FILE and leave localContent empty, so
		// toChatMsgModel shows received ones as INPROGRESS. Code 10 maps to SYSTEM and any other
		// code to TXT; both copy remoteContent into localContent.
		switch(type){
		case 1 :
			txtDbMsg.setRemoteContent(remoteContent);
			txtDbMsg.setType(ChatMsgModel.Type.IMAGE.toString()) ;
			break ;
		case 2 :
			txtDbMsg.setRemoteContent(remoteContent);
			txtDbMsg.setType(ChatMsgModel.Type.VOICE.toString()) ;
			break ;
		case 3 :
			txtDbMsg.setRemoteContent(remoteContent);
			txtDbMsg.setType(ChatMsgModel.Type.VIDEO.toString()) ;
			break ;
		case 4 :
			txtDbMsg.setRemoteContent(remoteContent);
			txtDbMsg.setType(ChatMsgModel.Type.FILE.toString()) ;
			break ;
		case 10 :
			txtDbMsg.setRemoteContent(remoteContent);
			txtDbMsg.setLocalContent(remoteContent) ;
			txtDbMsg.setType(ChatMsgModel.Type.SYSTEM.toString()) ;
			break ;
		default :
			txtDbMsg.setRemoteContent(remoteContent) ;
			txtDbMsg.setLocalContent(remoteContent) ;
			txtDbMsg.setType(ChatMsgModel.Type.TXT.toString()) ;
		}
		ChatDbUtils.insertGroupMsg(txtDbMsg);
	}

}
