/*
 * Runs a page's nativeDoUpload end to end against the Backend on localhost. setUp runs the
 * UploadManager service the application already asked for and writes two evidence files into the
 * cache directory. It also deletes any earlier copies from the backend's file store, then opens
 * the web page and takes its bridge. upload() builds the request JSON, then polls the main looper
 * and the WebView's last loaded URL. It collects each new javascript: callback until one reports
 * the task with status 9 or 10, or fifteen seconds pass. The tests then check the callbacks, the
 * stored file contents and the GreenDAO task and file rows. In these tests status 10 marks success
 * and 9 marks failure.
 */
package com.library.android.widget.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.upload.db.GreenDaoUtils;
import com.library.android.widget.upload.db.UploadFile;
import com.library.android.widget.upload.db.UploadTask;
import com.library.android.widget.upload.service.UploadManager;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;
import standin.FileEndpoints;

/**
 * A page's upload (nativeDoUpload) through the upload service and its queue to the stand-in
 * backend, with the page's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadJobTest {

	private DZFYWebActivity web;
	private XWebJsBridge bridge;
	private File first;
	private File second;

	@Before
	public void setUp() throws Exception {
		// Backend.get() runs before the service starts and before any address is built with
		// Backend.url.
		Backend.get();
		// The application started the upload service (widgets-config upload.load=true).
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// getNextStartedService returns the oldest recorded start, so this holds only if the
		// application's upload service was the first service started.
		assertEquals(UploadManager.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(UploadManager.class, started).create().startCommand(0, 1);

		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		first = new File(dir, "evidence-a.txt");
		second = new File(dir, "evidence-b.txt");
		Files.write(first.toPath(), "first evidence".getBytes(StandardCharsets.UTF_8));
		Files.write(second.toPath(), "second evidence".getBytes(StandardCharsets.UTF_8));
		// Removing earlier copies means the content checks below pass only if this run uploaded
		// the files.
		new File(FileEndpoints.store(), first.getName()).delete();
		new File(FileEndpoints.store(), second.getName()).delete();

		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", Backend.url("/dzfy/party/main"));
		web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");
	}

	/** Has the page upload the files to url; returns the page's callbacks until the task ended. */
	private List<String> upload(String url, File... files) throws Exception {
		StringBuilder paths = new StringBuilder();
		StringBuilder params = new StringBuilder();
		for (File file : files) {
			// Quotes each path and puts a comma before all but the first; for two files the array
			// body is "a","b" with their full paths.
			paths.append(paths.length() == 0 ? "\"" : ",\"").append(file.getPath()).append('"');
			// One uploadParams object per file, in the same order as the paths.
			params.append(params.length() == 0 ? "" : ",").append("{\"caseId\":\"42\"}");
		}
		// callbackParams is a JSON string inside the JSON, hence the escaped quotes; the page's
		// callbacks are expected to carry it back as "batch":"b1".
		bridge.nativeDoUpload("{\"uploadUrl\":\"" + url + "\",\"fileParamsKey\":\"file\","
				+ "\"filePaths\":[" + paths + "],\"uploadParams\":[" + params + "],"
				+ "\"callback\":\"onUpload\",\"callbackParams\":\"{\\\"batch\\\":\\\"b1\\\"}\"}");
		List<String> scripts = new ArrayList<String>();
		long end = System.currentTimeMillis() + 15000;
		String last = "";
		// The status must be followed by a comma or brace, so 9 or 10 matches but 90 or 100 does
		// not. The deadline ends the loop so the test fails on its assertions instead of hanging.
		while (!(last.contains("\"type\":\"task\"") && last.matches(".*\"status\":(9|10)[,}].*")) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// Only the last loaded URL can be read, and a script is kept only when it differs from
			// the one before, so two identical callbacks in a row are recorded once.
			String script = shadowOf(web.getmXWebView()).getLastLoadedUrl();
			if (script != null && !script.equals(last)) {
				scripts.add(script);
				last = script;
			}
			// The sleep gives the upload threads wall-clock time, since idle only runs the main
			// looper.
			Thread.sleep(10);
		}
		return scripts;
	}

	private UploadTask lastTask() {
		// The task of the running test is taken to be the last row loadAll returns.
		List<UploadTask> tasks = GreenDaoUtils.getUploadDaoSession().getUploadTaskDao().loadAll();
		return tasks.get(tasks.size() - 1);
	}

	@Test
	public void twoFilesReachTheServerAndThePageHearsTheTaskSucceed() throws Exception {
		List<String> scripts = upload(Backend.url("/upload"), first, second);
		String last = scripts.isEmpty() ? "" : scripts.get(scripts.size() - 1);

		// The message is the whole list of scripts, so a failure shows every callback seen.
		assertTrue(scripts.toString(), last.startsWith("javascript:onUpload({") && last.contains("\"batch\":\"b1\""));
		assertTrue(last, last.contains("\"status\":10") && last.contains("\"type\":\"task\""));
		assertEquals("first evidence", new String(Files.readAllBytes(new File(FileEndpoints.store(), first.getName()).toPath()), StandardCharsets.UTF_8));
		assertEquals("second evidence", new String(Files.readAllBytes(new File(FileEndpoints.store(), second.getName()).toPath()), StandardCharsets.UTF_8));

		// The queue records the task and both files as done.
		UploadTask task = lastTask();
		assertEquals(Integer.valueOf(10), task.getStatus());
		int done = 0;
		for (UploadFile file : GreenDaoUtils.getUploadDaoSession().getUploadFileDao().loadAll()) {
			// Counts only the files of this task that ended with status 10.
			if (task.getTaskId().equals(file.getTaskId()) && Integer.valueOf(10).equals(file.getStatus())) {
				done++;
			}
		}
		assertEquals(2, done);
	}

	@Test
	public void aMissingFileIsSkippedAndTheNextOneUploads() throws Exception {
		// This file is never written, so the first path points at nothing; the task still ends
		// with 10 and the second file arrives.
		File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence-gone.txt");
		List<String> scripts = upload(Backend.url("/upload"), gone, second);
		String last = scripts.isEmpty() ? "" : scripts.get(scripts.size() - 1);

		assertTrue(scripts.toString(), last.contains("\"type\":\"task\"") && last.contains("\"status\":10"));
		assertEquals("second evidence", new String(Files.readAllBytes(new File(FileEndpoints.store(), second.getName()).toPath()), StandardCharsets.UTF_8));
		assertEquals(Integer.valueOf(10), lastTask().getStatus());
	}

	@Test
	public void aFileTheServerRefusesEndsTheTaskFailedAfterItsRetries() throws Exception {
		// An upload to this path has to end the task with status 9.
		List<String> scripts = upload(Backend.url("/nowhere/upload"), first);
		String last = scripts.isEmpty() ? "" : scripts.get(scripts.size() - 1);
		assertTrue(scripts.toString(), last.contains("\"type\":\"task\"") && last.contains("\"status\":9"));
		int refused = 0;
		for (String script : scripts) {
			if (script.contains("\"type\":\"file\"") && script.contains("\"status\":9")) {
				refused++;
			}
		}
		// At least one per-file callback must carry status 9; the exact count is left open, as the
		// number of retries is not asserted.
		assertTrue("the refusals reach the page: " + scripts, refused >= 1);
		assertEquals(Integer.valueOf(9), lastTask().getStatus());
	}
}
