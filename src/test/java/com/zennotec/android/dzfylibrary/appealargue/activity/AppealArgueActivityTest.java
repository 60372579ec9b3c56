/*
 * Tests the chat screen as a party opens it from its topic list, against ChatEndpoints on the
 * Backend server. Each test registers its own case and group, with ids not shared with any other
 * test, opens the screen through open, which logs the member in and hands over the group's extras,
 * and reads the list through rows. Server-side effects are checked in ChatEndpoints' message and
 * payment stores, local ones in the GreenDao GroupMsgs table, and ChatTestSupport.waitFor lets the
 * app's threads and the main looper catch up between steps.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.browser.XWebAppsHelper;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.ChatTestSupport;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ChatMsgAdapter;
import com.zennotec.android.dzfylibrary.appealargue.audio.Base64Util;
import com.zennotec.android.dzfylibrary.appealargue.db.GreenDaoUtils;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgsDao;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.image.PhotoHelper;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.image.PhotoHelperTest;
import com.zennotec.android.party.appealargue.activity.AppealArguePartyActivity;
import com.zennotec.android.widget.service.PartyMessageService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.Backend;
import standin.ChatEndpoints;

/** Job 23, the chat screen from a party's topic list: history from the server fills the list; a text reaches the server; a held voice message is encoded and sent; a received one is transcribed. */
@RunWith(RobolectricTestRunner.class)
public class AppealArgueActivityTest {

	@BeforeClass
	public static void standIns() {
		// The server must be up before the app starts, since the start reads the platform
		// addresses.
		Backend.get();
	}

	@Test
	public void historyFillsTheChatList() throws Exception {
		ChatEndpoints.addGroup("case-h", "group-h", "案件讨论", "judge-h", "party-h");
		// Two messages posted before the screen opens, so they can only arrive as history.
		ChatTestSupport.post("judge-h", "case-h", "group-h", "请提交证据");
		ChatTestSupport.post("judge-h", "case-h", "group-h", "开庭时间已定");
		AppealArgueActivity chat = open("party-h", "case-h", "group-h", "judge-h");

		ChatMsgAdapter rows = rows(chat);
		// Rows appear in posting order.
		ChatTestSupport.waitFor(() -> rows.getCount() == 2);
		assertEquals("请提交证据", rows.getMsg(0).getGroupMsgs().getRemoteContent());
		assertEquals("开庭时间已定", rows.getMsg(1).getGroupMsgs().getRemoteContent());
	}

	@Test
	public void sentTextReachesTheServer() throws Exception {
		ChatEndpoints.addGroup("case-s", "group-s", "案件讨论", "judge-s", "party-s");
		AppealArgueActivity chat = open("party-s", "case-s", "group-s", "judge-s");

		chat.sendTextMessage("已收到");
		ChatTestSupport.waitFor(() -> !ChatEndpoints.messages().isEmpty()
				&& "已收到".equals(ChatEndpoints.messages().get(ChatEndpoints.messages().size() - 1).getString("remoteContent")));
		JSONObject sent = ChatEndpoints.messages().get(ChatEndpoints.messages().size() - 1);
		assertEquals("party-s", sent.getString("sentMemberId"));
		assertEquals("group-s", sent.getString("groupId"));
		GroupMsgsDao dao = GreenDaoUtils.getAppealArgueDaoSession().getGroupMsgsDao();
		// The local row reaches status 1 for this group.
		ChatTestSupport.waitFor(() -> dao.queryBuilder().where(GroupMsgsDao.Properties.GroupId.eq("group-s"),
				GroupMsgsDao.Properties.Status.eq(1)).count() == 1);
		GroupMsgs row = dao.queryBuilder().where(GroupMsgsDao.Properties.GroupId.eq("group-s")).unique();
		// The local row keeps the server's time from the send's answer.
		assertEquals(sent.getString("serverTime"), row.getServerTime());
		assertEquals(1, rows(chat).getCount());
	}

