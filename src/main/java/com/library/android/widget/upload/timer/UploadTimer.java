/*
 * Keeps a shared list of per-task progress reporters. Once started, a single background thread
 * wakes every second and posts each reporter to the main looper, so the reporting itself runs on
 * the main thread. Callers build a reporter with newUploadTimerTask, register it with
 * addUploadTimerTasks and drop it by task id. startScheduledExecutorService is needed once, and
 * later calls return at once.
 */
package com.library.android.widget.upload.timer;

import android.os.Handler;
import android.os.Looper;

import com.library.android.widget.upload.model.UploadTaskModel;
import com.library.android.widget.upload.service.UploadManagerUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Once a second, publishes the progress of each uploading task to its subscribers
 * (UploadManagerUtils.publishUploadingByTaskId), on the main thread where the upload callbacks run.
 */
public class UploadTimer {

	public interface UploadTimerTaskInterface extends Runnable {
		String getTaskId();
	}

	private static final UploadTimer instance = new UploadTimer();

	/**
	 * Copy-on-write, so the timer thread can iterate while the main thread adds or removes
	 * reporters without a ConcurrentModificationException.
	 */
	private final CopyOnWriteArrayList<UploadTimerTaskInterface> tasks = new CopyOnWriteArrayList<UploadTimerTaskInterface>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private ScheduledExecutorService executor;

	public static UploadTimer getInstance() {
		return instance;
	}

	/**
	 * Synchronized together with the null check, so two callers cannot start two schedules; the
	 * first tick comes one second after this call.
	 */
	public synchronized void startScheduledExecutorService() {
		if (executor != null) {
			return;
		}
		executor = Executors.newSingleThreadScheduledExecutor();
		executor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				for (UploadTimerTaskInterface task : tasks) {
					mainHandler.post(task);
				}
			}
		}, 1, 1, TimeUnit.SECONDS);
	}

	public UploadTimerTaskInterface newUploadTimerTask(final String taskId) {
		return new UploadTimerTaskInterface() {
			@Override
			public String getTaskId() {
				return taskId;
			}

			@Override
			public void run() {
				UploadTaskModel model = UploadManagerUtils.getUploadTaskModelByTaskId(taskId);
				// Only a task still sending a file has progress to report.
				if (model != null && UploadManagerUtils.uploadingStatus(model) && model.uploadNext() != null) {
					UploadManagerUtils.publishUploadingByTaskId(taskId);
				}
			}
		};
	}

	public void addUploadTimerTasks(UploadTimerTaskInterface task) {
		tasks.add(task);
	}

	public void removeUploadTimerTasks(String taskId) {
		for (UploadTimerTaskInterface task : tasks) {
			if (task.getTaskId().equals(taskId)) {
				tasks.remove(task);
			}
		}
	}
}
