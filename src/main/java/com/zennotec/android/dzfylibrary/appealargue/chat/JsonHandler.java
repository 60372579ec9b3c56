/*
 * Tracks the JSON request that sends one chat message and writes the result back to the model and
 * the message database. Progress becomes a capped percentage for the model's callback. Failure
 * marks the message LOST with stored status 2. Success marks it DONE with status 1 and stores the
 * server time from the response. The model must be set through setModel before the request starts
 * reporting.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Status;

import org.apache.http.Header;

/**
 * json数据请求的Handler
 * 
 */
public class JsonHandler extends AsyncHttpResponseJsonHandler {

	private ChatMsgModel model;
	private Context context;

	public JsonHandler(Context context) {
		this.context = context;
	}

	public void setModel(ChatMsgModel model) {
		this.model = model;
	}

	@Override
	public void onAsyncProgress(int bytesWritten, int totalSize) {
		// A null context cancels the request.
		if (context == null) {
			cancelRequest(true);
		}
		if (model.getChatMsgCallback() != null) {
			// Rounded percentage; for example, 300 of 1200 bytes gives 25. Unlike
			// FileDownloadHandler, negative results are passed through unchanged.
			int sumBytesWritten = Math.round(bytesWritten * 100.0f / totalSize);
			// Values of 100 or more are reported as 99, which leaves completion to onSuccess.
			model.getChatMsgCallback().onProgress(
					sumBytesWritten >= 100 ? 99 : sumBytesWritten, "ing");
		}
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject errorResponse, Throwable e) {
		model.setMsgStatus(Status.LOST);
		GroupMsgs msgs = model.getGroupMsgs();
		// Status 2 in the stored row goes with LOST in memory; the local content is left
		// unchanged, unlike a failed download.
		msgs.setStatus(2);
		ChatDbUtils.updateGroupMsg(msgs);

		if (model.getChatMsgCallback() != null) {
			model.getChatMsgCallback().onFailure(0, "failed");
		}
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// A missing or empty data object is handled as a failure, so the message is marked LOST.
		JSONObject dataJson = response.getJSONObject("data");
		if (dataJson == null || dataJson.isEmpty()) {
			// Passes the whole response as the error body and a null throwable.
			onAsyncFailure(statusCode, headers, response, null);
			return;
		}
		String lastTime = dataJson.getString("data");// 获得时间戳

		model.setMsgStatus(Status.DONE);
		GroupMsgs msgs = model.getGroupMsgs();
		msgs.setStatus(1);
		// The value read from data.data is saved as the message's server time; fastjson returns
		// null for a missing key, so that case saves null.
		msgs.setServerTime(lastTime);
		ChatDbUtils.updateGroupMsg(msgs);

		if (model.getChatMsgCallback() != null) {
			model.getChatMsgCallback().onSuccess();
		}
	}
}
