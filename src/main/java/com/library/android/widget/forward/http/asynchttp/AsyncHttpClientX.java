/*
 * Extends the async HTTP client so that the persistent cookie store passed to setCookieStore is
 * also kept in a field and can be read back later. The superclass still receives the same store as
 * its active cookie store.
 */
package com.library.android.widget.forward.http.asynchttp;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

/**
 * <p> AsyncHttpClientX.java在AsyncHttpClient上保留持久化的CookieStore </p>
 */
public class AsyncHttpClientX extends AsyncHttpClient {

	private PersistentCookieStore mPersistentCookieStore;

	public AsyncHttpClientX(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
		super(fixNoHttpResponseException, httpPort, httpsPort);
	}

	public void setCookieStore(PersistentCookieStore cookieStore) {
		super.setCookieStore(cookieStore);
		this.setPersistentCookieStore(cookieStore);
	}

	public PersistentCookieStore getPersistentCookieStore() {
		return mPersistentCookieStore;
	}

	public void setPersistentCookieStore(PersistentCookieStore mPersistentCookieStore) {
		this.mPersistentCookieStore = mPersistentCookieStore;
	}
}
