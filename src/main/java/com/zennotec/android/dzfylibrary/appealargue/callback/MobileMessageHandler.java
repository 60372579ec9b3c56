/*
 * Pulls pushed messages from a JSON response, hands them to ChatManager inside a Bundle, and asks
 * the activity to refresh. Each element of the data.data array is parsed into a PushMessage, and
 * the list is put in the bundle under the key "mobileMessages". The activity is optional: without
 * one, the messages are still handed over but no refresh happens.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MobileMessageHandler extends AsyncHttpResponseJsonHandler {
    private AppealArgueActivity activity = null;

    public void setActivity(AppealArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        List<PushMessage> messages = new ArrayList<PushMessage>();
        JSONObject dataJson = jsonObject.getJSONObject("data");
        // A missing or empty data object, or a missing or empty array below, returns before
        // anything reaches ChatManager.
        if (dataJson == null || dataJson.isEmpty()) {
            return;
        }
        JSONArray msgJsonArray = dataJson.getJSONArray("data");
        if (msgJsonArray == null || msgJsonArray.isEmpty()) {
            return;
        }
        for (Object msgJson : msgJsonArray) {
            // Each element is serialised and parsed again, so it maps onto PushMessage whatever
            // type the JSON library produced for it.
            messages.add(JSONObject.parseObject(
                    JSONObject.toJSON(msgJson).toString(), PushMessage.class));
        }
        if (! messages.isEmpty()) {
            Bundle bundle = new Bundle();
            // The cast works because ArrayList implements Serializable.
            bundle.putSerializable("mobileMessages", (Serializable) messages);
            ChatManager.getInstance().handleMessages(bundle);
            if (activity != null) {
                // The refresh is requested only after handleMessages has been called with the
                // bundle.
                activity.onPullRefresh();    
            }
        }
    }

    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable arg3) {
    }
}
