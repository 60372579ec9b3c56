/*
 * Returns the app package name through the statically held application context.
 */
package com.zennotec.android.commons.util;

import com.zennotec.android.commons.context.BaseApplication;

public class AppInfo {

    private static String TAG = AppInfo.class.getSimpleName();

	public static String getPackageName2() {
		return BaseApplication.getStaticApplicationContext().getPackageName();
	}
}
