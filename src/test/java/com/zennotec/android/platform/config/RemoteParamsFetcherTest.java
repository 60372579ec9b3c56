/*
 * Checks RemoteParamsFetcher.getRemoteParam against the platform's parameter endpoint. The first
 * read of a key returns the served value and stores it in Preferences. A second read answers from
 * that store even after the served value changes. Once the endpoint fails with HTTP 500, an unread
 * key gives null rather than an earlier value. Each test restores ShellEndpoints in finally so
 * that later tests see the usual parameters.
 */
package com.zennotec.android.platform.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
		// The finally puts the original url back even if the assert fails.
		try {
			assertEquals(url, RemoteParamsFetcher.getRemoteParam(key));
		} finally {
			ShellEndpoints.PARAMS.put(key, url);
		}
	}

	@Test
	public void aFailedReadGivesNoValueRatherThanThePreviousReadsValue() {
		ShellEndpoints.PARAMS.put("COURT_NAME", "第一人民法院");
		try {
			assertEquals("第一人民法院", RemoteParamsFetcher.getRemoteParam("COURT_NAME"));
			// From here, every request to /paramsApi.do gets a 500 with an empty body;
			// ShellEndpoints.install in finally restores the normal routes.
			Backend.get().route("/paramsApi.do", exchange -> Backend.send(exchange, 500, "text/plain", new byte[0]));
			assertNull(RemoteParamsFetcher.getRemoteParam("COURT_ADDRESS"));
		} finally {
			ShellEndpoints.PARAMS.remove("COURT_NAME");
			ShellEndpoints.install(Backend.get());
		}
	}
}
