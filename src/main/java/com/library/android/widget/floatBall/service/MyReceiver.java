/*
 * Bound to one FloatBallService, this receiver turns the four FloatBallManager actions into calls
 * on the service's package-private methods and fields. It is registered without a Handler, so it
 * runs on the main thread alongside the touch listeners and the countdown Runnable. The stop
 * action cleans up and then calls stopSelf.
 */
package com.library.android.widget.floatBall.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.floatBall.model.FloatBallTextModel;

/**意图接收器*/
class MyReceiver extends BroadcastReceiver {
	private final FloatBallService service;

	MyReceiver(FloatBallService floatBallService) {
		this.service = floatBallService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(FloatBallManager.FLOAT_BALL_SET_TEXT_ACTION)) {
			String floatTextParams = intent.getStringExtra("floatTextParams");
			showText(context, floatTextParams);
		} else if (intent.getAction().equals(FloatBallManager.SHOW_FLOAT_BALL_ACTION)) {
			service.showFloatBall();
		} else if (intent.getAction().equals(FloatBallManager.HIDE_FLOAT_BALL_ACTION)) {
			service.hideFloatBall();
		} else if (intent.getAction().equals(FloatBallManager.STOP_FLOAT_BALL_ACTION)) {
			// 检测到消息就停掉Service和view
			service.hideFloatBall();
			// Clearing isRegister here keeps onDestroy from unregistering the same receiver a
			// second time.
			if (service.isRegister) {
				service.unregisterReceiver(service.myReceiver);
				service.isRegister = false;
			}
			service.stopSelf();
		}
	}
	/**
	 * 显示文字
	 * @param context
	 * @param floatTextParams
	 */
	private void showText(Context context,String floatTextParams) {
		// The countdown is reset before parsing, so each new text gets the full showTime.
		service.resetTextShowTime();
		service.floatBallTextModel = JSONObject.parseObject(floatTextParams, FloatBallTextModel.class);
		// A "true" hideText hides a visible tip; if the tip is already hidden, the request is
		// ignored.
		if ("true".equals(service.floatBallTextModel.getHideText())) {
			if (!service.hiddenText) {
				service.hideText();
			}
		} else if (!service.removedView){
			service.hiddenText = false;
			// 恢复到ball的初始位置
			service.resetLocation();
			// 显示提示文字
			service.floatBallText.setText(service.floatBallTextModel.getShowText());
			service.floatBallText.setVisibility(View.VISIBLE);
			service.updateRecordTime();
		}
	}
	
}
