package com.zennotec.android.platform.config;

import static org.junit.Assert.assertEquals;

import com.zennotec.android.commons.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;
import standin.ShellEndpoints;

@RunWith(RobolectricTestRunner.class)
public class RemoteParamsFetcherTest {

	@Before
	public void setUp() throws InterruptedException {
		Backend.get();
		// The app's start reads the same settings on its own thread, dropping the cached ones first.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().endsWith("ServerUrlLoader")) {
				thread.join(30000);
			}
		}
	}

	@Test
	public void readsAParameterFromThePlatformAndKeepsItInThePreferences() {
		String key = "APP_PARTY_LOGIN_URL";
		String url = ShellEndpoints.PARAMS.get(key);
		assertEquals(url, RemoteParamsFetcher.getRemoteParam(key));
		assertEquals(url, Preferences.getString(key));
		// Read again, the cached value answers, not the platform.
		ShellEndpoints.PARAMS.put(key, url + "/changed");
		try {
			assertEquals(url, RemoteParamsFetcher.getRemoteParam(key));
		} finally {
			ShellEndpoints.PARAMS.put(key, url);
		}
	}
}
