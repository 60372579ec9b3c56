/*
 * Static read-only lookups of device details: build constants from android.os.Build, the SDK
 * level, and the line-one phone number from the telephony service reached through the application
 * context.
 */
package com.zennotec.android.commons.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zennotec.android.commons.context.BaseApplication;

public class DeviceInfo {
    // 获取手机号码 ，可能有的手机无法获得手机号码
    @SuppressWarnings("deprecation")
    public static String getPhoneNumber() {
        // This call needs a phone-state permission at runtime; without it, it throws
        // SecurityException.
        return ((TelephonyManager) BaseApplication.getStaticApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
