/*
 * Checks whether a cloud meeting can be entered, using the status inside the data.data object of a
 * JSON response. Status "1" or "2" hides the loading view and passes the whole inner object,
 * serialised again, to onVoiceRecordFinish. Any other status, a missing outer or inner object, or
 * a failed request hides loading and shows a long toast. setActivity must be called before the
 * request completes.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import org.apache.http.Header;

public class MeetingEntryHandler extends AsyncHttpResponseJsonHandler {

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
        // get with a cast returns null when the key is absent, so a response with no data at all
        // goes to the final else branch.
        JSONObject dataField = (JSONObject) jsonObject.get("data");
        if (dataField != null) {
            dataField = jsonObject.getJSONObject("data").getJSONObject("data");
            // An outer object whose inner data is null is refused in the same way as an unknown
            // status.
            if (dataField == null) {
                activity.hideLoading();
                Toast.makeText(activity, "该云会议不可进入。", Toast.LENGTH_LONG).show();
            } else {
                String status = dataField.getString("status");
                // Comparing against the literals keeps a null status from throwing. A null status
                // falls to the refusal branch.
                if ("1".equals(status) || "2".equals(status)) {
                    activity.hideLoading();
                    activity.onVoiceRecordFinish(JSONObject.toJSONString(dataField));
                } else {
                    activity.hideLoading();
                    Toast.makeText(activity, "该云会议不可进入。", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            activity.hideLoading();
            Toast.makeText(activity, "该云会议不可进入。", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable arg3) {
        // A failure shows a network-error toast instead of the refusal one.
        activity.hideLoading();
        Toast.makeText(activity, "网络异常，请稍后再试。", Toast.LENGTH_LONG).show();
    }

}
