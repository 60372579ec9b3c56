/*
 * Serializable record of who asked for a download: a task id, the JS callback name and its
 * parameters, and the requesting activity's class and instance hash code. Every field has a plain
 * getter and setter with no checks. jsParams starts as an empty JSON object "{}" and the hash code
 * starts at 0. taskId, jsCallback and activityClass stay null until set.
 */
package com.library.android.widget.download.model;

import java.io.Serializable;

public class DownloadSubscriber implements Serializable {

    private static final long serialVersionUID = 1L;

    private String taskId;

    /**
     * 下载中或下载完成后，触发的JS回调函数名
     */
    private String jsCallback;

    /**
     * 调用下载接口读取到的JS参数
     */
    private String jsParams = "{}";

    private Class<?> activityClass;

    /**
     * Left at 0 until a caller stores an activity's hash code, as NativeDownloadManager does.
     */
    private int atyClsHashCode = 0;

    public String getJsCallback() {
        return jsCallback;
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    public String getJsParams() {
        return jsParams;
    }

    public void setJsParams(String jsParams) {
        this.jsParams = jsParams;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public int getAtyClsHashCode() {
        return atyClsHashCode;
    }

    public void setAtyClsHashCode(int atyClsHashCode) {
        this.atyClsHashCode = atyClsHashCode;
    }
}
