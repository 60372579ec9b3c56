/*
 * Exercises the JS bridge as a page inside DZFYWebActivity would call it. setUp builds a fresh
 * screen and takes the bridge registered under JSCallJava. Each test calls bridge methods and then
 * inspects the result: the last URL the WebView loaded (answers to the page are javascript:
 * calls), the action bar views, started intents, dialogs, toasts or the native HTTP cookie store.
 * The bridge posts its WebView work to the main looper, so reads go through lastScript, which
 * idles the looper first. fromTheBridgeThread checks the same calls made from a separate
 * JavaBridge thread.
 */
package com.library.android.widget.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.CookieManager;
import android.view.View;
import android.widget.TextView;

import com.library.android.widget.R;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.basic.config.WidgetsPropertiesUtils;
import com.library.android.widget.browser.utils.CoreDESAndroidIOS;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.MyCustomDialog;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.http.cookie.Cookie;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The bridge as a page in DZFYWebActivity calls it: storage and the action bar.
 */
@RunWith(RobolectricTestRunner.class)
public class XWebJsBridgeTest {

	/**
	 * Rebuilt by setUp before each test, so no WebView state carries over between tests.
	 */
	private DZFYWebActivity web;
	private XWebJsBridge bridge;

	@Before
	public void setUp() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/main");
		web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");
	}

	/**
	 * Idles the main looper before reading, so that loads the bridge posted have already reached
	 * the shadow WebView.
	 */
	private String lastScript() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(web.getmXWebView()).getLastLoadedUrl();
	}

	@Test
	public void memcacheKeepsAValueForTheAppUntilDeleted() {
		bridge.memcachePut("memberId", "m-1001");
		// Runs whatever the put posted before the get reads the entry.
		shadowOf(Looper.getMainLooper()).idle();
		bridge.memcacheGet("memberId", "onMember");
		// A memcache answer passes the value quoted and then true.
		assertEquals("javascript:onMember('m-1001',true)", lastScript());
		// Native code reads the same entry.
		assertEquals("m-1001", ((WidgetApplication) web.getApplication()).getMemcacheMap().get("memberId").getValue());

		bridge.memcacheDelete("memberId");
		bridge.memcacheGet("memberId", "onMember");
		// After delete, the value is passed as a bare null, not as a string.
		assertEquals("javascript:onMember(null,true)", lastScript());
	}

	@Test
	public void diskcacheGivesBackWhatWasPutAndAnEmptyObjectForAnUnknownKey() {
		bridge.diskcachePut("fyInfo", "{\"fyInfo\":\"http://127.0.0.1:18080/dzfy\"}");
		bridge.diskcacheGet("fyInfo", "onFyInfo");
		// A diskcache value is spliced in unquoted as a JS object literal, unlike the quoted
		// memcache value.
		assertEquals("javascript:onFyInfo({\"fyInfo\":\"http://127.0.0.1:18080/dzfy\"},true)", lastScript());

		bridge.diskcacheGet("neverPut", "onNothing");
		// An unknown key answers with an empty object {} rather than null.
		assertEquals("javascript:onNothing({},true)", lastScript());
	}

	@Test
	public void titleAndSettingTextLandInTheActionBar() {
		// Arguments are colour, text and text size.
		bridge.titleSetText("#ffffff", "案件详情", 18);
		bridge.settingSetShow(true);
		bridge.settingSetText("#ffffff", "保存", 16);
		bridge.homeSetIcon(false);
		// The action-bar changes are posted, so the looper must run before the views are read.
		shadowOf(Looper.getMainLooper()).idle();

		View bar = web.getWidgetActionBarView().getView();
		assertEquals("案件详情", ((TextView) bar.findViewById(R.id.sherlockCustomTitle)).getText().toString());
		TextView setting = (TextView) bar.findViewById(R.id.customSettingsTV);
		assertEquals("保存", setting.getText().toString());
		assertEquals(View.VISIBLE, setting.getVisibility());
		assertEquals(View.VISIBLE, bar.findViewById(R.id.customSettingsLL).getVisibility());
		// homeSetIcon(false) is what hides the back icon.
		assertEquals(View.GONE, bar.findViewById(R.id.customBackIcon).getVisibility());
	}

	@Test
	public void aScreenKeyOpensItsScreenWithThePagesValuesAndBlankCloseTheCaller() {
		// The first argument is a screen key, the JSON becomes intent extras, and _blank makes the
		// calling screen finish.
		bridge.openNativeActivity("dzfyWebActivity", "{\"url\":\"http://127.0.0.1:18080/dzfy/party/notice\"}", "_blank");

		Intent opened = shadowOf(web).getNextStartedActivity();
		assertEquals(DZFYWebActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18080/dzfy/party/notice", opened.getStringExtra("url"));
		assertTrue(web.isFinishing());
	}

	@Test
	public void base64EncryptionAndDecryptionAnswerThePage() {
		bridge.encryption("base64", "张三 1001", "onEncoded");
		// The expected text is computed with Android Base64 NO_WRAP over the UTF-8 bytes, so no
		// line break appears in the callback.
		String encoded = Base64.encodeToString("张三 1001".getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
		// The encryption answer uses single quotes and a space before true, while the decryption
		// answer below uses double quotes.
		assertEquals("javascript:onEncoded('" + encoded + "', true)", lastScript());

		bridge.decryption("base64", encoded, "onDecoded");
		assertEquals("javascript:onDecoded(\"张三 1001\", true)", lastScript());
	}

	@Test
	public void theOtherAppIsLaunchedWithTheCredentialsEncodedForIt() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.served";
		// Registering the package makes the bridge treat the other app as installed and launch it
		// rather than offer a download.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		// Credentials are stored as JSON under the key password in the other shared-preferences
		// instance, with each value Base64-encoded.
		WidgetSharedPreferences.getOtherInstance().setString("password", "{\"userName\":\""
				+ Base64.encodeToString("party01".getBytes("UTF-8"), Base64.NO_WRAP) + "\",\"password\":\""
				+ Base64.encodeToString("secret!".getBytes("UTF-8"), Base64.NO_WRAP) + "\"}");

		// The extraParam values SDLZServerIP and SDLZServerPort reach the launched app as APP_IP
		// and APP_SETTING_PORT.
		bridge.openOrDownloadOtherApp("{\"packageName\":\"com.example.served\",\"activityName\":\"com.example.served.Main\","
				+ "\"extraParam\":{\"SDLZServerIP\":\"127.0.0.1\",\"SDLZServerPort\":\"18080\"}}");

		Intent launched = shadowOf(web).getNextStartedActivity();
		assertEquals("com.example.served.Main", launched.getComponent().getClassName());
		assertEquals("127.0.0.1", launched.getStringExtra("APP_IP"));
		assertEquals("18080", launched.getStringExtra("APP_SETTING_PORT"));
		// desDecode yields party01, not its Base64 form, so the bridge turns the stored value back
		// into plain text before DES-encoding it for the other app.
		assertEquals("party01", desDecode(launched.getStringExtra("app_name")));
		assertEquals("secret!", desDecode(launched.getStringExtra("app_password")));
	}

	@Test
	public void anAppNotInstalledIsOfferedForDownload() {
		bridge.openOrDownloadOtherApp("{\"packageName\":\"com.example.absent\",\"activityName\":\"com.example.absent.Main\","
				+ "\"downloadUrl\":\"http://127.0.0.1:18080/files/absent.apk\"}");

		// With the package absent, nothing is launched and a confirm dialog is shown instead.
		assertNull(shadowOf(web).getNextStartedActivity());
		MyCustomDialog offer = (MyCustomDialog) ShadowDialog.getLatestDialog();
		assertTrue(offer.isShowing());
		assertEquals("确定", ((TextView) offer.findViewById(R.id.positiveButton)).getText().toString());
	}

	/** The other app's side of the encoding. */
	private static String desDecode(String encoded) throws Exception {
		// DES with CBC and PKCS5 padding, using the configured key bytes as the key and their
		// first 8 bytes as the IV. The input is Base64 NO_WRAP. A key shorter than 8 bytes makes
		// DESKeySpec throw.
		byte[] key = WidgetsPropertiesUtils.getProperty(CoreDESAndroidIOS.DES_KEY_PROPERTY).getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
				new IvParameterSpec(key, 0, 8));
		return new String(cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP)), "UTF-8");
	}

	@Test
	public void aBackPressListenerHearsTheBackKeyAndIsRemovedWhenThePageIsLeft() {
		// The page URL is kept for the reload below and for the removal script it must appear in.
		String page = web.getmXWebView().getUrl();
		bridge.registNativeDoEventReceiver("{\"type\":\"backPress\"}");
		shadowOf(Looper.getMainLooper()).idle();

		web.customBackClick();
		// With a backPress listener registered, the back button goes to the page as a nativeEvent
		// instead of navigating.
		assertEquals("javascript:JavaCallJS.nativeEvent('backPress')", lastScript());

		// The shadow WebView takes a script for the page's URL; a real one stays on the page.
		web.getmXWebView().loadUrl(page);
		// historyBack goes back in history only when the WebView reports that it can.
		shadowOf(web.getmXWebView()).setCanGoBack(true);
		web.historyBack(-1);
		// Leaving the page sends a removeEventListener script naming fileChoose and the page's
		// URL.
		assertEquals("javascript:JavaCallJS.removeEventListener('fileChoose','" + page + "')", lastScript());
	}

	@Test
	public void thePagesCookiesGoToTheNativeHttpClient() {
		String page = "http://127.0.0.1:18080/dzfy/party/main";
		CookieManager.getInstance().setCookie(page, "JSESSIONID=party-session-7");

		bridge.setCookieForNative(page);

		// The WebView's cookie for the page is copied into the native HTTP helper's cookie string.
		assertTrue(AsyncHttpHelper.getCookiesStr().contains("JSESSIONID=party-session-7"));
	}

	@Test
	public void aChosenFileIsDescribedToThePageThatListensForIt() throws Exception {
		bridge.registNativeDoEventReceiver("{\"type\":\"fileChoose\"}");
		// With a fileChoose listener registered, choosing a file starts a system chooser for a
		// result.
		bridge.nativeDoChooseFile("{\"fileType\":\"file/*\"}");
		shadowOf(Looper.getMainLooper()).idle();

		ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		// A real file of 1234 bytes is written so the reported length can be checked.
		File chosen = new File(web.getFilesDir(), "judgement.pdf");
		FileOutputStream out = new FileOutputStream(chosen);
		out.write(new byte[1234]);
		out.close();

		shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));

		String script = lastScript();
		assertTrue(script, script.startsWith("javascript:JavaCallJS.nativeEvent('fileChoose',"));
		assertTrue(script, script.contains("\"fileName\":\"judgement.pdf\""));
		// The file is described by name and byte length in the JSON passed to the fileChoose
		// event.
		assertTrue(script, script.contains("\"fileLength\":1234"));
	}

	@Test
	public void aBackPressListenerWithButtonsAsksFirstAndTheConfirmGoesToThePage() {
		// The listener carries a title, a message and both buttons, so back first shows a dialog.
		bridge.registNativeDoEventReceiver("{\"type\":\"backPress\",\"title\":\"离开\",\"message\":\"表单未保存，确定离开？\","
				+ "\"positiveButton\":{\"text\":\"离开\"},\"negativeButton\":{\"text\":\"留下\"}}");
		shadowOf(Looper.getMainLooper()).idle();

		web.customBackClick();
		MyCustomDialog ask = (MyCustomDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals("表单未保存，确定离开？", ((TextView) ask.findViewById(R.id.message)).getText().toString());
		assertEquals("留下", ((TextView) ask.findViewById(R.id.negativeButton)).getText().toString());

		ask.findViewById(R.id.positiveButton).performClick();
		// Only the positive button's click sends backPress to the page.
		assertEquals("javascript:JavaCallJS.nativeEvent('backPress')", lastScript());
	}

	@Test
	public void anAssetPageKeyLoadsThePageFromTheApp() {
		bridge.openAssetsHtmlFile("errorAssetsHtml", "");
		assertEquals("file:///android_asset/webapps/views/error/error.html", lastScript());
	}

	@Test
	public void thePageLearnsTheAppVersionAndCanShowAToast() {
		bridge.packageInfo("onPackage");
		assertEquals("javascript:onPackage('1.0',true)", lastScript());

		// The duration string long selects Toast.LENGTH_LONG.
		bridge.showNativeToast("已保存", "long");
		assertEquals("已保存", ShadowToast.getTextOfLatestToast());
		assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void aBackPressListenerWithOnlyAConfirmButtonAsksWithThatButtonAlone() {
		bridge.registNativeDoEventReceiver("{\"type\":\"backPress\",\"title\":\"离开\",\"message\":\"表单未保存，确定离开？\","
				+ "\"positiveButton\":{\"text\":\"离开\"}}");
		shadowOf(Looper.getMainLooper()).idle();

		// The system back key takes the same path as the action bar's back button.
		web.onBackPressed();
		MyCustomDialog ask = (MyCustomDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals("离开", ((TextView) ask.findViewById(R.id.positiveButton)).getText().toString());
		assertEquals(View.VISIBLE, ask.findViewById(R.id.positiveButton).getVisibility());
		// Without a negativeButton in the JSON, that button is hidden and the positive one is
		// shown alone.
		assertEquals(View.GONE, ask.findViewById(R.id.negativeButton).getVisibility());
	}

	/** Runs a bridge call as the page makes it, on the JavaBridge thread, and shows what the WebView then loads. */
	private String fromTheBridgeThread(Runnable call) throws InterruptedException {
		// Idles first so that loads still pending from earlier calls are not counted as this
		// call's result.
		shadowOf(Looper.getMainLooper()).idle();
		String before = shadowOf(web.getmXWebView()).getLastLoadedUrl();
		Thread javaBridge = new Thread(call, "JavaBridge");
		javaBridge.start();
		// join makes the call finish before the check. Anything it posted is then still waiting on
		// the main looper.
		javaBridge.join();
		// Nothing reaches the WebView from that thread; its own thread loads it.
		assertEquals(before, shadowOf(web.getmXWebView()).getLastLoadedUrl());
		return lastScript();
	}

	@Test
	public void bridgeCallsReachTheWebViewOnItsOwnThread() throws InterruptedException {
		// Each call made off the main thread must produce the same script as when it is called
		// directly.
		assertEquals("javascript:onEncoded('MTAwMQ==', true)",
				fromTheBridgeThread(() -> bridge.encryption("base64", "1001", "onEncoded")));
		assertEquals("javascript:onDecoded(\"1001\", true)",
				fromTheBridgeThread(() -> bridge.decryption("base64", "MTAwMQ==", "onDecoded")));
		assertEquals("file:///android_asset/webapps/views/error/error.html",
				fromTheBridgeThread(() -> bridge.openAssetsHtmlFile("errorAssetsHtml", "")));
	}

	@Test
	public void everyCookieOfThePageReachesTheNativeClientWhole() {
		String page = "http://127.0.0.1:18080/dzfy/party/main";
		CookieManager.getInstance().setCookie(page, "JSESSIONID=party-session-7");
		// Two cookies for one page; both must arrive with their full values.
		CookieManager.getInstance().setCookie(page, "token=cGFydHk=");

		bridge.setCookieForNative(page);

		Map<String, String> sent = new HashMap<String, String>();
		// Reads the main client's persistent cookie store into a name-to-value map.
		for (Cookie cookie : AsyncHttpHelper.getNewAsyncHttpClient(AsyncHttpHelper.MAIN_HTTP_CLIENT)
				.getPersistentCookieStore().getCookies()) {
			sent.put(cookie.getName(), cookie.getValue());
		}
		assertEquals("party-session-7", sent.get("JSESSIONID"));
		assertEquals("cGFydHk=", sent.get("token"));

		// A page that hands its cookie instead of its address changes nothing.
		bridge.setCookieForNative("token=cGFydHk=");
		// A cookie string passed where a page URL belongs adds nothing, so the store still holds
		// the two cookies.
		assertEquals(2, AsyncHttpHelper.getNewAsyncHttpClient(AsyncHttpHelper.MAIN_HTTP_CLIENT)
				.getPersistentCookieStore().getCookies().size());
	}
}
