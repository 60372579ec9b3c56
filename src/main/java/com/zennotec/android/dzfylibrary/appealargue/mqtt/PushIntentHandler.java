/*
 * Handles an Intent as soon as the three-argument constructor builds the object, choosing the
 * action by its "doWhat" extra. For "notifySSB", each pushed message goes to ChatManager. Then
 * either a notification is shown, when a local Groups row exists for its group, or the group is
 * requested from the server with the caller's response handler. Messages of ignored groups are
 * only broadcast. For "notifyWSLASH", one simple notification is built from a ReferenceItem.
 * isGroupIgnored and broadcastMessages are protected so a subclass can change filtering and
 * delivery.
 */
package com.zennotec.android.dzfylibrary.appealargue.mqtt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.db.GreenDaoUtils;
import com.zennotec.android.dzfylibrary.appealargue.db.Groups;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupsDao;
import com.zennotec.android.dzfylibrary.appealargue.entity.MessageBundle;
import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;
import com.zennotec.android.dzfylibrary.appealargue.entity.ReferenceItem;

import java.util.ArrayList;

public class PushIntentHandler {
	protected Context context;
	protected Intent intent;
	protected AsyncHttpResponseJsonHandler responseHandler;
	
	/**
	 * Does nothing and leaves every field null; dispatching runs only through the other
	 * constructor.
	 */
	public PushIntentHandler(){
		
	}
	
	public PushIntentHandler(Intent intent, Context context,AsyncHttpResponseJsonHandler rspHandler){
		this.intent = intent;
		this.context = context;
		this.responseHandler = rspHandler;
		// The fields are set first because broadcastMessages and the notification calls read
		// context.
		dispatchIntent(intent,rspHandler);
		
	}
	private void dispatchIntent(Intent intent,AsyncHttpResponseJsonHandler rspHandler){
		// Any value other than the two handled below does nothing.
		String doWhat = intent.getStringExtra("doWhat");
		if (doWhat.equals("notifySSB")){
			@SuppressWarnings("unchecked")
			ArrayList<PushMessage> ssbMessages = (ArrayList<PushMessage>)intent.getSerializableExtra("ssbMessages");
			MessageBundle messageBundle = (MessageBundle)intent.getSerializableExtra("pushedMessage");
			Intent ssbIntent = intent.getParcelableExtra("ssbIntent");
			int icon = intent.getIntExtra("icon",R.drawable.ic_launcher);
			Boolean fromLogin = intent.getBooleanExtra("fromLogin", false);
			GroupsDao groupsDao = GreenDaoUtils.getAppealArgueDaoSession().getGroupsDao();
			Groups groups;
			for (PushMessage mobileMessage: ssbMessages){
				// Finds the local group row matching both this message's group id and the current
				// member as owner; unique() gives null when there is none.
				groups = groupsDao.queryBuilder().where(GroupsDao.Properties.GroupId.eq(mobileMessage.getGroupId()),GroupsDao.Properties.OwnerId.eq(MessageHelper.getCurrentMemberId())).unique();
				// A one-element list per message, so each message is handled, notified or
				// broadcast on its own.
				ArrayList<PushMessage> oneMessage = new ArrayList<PushMessage>();
				oneMessage.add(mobileMessage);
				if (!isGroupIgnored(mobileMessage.getGroupId())){
					Bundle data = new Bundle();
				    data.putSerializable("mobileMessages",oneMessage);
				    ChatManager.getInstance().handleMessages(data);
					
					// The 300 ms sleep blocks the calling thread once per message that is not
					// ignored: three such messages add about 900 ms.
					try {
						// brief pause before notifying
						Thread.sleep(300L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
			        // For an unknown group no notification is shown now; "/cloudpush/selectZt" is
			        // POSTed with the case id as "ajbh" and the group id as "ztCBh", and the reply
			        // goes to rspHandler.
			        if(groups == null){
						String serverUrl = MessageHelper.getBaseUrl();
						String queryZtUrl = String.valueOf(serverUrl).concat("/cloudpush/selectZt");
						RequestParams zttParams = new RequestParams();
						zttParams.add("ajbh", mobileMessage.getCaseId());
						zttParams.add("ztCBh", mobileMessage.getGroupId());
						AsyncHttpHelper.post(queryZtUrl, zttParams, rspHandler);
						
					} else {
						//接收到来自的自身的推送时，不做弹框操作
						if (!MessageHelper.getCurrentMemberId().equals(mobileMessage.getSentMemberId()))
							MessageHelper.showGroupNotifications(context,messageBundle, oneMessage, ssbIntent, icon,fromLogin);
				     
				    }
			    }else{
				    //被忽略的组消息不缓存也不提醒,但需要广播出去
				    broadcastMessages(oneMessage);
				}
			}    

        }else if (doWhat.equals("notifyWSLASH")){
			// The title, CShjg value, url and CLayyId value of the item become one notification
			// that opens lasqIntent.
			ReferenceItem lasqMessage = (ReferenceItem)intent.getSerializableExtra("lasqMessage");
			Intent lasqIntent = intent.getParcelableExtra("lasqIntent");
			int icon = intent.getIntExtra("icon",R.drawable.ic_launcher);
			String title = lasqMessage.getTitle();
			String summary = lasqMessage.getCShjg();
			String url = lasqMessage.getUrl();
			String recordId = lasqMessage.getCLayyId();
			
			MessageHelper.showSimpleNotification(context,title,summary,url,recordId,lasqIntent,icon);
		}
		
	}
	
	/**
	 * An ordered broadcast reaches receivers of this app one at a time by priority, so one of them
	 * can abort it; no receiver permission is required.
	 */
	protected void broadcastMessages(ArrayList<PushMessage> mobileMessages){
		// The action comes from ChatManager, and setPackage confines delivery to this app's own
		// receivers.
		Intent it = new Intent();
        //广播处理用户自己的业务处理逻辑进行广播
		it.setAction(ChatManager.getInstance().getBroadcastAction());
        it.putExtra("mobileMessages",mobileMessages);
        it.setPackage(context.getPackageName());
        context.sendOrderedBroadcast(it, null);
    }
	
	/**
	 * Returns false, so every group counts as not ignored and the broadcast branch runs only when
	 * a subclass overrides this.
	 */
	protected Boolean isGroupIgnored(String groupId){
		return false;
	}
}
