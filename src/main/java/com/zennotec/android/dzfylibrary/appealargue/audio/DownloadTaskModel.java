/*
 * Holds one download task as it passes from DownloadManager2 to its response handler. The task
 * carries the remote URL, the local target path, an identity, a prompt description, a download
 * type and a subscriber for completion messages. It also holds the SignFileHandler that
 * DownloadManager2 binds when the request is issued. Apart from the type, which starts as
 * toBeOpen, and the subscriber, which starts as a fresh instance, every field is null until it is
 * set.
 */
package com.zennotec.android.dzfylibrary.appealargue.audio;

import com.library.android.widget.basic.model.BasicModel;
import com.library.android.widget.download.model.DownloadSubscriber;
import com.zennotec.android.dzfylibrary.appealargue.callback.SignFileHandler;

/**
 * @category 下载任务实体类
 */
public class DownloadTaskModel extends BasicModel {
	/**
	 * A fixed serialVersionUID keeps serialized tasks readable across builds as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	// 下载后直接打开类型
	public static final String WEBDOWN_TYPE_TOBEOPEN = "toBeOpen";
	// 仅仅下载类型
	public static final String WEBDOWN_TYPE_ONLY_DDOWNLOAD = "onlyDownload";
	// 下载任务的唯一标示
	private String identity;
	// 文件的下载（远程服务器）URL
	private String downloadURL;
	// 文件存放在本地的路径
	private String targetPath;
	// 下载任务标题
	private String description;
	// 下载响应处理器
	private SignFileHandler<?> responseHandler;
	// 下载类型
	private String downloadType = WEBDOWN_TYPE_TOBEOPEN;
	// 下载订阅者对象
	private DownloadSubscriber downloadSubscriber = new DownloadSubscriber();
	// 是否是最后一个
	private Boolean isLastOne;
    /**
     * Each task starts with its own new subscriber, so this getter returns null only if a caller
     * has set null.
     */
    public DownloadSubscriber getDownloadSubscriber() {
        return downloadSubscriber;
    }

    public void setDownloadSubscriber(DownloadSubscriber downloadSubscriber) {
        this.downloadSubscriber = downloadSubscriber;
    }

	/**
	 * The boxed Boolean is null until it is set, so a caller that unboxes it must check for null
	 * first.
	 */
	public Boolean getIsLastOne() {
		return isLastOne;
	}

	public void setIsLastOne(Boolean isLastOne) {
		this.isLastOne = isLastOne;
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

	public SignFileHandler<?> getResponseHandler() {
		return responseHandler;
	}

	/**
	 * DownloadManager2.enqueueDownloads sets this just before it issues the request. The wildcard
	 * type accepts handlers of any item type.
	 */
	public void setResponseHandler(SignFileHandler<?> responseHandler) {
		this.responseHandler = responseHandler;
	}

	public String getDownloadType() {
		return downloadType;
	}

	/**
	 * This stays toBeOpen unless changed. enqueueDownload switches it to onlyDownload.
	 */
	public void setDownloadType(String downloadType) {
		this.downloadType = downloadType;
	}
}
