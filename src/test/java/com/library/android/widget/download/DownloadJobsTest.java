/*
 * Covers two download paths against a local backend. A page's openDownloadLine runs through the
 * DownloadManager service, which the application starts, and its callback is checked along with
 * the saved file and the open dialog. openOrDownloadOtherApp for an uninstalled app shows a mask
 * while the package downloads, then opens it for install or just lifts the mask on failure.
 * Downloads answer on HTTP client threads, so idleUntil keeps running the main looper until a
 * condition holds. serve places the files the backend hands out.
 */
package com.library.android.widget.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.library.android.widget.R;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import standin.FileEndpoints;

/**
 * Downloads a page asks for (openDownloadLine, through the download service) and the other app's
 * package (openOrDownloadOtherApp), both from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

	private DZFYWebActivity web;
	private XWebJsBridge bridge;

	@Before
	public void setUp() throws Exception {
		// Called before the screen is built and before Backend.url is used.
		Backend.get();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", Backend.url("/dzfy/party/main"));
		web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");
	}

	/**
	 * Writes the bytes under FileEndpoints.store() with the given name. Tests then fetch the file
	 * through Backend.url("/files/" + name).
	 */
	static File serve(String name, byte[] content) throws Exception {
		File file = new File(FileEndpoints.store(), name);
		Files.write(file.toPath(), content);
		return file;
	}

	/** Runs the main looper until the condition holds (loopj answers on its own threads). */
	static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Idles once and then polls every 20 ms for up to 10 seconds. On timeout it returns
		// quietly and leaves the failure to the caller's assertions.
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!done.call() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String lastScript() {
		return shadowOf(web.getmXWebView()).getLastLoadedUrl();
	}

	@Test
	public void aDownloadReachesThePageWithTheFileOnDiskAndOffersToOpenIt() throws Exception {
		serve("judgement-42.pdf", "%PDF-1.4 judgement".getBytes(StandardCharsets.UTF_8));
		// The application starts the download service (DzfyApplication.startDownloadManager).
		WidgetApplication app = (WidgetApplication) RuntimeEnvironment.getApplication();
		// Clears earlier starts so that the next started service is the one startDownloadManager
		// asks for.
		shadowOf(app).clearStartedServices();
		app.startDownloadManager();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(DownloadManager.class.getName(), started.getComponent().getClassName());
		// Creates the service from that intent and runs onStartCommand with flags 0 and start id
		// 1, since Robolectric does not run started services by itself.
		Robolectric.buildService(DownloadManager.class, started).create().startCommand(0, 1);

		// downType toBeOpen asks for an open dialog after download. fileName and fileExt form the
		// saved name, and callbackParams is echoed back to jsCallback.
		bridge.openDownloadLine("{\"downType\":\"toBeOpen\",\"downUrl\":\"" + Backend.url("/files/judgement-42.pdf")
				+ "\",\"uniqueKey\":\"case42\",\"fileName\":\"judgement\",\"fileExt\":\"pdf\","
				+ "\"jsCallback\":\"onDownload\",\"callbackParams\":{\"doc\":\"d-7\"}}");
		// Waits for the callback whose JSON carries status 10.
		idleUntil(() -> lastScript() != null && lastScript().contains("\"status\":10"));

		assertTrue(lastScript(), lastScript().startsWith("javascript:onDownload({"));
		assertTrue(lastScript(), lastScript().contains("\"doc\":\"d-7\""));
		// The saved file's name is fileName plus "." plus fileExt (judgement.pdf), and uniqueKey
		// is not part of it. The whole app data directory is searched because the folder is not
		// fixed here.
		File saved = findFile(RuntimeEnvironment.getApplication().getFilesDir().getParentFile(), "judgement.pdf");
		assertTrue("the downloaded file is on disk", saved != null && saved.isFile());
		assertEquals("%PDF-1.4 judgement", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

		// "toBeOpen": the dialog's positive button opens the file.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.positiveButton).performClick();
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The view intent points at the exact file that was saved.
		assertEquals(saved.getAbsolutePath(), view.getData().getPath());
	}

	/**
	 * The first dialog offers the download, and clicking its positive button replaces it with the
	 * mask, which becomes the latest dialog.
	 */
	private Dialog askToInstall(String apkUrl) {
		bridge.openOrDownloadOtherApp("{\"packageName\":\"com.example.lienserved\",\"activityName\":\"com.example.lienserved.Main\","
				+ "\"downloadUrl\":\"" + apkUrl + "\"}");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Dialog mask = ShadowDialog.getLatestDialog();
		assertTrue("the mask covers the page while the package downloads", mask.isShowing());
		return mask;
	}

	@Test
	public void anOtherAppNotInstalledIsDownloadedBehindTheMaskAndOpenedForInstall() throws Exception {
		serve("LienServed-1.apk", "PK apk".getBytes(StandardCharsets.UTF_8));
		Dialog mask = askToInstall(Backend.url("/files/LienServed-1.apk"));
		// The mask comes down when the package download ends, whether it succeeds or fails.
		idleUntil(() -> !mask.isShowing());

		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The install intent carries the APK MIME type and points at the downloaded bytes.
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("PK apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void aFailedPackageDownloadLiftsTheMask() throws Exception {
		// The backend serves no such file, so the download fails.
		Dialog mask = askToInstall(Backend.url("/files/not-there.apk"));
		idleUntil(() -> !mask.isShowing());
		assertTrue(!mask.isShowing());
		// A failed download starts no install.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void anHttpsAddressWithoutAPortIsAskedOnTheStandardPort() {
		// resolvePort(-1) returns the scheme's default port, which must be 443 for https.
		assertEquals(443, AsyncHttpHelper.getNewAsyncHttpClient(AsyncHttpHelper.MAIN_HTTP_CLIENT)
				.getHttpClient().getConnectionManager().getSchemeRegistry().getScheme("https").resolvePort(-1));
	}

	/**
	 * Depth-first search that returns the first file with that name in listFiles order. It returns
	 * null for a null or unlistable directory.
	 */
	private static File findFile(File dir, String name) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return null;
		}
		for (File f : files) {
			File hit = f.isDirectory() ? findFile(f, name) : (f.getName().equals(name) ? f : null);
			if (hit != null) {
				return hit;
			}
		}
		return null;
	}
}
