/*
 * Static helper that passes the context to XWebPropertiesUtils.init; DzfyApplication calls it
 * right after the base onCreate.
 */
package com.zennotec.android.application;

import android.content.Context;

import com.library.android.widget.browser.utils.XWebPropertiesUtils;

public class WebPropertiesInitializer {

	public static void initProperties(Context context){
		XWebPropertiesUtils.init(context);
	}
}
