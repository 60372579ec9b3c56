/*
 * Image downloader for Universal Image Loader that adds a fixed cookie string to each HTTP
 * connection it creates, so image requests are sent with those cookies.
 */
package com.library.android.widget.photo.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

public class AuthImageDownloader extends BaseImageDownloader{

	
	/**
	 * Set only by the two-argument constructor; the other constructors leave it null.
	 */
	private String mCookieStr;
	
	private static final int MAX_REDIRECT_COUNT = 5;
	
    public AuthImageDownloader(Context context) {
        super(context);
    }

    public AuthImageDownloader(Context context, String cookiesStr) {
        this(context);
        this.mCookieStr = cookiesStr;
    }

    public AuthImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
    	
        HttpURLConnection conn = super.createConnection(url, extra);
        
        // The base class has built the connection but not yet used it, so the header is included
        // in the request it sends.
        conn.setRequestProperty("Cookie", mCookieStr);
        
        return conn;
    }


}
