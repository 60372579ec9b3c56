/*
 * Checks the library's static stack of open screens. Opening a web screen and then an error screen
 * makes the error screen current, and each class's count rises by one. Finishing and then
 * destroying the error screen brings the web screen back to current and returns the counts to
 * their starting values. Counts are compared against a baseline taken first, because the stack is
 * static and outlives each test.
 */
package com.library.android.widget.basic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.library.android.widget.error.activity.ErrorActivity;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BasicActivityStackManagerTest {

	@Test
	public void theNewestOpenScreenIsCurrentAndAFinishedOneLeavesTheStackOnce() {
		// Screens of earlier tests in this process may still stand on the stack.
		int webs = BasicActivityStackManager.getBasicActivityByClassName(DZFYWebActivity.class).size();
		// Baseline counts per class. The assertions below compare against these rather than
		// against absolute numbers.
		int errors = BasicActivityStackManager.getBasicActivityByClassName(ErrorActivity.class).size();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/main");
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		ActivityController<ErrorActivity> errorController = Robolectric.buildActivity(ErrorActivity.class).setup();
		ErrorActivity error = errorController.get();

		assertSame(error, BasicActivityStackManager.getCurrentActivity());
		assertEquals(webs + 1, BasicActivityStackManager.getBasicActivityByClassName(DZFYWebActivity.class).size());
		// Uses the String class-name overload, which must agree with the Class overload used for
		// the web screens.
		assertEquals(errors + 1, BasicActivityStackManager.getBasicActivityByClassName(ErrorActivity.class.getName()).size());

		// finish() pops, and onDestroy pops the same screen again.
		error.finish();
		errorController.pause().stop().destroy();

		assertSame(web, BasicActivityStackManager.getCurrentActivity());
		// The count falls back exactly to the baseline, not one below it. This shows that the
		// second pop on destroy does not remove some other screen.
		assertEquals(errors, BasicActivityStackManager.getBasicActivityByClassName(ErrorActivity.class).size());
		assertEquals(webs + 1, BasicActivityStackManager.getBasicActivityByClassName(DZFYWebActivity.class).size());
	}
}
