/*
 * Handles the two messages UpdateResponseHandler posts: what 1 carries the server's response text
 * and what 2 a failure message. The update dialog opens only for a successful reply whose update
 * is accepted by shouldUpdate and has a newer versionCode than the installed app. Every other path
 * reports onResult(false, ...) to the checker's listener, except a declined shouldUpdate, which
 * reports nothing.
 */
package com.zennotec.android.platform.upgrade;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.zennotec.android.commons.util.JsonResult;

import org.apache.commons.lang.StringUtils;

class UpdateMessageHandler extends Handler {

    final UpdateChecker manager;

    UpdateMessageHandler(UpdateChecker manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                handleUpdateResponse(msg);
                break;
            case 2:
                // The failure text is never blank, because UpdateResponseHandler substitutes a
                // default message.
                String message = msg.obj.toString();
                manager.listener.onResult(false, message);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

    /**
     * 处理服务器更新响应信息
     */
    private void handleUpdateResponse(Message msg) {
        // A reply that does not parse, reports failure or carries no update data ends in the same
        // no-update message.
        JSONObject json = JsonResult.parseJson(msg.obj.toString());
        // 解析出新版本信息以后，发一条消息过来，这个消息处理的就是弹出更新对话框
        if (json != null) {
            if (JsonResult.isSuccess(json)) {
                JSONObject data = (JSONObject) JsonResult.getData(json);
                final UpgradeInfo updateInfo = UpdateHelper.parseUpdateInfo(data);
                if (updateInfo == null) {
                    //没有更新
                    manager.listener.onResult(false, "暂无更新");
                    return;
                }
                // UpdateChecker's constructor replaces a null listener with
                // DefaultUpgradeListener. When shouldUpdate returns false, the method ends without
                // a dialog or onResult.
                final boolean shouldUpdate = manager.listener == null ? true : manager.listener
                        .shouldUpdate(updateInfo);
                if (shouldUpdate) {
                    // DownloadClickListener wraps the listener in UpgradeListenerAdapter, so
                    // download results also stop and unbind the service; the cancel button calls
                    // the unwrapped listener.
                    DownloadClickListener okListener = new DownloadClickListener(manager.activity,
                            updateInfo,
                            manager.iconRes, manager.listener);
                    DismissClickListener dismissListener = new DismissClickListener(manager.listener);
                    if (UpdateHelper.hasNewVersion(manager.activity, updateInfo)) {
                        //显示升级提示
                        UpdateHelper.showUpdateDialog(manager.activity, updateInfo, okListener, dismissListener);
                    } else {
                        //没有更新
                        manager.listener.onResult(false, "暂无更新");
                    }
                }
            } else {
                //没有更新
                String message = JsonResult.getMessage(json);
                if (StringUtils.isBlank(message)) {
                }
                manager.listener.onResult(false, "暂无更新");
            }
        } else {
            //没有更新
            manager.listener.onResult(false, "暂无更新");
        }
    }

}
