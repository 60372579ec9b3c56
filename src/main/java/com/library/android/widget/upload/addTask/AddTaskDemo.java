package com.library.android.widget.upload.addTask;

/**
 * 添加上传任务示例
 */
@Deprecated
public class AddTaskDemo {
}
