/*
 * Pull-down refresh listener. Each pull increments the activity's pageOffset before calling
 * onPullRefresh, so the reload uses the next page. Load-more does nothing.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import com.library.android.widget.view.list.PullListView.IXListViewListener;

/**
 * 消息列表下拉刷新的监听.
 */
public class RefreshListener implements IXListViewListener {

	final AppealArgueActivity activity;

	public RefreshListener(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageOffset++; // 页码加1
		activity.onPullRefresh(); // 刷新页面
	}

	@Override
	public void onLoadMore() {
	}
}
