package com.zennotec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.library.android.widget.basic.applicattion.HostApplication;
import com.library.android.widget.browser.XWebAppsHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

/**
 * The app's start as its host runs it (README: mvn -B test -Dtest=StartExample): the stand-in
 * backend comes up, Robolectric creates the manifest's Application and starts the launcher
 * activity, and the looper runs through the splash to the login-choose screen. Each screen that
 * opens is printed with the URL it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@BeforeClass
	public static void backend() {
		Backend.get();
		System.out.println("stand-in backend: " + Backend.BASE);
	}

	@Test
	public void start() throws Exception {
		HostApplication.attach();
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		HostLoop.platformUrlsLoaded();
		System.out.println("platform: first " + XWebAppsHelper.getFIRST_URL() + ", party login "
				+ XWebAppsHelper.getBACK_URL() + ", settings " + XWebAppsHelper.getSETTING_URL()
				+ ", judge login " + XWebAppsHelper.getBACKUP_URL());

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		show(splash);
		Intent next = HostLoop.nextStarted(splash, 15000);
		Activity choose = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		show(choose);
	}

	private static void show(Activity screen) {
		System.out.println("screen: " + screen.getClass().getName());
		printWebViews(screen.getWindow().getDecorView());
	}

	private static void printWebViews(View view) {
		if (view instanceof WebView) {
			System.out.println("  " + view.getClass().getSimpleName() + " loads " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printWebViews(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
