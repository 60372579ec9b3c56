/*
 * Drives the meeting screen Conference under Robolectric, from a chat meeting message through
 * joining, the in-call buttons, host control, shared screens and leaving. MeetingEndpoints on the
 * Backend server answers the app's meeting requests, and CallSdkImpl plays the far side of the
 * call. setUp registers one meeting with a compere and a party, grants camera and microphone and
 * puts the device on Wi-Fi. Most tests then call join, which opens the screen, steps the main
 * looper until the waiting screen is requested, runs that screen to its result and waits for the
 * grid to show the other side. Every wait polls real time through await, and leave hangs up after
 * each test and waits until no thread named "Audio " is left.
 */
package com.zennotec.android.conference.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.browser.XWebAppsHelper;
import com.valvirex.module.call.data.SDKLayoutInfo;
import com.valvirex.sdk.otf.NemoSDK;
import com.zennotec.android.R;
import com.zennotec.android.conference.handler.StateBroadcastHandler;
import com.zennotec.android.conference.service.HeartBeatService;
import com.zennotec.android.conference.view.MeetingPersonLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.zennotec.android.dzfylibrary.appealargue.ChatTestSupport;
import com.zennotec.android.dzfylibrary.appealargue.audio.Base64Util;
import com.zennotec.android.dzfylibrary.appealargue.callback.MeetingEntryHandler;
import com.zennotec.android.party.appealargue.activity.AppealArguePartyActivity;
import com.zennotec.android.widget.service.PartyMessageService;

import standin.Backend;
import standin.ChatEndpoints;
import standin.MeetingEndpoints;
import vulture.module.call.sdk.CallSdkImpl;

