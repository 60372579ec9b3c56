/*
 * Drives the judge login screen end to end under Robolectric. It loads the backup login page from
 * the platform. It then plays the page's part through the JSCallJava bridge: it stores the login
 * role and the member id and asks for the judge main screen. The started main screen must carry
 * the requested url, and the login screen must finish. A MessagePushService start must carry the
 * member id as its username. The last login time and the cloud meeting setting arrive later, so
 * the test waits for them within a bound.
 */
package com.zennotec.android.judgelogin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.library.android.widget.basic.applicattion.HostApplication;
import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.browser.XWebJsBridge;
import com.zennotec.android.HostLoop;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.judge.main.activity.JudgeMainActivity;
import com.zennotec.android.widget.service.MessagePushService;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@BeforeClass
	public static void backend() {
		// Up before the application starts and reads the platform.
		Backend.get();
	}

	@Before
	public void setUp() throws Exception {
		// The order matters: the backend comes up once per class in backend(), and each test
		// attaches the application and waits on the platform urls before it builds a screen that
		// reads them through XWebAppsHelper.
		HostApplication.attach();
		HostLoop.platformUrlsLoaded();
	}

	@Test
	public void theLoginPageOpensTheMainScreenAndTheLoginStartsPushServerTimeAndMeeting() throws Exception {
		String loginPage = XWebAppsHelper.getBACKUP_URL();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("url", loginPage)).setup().get();
		assertEquals(loginPage, shadowOf(HostLoop.webView(login)).getLastLoadedUrl());

		// The page, once the judge has logged in:
		XWebJsBridge page = (XWebJsBridge) shadowOf(HostLoop.webView(login)).getJavascriptInterface("JSCallJava");
		page.memcachePut("android-login", "judge");
		page.memcachePut("memberId", "judge-1");
		// The main page is on the same host as the login page, so swapping the path segment is
		// enough, e.g. .../login becomes .../sar/lasq.
		String main = loginPage.replace("/login", "/sar/lasq");
		page.openNativeActivity("judgeMainActivity", "{\"url\":\"" + main + "\",\"toolbar\":\"1\"}", "_blank");

		// Waits up to 2000 ms for the next screen started by the login screen.
		Intent next = HostLoop.nextStarted(login, 2000);
		assertEquals(JudgeMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(main, next.getStringExtra("url"));
		assertTrue(login.isFinishing());

		Intent push;
		// Services can be started in any order, so the loop skips other starts until a
		// MessagePushService start; if none was queued it ends on null, which the assertNotNull
		// then reports.
		do {
			push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (push != null && !MessagePushService.class.getName().equals(push.getComponent().getClassName()));
		assertNotNull(push);
		assertEquals("judge-1", push.getStringExtra("username"));
		assertNotNull(HostLoop.waitFor(5000, () -> MessageHelper.getLastLoginTime()));
		assertEquals(Backend.BASE, HostLoop.waitFor(5000, () -> MessageHelper.getConfig("cloudMeetingUrl")));
	}
}
