/*
 * Checks a record's payment state from data.data.state in a JSON response. State "1" opens the pay
 * dialog for the stored ChatMsgModel. "2" hides loading and reports that the fee is already paid,
 * and any other value hides loading and asks whether the record has expired. setActivity and
 * setMessage must be called first.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import org.apache.http.Header;

public class PaymentHandler extends AsyncHttpResponseJsonHandler {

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
            // Precondition: when the outer data object is present, the inner data object and its
            // state must be present too, because neither is checked before use.
            String payment = ((JSONObject) ((JSONObject) jsonObject.get("data"))
                    .get("data")).getString("state");
            if (payment.equals("1")) {
                // The loading view stays up on this branch; only the other two branches hide it.
                activity.showPayDialog(message);
            } else if (payment.equals("2")) {
                activity.hideLoading();
                Toast.makeText(activity, "该记录已完成缴费，无需缴费。", Toast.LENGTH_LONG).show();
            } else {
                activity.hideLoading();
                Toast.makeText(activity, "该记录失效了？", Toast.LENGTH_LONG).show();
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
