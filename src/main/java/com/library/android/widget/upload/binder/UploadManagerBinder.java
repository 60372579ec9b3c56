/*
 * Binder that hands a bound client the UploadManager instance together with a few status flags; it
 * holds plain state and performs no checks of its own.
 */
package com.library.android.widget.upload.binder;

import android.os.Binder;

import com.library.android.widget.upload.service.UploadManager;

public class UploadManagerBinder extends Binder {
    private UploadManager uploadManager;
    private boolean isBound;
    /**
     * Public as well as exposed through getRole and setRole, so writes can bypass the setter. The
     * constructor starts it at 0, which matches none of the ROLE_ constants (3 to 9) in
     * UploadConstants.
     */
    public int role;
    private boolean isDone;
    private boolean hasUploadingTask;

    public UploadManagerBinder() {
        role = 0;
        isBound = false;
        isDone = false;
        hasUploadingTask = false;
    }

    public UploadManager getService() {
        return uploadManager;
    }

    public void setService(UploadManager uploadManager) {
        this.uploadManager = uploadManager;
    }

    public boolean isBound() {
        return isBound;
    }

    public void setBound(boolean isBound) {
        this.isBound = isBound;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    public boolean isHasUploadingTask() {
        return hasUploadingTask;
    }

    public void setHasUploadingTask(boolean hasUploadingTask) {
        this.hasUploadingTask = hasUploadingTask;
    }
}
