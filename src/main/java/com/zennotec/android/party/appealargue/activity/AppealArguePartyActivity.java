/*
 * Party-side case screen that fills in the action callbacks of AppealArgueActivity. The meeting,
 * receipt and payment actions show a loading indicator, give a list handler this screen plus the
 * group and case ids from getModel(), and POST a first-page request to a path under
 * MessageHelper's base URL; the handler then deals with the response. The other actions open a
 * page in WebappActivity, start Conference, or open LoginActivity. Each target URL is the base URL
 * with a fixed path appended.
 */
package com.zennotec.android.party.appealargue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.conference.activity.Conference;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.party.appealargue.handler.MeetingNoticeHandler;
import com.zennotec.android.party.appealargue.handler.PaymentNoticeHandler;
import com.zennotec.android.party.appealargue.handler.SignReceiptHandler;
import com.zennotec.android.party.webapp.activity.WebappActivity;
import com.zennotec.android.partylogin.activity.LoginActivity;

public class AppealArguePartyActivity extends AppealArgueActivity {

    /**
     * Adds nothing to the base setup; all view work happens in AppealArgueActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens LoginActivity and passes the login page address, built as the base URL plus "/login",
     * in the "url" extra.
     */
    @Override
    protected void onLoginRequired() {
        Intent intent = new Intent();
        // 传递登录页面URL
        StringBuffer buffer = new StringBuffer(MessageHelper.getBaseUrl()).append(
                "/login");
        intent.putExtra("url", buffer.toString());
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Requests meeting entries for the current case: page 1 with up to 100 rows, filtered with
     * statusStr "2,3". Unlike the other two list handlers, this one also gets the topic title as
     * the meeting name.
     */
    @Override
    public void onCloudMeetingClick() {
        /**
         * 查询用户参加的赴约会面
         */
        super.showLoading();
        MeetingNoticeHandler handler = new MeetingNoticeHandler();
        handler.setActivity(this);
        handler.setGroupId(getModel().getGroupId());
        handler.setCaseId(getModel().getCaseId());
        handler.setMeetingName(getModel().getTopicTitle());
        // The trailing append("") adds nothing, so the URL is "<base>/yhy/loadYhyList".
        StringBuilder url = new StringBuilder(String.valueOf(MessageHelper.getBaseUrl())).append(
                "/yhy/loadYhyList").append("");
        RequestParams params = new RequestParams();
        params.add("ajbh", getModel().getCaseId());
        params.add("page", "1");
        params.add("rows", "100");
        params.add("statusStr", "2,3");
        AsyncHttpHelper
                .post(url.toString(), params, handler);

    }

    /**
     * Same request shape as the meeting list, but it posts to "/dzsd/dzsdlist" with scope "3" and
     * passes the result to SignReceiptHandler.
     */
    @Override
    public void onDzsdFileClick() {
        // 电子送达回执
        super.showLoading();
        SignReceiptHandler handler = new SignReceiptHandler();
        handler.setActivity(this);
        handler.setGroupId(getModel().getGroupId());
        handler.setCaseId(getModel().getCaseId());
        StringBuilder url = new StringBuilder(String.valueOf(MessageHelper.getBaseUrl())).append(
                "/dzsd/dzsdlist").append("");
        RequestParams params = new RequestParams();
        params.add("ajbh", getModel().getCaseId());
        params.add("scope", "3");
        params.add("page", "1");
        params.add("rows", "100");
        AsyncHttpHelper
                .post(url.toString(), params, handler);
    }

    /**
     * Posts to "/wsjf/loadJflb" with state "1" and an empty searchValue, so the list is not
     * narrowed by a search term. PaymentNoticeHandler receives the result.
     */
    @Override
    public void onLegalCostsClick() {
        // 待缴纳费用列表
        super.showLoading();
        PaymentNoticeHandler handler = new PaymentNoticeHandler();
        handler.setActivity(this);
        handler.setGroupId(getModel().getGroupId());
        handler.setCaseId(getModel().getCaseId());
        StringBuilder url = new StringBuilder(String.valueOf(MessageHelper.getBaseUrl())).append("/wsjf/loadJflb")
                .append("");
        RequestParams params = new RequestParams();
        params.add("ajbh", getModel().getCaseId());
        params.add("state", "1");
        params.add("page", "1");
        params.add("searchValue", "");
        params.add("rows", "100");
        AsyncHttpHelper
                .post(url.toString(), params, handler);
    }

    /**
     * The page opens only when the cached value for "ssbCreateWsyj" is exactly "0". Putting the
     * literal first means a null value falls through to the toast rather than throwing.
     */
    @Override
    public void onWsyjClick() {
        if ("0".equals(MessageHelper.getMemcacheValue("ssbCreateWsyj"))) {
            Intent wsyjIntent = new Intent(AppealArguePartyActivity.this,
                    WebappActivity.class);
            wsyjIntent.putExtra("url", new StringBuilder(String.valueOf(MessageHelper.getBaseUrl()))
                    .append("/wsyj/main").append("").toString());
            startActivity(wsyjIntent);
        } else {
            Toast.makeText(AppealArguePartyActivity.this, "该案件不可创建网上阅卷。", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Opens the URL supplied by the caller, unchanged, in WebappActivity.
     */
    @Override
    public void onVoiceRecordCancel(String url) {
        Intent intent = new Intent(AppealArguePartyActivity.this,
                WebappActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Opens the case information page, "<base>/caseinfo/ssb-ajxx", in WebappActivity.
     */
    @Override
    public void onCaseDetailClick() {
        // case information
        Intent intent = new Intent(AppealArguePartyActivity.this,
                WebappActivity.class);
        intent.putExtra("url", new StringBuilder(String.valueOf(MessageHelper.getBaseUrl()))
                .append("/caseinfo/ssb-ajxx").append("").toString());
        startActivity(intent);
    }

    /**
     * Opens "<base>/zjjh/main" in WebappActivity. It follows the same pattern as onCaseDetailClick
     * but sets the target through setClass.
     */
    @Override
    public void onExchangeEvidenceClick() {
        Intent intent = new Intent();
        intent.setClass(AppealArguePartyActivity.this, WebappActivity.class);
		intent.putExtra("url",new StringBuilder(String.valueOf(MessageHelper.getBaseUrl()))
		.append("/zjjh/main").toString());
        startActivity(intent);
    }

    /**
     * Passes the participants string straight to Conference in the "participants" extra.
     */
    @Override
    public void onVoiceRecordFinish(String participants) {
        Intent intent = new Intent(AppealArguePartyActivity.this, Conference.class);
        intent.putExtra("participants", participants);
        startActivity(intent);
    }

}// end of class
