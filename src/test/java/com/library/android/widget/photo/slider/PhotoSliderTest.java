/*
 * Checks that nativeDoPhotoSlider on the page's bridge starts PhotoSliderActivity, and that the
 * viewer pages through the given sliders. The first test checks that the pager holds every entry,
 * opens on the index given as current and titles it as position plus one over count. The second
 * test rebuilds the viewer with recreate, as a configuration change does, and checks that the
 * pager still holds both pictures. Robolectric only records started activities, so the intent read
 * from the web activity's shadow is used to build the viewer by hand.
 */
package com.library.android.widget.photo.slider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.library.android.widget.R;
import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.photo.slider.activity.PhotoSliderActivity;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhotoSliderTest {

	@Test
	public void thePageOpensTheViewerOnTheChosenPicture() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/evidence");
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		XWebJsBridge bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");

		// The third entry is a local path with no file behind it; the count of 3 below shows it is
		// still paged, not dropped.
		bridge.nativeDoPhotoSlider("{\"current\":1,\"url\":\"http://127.0.0.1:18080/dzfy/party/evidence\",\"sliders\":["
				+ "{\"uriStr\":\"http://127.0.0.1:18080/files/a.jpg\",\"mimeType\":\"image/*\"},"
				+ "{\"uriStr\":\"http://127.0.0.1:18080/files/b.jpg\",\"mimeType\":\"image/*\"},"
				+ "{\"uriStr\":\"/sdcard/missing.jpg\",\"mimeType\":\"image/*\"}]}");

		Intent opened = shadowOf(web).getNextStartedActivity();
		assertEquals(PhotoSliderActivity.class.getName(), opened.getComponent().getClassName());

		PhotoSliderActivity viewer = Robolectric.buildActivity(PhotoSliderActivity.class, opened).setup().get();
		// Lets work the viewer posted during setup finish before the pager and title are read.
		shadowOf(Looper.getMainLooper()).idle();

		HackyViewPager pager = (HackyViewPager) viewer.findViewById(R.id.photoViewPager);
		assertEquals(3, pager.getAdapter().getCount());
		// current is zero-based: current 1 is the second picture.
		assertEquals(1, pager.getCurrentItem());
		TextView title = (TextView) viewer.getWidgetActionBarView().getView().findViewById(R.id.sherlockCustomTitle);
		// The title counts from one, so index 1 of 3 pictures reads "2/3".
		assertEquals("2/3", title.getText().toString());
	}

	@Test
	public void turningTheScreenKeepsTheViewerOnItsPictures() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/evidence");
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		XWebJsBridge bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");
		bridge.nativeDoPhotoSlider("{\"current\":0,\"url\":\"http://127.0.0.1:18080/dzfy/party/evidence\",\"sliders\":["
				+ "{\"uriStr\":\"http://127.0.0.1:18080/files/a.jpg\",\"mimeType\":\"image/*\"},"
				+ "{\"uriStr\":\"http://127.0.0.1:18080/files/b.jpg\",\"mimeType\":\"image/*\"}]}");
		Intent opened = shadowOf(web).getNextStartedActivity();

		ActivityController<PhotoSliderActivity> viewer = Robolectric.buildActivity(PhotoSliderActivity.class, opened).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate destroys the activity and builds a new one through the saved-instance path, so
		// the pager below belongs to the new instance.
		PhotoSliderActivity turned = viewer.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();

		HackyViewPager pager = (HackyViewPager) turned.findViewById(R.id.photoViewPager);
		// Two sliders went in, and two pages remain after the rebuild.
		assertEquals(2, pager.getAdapter().getCount());
	}
}
