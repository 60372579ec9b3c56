/*
 * Runs as a service that tracks task ids in a waiting list and an uploading list, and caps
 * concurrent uploads at maxUploadTask. On create it binds its receiver to itself and registers it,
 * so broadcasts drive the join, start, cancel and next methods. Task models live in
 * UploadManagerUtils and are looked up by id. A task moves from waiting to uploading when a slot
 * is free, and each cancel or next call frees a slot and retries the head of waiting. Uploading
 * ids are mirrored in UploadTimer through the two private helpers.
 */
package com.library.android.widget.upload.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.library.android.widget.basic.service.BasicService;
import com.library.android.widget.upload.binder.UploadManagerBinder;
import com.library.android.widget.upload.model.UploadTaskInfo;
import com.library.android.widget.upload.model.UploadTaskModel;
import com.library.android.widget.upload.model.UploadTaskSubscriber;
import com.library.android.widget.upload.receiver.UploadTaskReceiver;
import com.library.android.widget.upload.timer.UploadTimer;
import com.library.android.widget.upload.timer.UploadTimer.UploadTimerTaskInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 上传管理类
 */
public final class UploadManager extends BasicService {

    //最大上传数
    public int maxUploadTask = 3;
    //正在上传的task
    public List<String> uploadingTask = new ArrayList<>();
    //在等待上传列表中的task
    public List<String> waitingUploadTask = new ArrayList<>();

    private UploadTaskReceiver managerReceiver;

    public UploadManager() {
        managerReceiver = UploadTaskReceiver.getUploadTaskReceiver();
    }

