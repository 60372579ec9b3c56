/*
 * Builds the upgrade screen and checks that two fixed resource ids resolve to a TextView and a
 * ProgressBar, so a layout that drops or retypes either view fails here.
 */
package com.zennotec.android.upgrade.activity;

import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZennotecUpgradeActivityTest {

	@Test
	public void opensTheUpgradeDialogWithItsTwoViews() {
		ZennotecUpgradeActivity activity = Robolectric.buildActivity(ZennotecUpgradeActivity.class).setup().get();
		assertTrue(activity.findViewById(0x7f0b0015) instanceof TextView);
		assertTrue(activity.findViewById(0x7f0b0016) instanceof ProgressBar);
	}
}
