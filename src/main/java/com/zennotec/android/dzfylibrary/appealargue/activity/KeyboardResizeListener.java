/*
 * Scrolls AppealArgueActivity's message list to the bottom when the layout height drops by more
 * than 180; for example, oldh 1600 to h 1000 scrolls.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import com.library.android.widget.view.layout.LinearResizeLayout.OnResizeListener;

class KeyboardResizeListener implements OnResizeListener {

	final AppealArgueActivity activity;
	
	KeyboardResizeListener(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnResize(int w, int h, int oldw, int oldh) {
		/** 高度缩小超过180时滚动到底部 */
		if (h < oldh - 180) {
			activity.scrollToBottom();
		}
	}

}
