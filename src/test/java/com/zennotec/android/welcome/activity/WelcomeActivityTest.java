package com.zennotec.android.welcome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.library.android.widget.basic.applicattion.HostApplication;
import com.zennotec.android.HostLoop;
import com.zennotec.android.loginChoose.LoginChooseActivity;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		String loginPage = ShellEndpoints.PARAMS.get("APP_PARTY_LOGIN_URL");
		assertEquals(loginPage, next.getStringExtra("url"));
		assertTrue(welcome.isFinishing());

		LoginChooseActivity choose = Robolectric.buildActivity(LoginChooseActivity.class, next).setup().get();
		assertEquals(loginPage, shadowOf(HostLoop.webView(choose)).getLastLoadedUrl());
	}
}
