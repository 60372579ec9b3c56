/*
 * Checks the party's assistant chat screen. FAQ answers are seeded into ChatEndpoints, and the
 * test waits for the platform's back url and logs in. It then builds the screen and reads chat
 * rows through the adapter wrapped by the ListView's header adapter. Counts start from the single
 * row the screen opens with, and each question adds its own row and then the answer's row. These
 * rows arrive later, so the test waits for the counts. The second test checks that a touch on the
 * list with no focused view neither closes the screen nor adds rows.
 */
package com.zennotec.android.party.appealargue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.library.android.widget.browser.XWebAppsHelper;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.ChatTestSupport;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ChatMessageAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;
import standin.ChatEndpoints;

/** Job 26, the party's assistant: a typed question and a quick topic are answered by the court's knowledge. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentAnswerPartyActivityTest {

	@BeforeClass
	public static void standIns() {
		Backend.get();
	}

	@Test
	public void typedQuestionsAndQuickTopicsAreAnswered() throws Exception {
		// The typed question below contains the first key and must get its answer; the proceeding
		// button must get the second key's answer.
		ChatEndpoints.faq.put("立案", "携带起诉状到立案窗口或网上立案");
		ChatEndpoints.faq.put("诉讼程序", "一审、二审、执行");
		// Login and screen setup need the platform's back url, so the test waits until it is
		// loaded.
		ChatTestSupport.waitFor(() -> XWebAppsHelper.getBACK_URL() != null);
		ChatTestSupport.login("party-ia", "party");
		IntelligentAnswerPartyActivity assistant = Robolectric.buildActivity(IntelligentAnswerPartyActivity.class).setup().get();
		ListView list = (ListView) assistant.findViewById(R.id.appealArguePLV);
		ChatMessageAdapter rows = (ChatMessageAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertEquals(1, rows.getCount());

		EditText text = (EditText) assistant.findViewById(R.id.contentET);
		// A spaces-only entry is sent first. Because the count must later reach exactly 3 (the
		// opening row, the question and the answer), the blank entry must add no row.
		text.setText("   ");
		text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		text.setText("如何立案");
		text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// Rows are indexed as 0 for the opening row, 1 for the question and 2 for its answer; the
		// button then adds rows 3 and 4, for a total of 5.
		ChatTestSupport.waitFor(() -> rows.getCount() == 3);
		assertEquals("如何立案", rows.getMessage(1).getRemoteContent());
		assertEquals("携带起诉状到立案窗口或网上立案", rows.getMessage(2).getRemoteContent());

		assistant.findViewById(R.id.proceedingButton).performClick();
		ChatTestSupport.waitFor(() -> rows.getCount() == 5);
		assertEquals("一审、二审、执行", rows.getMessage(4).getRemoteContent());
	}

	@Test
	public void touchingTheAnswersWithNothingFocusedKeepsTheScreen() throws Exception {
		ChatTestSupport.waitFor(() -> XWebAppsHelper.getBACK_URL() != null);
		ChatTestSupport.login("party-ia", "party");
		IntelligentAnswerPartyActivity assistant = Robolectric.buildActivity(IntelligentAnswerPartyActivity.class).setup().get();
		// Clearing focus on the only edit box leaves nothing focused, as the next assert confirms,
		// so the touch below meets the no-focus case.
		assistant.findViewById(R.id.contentET).clearFocus();
		assertNull(assistant.getCurrentFocus());

		ListView list = (ListView) assistant.findViewById(R.id.appealArguePLV);
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Idling runs any work the touch posted before the checks read the screen's state.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(assistant.isFinishing());
		assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
	}
}
