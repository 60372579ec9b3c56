/*
 * Downloads one delivery document and, when the item marked as the last one finishes, reports the
 * signing to the server. The handler carries an item, the sdId and the signTime sent with that
 * report, and an active flag that both completion callbacks clear. On the last download it hides
 * loading, shows a completion toast, and posts sdId and t to /dzsd/dzsdSign with a
 * ShareResultHandler. A failure hides loading and shows a download-failed toast.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseFileHandler;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.DownloadTaskModel;

import java.io.File;

import org.apache.http.Header;

public class SignFileHandler<T> extends AsyncHttpResponseFileHandler {
    
    /**
     * Generic, but onAsyncSuccess casts it to DownloadTaskModel, so any other type throws
     * ClassCastException on success.
     */
    private T item;
    private AppealArgueActivity activity;
    private String sdId;
    private String signTime;
    /**
     * The lastTime value recorded by the latest accepted progress call.
     */
    private long lastProgressTime;
    /**
     * Both completion callbacks clear this flag, so later progress calls stop moving
     * lastProgressTime.
     */
    private boolean active = true;

    public SignFileHandler(Context context) {
        super(context);
    }

    public void setSdId(String sdId) {
        this.sdId = sdId;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setActivity(AppealArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncProgress(int bytesWritten, int totalSize) {
        // lastTime comes from the base handler. The stamp moves only when lastTime is more than 1
        // ahead of it. For example, with the stamp at 3, a lastTime of 5 updates it, but 4 does
        // not.
        if (active && (lastTime - lastProgressTime > 1)) {
            lastProgressTime = lastTime;
        }
    }

    /**
     * The JSON-shaped callbacks do nothing. File outcomes arrive through the File and Bundle
     * overloads.
     */
    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable arg3) {
    }
    
    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        active = false;
        activity.hideLoading();
        Toast.makeText(context, "送达文书下载失败！", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
    }

    @Override
    public void onAsyncSuccess(Bundle bundle) {
        // active is cleared for every finished item. Items not marked last get no toast and send
        // no request.
        active = false;
        // once the last document is downloaded, report the signing to the server
        if (((DownloadTaskModel) getItem()).getIsLastOne()) {
            activity.hideLoading();
            Toast.makeText(context, "送达文书下载已完成！", Toast.LENGTH_LONG).show();
            ShareResultHandler shareResultHandler = new ShareResultHandler();
            shareResultHandler.setActivity(activity);
            shareResultHandler.setContent(this.sdId);
            // The URL is the base from WidgetConstantUtils.initBASE_URL plus a fixed path. The
            // params carry sdId, and signTime under the key t.
            String url = (new StringBuilder().append(
                    WidgetConstantUtils.initBASE_URL()).append("/dzsd/dzsdSign").toString());
            RequestParams params = new RequestParams();
            params.add("sdId", this.sdId);
            params.add("t", this.signTime);
            AsyncHttpHelper.post(url, params, shareResultHandler);
        }
    }
    
    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
    
}
