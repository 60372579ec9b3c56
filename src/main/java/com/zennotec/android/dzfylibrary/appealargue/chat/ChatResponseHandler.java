/*
 * Handles the JSON reply to an intelligent-question request for one chat message. It updates the
 * message model's status, forwards progress and the outcome to the model's ChatMsgCallback, and
 * passes the answer, or failMessage, to the activity's handleAnswer. handleAnswer receives 1 for
 * success and 0 for failure. setModel must be called before any callback fires, because every path
 * dereferences model.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.IntelligentAnswerActivity;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import org.apache.http.Header;

public class ChatResponseHandler extends AsyncHttpResponseJsonHandler {
	public ChatResponseHandler(IntelligentAnswerActivity activity) {
		super();
		this.activity = activity;
	}

	private IntelligentAnswerActivity activity;

	public void setModel(ChatMsgModel model) {
		this.model = model;

	}

	private ChatMsgModel model;

	/**
	 * Text handed to the activity on failure. Nothing in this class changes it.
	 */
	private String failMessage = "";

	@Override
	public void onAsyncProgress(int progress, int total) {
		//如果当下不在发送页面，则取消请求
		if(activity == null){
			// After cancelling, execution still falls through to the progress callback below.
			cancelRequest(true);
		}
		if (this.model.getChatMsgCallback() != null) {
			// Scales to a percentage and caps it at 99, so 100 is never reported as progress. For
			// example, 50 of 200 gives 25, and 200 of 200 gives 100, reported as 99. With a total
			// of 0, float division yields Infinity, which rounds to Integer.MAX_VALUE and is then
			// reported as 99.
			progress = Math.round(progress * 100.0f / total);
			this.model.getChatMsgCallback().onProgress(
					progress >= 100 ? 99 : progress, "ing");
		}

	}

	// 请求异常
	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject errorResponse, Throwable e) {
		// The model is marked LOST and the activity is told before the message callback runs.
		model.setMsgStatus(ChatMsgModel.Status.LOST);
		activity.handleAnswer(0, failMessage);
		if (this.model.getChatMsgCallback() != null) {
			this.model.getChatMsgCallback().onFailure(0, "failed");
		}
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// The answer must sit at data.data.data. If either object is missing or empty, the request
		// is reported as failed.
		JSONObject obj = response.getJSONObject("data");
		if(null != obj && !obj.isEmpty()){
			JSONObject ins = obj.getJSONObject("data");
			if(null != ins && !ins.isEmpty()){
				// fastjson returns null when the innermost "data" key is absent. That case still
				// counts as success and passes null to handleAnswer.
				String ac = ins.getString("data");
				model.setMsgStatus(ChatMsgModel.Status.DONE);
				if (model.getChatMsgCallback() != null) {
					model.getChatMsgCallback().onSuccess();
				}
				activity.handleAnswer(1, ac);
				return;
			}
		}
		// Any reply that lacks a non-empty data.data object takes the failure path, with a null
		// throwable.
		onAsyncFailure(statusCode, headers, response, null);
	}
}
