/*
 * Coordinates a group chat for the current member: a lazily created singleton refreshes the member
 * ID from the application memcache on each getInstance call. It stamps that ID as owner on the
 * group, member and message rows it builds and passes them to ChatDbUtils. Outgoing messages get a
 * numeric server type from their view type and are posted through AppealHttp. Incoming pushes
 * arrive through ChatMessageHandler as a Bundle, are filtered, and each one is stored by a
 * SaveMessageTask inside a database transaction. openMessageList builds a ChatMessageList tied to
 * this manager, so its queries filter by the same member ID.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetDateUtils;
import com.library.android.widget.utils.WidgetDialogUtils;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.appealargue.activity.IntelligentAnswerActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.Base64Util;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.db.GreenDaoUtils;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMembers;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.Groups;
import com.zennotec.android.dzfylibrary.appealargue.db.Members;
import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgExtraModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;
import com.zennotec.android.dzfylibrary.appealargue.model.GroupModel;
import com.zennotec.android.dzfylibrary.appealargue.model.MemberModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * 聊天管理器
 * 
 *
 */
public class ChatManager {
	/**
	 * 单例对象
	 */
	private static ChatManager instance = null;

	/**
	 * 后台用户ID
	 */
	String memberId = null ;
	/**
	 * 广播接收器
	 */
	private NewMessageReceiver messageReceiver ;
	/**
	 * 消息回调处理器
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new ChatMessageHandler(this);
	
	/**
	 * 获取消息管理器
	 * @return
	 */
	public static ChatManager getInstance(){
		// When the memcache has no "memberId" entry, the field keeps its previous value, which is
		// null on first creation; otherwise every call overwrites it, so a change of login shows
		// up at the next getInstance.
		if(instance == null){
			instance = new ChatManager();
		}
		//每次获取时，确保得到最新的数值
		Memcache memcache = WidgetApplication.getWidgetApplication().getMemcacheMap().get("memberId");
		if(memcache != null){
			instance.memberId = memcache.getValue();
		}
		return instance;
	}
	/**
	 * 获取广播动作参数
	 * @return
	 */
	public String getBroadcastAction(){
		// registerReceiver uses this same string for its IntentFilter, so a broadcast only reaches
		// the receiver if its action matches this value exactly.
		return "com.zennotec.android.NEW_MESSAGE_BROADCAST_ACTION" ;
	}
	/**
	 * 保存群信息
	 * @param model
	 * @return 返回对象ID
	 */
	public long saveGroup(GroupModel model){
		// The row is owned by the current member, so ChatMessageList.loadGroup, which filters on
		// owner and group ID, can find it. The returned value is the entity's id as read after
		// ChatDbUtils.saveGroup.
		Groups entity = new Groups() ;
		entity.setCaseId(model.getCaseId());
		entity.setDesc(model.getTopicDesc());
		entity.setGroupId(model.getGroupId());
		entity.setOwnerId(memberId);
		entity.setTitle(model.getTopicTitle());
		ChatDbUtils.saveGroup(entity);
		return entity.getId() ;
		
	}
	/**
	 * 保存成员人员
	 * @param models
	 */
	public void saveMembers(List<MemberModel> models){
		// Nicknames arrive Base64-encoded and are decoded before storage. Each row is owned by the
		// current member, and an empty input still reaches ChatDbUtils.saveMembers with an empty
		// list.
		List<Members> list = new ArrayList<>() ;
		for(MemberModel model : models){
			Members entity = new Members() ;
			list.add(entity) ;
			entity.setAgenda(model.getAgenda());
			entity.setAvatar(model.getAvatar());
			entity.setCharacter(model.getCharacter()) ;
			entity.setMemberId(model.getMemberId()) ;
			entity.setNickName(Base64Util.decode(model.getNickName()));
			entity.setOwnerId(memberId);
		}
		ChatDbUtils.saveMembers(list);
	}
	
