/*
 * Builds the long-press context menu for a chat message row. It adds one item whose intent carries
 * the row position, and hands selection of that item to a PcmMenuItemClickListener that reaches
 * the activity through this listener's adapter.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 创建内容上下文监听类
 *
 */
class ContextMenuListener implements View.OnCreateContextMenuListener {

	private final int position;
	private final ChatMsgModel chatMsg;
	final ChatMsgAdapter adapter;
			
	ContextMenuListener(ChatMsgAdapter adapter,int position,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.position = position;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		Intent intent = new Intent();
		intent.putExtra("position", position);
		
        // 转PCM格式
        MenuItem PCMAction = menu.add(0, 1001, 101, "");
        // Item id 1001 must match the case handled in PcmMenuItemClickListener.onMenuItemClick, or
        // choosing the item does nothing.
        PCMAction.setIntent(intent);
        //menu的事件监听
        PCMAction.setOnMenuItemClickListener(new PcmMenuItemClickListener(this,chatMsg));
	}
		
}
