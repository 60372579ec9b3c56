/*
 * Checks the float ball end to end by driving the page's bridge under Robolectric. setFloatBall
 * starts FloatBallService, and the test captures that start and runs the service by hand. It then
 * takes the ball as the newest view in the shadow window manager. From there it checks that
 * showFloatBallText fills and shows the text view and that a tap on the image starts the assistant
 * activity. Finally, advancing main-looper time hides the text while the ball stays attached. The
 * memberId memcache entry is set before the ball is switched on.
 */
package com.library.android.widget.floatBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.library.android.widget.R;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.floatBall.service.FloatBallService;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The float ball a page switches on (setFloatBall, showFloatBallText): an overlay that shows the
 * text for ten seconds and whose tap opens the assistant.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatBallJobTest {

	@Test
	public void theBallShowsTextAndItsTapOpensTheAssistant() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/main");
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		// The bridge is taken from the shadow WebView under the name the page's script calls, so
		// each call here takes the same path as a call from the page.
		XWebJsBridge bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");
		// The logged-in member, as the login page leaves it in the app's memcache.
		Memcache member = new Memcache();
		member.setValue("m-1001");
		WidgetApplication.getWidgetApplication().getMemcacheMap().put("memberId", member);

		// Clearing first makes getNextStartedService return the start caused by setFloatBall, not
		// a service the application started earlier.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		bridge.setFloatBall("{\"switchForFloatBall\":\"open\"}");
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(FloatBallService.class.getName(), started.getComponent().getClassName());
		// Robolectric records a started service but does not run it, so building it from the
		// captured intent and calling startCommand runs onCreate and onStartCommand here.
		Robolectric.buildService(FloatBallService.class, started).create().startCommand(0, 1);

		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		List<View> overlays = ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
		// The ball is taken to be the most recently added window view, hence the last entry.
		View ball = overlays.get(overlays.size() - 1);
		TextView text = (TextView) ball.findViewById(R.id.floatBallText);
		// Before any text is sent, the text view is hidden.
		assertEquals(View.GONE, text.getVisibility());

		bridge.showFloatBallText("{\"showText\":\"您有一条新的答复\"}");
		// Runs whatever the bridge call queued on the main looper, so the text is checked after it
		// has been applied.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals("您有一条新的答复", text.getText().toString());

		ball.findViewById(R.id.floatBallImg).performClick();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.zennotec.android.party.appealargue.activity.IntelligentAnswerPartyActivity",
				opened.getComponent().getClassName());

		// The text goes after its ten seconds; the ball stays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		// Twelve seconds of looper time gives two seconds of margin over the ten; idling for less
		// than the delay would leave the text visible.
		assertEquals(View.GONE, text.getVisibility());
		assertTrue(((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews().contains(ball));
	}
}
