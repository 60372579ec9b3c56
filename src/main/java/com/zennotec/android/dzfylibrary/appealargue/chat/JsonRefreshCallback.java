/*
 * Handles a JSON request whose outcome only needs a screen refresh. Success and failure both ask
 * the session to refresh the activity on the UI thread and then detach the model's JSON handler.
 * Progress is ignored.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class JsonRefreshCallback implements ChatMsgCallback {

	final ChatSession session;
	private final AppealArgueActivity activity;
	private final ChatMsgModel model;
	private final ViewHolder holder;

	JsonRefreshCallback(ChatSession session, AppealArgueActivity activity, ChatMsgModel model,
			ViewHolder holder) {
		this.session = session;// 固定ChatSession会话
		this.activity = activity;// 固定页面
		this.model = model;// 固定model
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
		session.refreshActivity(activity, model, holder);
		model.setJsonHandler(null);
	}

	@Override
	public void onFailure(int status, String message) {
		// Failure takes the same path as success; the row's error state has to come from the
		// refreshed data, such as the LOST status the handler stores.
		session.refreshActivity(activity, model, holder);
		model.setJsonHandler(null);
	}

	@Override
	public void onProgress(int pct, String message) {
		// 屏蔽进度显示
	}
}
