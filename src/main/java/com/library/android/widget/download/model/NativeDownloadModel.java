/*
 * Holds the data for one native download: identity, description, URL, target path, a last-one
 * flag, response handler, type and subscriber, exposed through plain getters and setters with no
 * checks. NativeDownloadManager fills every field except the handler when it builds a request, and
 * it sets the handler just before starting the GET. The type defaults to the open-after-download
 * value and the subscriber to a fresh empty DownloadSubscriber. Any other field stays null until
 * it is set.
 */
package com.library.android.widget.download.model;

import com.library.android.widget.basic.model.BasicModel;
import com.library.android.widget.download.NativeDownloadFileHttpResponseHandler;

/**
 * <p>NativeDownload Model</p>
 */
public class NativeDownloadModel extends BasicModel {

    private static final long serialVersionUID = 1L;

    // 识别Key
    private String identity;

    // 下载描述
    private String description;

    // 下载URL
    private String downloadURL;

    // 下载目标位置
    private String targetPath;

    // 是否是最后一个
    private Boolean isLastOne;

    // 响应句柄
    private NativeDownloadFileHttpResponseHandler<?> responseHandler;

    /**
     * downloadType : "onlyDownload",
     * "toBeOpen",
     * 默认下载后直接打开
     */
    public final static String WEBDOWN_TYPE_TOBEOPEN = "toBeOpen";

    /**
     * downloadType : "onlyDownload"
     * 下载后不进行直接打开
     */
    public final static String WEBDOWN_TYPE_ONLY_DDOWNLOAD = "onlyDownload";

    /**
     * Any string can be stored here; nothing restricts it to the two constants above.
     */
    private String downloadType = WEBDOWN_TYPE_TOBEOPEN;

    // 订阅者
    private DownloadSubscriber downloadSubscriber = new DownloadSubscriber();

    /**
     * Returns a boxed Boolean that is null until set, so unboxing it into a boolean before
     * setIsLastOne throws a NullPointerException.
     */
    public Boolean getIsLastOne() {
        return isLastOne;
    }

    public void setIsLastOne(Boolean isLastOne) {
        this.isLastOne = isLastOne;
    }

    public DownloadSubscriber getDownloadSubscriber() {
        return downloadSubscriber;
    }

    /**
     * Replaces the default empty subscriber; NativeDownloadManager stores one carrying the task id
     * and activity details.
     */
    public void setDownloadSubscriber(DownloadSubscriber downloadSubscriber) {
        this.downloadSubscriber = downloadSubscriber;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public NativeDownloadFileHttpResponseHandler<?> getResponseHandler() {
        return responseHandler;
    }

    /**
     * NativeDownloadManager stores the same handler instance here for every model it starts.
     */
    public void setResponseHandler(NativeDownloadFileHttpResponseHandler<?> responseHandler) {
        this.responseHandler = responseHandler;
    }

    public String getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(String downloadType) {
        this.downloadType = downloadType;
    }
}
