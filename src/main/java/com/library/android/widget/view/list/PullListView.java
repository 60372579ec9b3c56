/*
 * Turns a ListView into a pull-to-refresh list with a tap-to-load footer. A header inflated at
 * construction starts at height zero. onTouchEvent grows it as the finger moves down at the top of
 * the list, and on release either opens it to the ready height and calls onRefresh, or collapses
 * it. While refreshing is set, pulls are ignored until stopRefresh clears the flag and closes the
 * header. setHeaderHeight is the one place that resizes the header and picks its arrow, spinner
 * and hint text from refreshing and the height.
 */
package com.library.android.widget.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.library.android.widget.R;
import com.library.android.widget.utils.WidgetDateUtils;
import com.library.android.widget.utils.WidgetDiptoPxUtils;

import java.util.Date;

/**
 * A ListView that refreshes when pulled down at its top (layout pull_listview_header) and loads
 * more from a footer (layout pull_listview_footer). The listener hears both; stopRefresh closes the
 * header again.
 */
public class PullListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** Pull movement is damped so the header follows the finger at a slower pace. */
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener listViewListener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean refreshing;
	/**
	 * -1 means no finger position is known; the move handler then takes the current event as its
	 * start, so the first delta is zero.
	 */
	private float lastY = -1;

	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private View headerArrow;
	private View headerProgress;
	/**
	 * Pull height, 60 dp converted by WidgetDiptoPxUtils.dip, at which a release starts a refresh
	 * instead of collapsing the header.
	 */
	private int headerReadyHeight;

	private View footerContent;

	public PullListView(Context context) {
		super(context);
		init(context);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.pull_listview_header, this, false);
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerArrow = header.findViewById(R.id.xlistview_header_arrow);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		headerReadyHeight = WidgetDiptoPxUtils.dip(context, 60);
		// Collapsed before the header is added, so the list first shows without it.
		setHeaderHeight(0);
		// Passing false makes the header unselectable, so it takes no list clicks.
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.pull_listview_footer, this, false);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loading more happens only by tapping the footer, and only while it is enabled
				// and a listener exists.
				if (pullLoadEnable && listViewListener != null) {
					listViewListener.onLoadMore();
				}
			}
		});
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listViewListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		this.pullRefreshEnable = enable;
		if (!enable) {
			// Clearing refreshing before collapsing lets setHeaderHeight show the arrow and normal
			// hint again.
			refreshing = false;
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		this.pullLoadEnable = enable;
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/**
	 * Ends a refresh: the header closes and shows the time of this refresh.
	 */
	public void stopRefresh() {
		// The time text changes only when a refresh was running, so calling this while idle just
		// collapses the header.
		if (refreshing) {
			refreshing = false;
			headerTime.setText(WidgetDateUtils.getStrFromDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		}
		setHeaderHeight(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Covers a move that arrives without a preceding down, as after the default branch
			// reset lastY.
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int height = headerContent.getLayoutParams().height;
			// The header follows the finger only at the top of the list, while idle, and when
			// pulling down or already open. An upward move can therefore shrink an open header,
			// but does nothing when it is closed.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
				// Example: height 0 and a 36 px move down give 0 + 36 / 1.8 = 20 px of header.
				setHeaderHeight((int) (height + deltaY / OFFSET_RADIO));
				setSelection(0);
				// Consuming the move keeps the ListView from also scrolling its items.
				return true;
			}
			break;
		default:
			// Every other action, such as ACTION_UP or ACTION_CANCEL, ends the gesture and decides
			// the header's fate.
			lastY = -1;
			if (pullRefreshEnable && !refreshing && headerContent.getLayoutParams().height > 0) {
				// Reaching the threshold opens the header at exactly the ready height before
				// calling onRefresh. A shorter pull snaps it back to 0.
				if (headerContent.getLayoutParams().height >= headerReadyHeight) {
					refreshing = true;
					setHeaderHeight(headerReadyHeight);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		// Clamps negative heights, as from an upward drag past closed, to 0.
		height = Math.max(height, 0);
		ViewGroup.LayoutParams params = headerContent.getLayoutParams();
		params.height = height;
		headerContent.setLayoutParams(params);
		// The order of checks makes the loading hint win over the ready hint while refreshing.
		headerArrow.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
		if (refreshing) {
			headerHint.setText(R.string.pull_listview_header_hint_loading);
		} else if (height >= headerReadyHeight) {
			headerHint.setText(R.string.pull_listview_header_hint_ready);
		} else {
			headerHint.setText(R.string.pull_listview_header_hint_normal);
		}
	}
}
