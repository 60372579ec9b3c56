/*
 * Serializable entity for one upload task, which DaoSession registers with UploadTaskDao and
 * UploadDBManager inserts or updates. Every field is a boxed type or a String, so any of them can
 * be null. The constructors differ only in how many fields they fill, and the getters and setters
 * read and write fields with no checks or side effects. Setters change only this object; writing
 * the change back takes a call such as UploadDBManager.updateUploadTask.
 */
package com.library.android.widget.upload.db;

import java.io.Serializable;

public class UploadTask implements Serializable {

    /**
     * Fixed so that a serialized task stays readable after compatible changes to the class;
     * changing the value makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so null is a possible value, which is what the no-argument constructor leaves
     * here.
     */
    private Long id;
    /**
     * 上传任务ID
     */
    private String taskId;
    /**
     * 上传任务状态
     */
    private Integer status;
    /**
     * 是否已压缩
     */
    private Integer zip;
    /**
     * 是否支持断点续传
     */
    private Integer breakpoint;
    /**
     * 上传参数
     */
    private String uploadParams;
    /**
     * 上传文件的参数key
     */
    private String fileParamsKey;
    /**
     * 上传地址
     */
    private String uploadURL;
    /**
     * 回调JS参数
     */
    private String jsParams;
    /**
     * Stored as a plain string alongside jsParams; nothing in this class parses or validates it.
     */
    private String jsCallback;
    /**
     * 上传速度
     */
    private Float speed;
    /**
     * 已上传
     */
    private Long uploaded;
    /**
     * 文件大小
     */
    private Long total;
    /**
     * 上传开始时间
     */
    private String startTime;
    /**
     * 上传完成时间
     */
    private String doneTime;
    /**
     * 用于界面检索
     */
    private String listForSearch;
    /**
     * 所属用户
     */
    private String belong;
    /**
     * 是否有效
     */
    private Integer valid;
    /**
     * 任务创建时间
     */
    private String createdTime;
    /**
     * 任务更新时间
     */
    private String updatedTime;

    /**
     * Leaves every field null.
     */
    public UploadTask() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public UploadTask(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in field declaration order. Several neighbours share a type, such as
     * uploaded and total or startTime and doneTime, so swapping two of them compiles but stores
     * each value in the wrong field.
     */
    public UploadTask(Long id, String taskId, Integer status, Integer zip, Integer breakpoint, String uploadParams, String fileParamsKey, String uploadURL, String jsParams, String jsCallback, Float speed, Long uploaded, Long total, String startTime, String doneTime, String listForSearch, String belong, Integer valid, String createdTime, String updatedTime) {
        this.id = id;
        this.taskId = taskId;
        this.status = status;
        this.zip = zip;
        this.breakpoint = breakpoint;
        this.uploadParams = uploadParams;
        this.fileParamsKey = fileParamsKey;
        this.uploadURL = uploadURL;
        this.jsParams = jsParams;
        this.jsCallback = jsCallback;
        this.speed = speed;
        this.uploaded = uploaded;
        this.total = total;
        this.startTime = startTime;
        this.doneTime = doneTime;
        this.listForSearch = listForSearch;
        this.belong = belong;
        this.valid = valid;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 上传任务ID
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * 上传任务ID
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 上传任务状态
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 上传任务状态
     */
    public void setStatus(Integer status) {
        // Takes any Integer, including null; no range of status codes is enforced here.
        this.status = status;
    }

    /**
     * 是否已压缩
     */
    public Integer getZip() {
        return zip;
    }

    /**
     * 是否已压缩
     */
    public void setZip(Integer zip) {
        // Like breakpoint and valid, a plain Integer with no allowed values enforced by this
        // class.
        this.zip = zip;
    }

    /**
     * 是否支持断点续传
     */
    public Integer getBreakpoint() {
        return breakpoint;
    }

    /**
     * 是否支持断点续传
     */
    public void setBreakpoint(Integer breakpoint) {
        this.breakpoint = breakpoint;
    }

    /**
     * 上传参数
     */
    public String getUploadParams() {
        return uploadParams;
    }

    /**
     * 上传参数
     */
    public void setUploadParams(String uploadParams) {
        this.uploadParams = uploadParams;
    }

    /**
     * 上传文件的参数key
     */
    public String getFileParamsKey() {
        return fileParamsKey;
    }

    /**
     * 上传文件的参数key
     */
    public void setFileParamsKey(String fileParamsKey) {
        this.fileParamsKey = fileParamsKey;
    }

    /**
     * 上传地址
     */
    public String getUploadURL() {
        return uploadURL;
    }

    /**
     * 上传地址
     */
    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    /**
     * 回调JS参数
     */
    public String getJsParams() {
        return jsParams;
    }

    /**
     * 回调JS参数
     */
    public void setJsParams(String jsParams) {
        this.jsParams = jsParams;
    }

    public String getJsCallback() {
        return jsCallback;
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    /**
     * 上传速度
     */
    public Float getSpeed() {
        // Unboxing a null result, for example float s = getSpeed(), throws NullPointerException;
        // the same holds for every boxed getter.
        return speed;
    }

    /**
     * 上传速度
     */
    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    /**
     * 已上传
     */
    public Long getUploaded() {
        return uploaded;
    }

    /**
     * 已上传
     */
    public void setUploaded(Long uploaded) {
        // Nothing here keeps uploaded non-negative or at or below total.
        this.uploaded = uploaded;
    }

    /**
     * 文件大小
     */
    public Long getTotal() {
        return total;
    }

    /**
     * 文件大小
     */
    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * 上传开始时间
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * 上传开始时间
     */
    public void setStartTime(String startTime) {
        // Times are kept as strings with no format enforced, so any comparison of startTime and
        // doneTime depends on the format callers write.
        this.startTime = startTime;
    }

    /**
     * 上传完成时间
     */
    public String getDoneTime() {
        return doneTime;
    }

    /**
     * 上传完成时间
     */
    public void setDoneTime(String doneTime) {
        this.doneTime = doneTime;
    }

    /**
     * 用于界面检索
     */
    public String getListForSearch() {
        return listForSearch;
    }

    /**
     * 用于界面检索
     */
    public void setListForSearch(String listForSearch) {
        // Not derived from other fields in this class; whoever builds the task has to fill it.
        this.listForSearch = listForSearch;
    }

    /**
     * 所属用户
     */
    public String getBelong() {
        return belong;
    }

    /**
     * 所属用户
     */
    public void setBelong(String belong) {
        this.belong = belong;
    }

    /**
     * 是否有效
     */
    public Integer getValid() {
        return valid;
    }

    /**
     * 是否有效
     */
    public void setValid(Integer valid) {
        this.valid = valid;
    }

    /**
     * 任务创建时间
     */
    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * 任务创建时间
     */
    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * 任务更新时间
     */
    public String getUpdatedTime() {
        return updatedTime;
    }

    /**
     * 任务更新时间
     */
    public void setUpdatedTime(String updatedTime) {
        // Not set automatically when other setters run; callers must update it themselves.
        this.updatedTime = updatedTime;
    }

}
