package com.zennotec.android.platform.upgrade;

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
import android.os.Looper;

import com.zennotec.android.commons.util.Preferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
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

	private Application app;
	private final StringBuilder results = new StringBuilder();

	@Before
	public void setUp() {
		Backend.get();
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void findsANewerVersionDownloadsItAndOffersToInstallIt() throws Exception {
		File apk = new File("target/resources.ap_");
		ShellEndpoints.publish(app.getPackageName(), 2, "2.0", apk);
		// The device's part: this app is installed signed, and the package parser reads the
		// downloaded archive as this app under the same signature.
		Signature signature = new Signature(new byte[] {1, 2, 3});
		PackageManager pm = app.getPackageManager();
		shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {signature};

		// The host's part: it runs the service that the app starts and binds.
		UpgradeService service = Robolectric.buildService(UpgradeService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpgradeService.class),
				service.onBind(null));

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new UpdateChecker(activity, 0, new DefaultUpgradeListener(activity) {
			@Override
			public void onResult(boolean success, String message) {
				results.append(success).append(' ').append(message);
			}
		}).checkUpdate();
		AlertDialog dialog = waitFor(() -> ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2.0"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent start;
		do {
			start = shadowOf(app).getNextStartedService();
		} while (start != null && !UpgradeService.class.getName().equals(start.getComponent().getClassName()));
		assertNotNull(start);
		File target = new File(new File(Environment.getExternalStorageDirectory(), "download/"),
				app.getString(app.getApplicationInfo().labelRes) + ".apk");
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.signatures = new Signature[] {signature};
		shadowOf(pm).setPackageArchiveInfo(target.getPath(), archive);
		service.onStartCommand(start, 0, 1);

		waitFor(() -> results.length() > 0 ? results : null);
		assertEquals("true 更新成功", results.toString());
		assertTrue(java.util.Arrays.equals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(target.toPath())));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(target.getPath(), install.getData().getPath());
	}

	private static <T> T waitFor(java.util.function.Supplier<T> what) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = what.get();
			if (value != null) {
				return value;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
