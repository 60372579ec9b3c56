package com.library.android.widget.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.library.android.widget.R;

/**
 * A layer with a loading animation that covers the screen while a long job runs (layout
 * dialog_mask_layer).
 */
public class MaskLayer {

	private final Dialog dialog;

	public MaskLayer(Activity activity) {
		dialog = new Dialog(activity, R.style.Dialog);
		dialog.setContentView(R.layout.dialog_mask_layer);
	}

	/**
	 * @param cancelable whether the back key removes the layer
	 * @param canceledOnTouchOutside whether a touch outside the dialog removes it
	 */
	public void show(boolean cancelable, boolean canceledOnTouchOutside) {
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.show();
		Drawable loading = ((ImageView) dialog.findViewById(R.id.loadingIV)).getDrawable();
		if (loading instanceof AnimationDrawable) {
			((AnimationDrawable) loading).start();
		}
	}

	public void shut() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
