/*
 * A background service that runs downloads requested by broadcast. On create it wires its
 * DownloadManagerReceiver back to itself and registers it for DOWNLOAD_RECEIVER_ACTION. Each
 * matching broadcast reaches actorDoing, which registers every DownloadModel in the list by
 * identity, gives it a DownloadFileHttpResponseHandler and starts an HTTP GET. Bound clients
 * receive a DownloadManagerBinder holding a reference to this service.
 */
package com.library.android.widget.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.library.android.widget.basic.service.BasicService;
import com.library.android.widget.download.model.DownloadModel;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.WidgetDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadManager extends BasicService {

    private DownloadManagerReceiver managerReceiver;

    private Map<String, DownloadModel> downloadModelMap = null;

    public DownloadManager() {
        // The receiver is created here but only linked to this service and registered in
        // onBasicCreate.
        managerReceiver = DownloadManagerReceiver.getDownloadManagerReceiver();
    }

    @Override
    public boolean onBasicCreate() {
        // The map is created only here, so actorDoing must not run before onBasicCreate.
        this.downloadModelMap = new HashMap<>();

        //注册广播接收器
        this.managerReceiver.setDownloadManager(this);
        // From API 33, a receiver registered at runtime must declare its export state;
        // NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(managerReceiver, DownloadManagerReceiver.getUploadingManagerReceiverIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33, senders must hold the app-scoped DOWNLOAD permission for the broadcast
            // to be delivered.
            registerReceiver(managerReceiver, DownloadManagerReceiver.getUploadingManagerReceiverIntentFilter(), getPackageName() + ".permission.DOWNLOAD", null);
        }

        return true;
    }

    @Override
    public IBinder onBasicBind(Intent intent) {
        // Every bind gets a fresh binder already marked as bound.
        DownloadManagerBinder downloadManagerBinder = new DownloadManagerBinder();
        downloadManagerBinder.setService(this);
        downloadManagerBinder.setBound(true);
        return downloadManagerBinder;
    }

    @Override
    public boolean onBasicUnbind(Intent intent) {
        // Returning false means the system will not call onRebind when clients bind again.
        return false;
    }

    @Override
    public void onBasicRebind(Intent intent) {

    }

    @Override
    public int onBasicStart(Intent intent, int flags, int startId) {
        // If the process is killed, the service is restarted and the last start intent is
        // delivered again.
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
        unregisterReceiver(managerReceiver);
    }

    public void actorDoing(Intent intent) {
        // The intent must carry an ArrayList of DownloadModel under EXTRA_INFO_KEY; without it the
        // list is null and size() throws.
        ArrayList<DownloadModel> downloadModelArray = (ArrayList<DownloadModel>) intent.getSerializableExtra(DownloadManagerConstants.EXTRA_INFO_KEY);

        DownloadModel downloadModel;
        for (int i = 0; i < downloadModelArray.size(); i++) {
            downloadModel = downloadModelArray.get(i);

            // checkDownloadIsExisted returns false, so every model is started, and a repeated
            // identity replaces the earlier map entry.
            if (!checkDownloadIsExisted(downloadModel)) {
                downloadModelMap.put(downloadModel.getIdentity(), downloadModel);

                DownloadFileHttpResponseHandler responseHandler = new DownloadFileHttpResponseHandler(getApplicationContext());
                responseHandler.setTargetPath(downloadModel.getTargetPath());
                responseHandler.setExtra(downloadModel);

                // The model keeps its handler so DownloadManagerUtils can later read speed and
                // byte counts from it.
                downloadModel.setResponseHandler(responseHandler);

                // The GET runs asynchronously, and all further work happens in the handler's
                // callbacks.
                AsyncHttpHelper.get(downloadModel.getDownloadURL(), null, responseHandler);
            }
        }

        // The toast is shown once per broadcast, even for an empty list.
        WidgetDialogUtils.showToast(BasicActivityStackManager.getCurrentActivity(), "任务已添加到下载列表中！");
    }

    private boolean checkDownloadIsExisted(DownloadModel downloadModel) {
        return false;
    }


    public static void download(String fileUrl) {
        download(fileUrl, null);
    }

    public static void download(String fileUrl, String title) {

    }
}
