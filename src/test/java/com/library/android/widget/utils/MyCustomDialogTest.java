/*
 * Builds MyCustomDialog through its Builder on a bare Activity and checks the shown layout and the
 * button clicks. A blank title and a blank positive text fall back to "提示" and "确定". A lone
 * positive button hides the negative button and the divider line, while two buttons show the line.
 * Clicks go into the clicks list through record. A button with a listener calls it and leaves the
 * dialog open, and a button with a null listener just closes the dialog.
 */
package com.library.android.widget.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.library.android.widget.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCustomDialogTest {

	private Activity activity;
	private final List<Integer> clicks = new ArrayList<Integer>();
	/**
	 * Keeps the which argument of each click, so a test can tell which button fired and whether
	 * any did.
	 */
	private final DialogInterface.OnClickListener record = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			clicks.add(which);
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static TextView text(MyCustomDialog dialog, int id) {
		return (TextView) dialog.findViewById(id);
	}

	@Test
	public void aLoneButtonShowsWithoutTheOtherAndABlankTextGetsTheDefault() {
		MyCustomDialog dialog = new MyCustomDialog.Builder(activity).setTitle("").setMessage("已提交")
				.setPositiveButton("", record).create();
		dialog.show();

		assertEquals("提示", text(dialog, R.id.title).getText().toString());
		assertEquals("确定", text(dialog, R.id.positiveButton).getText().toString());
		assertEquals(View.GONE, text(dialog, R.id.negativeButton).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.betweenButtonLine).getVisibility());

		text(dialog, R.id.positiveButton).performClick();
		// The positive button reports BUTTON_POSITIVE as which.
		assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
		// The listener decides whether the dialog closes.
		assertTrue(dialog.isShowing());
	}

	@Test
	public void twoButtonsAreSplitByALineAndOneWithoutListenerJustCloses() {
		MyCustomDialog dialog = new MyCustomDialog.Builder(activity).setTitle("退出").setMessage("是否退出？")
				.setPositiveButton("确定", record).setNegativeButton("取消", null).setCancelable(false).create();
		dialog.show();

		assertEquals(View.VISIBLE, dialog.findViewById(R.id.betweenButtonLine).getVisibility());
		assertEquals("取消", text(dialog, R.id.negativeButton).getText().toString());
		text(dialog, R.id.negativeButton).performClick();
		// Nothing was recorded, since the negative button has no listener, yet the dialog closed.
		assertTrue(clicks.isEmpty());
		assertFalse(dialog.isShowing());
	}
}
