/*
 * Static helpers for the update check. They post the app's package name and version code to the
 * platform server, turn the JSON reply into an UpgradeInfo, compare its version code with the
 * installed one, and show the confirm dialog. After UpdateChecker sends the request,
 * UpdateMessageHandler calls the parse, compare and dialog methods in that order.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.commons.http.HttpRequestHelper;
import com.zennotec.android.commons.log.AppLog;
import com.zennotec.android.platform.config.PlatformServerUrl;

import org.apache.commons.lang.StringUtils;

/**
 * 更新检测帮助类
 */
public class UpdateHelper {

    private static final String TAG = UpdateHelper.class.getSimpleName();

    /**
     * 发出异步更新请求
     */
    public static void requestLatestVersion(String packageName, int versionCode, AsyncHttpResponseHandler handler) {
        String queryUrl = PlatformServerUrl.getServerUrl();
        // With no server URL configured the error is only logged and no request is sent, so the
        // response handler gets no callback.
        if (StringUtils.isBlank(queryUrl)) {
            AppLog.error(TAG, "app平台地址未进行配置");
        } else {
            // The server receives appKey set to the package name and versionCode as a decimal
            // string; for example, versionCode 12 is sent as "12".
            String updateUrl = queryUrl + "/appUpgrade.do?action=getLatestAppVersion";
            RequestParams params = new RequestParams("appKey", packageName);
            params.put("versionCode", String.valueOf(versionCode));
            HttpRequestHelper.postAsync(updateUrl, params, handler);
        }
    }

    /**
     * 通过Context发出异步更新请求
     */
    public static void requestLatestVersionForContext(Context context,
                                                      AsyncHttpResponseHandler handler) {
        requestLatestVersion(context.getPackageName(), getPackageInfo(context).versionCode, handler);
    }

    /**
     * 获取应用的{@link android.content.pm.PackageInfo}
     */
    private static PackageInfo getPackageInfo(Context context) {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        // Flags 0 ask for no extra data; only versionCode and versionName are read from the
        // result. On NameNotFoundException this method returns null.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo;
    }

    /**
     * 解析更新信息
     *
     * @param json json对象
     * @return 更新信息
     */
    public static UpgradeInfo parseUpdateInfo(JSONObject json) {
        UpgradeInfo up = null;
        try {
            if (json != null) {
                // fastjson maps the JSON fields onto UpgradeInfo's properties. A null input or a
                // conversion exception both yield null, which UpdateMessageHandler treats as no
                // update.
                up = JSON.toJavaObject(json, UpgradeInfo.class);
            }
        } catch (Exception ex) {
            AppLog.warnWithThrowable(TAG, ex.getMessage(), ex);
        }
        return up;
    }

    /**
     * 显示更新提示对话框
     *
     * @param activity   Activity
     * @param updateInfo 更新信息
     * @param okListener 确定立即更新监听器
     * @param cancelListener 安装包未下载，点击取消后监听器
     */
    public static void showUpdateDialog(Activity activity, UpgradeInfo updateInfo,
                                        DialogInterface.OnClickListener okListener,
                                        DialogInterface.OnClickListener cancelListener) {
        if (activity == null || updateInfo == null || okListener == null || cancelListener == null) {
            throw new IllegalArgumentException("参数不正确");
        }

        PackageInfo packageInfo = getPackageInfo(activity);
        String versionName = updateInfo.getLatestVersionName();
        String remoteVersionDesc = buildUpdateMessage(updateInfo, packageInfo.versionName, versionName);
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(activity)
                .setTitle("软件更新")
                .setMessage(remoteVersionDesc)
                .setPositiveButton("更新", okListener)
                .setNegativeButton("取消", cancelListener);
        Dialog dialog = updateDialog.create();
        // 设置点击屏幕Dialog不消失
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 是否有新版本
     *
     * @return true:比当前版本要新 false:不比当前版本新
     */
    public static boolean hasNewVersion(Activity activity, UpgradeInfo updateInfo) {
        // Only versionCode decides: a server value of 12 against an installed 11 returns true,
        // while 11 against 11 returns false whatever the version names say.
        return updateInfo.getLatestVersionCode() > getPackageInfo(activity).versionCode;
    }

    /**
     * 构建更新信息
     *
     * @param updateInfo     升级信息
     * @param localVersion   本地版本
     * @param remoteVersion  远程版本
     * @return 更新信息
     */
    private static String buildUpdateMessage(UpgradeInfo updateInfo, String localVersion, String remoteVersion) {
        // Builds four lines: installed version, new version, package size and the prompt. The size
        // goes through FileSizeFormat, so 5,242,880 bytes is shown as 5.00MB.
        StringBuilder message = new StringBuilder();
        message.append("当前版本：").append(localVersion).append("\n");
        message.append("发现新版本：").append(remoteVersion).append("\n");
        message.append("安装包大小：").append(FileSizeFormat.formatSize(updateInfo.getSize())).append("\n");
        message.append("应用更新后才能继续使用，请点击确定进行更新");
        return message.toString();
    }
}
