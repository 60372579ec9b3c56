/*
 * Judge-side version of the shared appeal screen. It fills in the base activity's hooks by opening
 * web pages, the login screen or a conference screen. The legal-costs button needs a server round
 * trip: it posts the topic title, and CaseListHandler later calls openAddLegalCost only when the
 * reply matches the signed-in member.
 */
package com.zennotec.android.judge.appealargue.activity;

import android.content.Intent;
import android.os.Bundle;

import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.conference.activity.Conference;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.judge.appealargue.handler.CaseListHandler;
import com.zennotec.android.judge.webapp.activity.WebappActivity;
import com.zennotec.android.judgelogin.activity.LoginActivity;

/**
 * Judge-side screen. Each open* method starts WebappActivity with a "url" extra made of
 * MessageHelper.getBaseUrl() plus a fixed path.
 */
public class AppealArgueJudgeActivity extends AppealArgueActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	/**
	 * 登录页面
	 */
	@Override
	protected void onLoginRequired() {
		Intent intent = new Intent();
		intent.setClass(AppealArgueJudgeActivity.this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * 电子送达
	 */
	@Override
	public void onDzsdFileClick() {
		Intent intent = new Intent(AppealArgueJudgeActivity.this, WebappActivity.class);

		intent.putExtra(
				"url",
				MessageHelper.getBaseUrl() + "/dzsd/main");
		startActivity(intent);
	}

	@Override
	public void onLegalCostsClick() {
		CaseListHandler handler = new CaseListHandler();
		// The handler must hold this activity before the post, because both its toasts and the
		// openAddLegalCost call go through it.
		handler.setActivity(this);
		// This request goes to the backup base URL from WidgetConstantUtils, not to the
		// MessageHelper base URL that the page-opening methods use.
		String remoteUrl = WidgetConstantUtils.initBASE_BACKUP_URL();
		String url = remoteUrl+"/sar/ssb-getAjlbList";
		
		
		
		RequestParams params = new RequestParams();
		
		// The case key is sent as "ajah" and is the model's topic title. The handler compares the
		// reply's "ncbr" against the current member id.
		params.add("ajah", getModel().getTopicTitle());
		// The post is asynchronous and returns at once. Its outcome arrives later in
		// CaseListHandler's onAsyncSuccess or onAsyncFailure.
		AsyncHttpHelper.post(url, params, handler);
	}

	/**
	 * 有话要说
	 * 
	 */
	@Override
	public void onCloudMeetingClick() {
		Intent intent = new Intent();
		intent.setClass(AppealArgueJudgeActivity.this, WebappActivity.class);
		intent.putExtra(
				"url",
				MessageHelper.getBaseUrl()
						+ "/yhy/yhyMain");

		startActivity(intent);
	}

	/**
	 * 法官的输入面板没有网上阅卷按钮
	 */
	@Override
	public void onWsyjClick() {
	}

	@Override
	public void onVoiceRecordCancel(String content) {
		super.onVoiceRecordCancel(content);
	}

	/**
	 * 案件信息
	 */
	@Override
	public void onCaseDetailClick() {
		Intent intent = new Intent();
		intent.setClass(AppealArgueJudgeActivity.this, WebappActivity.class);
		intent.putExtra(
				"url",
				MessageHelper.getBaseUrl()
						+ "/sar/ssb-ajxx");

		startActivity(intent);
	}

	/**
	 * 证据交换
	 */
	@Override
	public void onExchangeEvidenceClick() {
		Intent intent = new Intent();
		intent.setClass(AppealArgueJudgeActivity.this, WebappActivity.class);
		intent.putExtra(
				"url",
				MessageHelper.getBaseUrl()
						+ "/zjjh/main");

		startActivity(intent);
	}

	/**
	 * 添加诉讼费
	 */
	public void openAddLegalCost() {
		// This is public because CaseListHandler calls it once the reply's ncbr equals the current
		// member id.
		Intent intent = new Intent();
		intent.setClass(AppealArgueJudgeActivity.this, WebappActivity.class);
		intent.putExtra(
				"url",
				MessageHelper.getBaseUrl()
						+ "/legalcost/ssbAddSsf");
		startActivity(intent);

	}
	
	/**
	 * Super is not called, so the base behaviour is replaced: the recorder's participants string
	 * is handed unchanged to a new Conference screen as the "participants" extra.
	 */
	@Override
	public void onVoiceRecordFinish(String participants) {
		/* 开启会议 */
		Intent intent = new Intent(this, Conference.class);
		intent.putExtra("participants", participants);
		startActivity(intent);
	}

}
