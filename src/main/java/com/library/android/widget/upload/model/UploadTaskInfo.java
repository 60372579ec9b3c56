package com.library.android.widget.upload.model;

import com.library.android.widget.basic.model.BasicModel;

/**
 * The task an upload broadcast is about, carried in a list under the "extra_info" extra.
 */
public class UploadTaskInfo extends BasicModel {
	private static final long serialVersionUID = 1L;

	private String taskId;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