/** The meeting screens, from a chat meeting message to leaving, against the meeting stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceTest {

	/**
	 * Meeting id used both to register the meeting in setUp and to build each meeting message, so
	 * the two must stay equal.
	 */
	private static final String MEETING = "meeting-1";
	/**
	 * Registered in setUp with role "compere"; only a join under this id shows the hearing toggle.
	 */
	private static final String JUDGE = "11E3E84919C04B5CAC86C62E6731F611";
	/**
	 * Registered with role "party" and meeting number "700002", which the heartbeat test expects
	 * as the session's account.
	 */
	private static final String PARTY = "22F790FA991F46BD8B0FE4AE6BEFF422";

	private Application app;
	/**
	 * Set by open (and directly by the refused-login test); view, tiles and session all read the
	 * screen through it.
	 */
	private Conference conference;

	@BeforeClass
	public static void backend() {
		// up before the app starts: its start reads the web apps' addresses from the platform
		Backend.get();
	}

	/**
	 * Runs before each test, so every test starts from the same meeting, permissions and Wi-Fi
	 * network.
	 */
	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// as the post-login CloudMeetingHandler keeps the platform's answer
		WidgetSharedPreferences.getInstance().setString("cloudMeetingUrl", Backend.BASE);
		// Granted before any screen opens, so the permission checks on the call path report
		// granted.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		// Wi-Fi is the default; the no-network and mobile-data tests call network again before
		// opening the screen.
		network(ConnectivityManager.TYPE_WIFI);
		JSONArray people = new JSONArray();
		people.add(person(JUDGE, "审判长", "李明", "compere", "700001", "1"));
		people.add(person(PARTY, "原告", "王芳", "party", "700002", "2"));
		// Arguments are the meeting id, meeting number "900100", password "1234", the case number
		// and the cause; the case number is what the waiting screen and f_title show, and "900100"
		// later shows up as a tile of its own.
		MeetingEndpoints.addMeeting(MEETING, "900100", "1234", "（2026）民初1号", "合同纠纷", people);
	}

	@After
	public void leave() throws InterruptedException {
		// The call's audio threads sleep on the shared test clock: none may outlive its test and
		// hurry the clock of the tests after it.
		NemoSDK.getInstance().hangup();
		// await fails the test if an audio thread is still alive after 10 s.
		await(() -> audioThreads() == 0);
	}

	private static long audioThreads() {
		// Counts live threads in the whole JVM whose names start with "Audio " including the
		// space; the mobile-data test expects exactly 2 once the call has sound.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Audio ")).count();
	}

	/**
	 * Builds one participant entry with the fields MeetingEndpoints is given in setUp; the
	 * identity number is the same for everyone.
	 */
	private static JSONObject person(String id, String title, String name, String role, String number, String order) {
		JSONObject p = new JSONObject();
		p.put("participantId", id);
		p.put("title", title);
		p.put("name", name);
		p.put("role", role);
		// The phone is derived from the meeting number: "700002".substring(2) is "0002", giving
		// "13800000002".
		p.put("phone", "1380000" + number.substring(2));
		p.put("meetingNumber", number);
		p.put("identityNumber", "110101199001011234");
		p.put("order", order);
		return p;
	}

	/**
	 * A negative type leaves the device with no active network (null NetworkInfo); any other type
	 * is a connected network of that type.
	 */
	private void network(int type) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
						NetworkInfo.State.CONNECTED));
	}

	/**
	 * Polls until done holds or 10 s of wall-clock time pass, idling the main looper and then
	 * sleeping 10 ms each round so background threads can post their results; the closing assert
	 * turns a timeout into a failure.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The intent the chat screen opens the meeting screen with for a meeting message to participantId. */
	private Intent meetingIntent(String participantId) {
		Intent intent = new Intent(app, Conference.class);
		// The participants extra carries the whole meeting message JSON for this participant as
		// text.
		intent.putExtra("participants", MeetingEndpoints.meetingMessage(MEETING, participantId));
		return intent;
	}

	/** A party's chat screen gets the app server's answer for a meeting message and hands it on. */
	private Intent chatHandsOver(String participantId) throws Exception {
		// The chat screen needs a group holding both sides before it can open.
		ChatEndpoints.addGroup("case-m", "group-m", "案件讨论", JUDGE, participantId);
		// Waits until the app's start has loaded the platform's web app addresses.
		ChatTestSupport.waitFor(() -> XWebAppsHelper.getBACK_URL() != null);
		ChatTestSupport.login(participantId, "party");
		// Constructed only for what its constructor sets up for this login; the instance itself is
		// not kept.
		new PartyMessageService(app);
		JSONArray members = new JSONArray();
		for (String id : new String[] {participantId, JUDGE}) {
			// Member nick names are Base64 encodings of the member ids, as the topic list page
			// hands them over.
			members.add(new JSONObject().fluentPut("memberId", id).fluentPut("nickName", Base64Util.encode(id)));
		}
		Intent intent = new Intent(app, AppealArguePartyActivity.class).putExtra("intentSource", "TopicList")
				.putExtra("caseId", "case-m").putExtra("groupId", "group-m").putExtra("topicTitle", "案件讨论")
				.putExtra("topicDesc", "诉辩双方在此交流").putExtra("membersObj", members.toJSONString())
				.putExtra("membersUrl", Backend.url("/dzfy/party/cloudpush/members?groupId=group-m"));
		AppealArguePartyActivity chat = Robolectric.buildActivity(AppealArguePartyActivity.class, intent).setup().get();
		MeetingEntryHandler entry = new MeetingEntryHandler();
		entry.setActivity(chat);
		JSONObject meeting = JSONObject.parseObject(MeetingEndpoints.meetingMessage(MEETING, participantId));
		// Feeds the handler the app server's success answer, with the meeting message nested under
		// data.data; the handler then starts the meeting screen from the chat screen.
		entry.onAsyncSuccess(200, null, new JSONObject().fluentPut("data", new JSONObject().fluentPut("data", meeting)));
		// The pending for-result start is taken off and ignored; the intent returned is the next
		// plain started activity, which the caller passes on to join.
		shadowOf(chat).getNextStartedActivityForResult();
		return shadowOf(chat).getNextStartedActivity();
	}

	/** Opens the meeting screen. */
	private ActivityController<Conference> open(Intent intent) {
		// Only create runs here; join moves the screen to start and resume itself so that it can
		// step the looper in between, while the network tests chain those steps at once.
		ActivityController<Conference> controller = Robolectric.buildActivity(Conference.class, intent).create();
		conference = controller.get();
		return controller;
	}

	/** Joins and waits for the meeting screen with its tiles, the waiting screen run in between. */
	private void join(String participantId) throws InterruptedException {
		join(participantId, meetingIntent(participantId));
	}

	private void join(String participantId, Intent intent) throws InterruptedException {
		ActivityController<Conference> controller = open(intent);
		ShadowActivity shadow = shadowOf(conference);
		// task by task, so that the waiting screen is up before the call's first news arrives
		long end = System.currentTimeMillis() + 10000;
		// peek leaves the record queued for the take below; when the looper is idle a real 10 ms
		// sleep lets background threads post, otherwise exactly one task runs.
		while (shadow.peekNextStartedActivityForResult() == null && System.currentTimeMillis() < end) {
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(10);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		ShadowActivity.IntentForResult waiting = shadow.getNextStartedActivityForResult();
		assertEquals(NetDisconnectedActivity.class.getName(), waiting.intent.getComponent().getClassName());
		// The waiting screen is started with state 16385, whereas the no-network path uses 16384.
		assertEquals(16385, waiting.intent.getIntExtra("state", -1));
		ActivityController<NetDisconnectedActivity> waitingController = Robolectric
				.buildActivity(NetDisconnectedActivity.class, waiting.intent).create();
		// The meeting screen is brought to visible first, then the waiting screen on top of it.
		controller.start().resume().visible();
		NetDisconnectedActivity waitingScreen = waitingController.start().resume().visible().get();
		// The waiting screen titles itself with the case number registered in setUp.
		assertEquals("（2026）民初1号", ((TextView) waitingScreen.findViewById(R.id.tv_title_net)).getText().toString());
		// the call connects: the waiting screen closes with 4101 and hands it back
		await(waitingScreen::isFinishing);
		// Returns the waiting screen's result code, with no data, to the meeting screen's request.
		shadow.receiveResult(waiting.intent, shadowOf(waitingScreen).getResultCode(), null);
		await(() -> conference.conferenceController.getView() != null);
		// the other side joins the call: the grid shows it under its meeting name
		String other = participantId.equals(PARTY) ? "审判长:李明" : "原告:王芳";
		// The far side joins on call 1 under the other participant's id.
		CallSdkImpl.current().farSideJoins(1, participantId.equals(PARTY) ? JUDGE : PARTY);
		await(() -> tiles().contains(other));
	}

	private View view(int id) {
		// Only valid once join has waited for the controller's view.
		return conference.conferenceController.getView().findViewById(id);
	}

	private List<String> tiles() {
		List<String> names = new ArrayList<String>();
		// Returns an empty list until the grid exists, so await can poll it from the moment the
		// screen is created.
		if (conference.conferenceController == null || conference.conferenceController.getView() == null) {
			return names;
		}
		ViewGroup grid = (ViewGroup) view(R.id.simple_video_view);
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Every child of the grid is taken to be a MeetingPersonLayout; its show text is the
			// tile's label.
			names.add(((MeetingPersonLayout) grid.getChildAt(i)).getShowText());
		}
		return names;
	}

	private JSONObject session() {
		// The session MeetingEndpoints keeps under this screen's sessionId; null once the meeting
		// is left.
		return MeetingEndpoints.sessions().get(conference.sessionId);
	}

	private static void confirm() {
		// Presses the positive button of the latest dialog, then idles so that the click's work
		// runs before the next check.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void chatMeetingMessageJoinsAndShowsTheParticipants() throws Exception {
		// Joins through the chat hand-over rather than a hand-built intent.
		join(PARTY, chatHandsOver(PARTY));
		List<String> tiles = tiles();
		java.util.Collections.sort(tiles);
		// Sorted so the check does not depend on grid order: the meeting number tile plus both
		// participants.
		assertEquals("[900100, 原告:王芳, 审判长:李明]", tiles.toString());
		assertEquals("（2026）民初1号", ((TextView) view(R.id.f_title)).getText().toString());
		// only the compere gets the hearing button
		assertEquals(View.GONE, view(R.id.f_connect).getVisibility());
		// the heartbeat service beats for this participant's session
		Intent beat = null;
		// Drains every started service, keeping the last HeartBeatService start.
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
			if (HeartBeatService.class.getName().equals(started.getComponent().getClassName())) {
				beat = started;
			}
		}
		assertNotNull(beat);
		// Robolectric does not run started services by itself, so the service is built from that
		// intent and given one start command (flags 0, start id 1).
		Robolectric.buildService(HeartBeatService.class, beat).create().startCommand(0, 1);
		await(() -> session() != null && session().getIntValue("beats") > 0);
		assertEquals("700002", session().getString("account"));
	}

	@Test
	public void micCameraAndModeButtonsReachTheSdk() throws Exception {
		join(PARTY);
		// the muted icon and a muted engine go together
		view(R.id.f_mic).performClick();
		// The icon changes at once on click; the engine's mute state on call 1 follows
		// asynchronously and is awaited.
		assertEquals(R.drawable.valvirex_micro_self_muted, shadowOf(view(R.id.f_mic).getBackground()).getCreatedFromResId());
		await(() -> CallSdkImpl.current().isMuted(1, "MeidaType_Audio"));
		view(R.id.f_mic).performClick();
		await(() -> !CallSdkImpl.current().isMuted(1, "MeidaType_Audio"));
		// The content button switches call 1 to audio only, and a second click back to audio and
		// video.
		view(R.id.f_share_content).performClick();
		await(() -> "CallMode_AudioOnly".equals(engineModes().get(1)));
		view(R.id.f_share_content).performClick();
		await(() -> "CallMode_AudioVideo".equals(engineModes().get(1)));
		// After video comes back the last opened camera is 1; f_unused then switches it to 0.
		await(() -> ShadowCamera.getLastOpenedCameraId() == 1);
		view(R.id.f_unused).performClick();
		await(() -> ShadowCamera.getLastOpenedCameraId() == 0);
	}

	@SuppressWarnings("unchecked")
	private static Map<Integer, String> engineModes() {
		try {
			java.lang.reflect.Field modes = CallSdkImpl.class.getDeclaredField("modes");
			modes.setAccessible(true);
			return (Map<Integer, String>) modes.get(CallSdkImpl.current());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void compereStartsAndStopsTheHearing() throws InterruptedException {
		// The compere's join begins only after the app has loaded the platform addresses.
		await(() -> XWebAppsHelper.getBACK_URL() != null);
		join(JUDGE);
		TextView toggle = (TextView) view(R.id.f_connect);
		assertEquals(View.VISIBLE, toggle.getVisibility());
		// Each toggle click asks for confirmation, which confirm accepts.
		toggle.performClick();
		confirm();
		await(() -> "结束".equals(toggle.getText().toString()));
		// Starting the hearing leaves the meeting at status "2" with reported state "3"; stopping
		// it moves these to "3" and "4" and hides the toggle.
		assertEquals("2", MeetingEndpoints.meeting(MEETING).getString("status"));
		assertEquals("3", MeetingEndpoints.meeting(MEETING).getString("reportedState"));
		toggle.performClick();
		confirm();
		await(() -> toggle.getVisibility() == View.GONE);
		assertEquals("3", MeetingEndpoints.meeting(MEETING).getString("status"));
		assertEquals("4", MeetingEndpoints.meeting(MEETING).getString("reportedState"));
	}

	@Test
	public void hostControlMutesThisParticipant() throws InterruptedException {
		join(PARTY);
		// Shaped as StateBroadcastHandler reads it: operationType plus a reserved object with
		// Success and the affected participant ids.
		JSONObject reserved = new JSONObject();
		reserved.put("Success", true);
		reserved.put("participants", new JSONArray().fluentAdd(PARTY));
		JSONObject answer = new JSONObject();
		answer.put("operationType", 110);
		answer.put("reserved", reserved);
		// With operationType 110 naming this participant, the mic button stops taking clicks.
		new StateBroadcastHandler(conference).onAsyncSuccess(200, null, answer);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(view(R.id.f_mic).isClickable());
		// The same answer object is reused with 111, which makes the mic clickable again.
		answer.put("operationType", 111);
		new StateBroadcastHandler(conference).onAsyncSuccess(200, null, answer);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view(R.id.f_mic).isClickable());
	}

	@Test
	public void aMutedMicShowsOnTheTilesMicIconAndNotOnItsCamera() throws Exception {
		join(PARTY);
		await(() -> tiles().contains("审判长:李明"));
		// the host mutes the judge's microphone; the judge's video stays on
		new StateBroadcastHandler(conference).onAsyncSuccess(200, null, JSONObject.parseObject(
				"{\"operationType\":110,\"reserved\":{\"Success\":true,\"participants\":[\"" + JUDGE + "\"]}}"));
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup grid = (ViewGroup) view(R.id.simple_video_view);
		MeetingPersonLayout judge = null;
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Finds the judge's tile by person id rather than by label.
			if (JUDGE.equals(((MeetingPersonLayout) grid.getChildAt(i)).getPersonId())) {
				judge = (MeetingPersonLayout) grid.getChildAt(i);
			}
		}
		// The mic icon shows microphone_off_selected, while the camera icon keeps camera_off.
		assertEquals(R.drawable.microphone_off_selected, icon(judge, "micIcon"));
		assertEquals(R.drawable.camera_off, icon(judge, "cameraIcon"));
	}

	private static int icon(MeetingPersonLayout tile, String name) throws ReflectiveOperationException {
		// Reads a private view field of the tile by name and returns the resource id its
		// background was created from.
		java.lang.reflect.Field field = MeetingPersonLayout.class.getDeclaredField(name);
		field.setAccessible(true);
		return shadowOf(((View) field.get(tile)).getBackground()).getCreatedFromResId();
	}

	@Test
	public void sharedScreenShowsOverTheGridAndGoes() throws InterruptedException {
		join(PARTY);
		android.widget.ImageView content = (android.widget.ImageView) view(R.id.iv_content);
		assertEquals(View.GONE, content.getVisibility());
		// A far-side share on call 1 shows iv_content with an image; sharing null, null ends it
		// and hides the view again.
		CallSdkImpl.current().farSideShares(1, Backend.BASE, "screen1");
		await(() -> content.getVisibility() == View.VISIBLE && content.getDrawable() != null);
		CallSdkImpl.current().farSideShares(1, null, null);
		await(() -> content.getVisibility() == View.GONE);
	}

	@Test
	public void screenSharedBySomeoneOffTheListGetsItsOwnTile() throws InterruptedException {
		join(PARTY);
		// the engine's next layout: the two far-side tiles and a screen shared from "700003", not a participant
		ArrayList<SDKLayoutInfo> layout = new ArrayList<SDKLayoutInfo>();
		// The first entry is the meeting number tile that join already shows.
		layout.add(new SDKLayoutInfo(100, "900100", "RemoteVideo1_0", "kLayoutStateReceived", false, false, false));
		layout.add(new SDKLayoutInfo(101, JUDGE, "RemoteVideo1_1", "kLayoutStateReceived", false, false, false));
		layout.add(new SDKLayoutInfo(102, "700003", "RemoteContent1", "kLayoutStateReceived", true, false, false));
		CallSdkImpl.current().farSideLayout(1, layout);
		// The sharer is off the participant list, so its tile is labelled from its raw id "700003"
		// followed by the share label.
		await(() -> tiles().contains("700003的共享桌面"));
		// The tile list goes into the failure message so a miss shows what the grid held.
		assertTrue(tiles().toString(), tiles().contains("审判长:李明"));
	}

	@Test
	public void hangUpLeavesTheMeeting() throws InterruptedException {
		join(PARTY);
		// Kept before leaving, because the check afterwards looks the session up by this id.
		String sessionId = conference.sessionId;
		assertNotNull(MeetingEndpoints.sessions().get(sessionId));
		// f_avatar is the hang-up button here; after confirming, the screen finishes and
		// MeetingEndpoints no longer holds the session.
		view(R.id.f_avatar).performClick();
		confirm();
		await(conference::isFinishing);
		assertEquals(null, MeetingEndpoints.sessions().get(sessionId));
	}

	@Test
	public void noNetworkShowsTheErrorScreenAndLeaves() {
		network(-1);
		// Without a network the screen requests the error screen at once, so no looper stepping is
		// needed.
		open(meetingIntent(PARTY)).start().resume().visible();
		ShadowActivity.IntentForResult error = shadowOf(conference).getNextStartedActivityForResult();
		assertEquals(16384, error.intent.getIntExtra("state", -1));
		ActivityController<NetDisconnectedActivity> screen = Robolectric.buildActivity(NetDisconnectedActivity.class,
				error.intent).setup();
		assertEquals("网络错误", ((TextView) screen.get().findViewById(R.id.tv_progress)).getText().toString());
		// The error screen's progress area holds one child.
		assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.rl_progress)).getChildCount());
		screen.get().onBackPressed();
		assertTrue(screen.get().isFinishing());
		// Backing out of the error screen and returning its result finishes the meeting screen as
		// well.
		shadowOf(conference).receiveResult(error.intent, shadowOf(screen.get()).getResultCode(), null);
		assertTrue(conference.isFinishing());
	}

	@Test
	public void mobileDataRemindsOfWifiThenJoins() throws InterruptedException {
		network(ConnectivityManager.TYPE_MOBILE);
		open(meetingIntent(PARTY)).start().resume().visible();
		ShadowActivity.IntentForResult remind = shadowOf(conference).getNextStartedActivityForResult();
		// On mobile data the screen first asks for the Wi-Fi reminder instead of the waiting
		// screen.
		assertEquals(WifiRemind.class.getName(), remind.intent.getComponent().getClassName());
		WifiRemind screen = Robolectric.buildActivity(WifiRemind.class, remind.intent).setup().get();
		screen.findViewById(R.id.wifi_settings).performClick();
		assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS,
				shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
		// Cancel closes the reminder; once its result is returned the join goes ahead to the
		// waiting screen.
		screen.findViewById(R.id.cancel_text).performClick();
		assertTrue(screen.isFinishing());
		shadowOf(conference).receiveResult(remind.intent, shadowOf(screen).getResultCode(), null);
		await(() -> shadowOf(conference).peekNextStartedActivityForResult() != null);
		assertEquals(NetDisconnectedActivity.class.getName(),
				shadowOf(conference).getNextStartedActivityForResult().intent.getComponent().getClassName());
		// the call connects and its sound starts
		await(() -> audioThreads() == 2);
	}

	@Test
	public void refusedLoginShowsTheServiceMessageAndCloses() throws InterruptedException {
		// Registers MEETING again with a null password and no participants.
		MeetingEndpoints.addMeeting(MEETING, "900100", null, "（2026）民初1号", "合同纠纷", new JSONArray());
		JSONObject message = JSONObject.parseObject(MeetingEndpoints.meetingMessage(MEETING, PARTY));
		// The message lists only the party, marked current.
		message.put("participants", new JSONArray().fluentAdd(person(PARTY, "原告", "王芳", "party", "700002", "2")
				.fluentPut("current", true)));
		Intent intent = new Intent(app, Conference.class).putExtra("participants", message.toJSONString());
		conference = Robolectric.buildActivity(Conference.class, intent).setup().get();
		await(conference::isFinishing);
		// The screen closes after showing the service's message as a toast.
		assertEquals("会议号不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void testFormOpensTheMeetingScreenWithItsInput() {
		Ceshi form = Robolectric.setupActivity(Ceshi.class);
		((TextView) form.findViewById(R.id.userIdInput)).setText(" " + PARTY + " ");
		((TextView) form.findViewById(R.id.numberInput)).setText("900100");
		((TextView) form.findViewById(R.id.passwordInput)).setText("1234");
		form.findViewById(R.id.submitButton).performClick();
		Intent started = shadowOf(form).getNextStartedActivity();
		assertEquals(Conference.class.getName(), started.getComponent().getClassName());
		assertEquals(PARTY, started.getStringExtra("userId"));
		assertEquals("900100", started.getStringExtra("number"));
		assertEquals("1234", started.getStringExtra("pwd"));
	}

	@Test
	public void faceScanningPreviewsTheFrontCamera() {
		android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
		front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
		front.orientation = 270;
		// Registers a front camera with orientation 270 so FaceScanning finds one to open.
		ShadowCamera.addCameraInfo(front.facing, front);
		FaceScanning scanning = Robolectric.setupActivity(FaceScanning.class);
		android.view.SurfaceView surface = (android.view.SurfaceView) scanning.findViewById(R.id.surfaceView);
		// Robolectric creates no real surface, so each registered holder callback gets
		// surfaceCreated by hand, which is what opens the camera and starts the preview.
		for (android.view.SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
		}
		assertEquals(android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(scanning.camera).isPreviewing());
	}
}
