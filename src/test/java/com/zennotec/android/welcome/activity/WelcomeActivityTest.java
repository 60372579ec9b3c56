/*
 * Checks the splash screen's routes to the login choice screen. Without auto-login, the splash
 * first shows a bundled loading page. Within 15 s it starts LoginChooseActivity on the party login
 * url served as APP_PARTY_LOGIN_URL and finishes, and the choose screen loads that url. With the
 * "auto" preference set to party and a login page that never finishes, the last start asks for
 * overlay permission. The start before it is still LoginChooseActivity on the back url, and a
 * toast reports the network failure.
 */
package com.zennotec.android.welcome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import com.library.android.widget.basic.applicattion.HostApplication;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.browser.XWebAppsHelper;
import com.zennotec.android.HostLoop;
import com.zennotec.android.loginChoose.LoginChooseActivity;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.ShellEndpoints;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@BeforeClass
	public static void backend() {
		// Up before the application starts and reads the platform.
		Backend.get();
	}

	@Before
	public void setUp() {
		HostApplication.attach();
	}

	@Test
	public void theSplashLeadsToLoginChooseOnThePlatformsLoginPage() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals("file:///android_asset/webapps/views/welcomePage/loading.html",
				shadowOf((WebView) welcome.findViewById(2131427372)).getLastLoadedUrl());

		Intent next = HostLoop.nextStarted(welcome, 15000);
		assertNotNull(next);
		assertEquals(LoginChooseActivity.class.getName(), next.getComponent().getClassName());
		// The login choice must get the same url the platform serves for the party login
		// parameter.
		String loginPage = ShellEndpoints.PARAMS.get("APP_PARTY_LOGIN_URL");
		assertEquals(loginPage, next.getStringExtra("url"));
		assertTrue(welcome.isFinishing());

		LoginChooseActivity choose = Robolectric.buildActivity(LoginChooseActivity.class, next).setup().get();
		assertEquals(loginPage, shadowOf(HostLoop.webView(choose)).getLastLoadedUrl());
	}

	@Test
	public void anAutoLoginThatDoesNotFinishInTimeLeadsToLoginChoose() throws Exception {
		// Turns on the party auto-login; the finally resets the preference so that later tests
		// start without it.
		WidgetSharedPreferences.getOtherInstance().setString("auto", "party");
		try {
			// the login page behind the auto-login address never finishes loading here
			WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
			// the last screen started: the party's float ball asks for the overlay permission
			Intent permission = HostLoop.nextStarted(welcome, 15000);
			assertNotNull(permission);
			assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
			// Robolectric hands out started activities newest first, so after the permission
			// intent comes the login choice started before it.
			Intent next = shadowOf(welcome).getNextStartedActivity();
			assertEquals(LoginChooseActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(XWebAppsHelper.getBACK_URL(), next.getStringExtra("url"));
			assertTrue(welcome.isFinishing());
			// The toast tells the user that auto-login failed on the network and that the login
			// page follows.
			assertEquals("网络异常，自动登录无法完成，为您转至登录页。", ShadowToast.getTextOfLatestToast());
		} finally {
			WidgetSharedPreferences.getOtherInstance().setString("auto", "");
		}
	}
}
