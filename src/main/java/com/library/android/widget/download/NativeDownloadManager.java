/*
 * Builds one download request from a WebDown and starts it over async HTTP. downloadFile resolves
 * the target path through XWebUtils and fills a NativeDownloadModel. It tags the model with a
 * DownloadSubscriber that records the calling activity's class and hash code, then passes a
 * one-element list to beginDownload. beginDownload points the handler field at the activity,
 * target path and model, and issues a GET. Every model in a batch uses that same handler instance,
 * so each loop pass overwrites the target path and extra that the previous pass set.
 */
package com.library.android.widget.download;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.model.WebDown;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.download.model.DownloadSubscriber;
import com.library.android.widget.download.model.NativeDownloadModel;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;

import java.util.ArrayList;

/**
 * <p>下载文件管理器</p>
 */
public class NativeDownloadManager {

    /**
     * Shared by every download this manager starts; the only constructor replaces it with the
     * caller's handler.
     */
    protected NativeDownloadFileHttpResponseHandler<NativeDownloadModel> handler = new NativeDownloadFileHttpResponseHandler<NativeDownloadModel>(WidgetApplication.getBasicApplication());

    /**
     * Must be non-null before downloadFile, which dereferences it for the path, class and hash
     * code.
     */
    protected BasicActivity activity = null;

    /**
     * 构造方法
     * @param handler 响应句柄
     * @param activity 发起下载的页面
     */
    public NativeDownloadManager(NativeDownloadFileHttpResponseHandler<NativeDownloadModel> handler, BasicActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    /**
     * 开始进行下载
     */
    private void beginDownload(ArrayList<NativeDownloadModel> downloadModels) {
        // An empty list starts nothing.
        for (NativeDownloadModel downloadModel : downloadModels) {
            if (!checkDownloadIsExisted(downloadModel)) {
                handler.setActivity(activity);
                handler.setTargetPath(downloadModel.getTargetPath());
                handler.setExtra(downloadModel);
                // The model keeps a reference to the same shared handler, not a copy.
                downloadModel.setResponseHandler(handler);
                // Null request params make this a plain GET; the handler configured above receives
                // the response.
                AsyncHttpHelper.get(downloadModel.getDownloadURL(), null, handler);
            }
        }
    }

    /**
     * 检查下载文件是否已存在，是否已开始下载
     */
    private boolean checkDownloadIsExisted(NativeDownloadModel downloadModel) {
        // Reports "not existing" for every model, so beginDownload never skips one.
        return false;
    }

    /**
     * 下载文件
     */
    public void downloadFile(WebDown webDown, String value, boolean isLastOne) {
        // A null result throws a NullPointerException at the toString call below.
        String targetPath = XWebUtils.getDownloadToPath(activity, webDown);
        String downloadURL = webDown.getDownUrl();
        String downLoadType = webDown.getDownType();
        ArrayList<NativeDownloadModel> downloadModels = new ArrayList<NativeDownloadModel>();
        NativeDownloadModel downloadModel = new NativeDownloadModel();
        // The URL doubles as the identity, so two requests for the same URL get equal identities.
        downloadModel.setIdentity(downloadURL);
        downloadModel.setDescription(value);
        downloadModel.setIsLastOne(isLastOne);
        downloadModel.setDownloadURL(downloadURL);
        downloadModel.setTargetPath(targetPath.toString());
        downloadModel.setDownloadType(downLoadType);
        DownloadSubscriber downloadSubscriber = new DownloadSubscriber();
        downloadSubscriber.setTaskId(webDown.getUniqueKey());
        downloadSubscriber.setActivityClass(activity.getClass());
        // The class alone cannot tell two instances of the same screen apart, so the instance hash
        // code is stored with it.
        downloadSubscriber.setAtyClsHashCode(activity.hashCode());
        downloadModel.setDownloadSubscriber(downloadSubscriber);
        downloadModels.add(downloadModel);
        beginDownload(downloadModels);
    }
}
