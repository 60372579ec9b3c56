/*
 * Receives progress and completion for the file download of one chat message and records the
 * outcome in the model and the database. Progress becomes a 0–99 percentage for the model's
 * callback. Failure marks the message LOST with stored status 2 and clears its local path. Success
 * marks it DONE with status 1 and stores the downloaded target path. setModel must be called
 * before the request reports anything, since every callback reads the model.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.content.Context;
import android.os.Bundle;

import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseFileHandler;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Status;

import java.io.File;

import org.apache.http.Header;

/**
 * 文件下载的Handler
 * 
 */
public class FileDownloadHandler extends AsyncHttpResponseFileHandler {

	private ChatMsgModel model;

	public FileDownloadHandler(Context context) {
		super(context);
	}

	public void setModel(ChatMsgModel model) {
		this.model = model;
	}

	@Override
	public void onAsyncProgress(int bytesWritten, int totalSize) {
		if (context == null) {
			cancelRequest(true);
		}
		if (model.getChatMsgCallback() != null) {
			// Rounded percentage of bytes so far; for example, 512 of 2048 gives 25. With a zero
			// total, 0/0 rounds to 0 and a positive count rounds to Integer.MAX_VALUE, which the
			// cap below turns into 99.
			int sumBytesWritten = Math.round(bytesWritten * 100.0f / totalSize);
			if (sumBytesWritten < 0) {
				sumBytesWritten = 99;
			}
			// Reports at most 99, so 100% is never shown; completion is signalled only through
			// onSuccess.
			model.getChatMsgCallback().onProgress(
					sumBytesWritten < 100 ? sumBytesWritten : 99, "ing");
		}
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			Throwable e, File errorResponse) {
		model.setMsgStatus(Status.LOST);
		GroupMsgs msgs = model.getGroupMsgs();
		msgs.setStatus(2);
		// With an empty local path, buildPhotoSliders falls back to the remote content for this
		// message.
		msgs.setLocalContent("");
		ChatDbUtils.updateGroupMsg(msgs);

		if (model.getChatMsgCallback() != null) {
			model.getChatMsgCallback().onFailure(0, "failed");
		}
	}

	@Override
	public void onAsyncSuccess(Bundle bundle) {
		model.setMsgStatus(Status.DONE);
		GroupMsgs msgs = model.getGroupMsgs();
		msgs.setStatus(1);
		msgs.setLocalContent(getTargetPath());
		ChatDbUtils.updateGroupMsg(msgs);

		if (model.getChatMsgCallback() != null) {
			model.getChatMsgCallback().onSuccess();
		}
	}
}
