package com.library.android.widget.upload.model;

import com.library.android.widget.download.model.DownloadSubscriber;

/**
 * A page that follows an upload task: the same task id, activity class and instance hash that a
 * download subscriber holds.
 */
public class UploadTaskSubscriber extends DownloadSubscriber {
	private static final long serialVersionUID = 1L;
}
