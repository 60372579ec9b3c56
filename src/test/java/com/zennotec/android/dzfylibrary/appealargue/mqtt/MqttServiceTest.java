package com.zennotec.android.dzfylibrary.appealargue.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.model.Memcache;
import com.zennotec.android.dzfylibrary.appealargue.db.GreenDaoUtils;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgsDao;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupsDao;
import com.zennotec.android.widget.service.MessagePushService;
import com.zennotec.android.widget.service.PartyPushService;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.Backend;
import standin.Broker;
import standin.ChatEndpoints;

/** Job 25: after login a message pushed through the broker is saved, notified, and the shut-down broadcast stops the push. */
@RunWith(RobolectricTestRunner.class)
public class MqttServiceTest {

	@BeforeClass
	public static void standIns() {
		Broker.start();
		Backend.get();
	}

	@Test
	public void pushedMessageIsSavedAndNotified() throws Exception {
		ChatEndpoints.addGroup("case-push", "group-push", "案件讨论", "judge-push", "party-push");
		Application app = RuntimeEnvironment.getApplication();
		waitFor(() -> XWebAppsHelper.getBACK_URL() != null);
		login("party-push", "party");
		// the host binds paho's service when MqttAndroidClient asks for it
		org.eclipse.paho.android.service.MqttService paho = Robolectric.setupService(org.eclipse.paho.android.service.MqttService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, org.eclipse.paho.android.service.MqttService.class), paho.onBind(new Intent()));

		// the login screen's finish registers the push; the host starts the service it asks for
		new PartyPushService(app);
		Intent started;
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!MessagePushService.class.getName().equals(started.getComponent().getClassName()));
		ServiceController<MessagePushService> push = Robolectric.buildService(MessagePushService.class, started)
				.create().startCommand(0, 1);
		waitFor(() -> MqttService.mqttClient != null && MqttService.mqttClient.isConnected());
		settle(1500);

		// the judge writes twice: the first brings the unknown group in (selectZt), the second is notified
		post("judge-push", "case-push", "group-push", "第一条");
		GroupsDao groups = GreenDaoUtils.getAppealArgueDaoSession().getGroupsDao();
		waitFor(() -> groups.queryBuilder().where(GroupsDao.Properties.GroupId.eq("group-push")).count() == 1);
		post("judge-push", "case-push", "group-push", "第二条");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).size() == 1);

		List<GroupMsgs> rows = GreenDaoUtils.getAppealArgueDaoSession().getGroupMsgsDao().queryBuilder()
				.where(GroupMsgsDao.Properties.GroupId.eq("group-push")).orderAsc(GroupMsgsDao.Properties.ServerTime).list();
		assertEquals(2, rows.size());
		assertEquals("第二条", rows.get(1).getRemoteContent());
		assertEquals(Integer.valueOf(0), rows.get(1).getIsSender());
		assertEquals(Integer.valueOf(0), rows.get(1).getIsRead());
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		String ticker = shown.tickerText.toString();
		assertTrue(ticker, ticker.startsWith("[2条]") && ticker.endsWith(":第二条"));
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals("group-push", open.getStringExtra("groupId"));
		assertEquals("Notification", open.getStringExtra("intentSource"));

		app.sendBroadcast(new Intent("com.zennotec.android.SHOT_DOWN_THE_MQTT_SERVICE"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(push.get()).isStoppedBySelf());
		push.destroy();
	}

	/** What the login page leaves in the memcache through the bridge's memcachePut. */
	static void login(String memberId, String loginType) {
		String[][] values = {{"memberId", memberId}, {"android-login", loginType}, {"authcode", memberId}, {"systemid", "dzfy"}};
		for (String[] value : values) {
			Memcache memcache = new Memcache();
			memcache.setValue(value[1]);
			WidgetApplication.getWidgetApplication().getMemcacheMap().put(value[0], memcache);
		}
	}

	static void post(String sender, String caseId, String groupId, String text) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(Backend.url("/dzfy/judge/cloudpush/pushMessage")).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("authcode", sender);
		http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = http.getOutputStream();
		out.write(("caseId=" + caseId + "&topicId=" + groupId + "&messageType=0&extraParam=%7B%7D&message="
				+ java.net.URLEncoder.encode(text, "UTF-8")).getBytes("UTF-8"));
		out.close();
		assertEquals(200, http.getResponseCode());
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			settle(100);
		}
		assertTrue("timed out", done.call());
	}

	static void settle(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
