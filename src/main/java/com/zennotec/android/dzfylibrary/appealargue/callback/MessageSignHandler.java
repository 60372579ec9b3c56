/*
 * Decides the next step for signing a delivery record, using the string at data.data of the JSON
 * response. "3" uploads the stored ChatMsgModel through the activity. "4" and "5" hide loading and
 * show a toast saying the record is already signed or no longer valid. setActivity and setMessage
 * must be called before the request completes.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import org.apache.http.Header;

public class MessageSignHandler extends AsyncHttpResponseJsonHandler {

    private AppealArgueActivity activity = null;
    private ChatMsgModel message = null;
    
    public void setActivity(AppealArgueActivity activity) {
        this.activity = activity;
    }

    public void setMessage(ChatMsgModel message) {
        this.message = message;
    }

    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        if (((JSONObject) jsonObject.get("data")) != null) {
            String sign = ((JSONObject) jsonObject.get("data")).getString("data");
            // A null sign or any value other than 3, 4 or 5 does nothing, and the loading view
            // stays as it is.
            if (sign != null) {
                if (sign.equals("3")) {
                    // The loading view is not hidden on this branch.
                    activity.uploadChatMessage(message);
                } else if (sign.equals("4")) {
                    activity.hideLoading();
                    Toast.makeText(activity, "该送达已完成签收，无需再签收。", Toast.LENGTH_LONG).show();
                } else if (sign.equals("5")) {
                    activity.hideLoading();
                    Toast.makeText(activity, "该记录已失效。", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable arg3) {
        // A network failure hides loading and shows a toast asking the user to try again later.
        activity.hideLoading();
        Toast.makeText(activity, "网络异常，请稍后再试。", Toast.LENGTH_LONG).show();
    }

}
