/*
 * Coordinates file uploads for tasks kept in a shared in-memory map keyed by task id. A task is
 * created and persisted by createUploadTask, marked runnable (status 5) by joinUploadTask, and
 * started by broadcast. uploadingHttp then posts one file at a time; the success, failure and
 * missing-file callbacks each advance the model and call uploadingHttp again until no file is left
 * or the task ends. Progress and status are pushed as JavaScript callbacks to subscribed web-view
 * activities, and every state change is written through UploadDBManager.
 */
package com.library.android.widget.upload.service;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.upload.UploadConstants;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.upload.data.UploadDBManager;
import com.library.android.widget.upload.data.UploadHttpResponseJsonHandler;
import com.library.android.widget.upload.db.GreenDaoUtils;
import com.library.android.widget.upload.db.UploadFile;
import com.library.android.widget.upload.db.UploadTask;
import com.library.android.widget.upload.model.UploadTaskInfo;
import com.library.android.widget.upload.model.UploadTaskModel;
import com.library.android.widget.upload.model.UploadTaskSubscriber;
import com.library.android.widget.upload.timer.UploadTimer;
import com.library.android.widget.utils.WidgetDateUtils;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

@SuppressWarnings("unchecked")
public class UploadManagerUtils {
	/**
	 * Shared by every static method; a task is visible to the lookup and publish methods only
	 * after putUploadTaskModel has stored it under its task id.
	 */
	private static final HashMap<String, UploadTaskModel> uploadTaskModelMap = new HashMap<String, UploadTaskModel>();

	/**
	 * Starts the upload timer and makes sure the "upload" HTTP client exists before any post is
	 * made through it.
	 */
	public static void init() {
		UploadTimer.getInstance().startScheduledExecutorService();
		initAsyncHttpClientX();
	}

	public static void initAsyncHttpClientX() {
		// Creates the client only when none is registered under "upload", so repeated init calls
		// reuse the same client; the response timeout is 1000 * 60 * 20 = 1,200,000 ms, i.e. 20
		// minutes.
		if (AsyncHttpHelper.getNewAsyncHttpClient("upload") == null) {
			AsyncHttpHelper.createNewAsyncHttpClient("upload", 80, 443).setResponseTimeout(1000 * 60 * 20);
		}
	}

	/**
	 * 创建上传任务及其文件记录，并写入数据库
	 */
	@SuppressWarnings("rawtypes")
	public static UploadTaskModel createUploadTask(JSONObject params) {
		// Sum of all file lengths in bytes; for two files of 100 and 250 bytes it becomes 350 and
		// is stored as the task total.
		long currentTaskuploadingTotal = 0;
		UploadTaskModel model = new UploadTaskModel();
		String currentTime = WidgetDateUtils.getStrFromDate(new Date(), "yyyy-MM-dd HH:mm:ss");
		UploadTask task = new UploadTask();
		task.setBreakpoint(params.getBooleanValue("breakpoint") ? 1 : 0);
		task.setCreatedTime(currentTime);
		task.setFileParamsKey(params.getString("fileParamsKey"));
		task.setJsCallback(params.getString("callback"));
		task.setJsParams(params.getString("callbackParams"));
		task.setListForSearch(params.getString("listSearchKey"));
		task.setStatus(2);
		task.setTaskId(UUID.randomUUID().toString());
		task.setUpdatedTime(currentTime);
		task.setUploaded(0l);
		task.setUploadParams(params.getString("uploadParams"));
		task.setUploadURL(params.getString("uploadUrl"));
		task.setValid(1);
		task.setZip(params.getBooleanValue("zip") ? 1 : 0);

		// The task row is inserted before the total is known and updated again after the loop,
		// once the file sizes have been summed.
		UploadDBManager.insertUploadTask(task);
		JSONArray files = params.getJSONArray("filePaths");
		final ArrayList<UploadFile> lists = new ArrayList<UploadFile>();
		// The i-th element of this array supplies the parameters of the i-th file; if the array is
		// shorter than the file list, the extra files get no per-file parameters.
		JSONArray uploadParams = JSONArray.parseArray(params.getString("uploadParams"));
		for (int i = 0; i < files.size(); i++) {
			String path = files.getString(i);
			long fileLengthL = WidgetFileUtils.getFileLengthB(path);
			currentTaskuploadingTotal += fileLengthL;
			UploadFile file = new UploadFile();
			lists.add(file);
			file.setCreatedTime(task.getCreatedTime());
			file.setFileId(UUID.randomUUID().toString());
			file.setFileParamsKey(task.getFileParamsKey());
			file.setFileSize(fileLengthL);
			file.setJsCallback(task.getJsCallback());
			file.setJsParams(task.getJsParams());
			file.setLocalPath(path);
			file.setPart(0);
			file.setPartAmount(0);
			file.setPartOrder(0);
			// Each file copies its status, timestamps, callback, parameter key and URL from the
			// task, so files start in the same state as the task (2).
			file.setStatus(task.getStatus());
			file.setTaskId(task.getTaskId());
			file.setType(0);
			file.setUpdatedTime(task.getUpdatedTime());
			if (uploadParams.size() > i)
				file.setUploadParams(uploadParams.getJSONObject(i).toJSONString());
			file.setUploadURL(task.getUploadURL());
			file.setValid(1);
		}
		task.setTotal(currentTaskuploadingTotal);
		UploadDBManager.updateUploadTask(task);

		// All file rows are inserted in one transaction, after the task row already exists.
		GreenDaoUtils.getUploadDaoSession().runInTx(new Runnable() {
			@Override
			public void run() {
				for (UploadFile file : lists) {
					UploadDBManager.insertUploadFile(file);
				}
			}
		});
		model.setUploadTask(task);
		model.setUploadingFiles(lists);
		return model;
	}

