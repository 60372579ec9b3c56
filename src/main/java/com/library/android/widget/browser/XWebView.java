/*
 * A WebView that carries its own horizontal progress bar as a child view and moves that bar with
 * every scroll so it stays at the top-left of the visible area. Each scroll change is also passed
 * to an optional listener, once as a delta and once as raw positions.
 */
package com.library.android.widget.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.library.android.widget.R;
import com.library.android.widget.utils.WidgetDiptoPxUtils;

public class XWebView extends WebView {
	private OnScrollChangedListener onScrollChangedListener=null;
	protected ProgressBar progressbar = null;

	public XWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		this.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.webview_progress_bar_horizontal));
		// The bar is placed at absolute position (0,0) with full width; onScrollChanged later
		// rewrites these same params.
		this.progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0));
		this.addView(this.progressbar);
	}

	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// 进度条跟随页面滚动
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) this.progressbar.getLayoutParams();
		// Child views scroll with the page content, so setting the bar's origin to the scroll
		// offset keeps it on screen; after scrolling to t=300 the bar sits at y=300.
		lp.x = l;
		lp.y = t;
		progressbar.setLayoutParams(lp);

		if(onScrollChangedListener!=null){
			// The delta form gets the change since the last call: moving t from 100 to 130 reports
			// dy=30.
			onScrollChangedListener.onScroll(l-oldl, t-oldt);
			onScrollChangedListener.onScroll(l, t, oldl, oldt);
		}

		super.onScrollChanged(l, t, oldl, oldt);
	}

	public OnScrollChangedListener getOnScrollChangedCallback() {
		return onScrollChangedListener;
	}

	public void setOnScrollChangedCallback(OnScrollChangedListener listener) {
		this.onScrollChangedListener = listener;
	}

	public ProgressBar getProgressBar() {
		return this.progressbar;
	}

	public interface OnScrollChangedListener {

		void onScroll(int dx, int dy);

		void onScroll(int l, int t, int oldl, int oldt);

	}
}
