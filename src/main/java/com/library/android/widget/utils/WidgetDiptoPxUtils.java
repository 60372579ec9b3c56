/*
 * Scales dp by screen density and rounds half up: 10 dp at density 1.5 gives 15 px.
 */
package com.library.android.widget.utils;

import android.content.Context;

/**
 * Density-independent pixels to screen pixels.
 */
public class WidgetDiptoPxUtils {

	public static int dip(Context context, int dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}
}
