/*
 * Click handler on a sent message's status icon that retries a failed send. It puts the row back
 * to the in-progress spinner, then resends only when the message has no IA handler JSON, passing
 * it with the adapter's activity to ChatManager.sendMessage.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class SendRetryClickListener implements View.OnClickListener {


    private final ChatMsgModel message;

    private final ViewHolder2 holder;

    final ChatMessageAdapter adapter;

    SendRetryClickListener(ChatMessageAdapter adapter, final ViewHolder2 holder, final ChatMsgModel message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        holder.sendingBar.setVisibility(View.VISIBLE);
        holder.statusIcon.setVisibility(View.GONE);
        if (null == message.getJsonForIAHandler()) {
            ChatManager.getInstance().sendMessage(adapter.activity, message);
        }
    }
}
