/*
 * Scrolls the chat to the bottom when the root layout's height drops by more than 180: oldh 1800
 * to h 1500 scrolls, while oldh 1800 to h 1700 does not.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import com.library.android.widget.view.layout.LinearResizeLayout.OnResizeListener;

class IntelligentResizeListener implements OnResizeListener {

	final IntelligentAnswerActivity activity;
	
	IntelligentResizeListener(IntelligentAnswerActivity activity) {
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
