/*
 * Drives a page's payment request end to end. A web screen is built, its JS bridge is fetched, and
 * alipay is called with a JSON request. The test checks that the bridge starts AlipayActivity for
 * a result. That activity is then run until it finishes, and its result is fed back to the web
 * screen, which answers the page by loading a javascript: URL that calls the page's callback. A
 * second case leaves out orderInfo and expects an error answer without waiting on the payment SDK.
 */
package com.library.android.widget.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A page's payment (JS alipay) through AlipayActivity and the payment SDK, whose stand-in answers
 * unpaid; the answer reaches the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayJobTest {

	@Test
	public void aPaymentAnswersUnpaidToThePage() throws Exception {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/main");
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		// The activity registers the bridge on its WebView under the name JSCallJava, and the
		// shadow WebView hands that same object back.
		XWebJsBridge bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");

		// The request is JSON: alipayAim selects the job, orderInfo is the order string passed on
		// for payment, and callback names the page's JS function that receives the answer.
		bridge.alipay("{\"alipayAim\":\"aimToPay\",\"orderInfo\":\"app_id=1&biz_content=fee-42\",\"callback\":\"onPaid\"}");
		ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
		assertEquals(AlipayActivity.class.getName(), request.intent.getComponent().getClassName());
		// The request code REQ_ALIPAY is what lets the web screen tell the payment result apart
		// when it comes back.
		assertEquals(XWebViewActivity.REQ_ALIPAY, request.requestCode);

		AlipayActivity pay = Robolectric.buildActivity(AlipayActivity.class, request.intent).setup().get();
		// Polls for up to 10 seconds, idling the main looper every 20 ms so that tasks posted to
		// it in the meantime run. A timeout falls through to the assertTrue below, which then
		// fails.
		long end = System.currentTimeMillis() + 10000;
		while (!pay.isFinishing() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(pay.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		Intent answer = shadowOf(pay).getResultIntent();

		// Delivers the payment screen's result to the web screen, as the framework would when
		// AlipayActivity closes.
		shadowOf(web).receiveResult(request.intent, Activity.RESULT_OK, answer);
		String script = shadowOf(web.getmXWebView()).getLastLoadedUrl();
		assertTrue(script, script.startsWith("javascript:onPaid('"));
		// Cuts the javascript:onPaid(' prefix and the trailing two characters ') to leave the
		// JSON, e.g. javascript:onPaid('{"resultStatus":"4000"}') gives {"resultStatus":"4000"}.
		JSONObject result = JSONObject.parseObject(script.substring("javascript:onPaid('".length(), script.length() - 2));
		assertEquals("4000", result.getString("resultStatus"));
	}

	@Test
	public void aPaymentWithoutOrderInfoAnswersAnErrorToThePage() throws Exception {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/main");
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		XWebJsBridge bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");

		// Same request without orderInfo.
		bridge.alipay("{\"alipayAim\":\"aimToPay\",\"callback\":\"onPaid\"}");
		ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
		assertEquals(AlipayActivity.class.getName(), request.intent.getComponent().getClassName());

		AlipayActivity pay = Robolectric.buildActivity(AlipayActivity.class, request.intent).setup().get();
		// A single idle is enough here, because the activity answers without waiting on the
		// payment SDK.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the activity must answer and close", pay.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

		shadowOf(web).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
		String script = shadowOf(web.getmXWebView()).getLastLoadedUrl();
		// The error text sits inside the quoted argument, so the script begins with the callback
		// name followed by 'error.
		assertTrue(script, script.startsWith("javascript:onPaid('error"));
	}
}
