package com.library.android.widget.floatBall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.utils.WidgetDiptoPxUtils;

/**
 * Helpers of the float ball: whether it is switched on, the overlay permission, sizes.
 */
public class MyFloatBallUtil {

	/**
	 * The ball is on unless a page switched it off (JS setFloatBall, pref "switchForFloatBall").
	 */
	public static boolean checkIfNeedOpenFloat() {
		return !"close".equals(WidgetSharedPreferences.getOtherInstance().getString("switchForFloatBall", "open"));
	}

	/**
	 * From Android 6 on, a window over other apps needs the user's permission.
	 */
	public static boolean needWindowAlertPermission() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * Opens the ball when the overlay permission is granted; otherwise sends the user to the
	 * setting that grants it.
	 */
	public static void checkPermission(Activity activity, String floatBallParams) {
		if (Settings.canDrawOverlays(activity)) {
			FloatBallManager.openFloatBall(activity, floatBallParams);
		} else {
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + activity.getPackageName()));
			activity.startActivity(intent);
		}
	}

	public static int dip2px(Context context, int dip) {
		return WidgetDiptoPxUtils.dip(context, dip);
	}

	public static int getStatusBarHeight() {
		Resources resources = Resources.getSystem();
		int id = resources.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}

	/**
	 * The value of an entry of the application's memcache, or null.
	 */
	public static String memcacheGet(String key) {
		Memcache memcache = WidgetApplication.getWidgetApplication().getMemcacheMap().get(key);
		return memcache != null ? memcache.getValue() : null;
	}
}