    @Override
    public boolean onBasicCreate() {
        managerReceiver.setUploadManager(this);
        // From API 33 the receiver is registered as not exported. Earlier versions instead require
        // senders to hold a permission named after the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(managerReceiver, UploadTaskReceiver.getUploadTaskReceiverIntentFilter(),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(managerReceiver, UploadTaskReceiver.getUploadTaskReceiverIntentFilter(),
                    getPackageName() + ".permission.UPLOAD", null);
        }
        //初始化http client
        UploadManagerUtils.initAsyncHttpClientX();
        return true;
    }


    @Override
    public IBinder onBasicBind(Intent intent) {
        UploadManagerBinder binder = new UploadManagerBinder();
        binder.setService(this);
        binder.setBound(true);
        return binder;
    }

    @Override
    public void onBasicRebind(Intent intent) {
    }


    @Override
    public boolean onBasicUnbind(Intent intent) {
        return true;
    }


    @Override
    public int onBasicStart(Intent intent, int i, int i1) {
        // Each start command may change the cap; without the extra the current value stays.
        // START_REDELIVER_INTENT has the last intent redelivered after the process is killed.
        this.maxUploadTask = intent.getIntExtra("max_upload_task", this.maxUploadTask);
        UploadManagerUtils.initAsyncHttpClientX();
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onBasicLowMemory() {
    }

    @Override
    public void onBasicTrimMemory(int level) {
    }

    @Override
    public void onBasicDestroy() {
        // Unregisters the receiver, then asks the application to start this service again.
        unregisterReceiver(managerReceiver);
        Intent intent = new Intent(this, this.getClass());
        getApplication().startService(intent);
    }


    public void joinWaitingUploadTask(UploadTaskInfo uploadTaskInfo) {
        // Only tasks accepted by UploadManagerUtils are queued. The start call that follows either
        // launches the task or marks it waiting.
        if (UploadManagerUtils.joinUploadTask(uploadTaskInfo)) {
            waitingUploadTask.add(uploadTaskInfo.getTaskId());
            startUploadingTask(uploadTaskInfo);
        }
    }

    public void startUploadingTask(UploadTaskInfo uploadTaskInfo) {
        UploadTaskModel uploadTaskModel = UploadManagerUtils.
                getUploadTaskModelByTaskId(uploadTaskInfo.getTaskId());
        // Ids not in waiting, including ones already uploading, are skipped, so a repeated start
        // does not launch a second upload.
        if (null != uploadTaskModel && waitingUploadTask.contains(uploadTaskInfo.getTaskId())) {
            // With maxUploadTask 3 and three ids uploading, a fourth id stays in waiting and gets
            // status 3. When a later nextUploadTask frees a slot, it is tried again.
            if (!isMaxUploadTask()) {
                uploadTaskModel.setResponseHandler(UploadManagerUtils.uploadingHttp(uploadTaskModel));
                // The id leaves waiting before it enters uploading, so it is never in both lists.
                waitingUploadTask.remove(uploadTaskInfo.getTaskId());
                uploadingTaskAdd(uploadTaskInfo.getTaskId());
                uploadTaskModel.setWaiting(false);
                UploadManagerUtils.publishTaskStatusByTaskId(uploadTaskInfo.getTaskId(), 4);
            } else {
                uploadTaskModel.setWaiting(true);
                UploadManagerUtils.publishTaskStatusByTaskId(uploadTaskInfo.getTaskId(), 3);
            }
        }
    }

    public void pauseUploadingTask(UploadTaskInfo uploadTaskInfo) {

    }

    public void resumeUploadingTask(UploadTaskInfo uploadTaskInfo) {

    }

    public void cancelUploadingTask(UploadTaskInfo uploadTaskInfo) {
        // The lists change only when the util reports that the cancel succeeded. The freed slot
        // then goes to the next waiting task.
        if (UploadManagerUtils.cancelUploadingTask(uploadTaskInfo)) {
            uploadingTaskRemove(uploadTaskInfo.getTaskId());
            waitingUploadTask.remove(uploadTaskInfo.getTaskId());
            nextUploadTask(uploadTaskInfo);
        }
    }

    public void nextUploadTask(UploadTaskInfo uploadTaskInfo) {
        // Frees the slot of the given id, then tries only the head of waiting, so each call starts
        // at most one upload.
        uploadingTaskRemove(uploadTaskInfo.getTaskId());
        if (waitingUploadTask.size() > 0) {
            String taskId = waitingUploadTask.get(0);
            // An info holding only the id is enough, because startUploadingTask reads nothing else
            // from it.
            UploadTaskInfo info = new UploadTaskInfo();
            info.setTaskId(taskId);
            startUploadingTask(info);
        }
    }

    public void addUploadSubscriber(UploadTaskSubscriber uploadTaskSubscriber) {
        UploadManagerUtils.getUploadTaskModelByTaskId(uploadTaskSubscriber.getTaskId()).getSubscribers().add(uploadTaskSubscriber);
    }

    public boolean hasUploadingTask(UploadManagerBinder uploadManagerBinder) {
        // Works on a copy of the map. A null copy returns false without setting the binder flag.
        HashMap<String, UploadTaskModel> map = UploadManagerUtils.copyUploadTaskModelMap();
        if (null != map) {
            for (Map.Entry<String, UploadTaskModel> entry : map.entrySet()) {
                // Stops at the first task that is uploading in this login, and stores the answer
                // on the binder as well as returning it.
                if (entry.getValue().isUploadingThisLogin()) {
                    uploadManagerBinder.setHasUploadingTask(true);
                    return true;
                }
            }
            uploadManagerBinder.setHasUploadingTask(false);
            return false;
        }
        return false;
    }

    private void uploadingTaskAdd(String taskId) {
        uploadingTask.add(taskId);
        // Each uploading id gets its own timer task, which is removed again in
        // uploadingTaskRemove.
        UploadTimerTaskInterface uploadTimerTaskInterface = UploadTimer.getInstance().newUploadTimerTask(taskId);
        UploadTimer.getInstance().addUploadTimerTasks(uploadTimerTaskInterface);
    }

    private void uploadingTaskRemove(String taskId) {
        uploadingTask.remove(taskId);
        UploadTimer.getInstance().removeUploadTimerTasks(taskId);
    }

    private boolean isMaxUploadTask() {
        // Uses >= so that a cap lowered below the current count blocks new starts until enough
        // uploads finish.
        if (uploadingTask.size() >= maxUploadTask) {
            return true;
        }
        return false;
    }


}