	/**
	 * 保存群成员
	 * @param model
	 */
	public void saveGroupMembers(GroupModel model){
		List<GroupMembers> list = new ArrayList<>() ;
		String groupId = model.getGroupId() ;
		for(MemberModel mm : model.getMemberModels()){
			GroupMembers entity = new GroupMembers() ;
			list.add(entity) ;
			entity.setGroupId(groupId);
			entity.setMemberId(mm.getMemberId());
			entity.setOwnerId(memberId);
		}
		// The group's whole membership list goes to ChatDbUtils in one call, together with the
		// group ID and owner, rather than row by row.
		ChatDbUtils.replaceGroupMembers(groupId, memberId, list);
	}
	/**
	 * 清空群消息信息
	 * 
	 * @param groupid
	 */
	public void clearGroupMessages(String groupid){
		ChatDbUtils.updateGroupMsgs(groupid, memberId);
	}
	
    public List<GroupMsgs> loadGroupMessages(String groupid){
    	// Returns whatever ChatDbUtils.queryImageMsgs gives for this group and the current owner.
    	return ChatDbUtils.queryImageMsgs(groupid, memberId) ;
    }
	/**
	 * 打开群信息列表
	 * 
	 * @param groupId
	 * @return
	 */
	public ChatMessageList openMessageList(String groupId){
	    // A blank group ID yields a list with source type 1 but no group, so loadPrevious returns
	    // -1 and refresh returns early. Otherwise the group row and members are loaded now, so
	    // toChatMsgModel can attach the group and senders.
	    ChatMessageList msgList = new ChatMessageList(this);
	    if (StringUtils.isBlank(groupId)) {
	        msgList.setSourceType(1);
	    } else {
	        msgList.setGroupId(groupId);
	        msgList.setSourceType(1);
            msgList.loadGroup();
            msgList.loadMembers();
	    }
		
		return msgList ;
	}
	/**
	 * 发送文信息
	 * @param activity
	 * @param model
	 */
	public void sendMessage(Activity activity , ChatMsgModel model){
	    // The JsonHandler and the model reference each other, so the HTTP response handler can
	    // reach the message it belongs to.
	    JsonHandler handler = new JsonHandler(activity);
	    handler.setModel(model);
	    model.setJsonHandler(handler);
	    //消息视图类型转换为服务端消息类型
	    Integer messageType = 0 ;
	    // Server codes are TXT 0, IMAGE 1, VOICE 2, VIDEO 3, FILE 4 and SYSTEM 10. Any other view
	    // type keeps 0 and is posted with no file attached.
	    switch(model.getMsgViewType()){
	    case TXT:
	    	messageType = 0 ;
	    	break ;
	    case IMAGE:
	    	messageType = 1 ;
	    	break ;
	    case VOICE:
	    	messageType = 2 ;
	    	break ;
	    case VIDEO:
	    	messageType = 3 ;
	    	break ;
	    case FILE:
	    	messageType = 4 ;
	    	break ;
	    case SYSTEM :
	    	messageType = 10 ;
	    	break ;
	    }
	    
	    RequestParams params = new RequestParams();
	    params.put("msgId", model.getMsgId());
	    params.put("caseId", model.getCaseId());
	    params.put("topicId", model.getGroupId());
	    // model.getGroup() must be set here or this line throws. loadPrevious, refresh and
	    // addMessage in ChatMessageList set it on every model they build.
	    params.put("topicName", model.getGroup().getTitle());
	    params.put("message", model.getLocalContent());
	    params.put("extraParam", model.getExtraContent());
	    params.put("messageType", messageType);
	    
	    // Media types attach the file at localContent. Voice also attaches a sibling .pcm file
	    // named by replacing ".mp3", so /x/a.mp3 gives /x/a.pcm. A missing file shows a toast and
	    // returns before the request is made or the row is updated.
	    if(messageType != 0 && messageType != 10){
	    	try {
				params.put("userFile", new File(model.getLocalContent()));
				if(messageType == 2){
					params.put("pcmFile", new File(model.getLocalContent().replace(".mp3", ".pcm")));
				}
			} catch (FileNotFoundException e) {
				WidgetLoger.e("userFile", e);
				if(messageType != 0 && messageType != 10){
					WidgetDialogUtils.showToast(WidgetApplication.getWidgetApplication(), "该文件不存在，不能发送");
					return ;
				}else{
					params.remove("userFile");
					params.remove("pcmFile");
				}
			}
	    }
	    // Status 3 is set before the request is handed to AppealHttp and overwritten with 2 right
	    // after, so 2 is the value updateGroupMsg stores here.
	    GroupMsgs dbMsg = model.getGroupMsgs();
	    dbMsg.setStatus(3);
	    AppealHttp.pushCloudMessage(messageType, params, handler);
	    
	  dbMsg.setStatus(2);
	  ChatDbUtils.updateGroupMsg(dbMsg);
	}
	/**
	 * 发送智能答疑
	 * @param activity
	 * @param model
	 * @param faqType
	 */
	public void sendIntelligentAnswer(IntelligentAnswerActivity activity , ChatMsgModel model , int faqType){
	    // Only TXT is mapped, and every path leaves messageType at 0. The question is taken from
	    // remoteContent, not localContent, and faqType is sent as "type".
	    ChatResponseHandler handler = new ChatResponseHandler(activity);
	    handler.setModel(model);
	    model.setJsonForIAHandler(handler);
	    Integer messageType = 0 ;
	    switch(model.getMsgViewType()){
	    case TXT:
	    	messageType = 0 ;
	    	break ;
	    }
	    
	    RequestParams params = new RequestParams();
	    params.put("type", faqType);
	    params.put("question", model.getRemoteContent());
	    AppealHttp.askIntelligentQuestion(messageType, params, handler);
	    
	 
	}
	/**
	 * 下载远程文件
	 * @param activity
	 * @param model
	 */
	public void downloadFile(Activity activity , ChatMsgModel model){
	    FileDownloadHandler handler = new FileDownloadHandler(activity);
	    // The target path is computed before the request, so the handler already knows where to
	    // write. The URL is MessageHelper's base URL directly followed by the model's
	    // remoteContent.
	    handler.setTargetPath(buildFilePath(model));
	    handler.setModel(model);
	    model.setFileHandler(handler);
	    RequestParams params = new RequestParams();
	    AppealHttp.postRequest(MessageHelper.getBaseUrl() + model.getRemoteContent(), params, handler);
	}
	/**
	 * 构建文件的存储目录
	 * @param model
	 * @return
	 */
	public String buildFilePath(ChatMsgModel model){
		// Builds "<own cache dir for FILE_DIR plus type folder>/<current epoch
		// millis>.<extension>". For example, an IMAGE with extension jpg at 1234 ms gives
		// ".../appealargue/image/1234.jpg", and a blank extension leaves a trailing dot. TXT, FILE
		// and SYSTEM share the file folder, and two calls in the same millisecond give the same
		// name.
		StringBuffer buffer = new StringBuffer(ConfigProperties.FILE_DIR);
        switch(model.getMsgViewType()){
        case IMAGE:
        	buffer.append("/appealargue/image/");
        	break ;
        case VOICE :
        	buffer.append("/appealargue/audio/");
        	break ;
       case VIDEO :
        	buffer.append("/appealargue/video/");
        	break;
        default :
        	buffer.append("/appealargue/file/");
        }
        File targetFile = WidgetFileUtils.getOwnCacheDirectory(WidgetApplication.getWidgetApplication(), buffer.toString());
        // The buffer is reused: it is cleared and refilled with the resolved absolute directory.
        buffer.setLength(0);
        buffer.append(targetFile.getAbsolutePath()).append("/").append((new Date()).getTime());
        ChatMsgExtraModel extraModel = JSONObject.parseObject(model.getExtraContent(), ChatMsgExtraModel.class);
        String extend = extraModel.getExtensions();
        if(StringUtils.isBlank(extend)){
        	buffer.append(".");
        }else{
        	buffer.append(".").append(extend);
        }
        return buffer.toString();
	}
	/**
	 * 构建文本消息，生成数据库实体类
	 * @return
	 */
	public GroupMsgs newTextMessage(){
		// Returns an unsaved, outgoing, read text row with a 32-character hex ID (a UUID without
		// dashes), status 0 and empty local content. Created and server time share MessageHelper's
		// timestamp, while updatedTime is the local clock formatted as yyyy-MM-dd HH:mm:ss.
		// SaveMessageTask uses it as a template and overrides most fields.
		String d = WidgetDateUtils.getStrFromDate(new Date() , "yyyy-MM-dd HH:mm:ss");
		String serverTime = MessageHelper.getCurrentTimestamp(); 
		GroupMsgs dbMsg = new GroupMsgs() ;
		dbMsg.setCreatedTime(serverTime);
		dbMsg.setExtraContent("{}");
		dbMsg.setIsPlaying(0);
		dbMsg.setIsRead(1);
		dbMsg.setIsSender(1);
		dbMsg.setMsgId(UUID.randomUUID().toString().replace("-", ""));
		dbMsg.setOwnerId(memberId);
		dbMsg.setLocalContent("");
		dbMsg.setSentMemberId(memberId);
		dbMsg.setServerTime(serverTime);
		dbMsg.setStatus(0);
		dbMsg.setType(ChatMsgModel.Type.TXT.toString());
		dbMsg.setUpdatedTime(d);
		return dbMsg ;
	}
	/**
	 * 判定两个日期之间的时间是否小于10分之
	 * @param date1
	 * @param date2
	 * @return
	 */
	public boolean isWithinTenMinutes(String date1 , String date2){
		Date d1 = WidgetDateUtils.getDateFromStr(date1, "yyyy-MM-dd HH:mm:ss");
		Date d2 = WidgetDateUtils.getDateFromStr(date2 ,  "yyyy-MM-dd HH:mm:ss");
		// The difference is absolute, so the order of the dates does not matter. Example:
		// 10:05 and 10:00 differ by 5 minutes, giving true; exactly 10 minutes gives false.
		return Math.abs(d1.getTime() - d2.getTime()) < 10 * 60 * 1000 ;
	}
	/**
	 * 注册广播接收器
	 * @param activity
	 */
	public void registerReceiver(Activity activity){
	    // The receiver is kept in a field so unregisterReceiver can remove it, which means each
	    // registration must be paired with an unregisterReceiver on the same activity. Priority 4
	    // ranks it among receivers of an ordered broadcast for this action.
	    messageReceiver = new NewMessageReceiver(this);
        IntentFilter filter = new IntentFilter(ChatManager.getInstance().getBroadcastAction());
        filter.setPriority(4);
        activity.registerReceiver(messageReceiver, filter);
	}
	/**
	 * 注销广播接收器
	 * @param activity
	 */
	public void unregisterReceiver(Activity activity){
		// Any exception, such as unregistering a receiver that is not registered, is swallowed, so
		// the call can be repeated. The field is only cleared when unregistering succeeds.
		try{
	        activity.unregisterReceiver(messageReceiver);
	        messageReceiver = null ;
		}catch(Exception e){
			
		}
	}
	/**
	 * 处理解析应用推送过来的消息信息
	 * 
	 * @param datas
	 */
	public void handleMessages(Bundle datas) {
		// The Bundle must hold an ArrayList of PushMessage under "mobileMessages"; a missing key
		// leaves null and the loop throws. For a "party" login, type-10 messages whose non-empty
		// extra JSON has systemType and systemStatus both "1" are dropped. Every other message is
		// saved in its own transaction, in list order.
		List<PushMessage> msgList = (ArrayList<PushMessage>) datas.getSerializable("mobileMessages");
		for (PushMessage message : msgList) {
			if (MessageHelper.getLoginType().equals("party") && message.getType() == 10) {
				JSONObject msgObj = JSONObject.parseObject(message.getExtraContent());
				if(!msgObj.isEmpty()){
					//跳过systemType与systemStatus均为1的系统消息
					if ("1".equals(msgObj.getString("systemType")) && "1".equals(msgObj.getString("systemStatus"))) {
						continue;
					}
				}
			}
			GreenDaoUtils.getAppealArgueDaoSession().runInTx(new SaveMessageTask(this , message));
		}
	}
}
