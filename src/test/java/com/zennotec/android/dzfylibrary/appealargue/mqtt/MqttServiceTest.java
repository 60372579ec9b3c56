/*
 * Runs the push path end to end against a broker and back end started once for the class. A group
 * is registered, and startPush logs a party in and brings up MessagePushService with paho's
 * MqttService bound. ChatTestSupport.post then sends messages as another member. The tests wait
 * for the database and NotificationManager to reflect them and check the stored row, the ticker
 * text and the notification's intent; the first test also checks that the shutdown broadcast makes
 * the service stop itself. Each test uses its own case, group and member ids.
 */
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
import com.zennotec.android.dzfylibrary.appealargue.ChatTestSupport;
import com.zennotec.android.dzfylibrary.appealargue.db.GreenDaoUtils;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgsDao;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupsDao;
import com.zennotec.android.widget.service.MessagePushService;
import com.zennotec.android.widget.service.PartyPushService;

import java.util.List;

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
		// Started once for the class, since both tests connect through the same broker.
		Broker.start();
		Backend.get();
	}

	@Test
	public void pushedMessageIsSavedAndNotified() throws Exception {
		ChatEndpoints.addGroup("case-push", "group-push", "案件讨论", "judge-push", "party-push");
		Application app = RuntimeEnvironment.getApplication();
		ServiceController<MessagePushService> push = startPush("party-push");

		// the judge writes twice: the first brings the unknown group in (selectZt), the second is notified
		ChatTestSupport.post("judge-push", "case-push", "group-push", "第一条");
		GroupsDao groups = GreenDaoUtils.getAppealArgueDaoSession().getGroupsDao();
		ChatTestSupport.waitFor(() -> groups.queryBuilder().where(GroupsDao.Properties.GroupId.eq("group-push")).count() == 1);
		ChatTestSupport.post("judge-push", "case-push", "group-push", "第二条");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		ChatTestSupport.waitFor(() -> shadowOf(nm).size() == 1);

		List<GroupMsgs> rows = GreenDaoUtils.getAppealArgueDaoSession().getGroupMsgsDao().queryBuilder()
				.where(GroupMsgsDao.Properties.GroupId.eq("group-push")).orderAsc(GroupMsgsDao.Properties.ServerTime).list();
		assertEquals(2, rows.size());
		assertEquals("第二条", rows.get(1).getRemoteContent());
		// Both flags are 0: the row was received rather than sent, and it is not yet read.
		assertEquals(Integer.valueOf(0), rows.get(1).getIsSender());
		assertEquals(Integer.valueOf(0), rows.get(1).getIsRead());
		Notification shown = shadowOf(nm).getAllNotifications().get(0);
		String ticker = shown.tickerText.toString();
		// The ticker counts both unread messages as "[2条]" and ends with the sender's name, a
		// colon and the text.
		assertTrue(ticker, ticker.startsWith("[2条]") && ticker.endsWith(":第二条"));
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals("group-push", open.getStringExtra("groupId"));
		assertEquals("Notification", open.getStringExtra("intentSource"));

		app.sendBroadcast(new Intent("com.zennotec.android.SHOT_DOWN_THE_MQTT_SERVICE"));
		// Idling runs the broadcast receiver on the main looper before the stop is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(push.get()).isStoppedBySelf());
		push.destroy();
	}

	/** As after a login as memberId: the host starts the push service the login asks for, which reaches the broker. */
	private static ServiceController<MessagePushService> startPush(String memberId) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Waits until the back-end URL is known before logging in.
		ChatTestSupport.waitFor(() -> XWebAppsHelper.getBACK_URL() != null);
		ChatTestSupport.login(memberId, "party");
		// the host binds paho's service when MqttAndroidClient asks for it
		org.eclipse.paho.android.service.MqttService paho = Robolectric.setupService(org.eclipse.paho.android.service.MqttService.class);
		// Registers paho's binder for that component, so the client's bindService call receives
		// it.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, org.eclipse.paho.android.service.MqttService.class), paho.onBind(new Intent()));
		// the login screen's finish registers the push; the host starts the service it asks for
		new PartyPushService(app);
		Intent started;
		// Other services may be started first, so started intents are taken in order until
		// MessagePushService's appears.
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!MessagePushService.class.getName().equals(started.getComponent().getClassName()));
		ServiceController<MessagePushService> push = Robolectric.buildService(MessagePushService.class, started)
				.create().startCommand(0, 1);
		// mqttClient is static on MqttService, so the test can see the connection the service
		// made.
		ChatTestSupport.waitFor(() -> MqttService.mqttClient != null && MqttService.mqttClient.isConnected());
		ChatTestSupport.settle(1500);
		return push;
	}

	@Test
	public void messageFromSomeoneOutsideTheGroupIsNotifiedWithoutAName() throws Exception {
		ChatEndpoints.addGroup("case-clerk", "group-clerk", "案件讨论", "judge-clerk", "party-clerk");
		ServiceController<MessagePushService> push = startPush("party-clerk");
		ChatTestSupport.post("judge-clerk", "case-clerk", "group-clerk", "第一条");
		GroupsDao groups = GreenDaoUtils.getAppealArgueDaoSession().getGroupsDao();
		ChatTestSupport.waitFor(() -> groups.queryBuilder().where(GroupsDao.Properties.GroupId.eq("group-clerk")).count() == 1);
		// the court's clerk, who is not a member of the group, writes to it
		ChatTestSupport.post("clerk-clerk", "case-clerk", "group-clerk", "开庭时间已定");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		ChatTestSupport.waitFor(() -> shadowOf(nm).size() == 1);
		// Unlike a member's message, whose ticker ends with "name:text", the clerk's message shows
		// its text straight after the count.
		assertEquals("[2条]开庭时间已定", shadowOf(nm).getAllNotifications().get(0).tickerText.toString());
		push.destroy();
	}
}