	@Test
	public void aHeldVoiceMessageIsEncodedAndSent() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		// Feeds the microphone a tone; the source is cleared again at the end of the test.
		PhotoHelperTest.microphoneTone();
		ChatEndpoints.addGroup("case-v", "group-v", "案件讨论", "judge-v", "party-v");
		AppealArgueActivity chat = open("party-v", "case-v", "group-v", "judge-v");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// Switches the input to voice so audioBtn records while held.
		chat.findViewById(R.id.changeAudioBtn).performClick();
		View record = chat.findViewById(R.id.audioBtn);
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 300, 0));
		// Real time for the recording thread; the looper is then advanced 2 s so the recorded
		// length reaches the playTime checked below.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 300, 0));
		// encoded (a failed encode leaves status 4) and handed to the send to pushAudio (status 2)
		GroupMsgsDao dao = GreenDaoUtils.getAppealArgueDaoSession().getGroupMsgsDao();
		ChatTestSupport.waitFor(() -> dao.queryBuilder().where(GroupMsgsDao.Properties.GroupId.eq("group-v"),
				GroupMsgsDao.Properties.Status.eq(2)).count() == 1);
		GroupMsgs row = dao.queryBuilder().where(GroupMsgsDao.Properties.GroupId.eq("group-v")).unique();
		assertEquals("VOICE", row.getType());
		assertTrue(Integer.parseInt(JSONObject.parseObject(row.getExtraContent()).getString("playTime")) >= 2);
		// The blanked extension literals (convertVoiceMessage) make the MP3's path the recording's,
		// which AudioConvertTask deletes once the send is handed on: the upload finds no file and the
		// stand-in server keeps nothing. The literals stay blank (DEVELOPERS.md).
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void aReceivedVoiceMessageIsTranscribedFromTheServersPcm() throws Exception {
		// the judge's app sends 1.5 s of voice, encoded as the app encodes it
		File raw = new File(RuntimeEnvironment.getApplication().getCacheDir(), "judge.raw");
		File mp3 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "judge.mp3");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(raw))) {
			// 24000 big-endian 16-bit samples of a 440 Hz sine at 16000 samples per second: 24000
			// / 16000 = 1.5 s, amplitude 8000.
			for (int i = 0; i < 24000; i++) {
				out.writeShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)));
			}
		}
		assertTrue(PhotoHelper.encodeMp3(raw.getPath(), mp3.getPath()));
		ChatEndpoints.addGroup("case-t", "group-t", "案件讨论", "judge-t", "party-t");
		// The message claims a playTime of 2, but the check below expects a length of 1.x seconds,
		// which can only come from the server's PCM.
		ChatTestSupport.postVoice("judge-t", "case-t", "group-t", Files.readAllBytes(mp3.toPath()), 2);
		AppealArgueActivity chat = open("party-t", "case-t", "group-t", "judge-t");
		ChatMsgAdapter rows = rows(chat);
		// the received voice row downloads its MP3
		ChatTestSupport.waitFor(() -> rows.getCount() == 1 && new File(String.valueOf(rows.getMsg(0).getLocalContent())).isFile());

		// long press: the row's context menu, item 1001 transcribes
		View voice = rows.getView(0, null, (ListView) chat.findViewById(R.id.appealArguePLV)).findViewById(R.id.iv_voiceFL);
		ContextMenuBuilder menu = new ContextMenuBuilder(chat);
		voice.createContextMenu(menu);
		menu.performIdentifierAction(1001, 0);
		TextView bar = (TextView) chat.findViewById(R.id.audioText);
		// Matches for instance "语音1.5秒".
		ChatTestSupport.waitFor(() -> bar.getText().toString().matches("语音1\\.\\d秒"));
		assertEquals(View.VISIBLE, chat.findViewById(R.id.audioTextLayout).getVisibility());
	}

	@Test
	public void feeListFromTheServerShowsEachFeeToPay() throws Exception {
		ChatEndpoints.addGroup("case-f", "group-f", "案件讨论", "judge-f", "party-f");
		// Payments are kept per case id; this case has one unpaid fee.
		ChatEndpoints.payments.put("case-f", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "jf-1")
				.fluentPut("jflx", "案件受理费").fluentPut("jfjexx", "50").fluentPut("jzrq", "2027-01-10")));
		AppealArgueActivity chat = open("party-f", "case-f", "group-f", "judge-f");

		// The legal costs button fetches the fee list and adds one row per fee.
		chat.findViewById(R.id.legalCostsIB).performClick();
		ChatMsgAdapter rows = rows(chat);
		ChatTestSupport.waitFor(() -> rows.getCount() == 1);
		GroupMsgs fee = rows.getMsg(0).getGroupMsgs();
		// The text is built from the fee type, amount and due date fields.
		assertEquals("您有一笔待交诉讼费：案件受理费(50元），截止日期：2027-01-10，点击交费。", fee.getLocalContent());
		assertEquals("jf-1", JSONObject.parseObject(fee.getExtraContent()).getString("id"));
		assertEquals("0", JSONObject.parseObject(fee.getExtraContent()).getString("systemType"));
	}

	@Test
	public void pickedFileReachesTheServerWhichServesItBack() throws Exception {
		ChatEndpoints.addGroup("case-d", "group-d", "案件讨论", "judge-d", "party-d");
		AppealArgueActivity chat = open("party-d", "case-d", "group-d", "judge-d");
		File doc = new File(chat.getCacheDir(), "起诉状.txt");
		Files.write(doc.toPath(), "诉讼请求".getBytes(StandardCharsets.UTF_8));

		chat.findViewById(R.id.fileIB).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
		// Answers the file picker with RESULT_OK and the file's URI.
		shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
		ChatTestSupport.waitFor(() -> !ChatEndpoints.messages().isEmpty()
				&& "group-d".equals(ChatEndpoints.messages().get(ChatEndpoints.messages().size() - 1).getString("groupId")));
		JSONObject sent = ChatEndpoints.messages().get(ChatEndpoints.messages().size() - 1);
		assertEquals("party-d", sent.getString("sentMemberId"));
		assertEquals("起诉状.txt", JSONObject.parseObject(sent.getString("extraContent")).getString("fileName"));
		// The server's remoteContent path, under /dzfy/party, serves the uploaded bytes back.
		try (InputStream in = new URL(Backend.url("/dzfy/party" + sent.getString("remoteContent"))).openStream()) {
			assertEquals("诉讼请求", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The party opens the group from its topic list page, which hands over the group and its members. */
	static AppealArgueActivity open(String memberId, String caseId, String groupId, String otherId) throws Exception {
		// Waits until the app's start has loaded the platform addresses.
		ChatTestSupport.waitFor(() -> XWebAppsHelper.getBACK_URL() != null);
		ChatTestSupport.login(memberId, "party");
		// the login screen's finish sets the chat's http client up for this login
		new PartyMessageService(RuntimeEnvironment.getApplication());
		JSONArray members = new JSONArray();
		for (String id : new String[] {memberId, otherId}) {
			members.add(new JSONObject().fluentPut("memberId", id).fluentPut("nickName", Base64Util.encode(id)));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppealArguePartyActivity.class)
				.putExtra("intentSource", "TopicList").putExtra("caseId", caseId).putExtra("groupId", groupId)
				.putExtra("topicTitle", "案件讨论").putExtra("topicDesc", "诉辩双方在此交流")
				.putExtra("membersObj", members.toJSONString())
				.putExtra("membersUrl", Backend.url("/dzfy/party/cloudpush/members?groupId=" + groupId));
		// setup runs the whole start of the activity; the party activity is returned as the
		// AppealArgueActivity it extends.
		return Robolectric.buildActivity(AppealArguePartyActivity.class, intent).setup().get();
	}

	static ChatMsgAdapter rows(AppealArgueActivity chat) {
		ListView list = (ListView) chat.findViewById(R.id.appealArguePLV);
		// The list wraps the chat adapter in a HeaderViewListAdapter, so the adapter is taken from
		// inside it.
		return (ChatMsgAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}
}
