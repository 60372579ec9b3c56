/*
 * Receives broadcasts carrying an integer "opt" extra and a serialized list under "extra_info",
 * and turns each list item into one call on the UploadManager given through setUploadManager.
 * onReceive picks one handler by opt. Each handler returns early on a null or empty list, then
 * calls one manager method per element in list order. The manager has to be set before a broadcast
 * with opt 1 to 7 arrives, because the handlers use it without a null check.
 */
package com.library.android.widget.upload.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.library.android.widget.upload.model.UploadTaskInfo;
import com.library.android.widget.upload.model.UploadTaskSubscriber;
import com.library.android.widget.upload.service.UploadManager;

import java.util.ArrayList;

/**
 * 描述: 添加上传任务broadcast
 */

public class UploadTaskReceiver extends BroadcastReceiver {

    /**
     * Set by UploadManager in onBasicCreate and null until then.
     */
    private UploadManager uploadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing opt reads as 0 and falls to default, so the broadcast is ignored.
        int opt = intent.getIntExtra("opt", 0);
        switch (opt) {
            case 1:
                uploadTaskFactory(intent);
                break;
            case 2:
                startUploadTask(intent);
                break;
            case 3:
                pauseUploadTask(intent);
                break;
            case 4:
                resumeUploadTask(intent);
                break;
            case 5:
                cancelUploadTask(intent);
                break;
            case 6:
                nextUploadTask(intent);
                break;
            case 7:
                uploadTaskModelSubscriber(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new instance on each call, which still needs setUploadManager before any broadcast
     * reaches it.
     */
    public static UploadTaskReceiver getUploadTaskReceiver() {
        return new UploadTaskReceiver();
    }

    public static IntentFilter getUploadTaskReceiverIntentFilter() {
        // Only broadcasts with this exact action reach onReceive.
        return new IntentFilter("com.zennotec.Upload.Task.Receiver");
    }

    public void setUploadManager(UploadManager uploadManager) {
        this.uploadManager = uploadManager;
    }

    private void uploadTaskFactory(Intent intent) {
        // The raw cast does not check each element, so a list of the wrong element type fails only
        // when the loop reads an item; an extra that is not an ArrayList fails here.
        ArrayList<UploadTaskInfo> list = (ArrayList) intent.getSerializableExtra("extra_info");
        if (null == list || list.isEmpty()) {
            return;
        }
        // Tasks are passed in list order, and joinWaitingUploadTask may start each one at once, so
        // earlier entries take the free slots first.
        for (UploadTaskInfo info : list) {
            this.uploadManager.joinWaitingUploadTask(info);
        }
    }

    private void startUploadTask(Intent intent) {
        ArrayList<UploadTaskInfo> list = (ArrayList) intent.getSerializableExtra("extra_info");
        if (null == list || list.isEmpty()) {
            return;
        }
        for (UploadTaskInfo info : list) {
            this.uploadManager.startUploadingTask(info);
        }
    }

    private void pauseUploadTask(Intent intent) {
        ArrayList<UploadTaskInfo> list = (ArrayList) intent.getSerializableExtra("extra_info");
        if (null == list || list.isEmpty()) {
            return;
        }
        for (UploadTaskInfo info : list) {
            this.uploadManager.pauseUploadingTask(info);
        }
    }

    private void resumeUploadTask(Intent intent) {
        ArrayList<UploadTaskInfo> list = (ArrayList) intent.getSerializableExtra("extra_info");
        if (null == list || list.isEmpty()) {
            return;
        }
        for (UploadTaskInfo info : list) {
            this.uploadManager.resumeUploadingTask(info);
        }
    }

    private void cancelUploadTask(Intent intent) {
        ArrayList<UploadTaskInfo> list = (ArrayList) intent.getSerializableExtra("extra_info");
        if (null == list || list.isEmpty()) {
            return;
        }
        for (UploadTaskInfo info : list) {
            this.uploadManager.cancelUploadingTask(info);
        }
    }

    private void nextUploadTask(Intent intent) {
        ArrayList<UploadTaskInfo> list = (ArrayList) intent.getSerializableExtra("extra_info");
        if (null == list || list.isEmpty()) {
            return;
        }
        for (UploadTaskInfo info : list) {
            this.uploadManager.nextUploadTask(info);
        }
    }

    private void uploadTaskModelSubscriber(Intent intent) {
        // Uses the same extra key as the task handlers but expects subscribers, so the sender must
        // choose the element type to match opt 7.
        ArrayList<UploadTaskSubscriber> list = (ArrayList) intent.getSerializableExtra("extra_info");
        if (null == list || list.isEmpty()) {
            return;
        }
        for (UploadTaskSubscriber info : list) {
            this.uploadManager.addUploadSubscriber(info);
        }

    }

}
