/*
 * Feeds PullListView synthetic down, move and up touches to check pull-to-refresh. A short pull
 * leaves the header at height 0 with no refresh. A long pull calls onRefresh once and shows the
 * loading hint, and further pulls start nothing until stopRefresh. With pull refresh and load
 * disabled, a long pull does nothing and the footer is hidden. Each test gets a fresh list with a
 * two-item adapter and a listener that counts refreshes.
 */
package com.library.android.widget.view.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.android.widget.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullListViewTest {

	private PullListView list;
	private int refreshes;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new PullListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setXListViewListener(new PullListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}

			@Override
			public void onLoadMore() {
			}
		});
	}

	/**
	 * One gesture at x 10 from y 10 to y 10 + distance, at times 0, 10 and 20 ms; the up event is
	 * at the end point, so release sees the full distance.
	 */
	private void pull(float distance) {
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
	}

	private int headerHeight() {
		return list.findViewById(R.id.xlistview_header_content).getLayoutParams().height;
	}

	@Test
	public void aLongPullRefreshesOnceUntilStoppedAndAShortOneSpringsBack() {
		pull(30);
		assertEquals(0, refreshes);
		// A 30-pixel pull does not reach refresh, and the header is back at height 0 after
		// release.
		assertEquals(0, headerHeight());

		pull(400);
		assertEquals(1, refreshes);
		assertEquals("正在加载...", ((TextView) list.findViewById(R.id.xlistview_header_hint_textview)).getText().toString());
		// A pull during the refresh starts no second one.
		pull(400);
		assertEquals(1, refreshes);

		list.stopRefresh();
		// stopRefresh collapses the header and ends the refresh, so the next long pull counts as
		// the second one.
		assertEquals(0, headerHeight());
		pull(400);
		assertEquals(2, refreshes);
	}

	@Test
	public void pullingIsOffWhenRefreshIsDisabledAndTheFooterHidesWithLoadMore() {
		list.setPullRefreshEnable(false);
		list.setPullLoadEnable(false);
		pull(400);
		assertEquals(0, refreshes);
		assertEquals(View.GONE, list.findViewById(R.id.xlistview_footer_content).getVisibility());
	}
}
