package com.library.android.widget.upload.timer;

import com.library.android.widget.upload.service.UploadManagerUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Publishes the progress of each uploading task to its subscribers once a second.
 */
public class UploadTimer {

	private static final UploadTimer INSTANCE = new UploadTimer();

	private final Map<String, UploadTimerTaskInterface> tasks = new ConcurrentHashMap<String, UploadTimerTaskInterface>();

	private ScheduledExecutorService scheduledExecutorService;

	public interface UploadTimerTaskInterface {
		String getTaskId();

		void run();
	}

	public static UploadTimer getInstance() {
		return INSTANCE;
	}

	public synchronized void startScheduledExecutorService() {
		if (scheduledExecutorService != null) {
			return;
		}
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				for (UploadTimerTaskInterface task : tasks.values()) {
					try {
						task.run();
					} catch (RuntimeException e) {
						// a task whose model is gone publishes nothing this round
					}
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
				UploadManagerUtils.publishUploadingByTaskId(taskId);
			}
		};
	}

	public void addUploadTimerTasks(UploadTimerTaskInterface task) {
		tasks.put(task.getTaskId(), task);
	}

	public void removeUploadTimerTasks(String taskId) {
		tasks.remove(taskId);
	}
}
