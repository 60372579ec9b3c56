/*
 * Downloads a file through the async HTTP file handler and sends the outcome to an
 * AppealArgueActivity. A finished download is played as voice from the handler's target path, and
 * a failed one hides the audio bar. setActivity must be called before either completion callback
 * runs, since both use the activity without a null check.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.content.Context;
import android.os.Bundle;

import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseFileHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;

import java.io.File;

import org.apache.http.Header;

public class FileDownloadHandler extends AsyncHttpResponseFileHandler {
    private AppealArgueActivity activity;

    public FileDownloadHandler(Context context) {
        super(context);
    }

    public void setActivity(AppealArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAsyncProgress(int bytesWritten, int totalSize) {
        // cancel the download once the context is gone
        if (context == null) {
            cancelRequest(true);
        }
    }

    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        activity.hideAudioBar();
    }

    @Override
    public void onAsyncSuccess(Bundle bundle) {
        // getTargetPath comes from the base handler and names where the file was written, so
        // playback starts from that local copy.
        activity.playVoice(this.getTargetPath());
    }
}
