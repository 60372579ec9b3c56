/*
 * Opens the photo slider for a tapped image message. It loads the stored messages of the adapter's
 * current group from ChatManager. ChatSession then builds the slider data from that list together
 * with the tapped message's id. The result goes to PhotoSliderActivity under
 * "photo_slider_extra_key", and the activity is started from the adapter's activity.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.content.Intent;
import android.view.View;

import com.library.android.widget.photo.slider.activity.PhotoSliderActivity;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import java.util.List;

/**
 * 图片消息点击监听类
 *
 */
class ImageClickListener implements View.OnClickListener {

	private final ChatMsgModel chatMsg;
	final ChatMsgAdapter adapter;
	
	ImageClickListener(ChatMsgAdapter adapter,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, PhotoSliderActivity.class);
		List<GroupMsgs> list = ChatManager.getInstance().loadGroupMessages(adapter.msgSource.getGroupId());
		intent.putExtra("photo_slider_extra_key", ChatSession.getInstance().buildPhotoSliders(chatMsg.getMsgId(), list));
		adapter.activity.startActivity(intent);
	}
		
}
