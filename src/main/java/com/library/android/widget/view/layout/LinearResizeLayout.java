/*
 * Tells one listener each time the layout's size changes, for example when the soft keyboard opens
 * and the layout shrinks. Only one listener is kept, and a new one replaces the old.
 */
package com.library.android.widget.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports each change of its size, e.g. when the soft keyboard opens.
 */
public class LinearResizeLayout extends LinearLayout {

	public interface OnResizeListener {
		void OnResize(int w, int h, int oldw, int oldh);
	}

	private OnResizeListener onResizeListener;

	public LinearResizeLayout(Context context) {
		super(context);
	}

	public LinearResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnResizeListener(OnResizeListener onResizeListener) {
		this.onResizeListener = onResizeListener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The callback runs after the superclass has handled the change, so the listener sees the
		// new width and height next to the old ones. With no listener set, only the superclass
		// reacts.
		if (onResizeListener != null) {
			onResizeListener.OnResize(w, h, oldw, oldh);
		}
	}
}
