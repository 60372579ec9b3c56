package com.library.android.widget.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.library.android.widget.R;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bridge as a page in DZFYWebActivity calls it: storage and the action bar.
 */
@RunWith(RobolectricTestRunner.class)
public class XWebJsBridgeTest {

	private DZFYWebActivity web;
	private XWebJsBridge bridge;

	@Before
	public void setUp() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/main");
		web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");
	}

	private String lastScript() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(web.getmXWebView()).getLastLoadedUrl();
	}

	@Test
	public void memcacheKeepsAValueForTheAppUntilDeleted() {
		bridge.memcachePut("memberId", "m-1001");
		shadowOf(Looper.getMainLooper()).idle();
		bridge.memcacheGet("memberId", "onMember");
		assertEquals("javascript:onMember('m-1001',true)", lastScript());
		// Native code reads the same entry.
		assertEquals("m-1001", ((WidgetApplication) web.getApplication()).getMemcacheMap().get("memberId").getValue());

		bridge.memcacheDelete("memberId");
		bridge.memcacheGet("memberId", "onMember");
		assertEquals("javascript:onMember(null,true)", lastScript());
	}

	@Test
	public void diskcacheGivesBackWhatWasPutAndAnEmptyObjectForAnUnknownKey() {
		bridge.diskcachePut("fyInfo", "{\"fyInfo\":\"http://127.0.0.1:18080/dzfy\"}");
		bridge.diskcacheGet("fyInfo", "onFyInfo");
		assertEquals("javascript:onFyInfo({\"fyInfo\":\"http://127.0.0.1:18080/dzfy\"},true)", lastScript());

		bridge.diskcacheGet("neverPut", "onNothing");
		assertEquals("javascript:onNothing({},true)", lastScript());
	}

	@Test
	public void titleAndSettingTextLandInTheActionBar() {
		bridge.titleSetText("#ffffff", "案件详情", 18);
		bridge.settingSetShow(true);
		bridge.settingSetText("#ffffff", "保存", 16);
		bridge.homeSetIcon(false);
		shadowOf(Looper.getMainLooper()).idle();

		View bar = web.getWidgetActionBarView().getView();
		assertEquals("案件详情", ((TextView) bar.findViewById(R.id.sherlockCustomTitle)).getText().toString());
		TextView setting = (TextView) bar.findViewById(R.id.customSettingsTV);
		assertEquals("保存", setting.getText().toString());
		assertEquals(View.VISIBLE, setting.getVisibility());
		assertEquals(View.VISIBLE, bar.findViewById(R.id.customSettingsLL).getVisibility());
		assertEquals(View.GONE, bar.findViewById(R.id.customBackIcon).getVisibility());
	}
}
