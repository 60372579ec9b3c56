/*
 * Checks a URL against the ad-block patterns in the adBlockUrl string-array resource.
 */
package com.library.android.widget.browser.utils;

import android.content.Context;

import com.library.android.widget.R;

public class XWebADFilterUtils {
	public static boolean hasAd(Context context,String url){
		boolean hasAd = false;
		String[] adBlockUrl = context.getResources().getStringArray(R.array.adBlockUrl);
		for(String block : adBlockUrl){
			// Plain substring match, so a pattern counts anywhere in the URL. The loop stops at
			// the first hit, and url must be non-null.
			if (url.contains(block)) {
				hasAd = true;
				break;
			}
		}
		return hasAd;
	}
}
