/*
 * Answers two questions for a page. It checks whether a package is installed by asking
 * PackageManager, treating NameNotFoundException as no. It also gives the screen's width and
 * height in pixels from the default display.
 */
package com.library.android.widget.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Screen size and installed-app checks for activities.
 */
public class WidgetActivityUtils {

	/**
	 * Whether an app with this package name is installed.
	 */
	public static boolean appIsAvilible(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static int getScreenWidth(Activity activity) {
		return getDisplayMetrics(activity).widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return getDisplayMetrics(activity).heightPixels;
	}

	/**
	 * Fills a new DisplayMetrics on each call, so width and height asked for separately come from
	 * two separate reads.
	 */
	private static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
