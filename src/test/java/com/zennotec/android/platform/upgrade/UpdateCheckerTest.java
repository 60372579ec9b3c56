/*
 * Exercises the upgrade flow. setUp publishes version 2.0 (code 2) of this package, backed by
 * target/resources.ap_, and tearDown republishes 1.0. The first test plays the device and host
 * parts: it gives the installed app and the downloaded archive matching signatures and binds an
 * UpgradeService built by hand. It then has the party main page call forceUpdate, accepts the
 * dialog and hands the service its start intent. It expects the page callback, downloaded bytes
 * equal to the archive, and an install intent. The second test answers success with null data and
 * expects "no update".
 */
package com.zennotec.android.platform.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.webkit.WebView;

import com.library.android.widget.basic.applicattion.HostApplication;
import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.browser.XWebJsBridge;
import com.zennotec.android.HostLoop;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.party.main.activity.PartyMainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Backend;
import standin.ShellEndpoints;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

	/**
	 * The archive published as the new version; the downloaded file must match its bytes exactly.
	 */
	private final File apk = new File("target/resources.ap_");
	private Application app;

	@BeforeClass
	public static void backend() {
		Backend.get();
	}

	@Before
	public void setUp() throws Exception {
		HostApplication.attach();
		HostLoop.platformUrlsLoaded();
		app = RuntimeEnvironment.getApplication();
		// External storage must report mounted, since the download target is under the external
		// storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShellEndpoints.publish(app.getPackageName(), 2, "2.0", apk);
	}

	@After
	public void tearDown() {
		ShellEndpoints.publish(app.getPackageName(), 1, "1.0", apk);
	}

	@Test
	public void thePageAsksANewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
		// The device's part: this app is installed signed, and its package parser reads the
		// downloaded archive as this app under the same signature.
		Signature signature = new Signature(new byte[] {1, 2, 3});
		PackageManager pm = app.getPackageManager();
		// The installed app and the archive registered below carry the same signature, so the two
		// compare as the same signer.
		shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {signature};
		// The download's expected path is download/ under external storage, named after the app's
		// label plus .apk; the archive info is registered for exactly this path.
		File target = new File(new File(Environment.getExternalStorageDirectory(), "download/"),
				app.getString(app.getApplicationInfo().labelRes) + ".apk");
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.signatures = new Signature[] {signature};
		shadowOf(pm).setPackageArchiveInfo(target.getPath(), archive);
		// The host's part: it runs the service that the app starts and binds.
		UpgradeService service = Robolectric.buildService(UpgradeService.class).create().get();
		// Robolectric does not create bound services itself, so the component is mapped to this
		// instance's binder and the app's bindService reaches it.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpgradeService.class),
				service.onBind(null));

		PartyMainActivity main = Robolectric.buildActivity(PartyMainActivity.class, new Intent()
				.putExtra("url", XWebAppsHelper.getBACK_URL().replace("/login", "/caseinfo/case-main"))).setup().get();
		WebView page = HostLoop.webView(main);
		((XWebJsBridge) shadowOf(page).getJavascriptInterface("JSCallJava")).forceUpdate("onUpgraded");

		// Polls up to 5000 ms for the dialog, whose message must name the published version 2.0.
		AlertDialog dialog = HostLoop.waitFor(5000, () -> ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("发现新版本：2.0"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent start = HostLoop.waitFor(1000, () -> shadowOf(app).getNextStartedService());
		// Skips service starts for other components until the UpgradeService start, or null.
		while (start != null && !UpgradeService.class.getName().equals(start.getComponent().getClassName())) {
			start = shadowOf(app).getNextStartedService();
		}
		assertNotNull(start);
		// Robolectric does not run started services, so the start intent is handed to
		// onStartCommand directly, with start id 1.
		service.onStartCommand(start, 0, 1);

		// The download's result reaches the page.
		assertNotNull(HostLoop.waitFor(10000, () -> {
			String js = shadowOf(page).getLastLoadedUrl();
			return js.startsWith("javascript:onUpgraded(") ? js : null;
		}));
		assertTrue(MessageHelper.isFirstOpenApp());
		assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(target.toPath()));
		Intent install = shadowOf(app).getNextStartedActivity();
		// The install request is an ACTION_VIEW of the downloaded file with the package-archive
		// type; other started activities are skipped.
		while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
			install = shadowOf(app).getNextStartedActivity();
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(target.getPath(), install.getData().getPath());
	}

	@Test
	public void aSuccessWithoutDataReportsNoUpdate() throws Exception {
		// Code "1" with null data: a success that carries no upgrade info.
		Backend.get().route("/appUpgrade.do", exchange -> Backend.json(exchange, "{\"code\":\"1\",\"data\":null}"));
		try {
			final String[] result = new String[1];
			Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
			// shouldUpdate returns true, so a "no update" result can come only from the empty
			// data; onResult keeps success and message as one string, e.g. "false " followed by
			// the message.
			new UpdateChecker(screen, 0, new UpgradeListener() {
				public boolean shouldUpdate(UpgradeInfo info) { return true; }
				public void onResult(boolean success, String msg) { result[0] = success + " " + msg; }
				public void onDismiss() { }
				public void onProgress(int percent) { }
			}).checkUpdate();
			assertEquals("false 暂无更新", HostLoop.waitFor(5000, () -> result[0]));
		} finally {
			// Reinstalls the usual routes so that later tests get real upgrade info again.
			ShellEndpoints.install(Backend.get());
		}
	}
}