	/**
	 * 加入上传任务
	 */
	public static boolean joinUploadTask(UploadTaskInfo info) {
		// Returns false for a blank id or a task that has not been put in the map; only known
		// tasks are switched to status 5, the only status in which uploadingHttp sends anything.
		if (StringUtils.isBlank(info.getTaskId()) || UploadManagerUtils.getUploadTaskModelByTaskId(info.getTaskId()) == null)
			return false;
		UploadTaskModel uploadTaskModelByTaskId = UploadManagerUtils.getUploadTaskModelByTaskId(info.getTaskId());
		if (uploadTaskModelByTaskId != null) {
			uploadTaskModelByTaskId.getUploadTask().setStatus(5);
			UploadDBManager.updateUploadTask(uploadTaskModelByTaskId.getUploadTask());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 发送广播，开始上传该任务
	 */
	public static void startUploadTask(UploadTaskInfo info) {
		// The receiver gets a list even for a single task; opt 1 selects the start action.
		ArrayList<UploadTaskInfo> taskInfos = new ArrayList<UploadTaskInfo>();
		taskInfos.add(info);
		Intent intent = new Intent(UploadConstants.UPLOAD_TASK_RECEIVER_ACTION);
		intent.putExtra("opt", 1);
		intent.putExtra("extra_info", taskInfos);
		WidgetApplication.getWidgetApplication().sendBroadcast(intent);
	}

	/**
	 * Returns false when the task id is unknown; otherwise cancels the in-flight request through
	 * the model's handler and persists status 8.
	 */
	public static boolean cancelUploadingTask(UploadTaskInfo info) {
		boolean result = true;
		UploadTaskModel uploadTaskModelByTaskId = getUploadTaskModelByTaskId(info.getTaskId());
		if (uploadTaskModelByTaskId == null) {
			result = false;
		} else {
			uploadTaskModelByTaskId.getResponseHandler().cancelRequest(true);
			uploadTaskModelByTaskId.getUploadTask().setStatus(8);
			UploadDBManager.updateUploadTask(uploadTaskModelByTaskId.getUploadTask());
		}
		return result;
	}

	/**
	 * 上传任务中的下一个文件，没有剩余文件时将任务标记为完成
	 */
	public static UploadHttpResponseJsonHandler uploadingHttp(UploadTaskModel model) {
		// A handler bound to the model is returned even when nothing is sent, so callers can
		// always store it as the model's response handler.
		final UploadHttpResponseJsonHandler handler = new UploadHttpResponseJsonHandler();
		handler.setCoreTimeout(false);
		handler.setUploadTaskModel(model);
		// Sends only while the task status is 5; once the status changes, for example by
		// cancellation, the chain of uploads stops here.
		if (UploadManagerUtils.uploadingStatus(model)) {
			// The model's current file; null means every file is finished, so the task is
			// completed as a success instead of posting.
			UploadFile file = model.uploadNext();
			if (file != null) {
				int isLast = model.isUploadingTheLast();
				RequestParams params = new RequestParams();
				String uploadParams = file.getUploadParams();
				JSONObject uploadParamsJson = new JSONObject();
				try {
					uploadParamsJson = JSONObject.parseObject(uploadParams);
				} catch (Exception e) {
					// Unparseable per-file parameters abandon this step and return null, leaving
					// the task without a new request.
					return null;
				}
				if (uploadParamsJson != null)
				for (String key : uploadParamsJson.keySet()) {
					params.put(key, uploadParamsJson.getString(key));
				}
				try {
					// The file itself goes into the multipart body under the task's fileParamsKey;
					// the other form fields come from the file's own parameter JSON.
					params.put(file.getFileParamsKey(), new File(file.getLocalPath()));
				} catch (FileNotFoundException e) {
					WidgetLoger.e("uploadingHttp", "FileNotFoundException:" + file.getLocalPath());
					WidgetLoger.e("uploadingHttp", e);
					// A missing local file is skipped and the next file is tried at once,
					// recursively, so several missing files in a row each add a call level.
					return uploadFileNotExist(model);
				}
				// Tells the server whether this file is the last one, using the flag the model
				// computed before the post.
				params.put("isTheLast", isLast);
				AsyncHttpHelper.post("upload", file.getUploadURL(), params, handler);
				return handler;
			} else {
				uploadTaskSuccess(model);
			}
		}
		return handler;
	}

	/**
	 * True only when the task exists and its status is exactly 5; a null status counts as not
	 * uploading.
	 */
	public static boolean uploadingStatus(UploadTaskModel model) {
		if (model.getUploadTask() == null || model.getUploadTask().getStatus() == null || model.getUploadTask().getStatus().intValue() != 5)
			return false;
		else
			return true;
	}

	/**
	 * 单个文件上传成功：更新文件与任务记录，通知订阅者，并继续上传下一个文件
	 */
	public static boolean uploadFileSuccess(final UploadTaskModel model, JSONObject jsonObject) {
		String currentTime = WidgetDateUtils.getStrFromDate(new Date(), "yyyy-MM-dd HH:mm:ss");
		// Still the file that was just sent, because uploadDone is called only further down; the
		// file response must be set before publishing, since the file callback reads it.
		final UploadFile file = model.uploadNext();
		file.setStatus(10);
		file.setDoneTime(currentTime);
		file.setUpdatedTime(currentTime);
		file.setResponse(jsonObject.toJSONString());
		final UploadTask uploadTask = model.getUploadTask();
		// Adds the finished file to the task's uploaded byte count, e.g. 300 bytes already done
		// plus a 200-byte file gives 500.
		uploadTask.setUploaded(uploadTask.getUploaded() + file.getFileSize());
		uploadTask.setUpdatedTime(currentTime);
		GreenDaoUtils.getUploadDaoSession().runInTx(new Runnable() {
			@Override
			public void run() {
				UploadDBManager.updateUploadFile(file);
				UploadDBManager.updateUploadTask(uploadTask);
			}
		});
		UploadManagerUtils.publishFileStatusByTaskId(uploadTask.getTaskId(), 10);
		// Advances the model past this file only after the status has been published, then starts
		// the next upload, whose handler replaces the current one.
		model.uploadDone();
		model.setResponseHandler(UploadManagerUtils.uploadingHttp(model));
		return true;
	}

	/**
	 * 单个文件上传失败：通知订阅者，还有文件则继续上传，否则结束任务
	 */
	public static void uploadFileFailure(UploadTaskModel model) {
		// Subscribers get status 9 for the current file before the model decides whether the task
		// can continue.
		UploadManagerUtils.publishFileStatusByTaskId(model.getUploadTask().getTaskId(), 9);
		// When the last remaining file has used up its retries, the task ends as failed.
		if (model.uploadFileFailurDone()) {
			model.setResponseHandler(UploadManagerUtils.uploadingHttp(model));
		} else {
			UploadManagerUtils.uploadTaskDone(model, 9);
		}
	}

	/**
	 * 本地文件不存在时，继续上传下一个文件
	 */
	public static UploadHttpResponseJsonHandler uploadFileNotExist(UploadTaskModel model) {
		// Marks the missing file as handled so that the following uploadingHttp call picks the
		// next file.
		model.uploadDone();
		return UploadManagerUtils.uploadingHttp(model);
	}

	/**
	 * 任务中的文件全部处理完毕后执行：发送广播，并将任务标记为完成
	 */
	private static boolean uploadTaskSuccess(UploadTaskModel model) {
		// Used when uploadingHttp finds no file left, so the task ends with status 10.
		return uploadTaskDone(model, 10);
	}

	/**
	 * 任务结束（10成功，9失败）：发送广播开始下一个任务，并记录任务状态
	 */
	private static boolean uploadTaskDone(UploadTaskModel model, int status) {
		UploadTask uploadTask = model.getUploadTask();

		UploadTaskInfo info = new UploadTaskInfo();
		info.setTaskId(uploadTask.getTaskId());
		ArrayList<UploadTaskInfo> taskInfos = new ArrayList<UploadTaskInfo>();
		taskInfos.add(info);
		Intent intent = new Intent(UploadConstants.UPLOAD_TASK_RECEIVER_ACTION);
		intent.putExtra("opt", 6);
		intent.putExtra("extra_info", taskInfos);
		// The opt 6 broadcast is sent before the task record changes, naming only this task.
		WidgetApplication.getWidgetApplication().sendBroadcast(intent);

		// 任务改为success或fail
		if (status == 10)
			uploadTask.setUploaded(uploadTask.getTotal());
		uploadTask.setStatus(status);
		uploadTask.setDoneTime(WidgetDateUtils.getStrFromDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		UploadDBManager.updateUploadTask(uploadTask);
		UploadManagerUtils.publishTaskStatusByTaskId(uploadTask.getTaskId(), status);
		// Clears the model's uploadingThisLogin flag once the task has finished, whether it
		// succeeded or failed.
		model.setUploadingThisLogin(false);
		return true;
	}

	/**
	 * 在上传过程中向订阅者发布一个消息
	 */
	public static void publishUploadingByTaskId(final String taskId) {
		// Expects the task to be in the map; subscribers are matched by activity class and then by
		// the instance hash code they registered.
		UploadTaskModel uploadTaskModelByTaskId = UploadManagerUtils.getUploadTaskModelByTaskId(taskId);
		UploadTask uploadTask = uploadTaskModelByTaskId.getUploadTask();
		UploadFile file = uploadTaskModelByTaskId.uploadNext();
		for (UploadTaskSubscriber uploadTaskSubscriber : uploadTaskModelByTaskId.getSubscribers()) {
			Class actClz = uploadTaskSubscriber.getActivityClass();
			int atyClsHashCode = uploadTaskSubscriber.getAtyClsHashCode();
			ArrayList<BasicActivity> activitys = BasicActivityStackManager.getBasicActivityByClassName(actClz);
			for (BasicActivity atyInstance : activitys) {
				if (atyInstance.hashCode() != atyClsHashCode)
					continue;
				if (atyInstance instanceof XWebViewActivity) {
					XWebViewActivity atyWebInstance = (XWebViewActivity) atyInstance;
					String jsCallback = uploadTask.getJsCallback();
					// Each callback payload starts from the task's stored callback parameters and
					// adds the progress fields to them.
					JSONObject parseObject = JSONObject.parseObject(uploadTask.getJsParams());
					parseObject.put("taskId", taskId);
					parseObject.put("type", "task");
					parseObject.put("speed", uploadTaskModelByTaskId.getResponseHandler().getInternetSpeed());
					// Task progress is the bytes of completed files plus the bytes written so far
					// by the current request, e.g. 500 + 120 = 620.
					parseObject.put("uploadedSize", uploadTask.getUploaded().longValue() + uploadTaskModelByTaskId.getResponseHandler().getBytesWritten());
					parseObject.put("totalSize", uploadTask.getTotal());
					parseObject.put("status", 5);
					parseObject.put("uploadParams", file.getUploadParams());
					atyWebInstance.execJs(jsCallback, parseObject.toJSONString());
				}
			}
		}
	}

	/**
	 * Reports on the current file only: uploadedSize is the current request's written bytes and
	 * totalSize the file's size, with the given status and the file's response.
	 */
	public static void publishFileStatusByTaskId(final String taskId, int uploadDown) {
		UploadTaskModel uploadTaskModelByTaskId = UploadManagerUtils.getUploadTaskModelByTaskId(taskId);
		UploadTask uploadTask = uploadTaskModelByTaskId.getUploadTask();
		UploadFile file = uploadTaskModelByTaskId.uploadNext();
		for (UploadTaskSubscriber uploadTaskSubscriber : uploadTaskModelByTaskId.getSubscribers()) {
			Class actClz = uploadTaskSubscriber.getActivityClass();
			int atyClsHashCode = uploadTaskSubscriber.getAtyClsHashCode();
			ArrayList<BasicActivity> activitys = BasicActivityStackManager.getBasicActivityByClassName(actClz);
			for (BasicActivity atyInstance : activitys) {
				if (atyInstance.hashCode() != atyClsHashCode)
					continue;
				if (atyInstance instanceof XWebViewActivity) {
					XWebViewActivity atyWebInstance = (XWebViewActivity) atyInstance;
					String jsCallback = uploadTask.getJsCallback();
					JSONObject parseObject = JSONObject.parseObject(uploadTask.getJsParams());
					parseObject.put("taskId", taskId);
					parseObject.put("type", "file");
					parseObject.put("speed", uploadTaskModelByTaskId.getResponseHandler().getInternetSpeed());
					parseObject.put("uploadedSize", uploadTaskModelByTaskId.getResponseHandler().getBytesWritten());
					parseObject.put("totalSize", file.getFileSize());
					parseObject.put("status", uploadDown);
					parseObject.put("uploadParams", file.getUploadParams());
					parseObject.put("response", file.getResponse());
					atyWebInstance.execJs(jsCallback, parseObject.toJSONString());
				}
			}
		}
	}

	/**
	 * Sends a final task-level callback with only total size and status, without speed or
	 * progress.
	 */
	public static void publishTaskStatusByTaskId(final String taskId, int status) {
		UploadTaskModel uploadTaskModelByTaskId = UploadManagerUtils.getUploadTaskModelByTaskId(taskId);
		UploadTask uploadTask = uploadTaskModelByTaskId.getUploadTask();
		for (UploadTaskSubscriber uploadTaskSubscriber : uploadTaskModelByTaskId.getSubscribers()) {
			Class actClz = uploadTaskSubscriber.getActivityClass();
			int atyClsHashCode = uploadTaskSubscriber.getAtyClsHashCode();
			ArrayList<BasicActivity> activitys = BasicActivityStackManager.getBasicActivityByClassName(actClz);
			for (BasicActivity atyInstance : activitys) {
				if (atyInstance.hashCode() != atyClsHashCode)
					continue;
				if (atyInstance instanceof XWebViewActivity) {
					XWebViewActivity atyWebInstance = (XWebViewActivity) atyInstance;
					String jsCallback = uploadTask.getJsCallback();
					JSONObject parseObject = JSONObject.parseObject(uploadTask.getJsParams());
					parseObject.put("taskId", taskId);
					parseObject.put("uploadParams", uploadTask.getUploadParams());
					parseObject.put("type", "task");
					parseObject.put("totalSize", uploadTask.getTotal());
					parseObject.put("status", status);
					atyWebInstance.execJs(jsCallback, parseObject.toJSONString());
				}
			}
		}
	}

	/***
	 * 复制 HashMap<String, UploadTaskModel> 的拷贝用于输出
	 */
	public static HashMap<String, UploadTaskModel> copyUploadTaskModelMap() {
		// Returns an independent copy so callers cannot change the live map; returns null when
		// serialization fails, which requires every model and its fields to be serializable.
		try {
			return deepClone(uploadTaskModelMap);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static UploadTaskModel getUploadTaskModelByTaskId(String uploadTaskNum) {
		return uploadTaskModelMap.get(uploadTaskNum);
	}

	public static boolean putUploadTaskModel(UploadTaskModel model) {
		if (model.getUploadTask() != null) {
			uploadTaskModelMap.put(model.getUploadTask().getTaskId(), model);
			return true;
		}
		return false;
	}

	/**
	 * Copies by writing the object to an in-memory byte stream and reading it back; the result is
	 * cast to the runtime class of the input, and errors are thrown to the caller.
	 */
	public static <T extends Serializable> T deepClone(T t) throws IOException, ClassNotFoundException {
		// write
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(t);
		oos.flush();
		oos.close();

		// read
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
		T result = (T) t.getClass().cast(ois.readObject());
		ois.close();
		return result;
	}

	/**
	 * Same serialization round trip as deepClone, but any exception is printed and null is
	 * returned instead.
	 */
	public static <T extends Serializable> T clone(T obj) {
		T cloneObj = null;
		try {
			// 写入字节流
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream obs = new ObjectOutputStream(out);
			obs.writeObject(obj);
			obs.close();
			// 分配内存，写入原始对象，生成新对象
			ByteArrayInputStream ios = new ByteArrayInputStream(out.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(ios);
			// 返回生成的新对象
			cloneObj = (T) ois.readObject();
			ois.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
	}
}
