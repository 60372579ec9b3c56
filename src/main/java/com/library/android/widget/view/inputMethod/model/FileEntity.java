package com.library.android.widget.view.inputMethod.model;

/**
 * A file the input panel hands to the chat: path, size in KB, play time, and the kind from
 * WidgetConstantUtils.getMimeTypeInt.
 */
public class FileEntity {

	private String path;

	private long size;

	private long duration;

	private int mimeType;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public int getMimeType() {
		return mimeType;
	}

	public void setMimeType(int mimeType) {
		this.mimeType = mimeType;
	}
}
