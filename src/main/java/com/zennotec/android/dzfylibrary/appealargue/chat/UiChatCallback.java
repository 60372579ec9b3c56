/*
 * Connects one chat message's request outcome to its list row. On success or failure, it posts a
 * runnable to the activity's UI thread, because view changes must happen there. It then clears the
 * model's JSON handler, so the finished request is no longer attached to the message.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.activity.IntelligentAnswerActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder2;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class UiChatCallback implements ChatMsgCallback {
    private final ChatMsgModel model;

	private final ViewHolder2 view;

	private final IntelligentAnswerActivity activity;

    final ChatSession owner;

	UiChatCallback(ChatSession chatSession, IntelligentAnswerActivity mActivity, final ChatMsgModel chatMsgModel,
			final ViewHolder2 viewHolder) {
        this.owner = chatSession;
		activity = mActivity;
		model = chatMsgModel;
		view = viewHolder;
	}

	/**
	 * Progress is ignored, so the row's sending bar stays as it is until success or failure
	 * arrives.
	 */
	@Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onSuccess() {
    	activity.runOnUiThread(new HideLoadingRunnable(this, view));
    	model.setJsonHandler(null);
    }

    @Override
    public void onFailure(int code, String msg) {
    	activity.runOnUiThread(new ShowResultRunnable(this, view));
    	model.setJsonHandler(null);
    }

}
