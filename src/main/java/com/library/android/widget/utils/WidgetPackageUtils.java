/*
 * Reads the running app's package name, version name and version code from PackageManager, and the
 * telephony device id. All four use the application context from WidgetApplication. Each package
 * method looks up PackageInfo for its own package with flags 0 and logs the value. If that lookup
 * throws NameNotFoundException, the method logs it and returns "" or 0.
 */
package com.library.android.widget.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.upgrade.log.WidgetLoger;

public class WidgetPackageUtils {

    /**
     * 获取当前应用包名
     *
     * @return
     */
    public static String getPackageName() {
        Context pContext = WidgetApplication.getWidgetApplication();
        // 获取packagemanager的实例
        PackageManager packageManager = pContext.getPackageManager();
        PackageInfo packInfo;
        String packageName = "";
        try {
            // Asks for the app's own package by name, so the returned package name simply echoes
            // the context's name.
            packInfo = packageManager.getPackageInfo(pContext.getPackageName(), 0);
            WidgetLoger.d(packInfo.packageName);
            packageName = packInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            WidgetLoger.e("CoreThreadUtils", e);
        }
        return packageName;
    }

    /**
     * 获取当前应用版本名称
     *
     * @return
     */
    public static String getVersionName() {
        Context pContext = WidgetApplication.getWidgetApplication();
        // 获取packagemanager的实例
        PackageManager packageManager = pContext.getPackageManager();
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(pContext.getPackageName(), 0);
            WidgetLoger.d(packInfo.versionName);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            WidgetLoger.e("CoreThreadUtils", e);
        }
        return version;
    }

    /**
     * 获取当前应用内部版本号
     *
     * @return
     */
    public static int getVersionCode() {
        // Stays 0 if the package lookup fails, so 0 cannot be told apart from a failed read.
        int versionCode = 0;
        Context pContext = WidgetApplication.getWidgetApplication();
        // 获取packagemanager的实例
        PackageManager packageManager = pContext.getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(pContext.getPackageName(), 0);
            WidgetLoger.d("versionCode = " + packInfo.versionCode);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            WidgetLoger.e("CoreThreadUtils", e);
        }
        return versionCode;
    }

    /**
     * 获取当前手机唯一标识
     *
     * @return
     */
    public static String getDeviceID() {
        Context pContext = WidgetApplication.getWidgetApplication();
        // Returns TelephonyManager's value unchanged and does not check for null.
        return ((TelephonyManager) pContext
                .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }


}
