/*
 * Runs one meeting session. onCreate parses the meeting JSON from the participants extra and stops
 * on ended or expired meetings. Otherwise it checks the network, possibly through
 * NetDisconnectedActivity or WifiRemind, before requestJoin logs in by meeting number. Child
 * screens report back through onActivityResult request codes 4 to 7, and permission results post
 * code 4099 to the shared handler. sessionId, signature, participantId and notice are filled
 * before later calls read them. A single Request object is reused, and each call overwrites its
 * parameters. onDestroy leaves the meeting and hangs up while the application's inCall flag is
 * set.
 */
package com.zennotec.android.conference.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.valvirex.sdk.otf.NemoSDK;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.floatBall.FloatBallManager;
import com.zennotec.android.application.DzfyApplication;
import com.zennotec.android.conference.api.MeetingApi;
import com.zennotec.android.conference.callback.ConnectCallback;
import com.zennotec.android.conference.callback.NemoEventListener;
import com.zennotec.android.conference.meetingui.MeetingFragment;
import com.zennotec.android.conference.handler.CompletionMessageHandler;
import com.zennotec.android.conference.handler.FinishingMessageHandler;
import com.zennotec.android.conference.handler.StateBroadcastHandler;
import com.zennotec.android.conference.handler.StatusMessageHandler;
import com.zennotec.android.conference.request.Notice;
import com.zennotec.android.conference.request.Participant;
import com.zennotec.android.conference.request.Request;
import com.zennotec.android.conference.params.ParamsBuilder;
import com.zennotec.android.conference.service.HeartBeatService;
import com.zennotec.android.conference.util.ScreenUtils;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Conference extends BasicActivity {
	private NemoSDK nemoSdk = NemoSDK.getInstance();// 获取SDK接口
	final FragmentManager fragmentManager = getFragmentManager();

	/**
	 * Id of the participant flagged current in the meeting JSON. It is passed as both arguments of
	 * connectNemo and stays empty if parsing finds none.
	 */
	String participantId = "";

	/**
	 * Each request method builds its response handler with the activity handler and its own group
	 * of these failure, success and error or done codes.
	 */
	private final int whatSecurityFailed = 2;
	private final int whatSecurityPassed = 3;
	private final int whatRequestFailed = 4;
	private final int whatRequestPassed = 5;
	private final int whatLeaveDone = 9;
	private final int whatPasswordFailed = 6;
	private final int whatPasswordPassed = 7;
	private final int whatPasswordError = 8;
	private final int whatCameraPermission = 4;
	private final int whatAudioPermission = 5;
	public final int whatConnectFailed = 6;
	public final int whatConnectSucceeded = 7;
	// 标记是否正在连接
	public boolean connecting = false;
	/**
	 * These are the security info for every request after login; requestJoin sends them blank, and
	 * startHeartBeatService forwards them, so they must be assigned before the later calls.
	 */
	public String sessionId;
	public String signature;
	/**
	 * Both come from the meeting meta; password stays empty unless require_password is true.
	 */
	String number = "";
	String password = "";
	public String caseNumber = "";
	public String caseName = "";
	/**
	 * This list is handed to the MeetingFragment built in enterRoom.
	 */
	List<Participant> participants = new ArrayList<>();
	/**
	 * notice must be non-null before enterRoom, which reads its name and content for the waiting
	 * screen.
	 */
	public Notice notice;
	/**
	 * Each request method rewrites bizParam and the security info right before its call, so it
	 * never relies on values left by an earlier call.
	 */
	protected Request request;
	/**
	 * firstJoin is set true by enterRoom and cleared when the room screen returns 4101.
	 */
	boolean firstJoin = true;
	public long startTime;
	public String meetingId = "";
	/**
	 * A status of "3" means ended and "4" means expired. It stays empty until parseMeetingInfo
	 * sets it.
	 */
	public String status = "";
	/** The compere of the meeting, from the meeting info (ConferenceHandler case 6). */
	public Participant compereInfo;
	/** Set when the host's control broadcast hung this participant up. */
	public boolean hangupByHost = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The Request is created before checkConnectivity, because that path can reach
		// requestJoin, which uses it, within onCreate.
		request = new Request();

		// 屏幕保持唤醒
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 获取预览界面的数据
		loadParticipants();
		// 会议已结束或已过期时退出
		if (status.equals("3")) {

			// Statuses "3" and "4" close the screen before any network check. If the JSON could
			// not be parsed, status is still empty and falls through to the else branch.
			Toast.makeText(this, "会议已结束", Toast.LENGTH_LONG).show();

			finish();

		} else if (status.equals("4")) {
			Toast.makeText(this, "会议已过期", Toast.LENGTH_LONG).show();

			finish();

		} else {
			// This leads to requestJoin at once on Wi-Fi, or after the network or Wi-Fi reminder
			// screen returns.
			checkConnectivity();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Marks the floating ball as hidden in the memcache and hides it while the meeting is in
		// front; finish reverses both.
		MessageHelper.putMemcache(this, "shouldHideFloat", "yes");
		FloatBallManager.hideFloatBall(this);
	}

	@Override
	public void finish() {
		// Because finish is overridden, every close through it restores the float ball, including
		// early exits from onCreate and permission denials.
		super.finish();
		MessageHelper.putMemcache(this, "shouldHideFloat", "no");
		FloatBallManager.showFloatBall(this);
	}

	// 销毁会议
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Only a joined call needs teardown. The steps are: stop the heartbeat, send the leave
		// request, hang up in the SDK, then clear the flag.
		if (DzfyApplication.getInstance().inCall) {
			stopHeartBeatService();
			requestLeaveMeeting();
			NemoSDK.getInstance().hangup();
			DzfyApplication.getInstance().inCall = false;
		}

		// This runs even when not in a call and detaches the listener set in enterRoom or
		// onActivityResult.
		NemoSDK.getInstance().setNemoSDKListener(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean userHandled = false;
		AudioManager aManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The volume keys step STREAM_MUSIC by one from its current level and show the system
		// volume UI; for example 5 becomes 6 on volume up. Returning true consumes the key.
		int currentVolume = aManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			++currentVolume;
			aManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
			userHandled = true;
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			// 音量减
			--currentVolume;
			aManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
			userHandled = true;
			break;
		default:
			userHandled = super.onKeyDown(keyCode, event);
			break;
		}
		return userHandled;
	}

	@Override
	public void customSettingsClick() {

	}

	@Override
	public void customBackClick() {

	}

	@Override
	public void onBackPressed() {
		// Back opens a hangup confirmation instead of finishing right away.
		new HangupConfirmDialog(this, this, "退出", "您确定退出吗？").show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 8192 is the camera request and 8193 the audio request. A grant posts message 4099 to the
		// handler. A denial, or an empty result from a cancelled request, finishes the screen.
		switch (requestCode) {
		// 摄像头权限请求
		case 8192: {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Message msg = Message.obtain();
				msg.what = 4099;
				handler.sendMessage(msg);
			} else {
				finish();
				Toast.makeText(this, "没有摄像头权限！", Toast.LENGTH_LONG).show();
			}
			break;
		}
		// 录音权限请求
		case 8193: {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Message msg = Message.obtain();
				msg.what = 4099;
				handler.sendMessage(msg);
			} else {
				finish();
				Toast.makeText(this, "没有录音权限！", Toast.LENGTH_LONG).show();
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Returns true when the permission is held, or when the API level is below M and permissions
	 * come with the install. Otherwise it asks for the permission and returns false, and the
	 * outcome arrives in onRequestPermissionsResult under the same requestCode.
	 */
	final boolean requestPermissionIfNeeded(String permission, int requestCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] { permission }, requestCode);
				return false;
			}
		}

		return true;
	}

	// 检查网路连接情况
	private void checkConnectivity() {

		// With no network, this opens the disconnected screen in state 16384 under request 4. A
		// non-Wi-Fi connection opens the Wi-Fi reminder under request 5. Only Wi-Fi joins at once;
		// onActivityResult continues the other two cases.
		if (!ScreenUtils.isNetworkConnected(this)) {
			Intent innerIntent = new Intent(this, NetDisconnectedActivity.class);
			innerIntent.putExtra("ah", caseNumber);
			innerIntent.putExtra("ajmc", caseName);
			// 网络错误状态
			innerIntent.putExtra("state", 16384);
			startActivityForResult(innerIntent, 4);
		} else {
			if (!ScreenUtils.isWifiConnected(this)) {
				startActivityForResult(new Intent(this, WifiRemind.class), 5);
			} else {
				requestJoin();
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// 网络不通
		case 4:
			// Request 4 joins if the network came back in the meantime and otherwise gives up.
			if (ScreenUtils.isNetworkConnected(this)) {
				requestJoin();
			} else {
				finish();
			}
			break;
		// 非WiFi网络提醒
		case 5:
			// Request 5 joins whatever the reminder screen returned, so that screen only asks the
			// user to acknowledge.
			requestJoin();
			break;
		// 连接断开或者连接失败
		case 6:

			// Request 6 reconnects: it clears connecting and installs a fresh callback and
			// listener bound to the same handler.
			connecting = false;

			// 重新连接
			nemoSdk.connectNemo(participantId, participantId, new ConnectCallback(this, handler));
			nemoSdk.setNemoSDKListener(new NemoEventListener(this, handler));

			break;
		// 进入房间界面返回
		case 7:

			// For request 7, a result of 4101 clears firstJoin and moves on to requestRoomInfo.
			// Any other result, including the cancel from a plain back press, ends the meeting
			// screen.
			if (resultCode == 4101) {
				firstJoin = false;
				requestRoomInfo();
			} else {
				finish();
			}
			break;
		}
	}

	// 加载会议列表
	private void loadParticipants() {
		// The participants extra holds the whole meeting JSON, not only a participant list.
		String detailsRoom = getIntent().getStringExtra("participants");
		if (TextUtils.isEmpty(detailsRoom)) {
			Toast.makeText(this, "数据为空", Toast.LENGTH_LONG).show();
			// finish only schedules the close, so parseMeetingInfo still runs on the empty value,
			// and its catch absorbs the failure.
			finish();
		}

		parseMeetingInfo(detailsRoom);
	}

	// 进入房间
	final void enterRoom() {

		// The order is: build the fragment, connect the SDK and set its listener, then open the
		// waiting screen in state 16385 under request 7. That screen's result decides whether
		// requestRoomInfo runs.
		firstJoin = true;
		// 获取会议界面的控制栏
		conferenceController = new MeetingFragment();
		conferenceController.setParticipants(participants);
		// 尝试连接会议
		nemoSdk.connectNemo(participantId, participantId, new ConnectCallback(this, handler));
		// 设置SDK回调监听器
		nemoSdk.setNemoSDKListener(new NemoEventListener(this, handler));

		Intent intent = new Intent(this, NetDisconnectedActivity.class);
		intent.putExtra("ah", notice.getName());
		intent.putExtra("ajmc", notice.getContent());
		// 进入房间中状态
		intent.putExtra("state", 16385);
		startActivityForResult(intent, 7);
	}

	// 获取需要的会议详细参数
	private void parseMeetingInfo(String detailsRoom) {

		try {

			// Fields are read in order, so an exception partway through keeps the values already
			// assigned and leaves the rest at their defaults.
			JSONObject participantsInfo = JSONObject.parseObject(detailsRoom);

			status = participantsInfo.getString("status");

			startTime = participantsInfo.getLongValue("startTime");

			meetingId = participantsInfo.getString("meetingId");

			// 会议号
			JSONObject meta = participantsInfo.getJSONObject("meta");
			number = meta.getString("number");

			// 设置密码
			boolean swichPwd = meta.getBoolean("require_password");
			if (swichPwd) {
				password = meta.getString("password");

			}

			// 本人参会人参数
			JSONArray peopleInfo = participantsInfo.getJSONArray("participants");

			// Only entries with current set to true are kept. If several are flagged, the last one
			// overwrites participantId and the application's stored participant.
			for (int i = 0; i < peopleInfo.size(); i++) {
				JSONObject object = peopleInfo.getJSONObject(i);

				if (object.getBoolean("current")) {

					Participant participant = new Participant();
					participant.setParticipantId(object.getString("participantId"));
					participant.setTitle(object.getString("title"));
					participant.setName(object.getString("name"));
					participant.setRole(object.getString("role"));
					participant.setPhone(object.getString("phone"));
					participant.setMeetingNumber(object.getString("meetingNumber"));
					participant.setIdentityNumber(object.getString("identityNumber"));
					participant.setOrder(object.getString("order"));

					participantId = object.getString("participantId");

					// The participant is stored on the application, where requestJoin,
					// requestLeaveMeeting and requestRoomInfo read its meeting number and id.
					DzfyApplication.getInstance().setConferenceListener(participant);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 关闭心跳包服务
	public void stopHeartBeatService() {
		Intent intent = new Intent();
		intent.setClass(this, HeartBeatService.class);
		stopService(intent);
	}

	// 开启心跳包服务
	final void startHeartBeatService(String phone) {
		// The service receives the phone plus the current sessionId and signature, so call this
		// only after those are set.
		final Intent startIntent = new Intent();
		startIntent.setClass(this, HeartBeatService.class);
		startIntent.putExtra("phone", phone);
		startIntent.putExtra("sessionId", sessionId);
		startIntent.putExtra("signature", signature);
		startService(startIntent);
	}

	// 分配会议接口
	private void requestJoin() {
		// Logs in by meeting number: the stored participant's meeting number is encrypted into the
		// parameters. The security fields go blank because no session exists yet. Any exception is
		// only printed, and then no join starts.
		StatusMessageHandler handler = new StatusMessageHandler(this.handler, this.whatSecurityFailed,
				this.whatSecurityPassed);
		try {
			Object encrypted = ParamsBuilder
					.meetingNumberEncryptedParams(DzfyApplication.getInstance().getConferenceListener()
							.getMeetingNumber());
			request.setBizParam(encrypted);
			request.getSecurityInfo().setSessionId("");
			request.getSecurityInfo().setSignature("");
			MeetingApi.meetingNumberLogin(request, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void requestPasswordVerify(String inputPassword) {
		// Checks an entered password using the session from login; its handler gets failure 6,
		// success 7 and error 8.
		FinishingMessageHandler handler = new FinishingMessageHandler(this.handler, whatPasswordFailed,
				whatPasswordPassed, whatPasswordError);
		Object bizParam = ParamsBuilder.meetingNumberOnlyParams(inputPassword);
		request.setBizParam(bizParam);
		request.getSecurityInfo().setSessionId(sessionId);
		request.getSecurityInfo().setSignature(signature);

		MeetingApi.loadMeetingInfoByNumber(request, handler);

	}

	/**
	 * 
	 * 退出会议接口
	 */
	public void requestLeaveMeeting() {
		// Logs out for the current meeting number with codes 4, 5 and 9; onDestroy calls this
		// while still in a call.
		CompletionMessageHandler handler = new CompletionMessageHandler(this.handler, whatRequestFailed,
				whatRequestPassed, whatLeaveDone);
		Object bizParam = ParamsBuilder.accountQueryParams(DzfyApplication.getInstance().getConferenceListener()
				.getMeetingNumber());

		request.setBizParam(bizParam);
		request.getSecurityInfo().setSessionId(sessionId);
		request.getSecurityInfo().setSignature(signature);

		MeetingApi.logout(request, handler);

	}

	/**
	 * 
	 * 分配完参会人接口后，从网络广播界面通过提交接口
	 */
	private void requestRoomInfo() {
		// The StateBroadcastHandler is built with this activity and is not kept in a field.
		new StateBroadcastHandler(this);

		// The parameters pair meetingId with the stored participant's id, under the current
		// session.
		Object encrypted = ParamsBuilder.meetingParticipantParams(meetingId, DzfyApplication.getInstance()
				.getConferenceListener().getParticipantId());

		request.setBizParam(encrypted);
		request.getSecurityInfo().setSessionId(sessionId);
		request.getSecurityInfo().setSignature(signature);
	}

	/**
	 * Field initializers run at construction, before onCreate, so handler exists before any
	 * request or callback uses it, although it is declared last.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new ConferenceHandler(this);

	/**
	 * A new controller fragment is created on each enterRoom.
	 */
	MeetingFragment conferenceController;

}
