/*
 * Callback contract through which photo pages report taps and page title text.
 */
package com.library.android.widget.photo.slider;

import android.view.View;

public interface PhotoSliderTapListener {
	
	public void onPhotoViewTap(View view, float x, float y);
	
	public void onPhotoViewTitle(String title);
}
