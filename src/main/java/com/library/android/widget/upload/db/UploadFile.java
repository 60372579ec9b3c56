/*
 * Plain entity for one UPLOAD_FILE row with twenty nullable fields, which UploadFileDao maps in
 * declaration order to columns 0 to 19. It holds no logic or checks of its own, and being
 * Serializable, a whole record can be written as one serialized object.
 */
package com.library.android.widget.upload.db;

import java.io.Serializable;

/**
 * One file of an upload task (table UPLOAD_FILE), written beside {@link UploadTask}.
 */
public class UploadFile implements Serializable {

    /**
     * Fixed so that serialized records stay readable after compatible changes to the class;
     * changing the value makes older serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Row key; null until the first insert, when UploadFileDao's updateKeyAfterInsert fills it
     * with the rowid SQLite assigned.
     */
    private Long id;
    /**
     * Kept as plain text; the table declares no foreign key or other constraint on it.
     */
    private String taskId;
    private String fileId;
    /**
     * Numeric fields are boxed so that an unset value is stored as NULL and not as 0; callers must
     * check for null before unboxing.
     */
    private Integer status;
    private Integer type;
    private String localPath;
    /**
     * Held as a Long and bound with bindLong, so sizes beyond the int range are stored intact.
     */
    private Long fileSize;
    /**
     * These three are independent nullable integers; no range or relation among them is enforced
     * here.
     */
    private Integer part;
    private Integer partAmount;
    private Integer partOrder;
    private String uploadParams;
    private String fileParamsKey;
    private String uploadURL;
    private String jsParams;
    private String jsCallback;
    private String response;
    /**
     * Times are plain strings in whatever format the writer supplies; in queries they compare and
     * sort as text.
     */
    private String doneTime;
    private Integer valid;
    private String createdTime;
    private String updatedTime;

    public UploadFile() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public UploadFile(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows column order 0 to 19, and UploadFileDao.readEntity relies on it
     * because it passes cursor values by position.
     */
    public UploadFile(Long id, String taskId, String fileId, Integer status, Integer type, String localPath, Long fileSize, Integer part, Integer partAmount, Integer partOrder, String uploadParams, String fileParamsKey, String uploadURL, String jsParams, String jsCallback, String response, String doneTime, Integer valid, String createdTime, String updatedTime) {
        this.id = id;
        this.taskId = taskId;
        this.fileId = fileId;
        this.status = status;
        this.type = type;
        this.localPath = localPath;
        this.fileSize = fileSize;
        this.part = part;
        this.partAmount = partAmount;
        this.partOrder = partOrder;
        this.uploadParams = uploadParams;
        this.fileParamsKey = fileParamsKey;
        this.uploadURL = uploadURL;
        this.jsParams = jsParams;
        this.jsCallback = jsCallback;
        this.response = response;
        this.doneTime = doneTime;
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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getPart() {
        return part;
    }

    public void setPart(Integer part) {
        this.part = part;
    }

    public Integer getPartAmount() {
        return partAmount;
    }

    public void setPartAmount(Integer partAmount) {
        this.partAmount = partAmount;
    }

    public Integer getPartOrder() {
        return partOrder;
    }

    public void setPartOrder(Integer partOrder) {
        this.partOrder = partOrder;
    }

    public String getUploadParams() {
        return uploadParams;
    }

    public void setUploadParams(String uploadParams) {
        this.uploadParams = uploadParams;
    }

    public String getFileParamsKey() {
        return fileParamsKey;
    }

    public void setFileParamsKey(String fileParamsKey) {
        this.fileParamsKey = fileParamsKey;
    }

    public String getUploadURL() {
        return uploadURL;
    }

    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    public String getJsParams() {
        return jsParams;
    }

    public void setJsParams(String jsParams) {
        this.jsParams = jsParams;
    }

    public String getJsCallback() {
        return jsCallback;
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getDoneTime() {
        return doneTime;
    }

    public void setDoneTime(String doneTime) {
        this.doneTime = doneTime;
    }

    public Integer getValid() {
        return valid;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
