package com.library.android.widget.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Device checks: run-time permissions.
 */
public class WidgetDeviceUtils {

	private static final int PERMISSION_REQUEST_CODE = 200;

	/**
	 * Whether the permission is granted; if not (Android 6 and later), asks the user for it.
	 */
	public static boolean getPermissionGranted(Activity activity, String permission) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		activity.requestPermissions(new String[] { permission }, PERMISSION_REQUEST_CODE);
		return false;
	}
}
