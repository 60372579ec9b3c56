/*
 * A local binder given to clients that bind to DownloadManager. It gives direct access to the
 * service object plus three status flags, and works only for clients in the same process.
 */
package com.library.android.widget.download;

import android.os.Binder;

public class DownloadManagerBinder extends Binder {

    private DownloadManager downloadManager;

    /**
     * Set to true by DownloadManager.onBasicBind before the binder is returned.
     */
    private boolean isBound = false;
    private boolean isDone = false;
    private boolean hasDownloadTask = false;

    public DownloadManagerBinder() {
    }

    public DownloadManager getService() {
        return downloadManager;
    }

    public void setService(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public boolean isBound() {
        return isBound;
    }

    public void setBound(boolean isBound) {
        this.isBound = isBound;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    public boolean isHasDownloadTask() {
        return hasDownloadTask;
    }

    public void setHasDownloadTask(boolean hasDownloadTask) {
        this.hasDownloadTask = hasDownloadTask;
    }
}
