/*
 * Handles the legal-costs reply. On success it reads the nested data object and either opens the
 * add-legal-cost page on the activity or shows the server's message; on failure it shows a
 * network-error toast. setActivity must be called before the request is sent, since both paths use
 * the activity.
 */
package com.zennotec.android.judge.appealargue.handler;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.judge.appealargue.activity.AppealArgueJudgeActivity;

import org.apache.http.Header;

/**
 * 案件类别列表处理器
 */
public class CaseListHandler extends AsyncHttpResponseJsonHandler {

	private AppealArgueJudgeActivity activity;

	public void setActivity(AppealArgueJudgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject response, Throwable e) {

		Toast.makeText(activity, "网络异常，请稍后再试。", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject response) {

		// The expected reply shape is {data:{data:{ncbr, message}}}. When the outer data is
		// absent, nothing happens.
		JSONObject responseData = response.getJSONObject("data");
		if (responseData != null) {
			JSONObject data = responseData.getJSONObject("data");

			String ncbr = data.getString("ncbr");
			if(MessageHelper.getCurrentMemberId().equals(ncbr)){
				activity.openAddLegalCost();
				
			}else{
				Toast.makeText(activity, data.getString("message"),Toast.LENGTH_LONG).show();
			}


		}

	}

}
