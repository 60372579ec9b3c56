/*
 * Progress, success and failure callbacks for one chat message's request.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

public interface ChatMsgCallback {
	void onProgress(int progress, String status);

    void onSuccess();

    void onFailure(int statusCode, String responseString);
}
