/*
 * Static entry points for a floating ball overlay. Opening starts FloatBallService with a JSON
 * parameter string, and closing stops it. Text, show and hide requests go out as broadcasts
 * limited to this app's package, which the service's receiver handles only once the service has
 * started and registered it. Every intent is built and sent through the WidgetApplication instance
 * rather than the context argument, and all calls except close first pass
 * MyFloatBallUtil.checkIfNeedOpenFloat().
 */
package com.library.android.widget.floatBall;

import android.content.Context;
import android.content.Intent;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.floatBall.service.FloatBallService;
import com.library.android.widget.floatBall.utils.MyFloatBallUtil;

public class FloatBallManager {
	
    //停止服务action
	public static final String STOP_FLOAT_BALL_ACTION = "com.example.floatBall.stopService";
	//设置文字action
	public static final String FLOAT_BALL_SET_TEXT_ACTION = "com.example.floatBall.setText";
	//恢复显示floatBall的action
	public static final String SHOW_FLOAT_BALL_ACTION = "com.example.floatBall.showFloatBall";
	//隐藏floatBall的action
	public static final String HIDE_FLOAT_BALL_ACTION = "com.example.floatBall.hideFloatBall";
	
	/**
	 * 打开浮动图标
	 * @param context
	 * @param floatBallParams json串{"targetActivity":"目标模块","targetUrl":"目标URL","extraParams":"预留参数"}
	 */
	public static void openFloatBall(Context context, String floatBallParams) {
		if (MyFloatBallUtil.checkIfNeedOpenFloat()) {
			// If the service is already running, starting it again skips onCreate and only reruns
			// onStartCommand, which re-parses these params and replaces the ball's click target.
			Intent intent = new Intent(WidgetApplication.getWidgetApplication(), FloatBallService.class);
			intent.putExtra("floatBallParams", floatBallParams);
			WidgetApplication.getWidgetApplication().startService(intent);
		}
	}
	
	/**
	 * 关闭浮动图标
	 * @param context
	 */
	public static void closeFloatBall(Context context) {
		Intent intent = new Intent(WidgetApplication.getWidgetApplication(), FloatBallService.class);
		// Stopping the service runs its onDestroy, which removes the overlay view, unregisters the
		// receiver and cancels the text countdown.
		WidgetApplication.getWidgetApplication().stopService(intent);
	}
	/**
	 * 显示浮动图标文字（10秒后自动隐藏）
	 * @param context
	 * @param floatTextParams json串{"showText":"显示文本","targetActivity":"目标模块","targetUrl":"目标URL","extraParams":"预留参数"}
	 */
	public static void showFloatBallText(Context context, String floatTextParams) {
		if (MyFloatBallUtil.checkIfNeedOpenFloat()) {
			Intent intent =new Intent();
			intent.putExtra("floatTextParams", floatTextParams);
			intent.setAction(FLOAT_BALL_SET_TEXT_ACTION);
			// setPackage keeps delivery to this app's own receivers; if the service isn't running,
			// no receiver is registered and the broadcast has no effect.
			intent.setPackage(WidgetApplication.getWidgetApplication().getPackageName());
			WidgetApplication.getWidgetApplication().sendBroadcast(intent);
		}
	}
	
	/**
	 * 显示浮动图标
	 * @param context
	 */
	public static void showFloatBall(Context context) {
		if (MyFloatBallUtil.checkIfNeedOpenFloat()) {
			Intent intent =new Intent();
			intent.setAction(SHOW_FLOAT_BALL_ACTION);
			intent.setPackage(WidgetApplication.getWidgetApplication().getPackageName());
			WidgetApplication.getWidgetApplication().sendBroadcast(intent);
		}
	}
	
	/**
	 * 隐藏浮动图标
	 * @param context
	 */
	public static void hideFloatBall(Context context) {
		if (MyFloatBallUtil.checkIfNeedOpenFloat()) {
			Intent intent =new Intent();
			intent.setAction(HIDE_FLOAT_BALL_ACTION);
			intent.setPackage(WidgetApplication.getWidgetApplication().getPackageName());
			WidgetApplication.getWidgetApplication().sendBroadcast(intent);
		}
	}
	
}
