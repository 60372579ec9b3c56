/*
 * Handles the reply to the cloud meeting address request. On success it reads the nested data.data
 * string and stores it under cloudMeetingUrl in the widget shared preferences. On failure it does
 * nothing, so any address stored before stays in place.
 */
package com.zennotec.android.widget.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

/**
 * 云庭（视频会议）入口地址：保存为配置项cloudMeetingUrl，会议接口由MessageHelper.getConfig读取。
 */
public class CloudMeetingHandler extends AsyncHttpResponseJsonHandler {

	private Context context;

	public void setActivity(Activity activity) {
		this.context = activity;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
		JSONObject dataField = jsonObject.getJSONObject("data");
		// Example: {"data":{"data":"x"}} stores x, while a missing data object or a null, empty or
		// blank value writes nothing.
		if (dataField != null && StringUtils.isNotBlank(dataField.getString("data"))) {
			WidgetSharedPreferences.getInstance().setString("cloudMeetingUrl", dataField.getString("data"));
		}
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable throwable) {
	}
}
