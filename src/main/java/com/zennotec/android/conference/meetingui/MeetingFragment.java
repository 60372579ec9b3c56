/*
 * Runs the in-meeting screen. It wires the video view, control bar and buttons to small listener
 * classes in this package, and registers StateReceiver for "com.zennotec.conference.state" while
 * attached. Starting or ending the meeting is a two-step chain through MeetingHandler.
 * startMeeting or finishMeeting calls MeetingApi; result 0 or 2 then triggers reportStart or
 * reportEnd, whose results 4 to 7 settle meetingStarted and the button. Many methods cast
 * getActivity() to Conference to read its handler, status, ids and session data. The control bar
 * hides when the activity's handler receives message 12288, posted three seconds after it is
 * shown.
 */
package com.zennotec.android.conference.meetingui;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvirex.sdk.otf.NemoSDKListener.ContentState;
import com.valvirex.sdk.otf.VideoInfo;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.R;
import com.zennotec.android.application.DzfyApplication;
import com.zennotec.android.conference.activity.Conference;
import com.zennotec.android.conference.api.MeetingApi;
import com.zennotec.android.conference.handler.CodeResponseHandler;
import com.zennotec.android.conference.handler.ErrorNotifyHandler;
import com.zennotec.android.conference.handler.ReplyHandler;
import com.zennotec.android.conference.handler.ResultNotifyHandler;
import com.zennotec.android.conference.params.ParamsBuilder;
import com.zennotec.android.conference.request.Participant;
import com.zennotec.android.conference.request.Request;
import com.zennotec.android.conference.util.ScreenUtils;
import com.zennotec.android.conference.view.SimpleVideoView;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

import java.util.Date;
import java.util.List;

/**
 * 会议界面
 * 
 */

@SuppressLint("NewApi")
public class MeetingFragment extends Fragment {
	private static final String TAG = MeetingFragment.class.getSimpleName();

	SimpleVideoView videoView;
	public ImageView videoIcon;
	Button meetingButton;
	Button micButton;
	boolean cameraOn = true;
	/**
	 * Toggled by MicClickListener, which passes the new value straight to NemoSDK.enableMic.
	 */
	boolean micOn = false;
	/**
	 * Toggled by CallModeClickListener and passed to NemoSDK.switchCallMode.
	 */
	boolean callMode = false;

	/** 控制栏 */
	private RelativeLayout controlBar;
	/** 标题 */
	private TextView titleView;
	/** 名称 */
	public TextView nameView;

	/** 控制栏的显示状态，可见还是隐藏 */
	public boolean visible = true;
	private String defaultText = "";
	/** 与会者集合 */
	private List<Participant> participants;
	/** 摄像头按钮 */
	private Button cameraButton;
	/** 共享内容的图片 */
	private ImageView contentView;

	/** 会议状态 */
	boolean meetingStarted = false;

	/**
	 * Recreated in onViewCreated and reused by startMeeting and finishMeeting, which overwrite its
	 * business and security fields before each call.
	 */
	protected Request request;

	/** 会议发起与结束的Handler */
	private Handler handler = new MeetingHandler(this);
	/**
	 * Set when onViewCreated registers the receiver and cleared in onDetach, so the receiver is
	 * registered at most once and only unregistered if it was registered.
	 */
	private boolean receiverRegistered = false;
	/**
	 * Holds a reference to this fragment so it can update the video view and mic button when a
	 * state broadcast arrives.
	 */
	private BroadcastReceiver stateReceiver = new StateReceiver(this);

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (receiverRegistered) {
			receiverRegistered = false;
			unregisterReceiver2();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_simple_meeting, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		request = new Request();

		controlBar = (RelativeLayout) view.findViewById(R.id.ll_video_control_bar);
		nameView = (TextView) view.findViewById(R.id.f_name);
		// The f_unused button is wired to SwitchCameraClickListener below. showControls and
		// hideControls animate it together with the mic button.
		cameraButton = (Button) view.findViewById(R.id.f_unused);
		micButton = (Button) view.findViewById(R.id.f_mic);
		meetingButton = (Button) view.findViewById(R.id.f_connect);
		videoIcon = (ImageView) view.findViewById(R.id.f_mute);
		titleView = (TextView) view.findViewById(R.id.f_title);
		// The title comes from the hosting Conference's notice, so that must be set before this
		// view is built.
		titleView.setText(((Conference) getActivity()).notice.getName());
		videoView = (SimpleVideoView) view.findViewById(R.id.simple_video_view);
		// Gives the video view a reference to this fragment.
		videoView.setmFragement(this);
		contentView = (ImageView) view.findViewById(R.id.iv_content);

		meetingButton.setOnClickListener(new ToggleMeetingClickListener(this));

		view.findViewById(R.id.f_unused).setOnClickListener(new SwitchCameraClickListener(this));
		micButton.setOnClickListener(new MicClickListener(this));
		view.findViewById(R.id.f_share_content).setOnClickListener(new CallModeClickListener(this));

		view.findViewById(R.id.f_avatar).setOnClickListener(new BackPressClickListener(this));

		// A view recreated while the fragment stays attached does not register the receiver a
		// second time.
		if (!receiverRegistered) {
			receiverRegistered = true;
			registerReceiver2();
		}

		// 延时3秒隐藏控制条
		((Conference) getActivity()).handler.sendEmptyMessageDelayed(12288, 3 * 1000);
		bindClickListeners(view);
		super.onViewCreated(view, savedInstanceState);
	}

	private void bindClickListeners(View view) {
		view.findViewById(R.id.bt_mute_sync).setOnClickListener(new BroadcastSyncClickListener(this));
		view.findViewById(R.id.bt_mic_reset).setOnClickListener(new BroadcastResetClickListener(this));
		view.findViewById(R.id.bt_hangup).setOnClickListener(new HangupBroadcastClickListener(this));
		view.findViewById(R.id.bt_disconnection).setOnClickListener(new DisconnectBroadcastClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Status "1" means not started and "2" means started. Any other value leaves
		// meetingStarted and the button text unchanged.
		if (((Conference) getActivity()).status.equals("1")) {
			meetingStarted = false;
			meetingButton.setText("开始");
		} else if (((Conference) getActivity()).status.equals("2")) {

			meetingStarted = true;
			meetingButton.setText("结束");
		}

		// Only a compere whose compere info passes ScreenUtils.isValid sees the start/end button.
		// For everyone else it is GONE and takes no space.
		if (DzfyApplication.getInstance().getConferenceListener().getRole().equals("compere")
				&& ScreenUtils.isValid(((Conference) getActivity()).compereInfo)) {
			meetingButton.setVisibility(View.VISIBLE);
		} else {
			meetingButton.setVisibility(View.GONE);
		}

		// Passing false sets the trimmed text without changing the view's minimum width.
		setNameText(videoView.getFullScreenLayout().getShowText(), false);
	}

	private void registerReceiver2() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.zennotec.conference.state");
		// From API 33 a runtime receiver must declare an export flag. RECEIVER_NOT_EXPORTED still
		// delivers this app's own broadcasts, which the listeners here send with sendBroadcast.
		if (Build.VERSION.SDK_INT >= 33) {
			getActivity().registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(stateReceiver, intentFilter);
		}
	}

	/**
	 * 注销广播
	 */
	public void unregisterReceiver2() {
		getActivity().unregisterReceiver(stateReceiver);
	}

	/**
	 * 共享视频的状态
	 * 
	 * ImageView iv_content
	 * 
	 * @param state
	 */
	public void onContentStateChanged(ContentState state) {
		// Only ON_START shows the shared-content image; every other state hides it.
		if (ContentState.ON_START == state) {

			contentView.setVisibility(View.VISIBLE);
		} else {
			contentView.setVisibility(View.GONE);
		}

	}

	@Override
	public void onStart() {
		// Polling runs between onStart and onStop, and onHiddenChanged also pauses it while the
		// fragment is hidden.
		videoView.startPolling();
		super.onStart();
	}

	@Override
	public void onStop() {
		videoView.stopPolling();
		super.onStop();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// videoView is only assigned in onViewCreated, so a hidden change before that is ignored.
		if (videoView != null) {
			if (!hidden) {
				videoView.startPolling();
				videoView.requestLayout();
			} else {
				videoView.stopPolling();
			}
		}
	}

	/**
	 * 更新视频参数
	 * 
	 * @param videos
	 */
	public void updateVideoInfos(List<VideoInfo> videos) {
		// A null list is ignored. An empty list clears the layouts instead of being handed to
		// setLayoutInfos.
		if (videos == null || videoView == null) {
			return;
		}

		if (videos.size() > 0) {
			videoView.setLayoutInfos(videos);
		} else {
			videoView.clearLayouts();
		}
	}

	public void resetVideoView() {
		if (videoView != null) {
			videoView.release();
		}
	}

	public void showContent(Bitmap bitmap) {
		Toast.makeText(getContext(), "onNewContentReceive", Toast.LENGTH_LONG).show();
		contentView.setImageBitmap(bitmap);
	}

	/**
	 * 显示控制条
	 */
	public void showControls() {
		// Scales from 0 to 1 around the view's centre over 100 ms; the same animation object is
		// started on both buttons.
		ScaleAnimation propertyValuesHolder2x = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		propertyValuesHolder2x.setDuration(100);
		cameraButton.startAnimation(propertyValuesHolder2x);
		cameraButton.setVisibility(View.VISIBLE);
		micButton.startAnimation(propertyValuesHolder2x);
		micButton.setVisibility(View.VISIBLE);

		Animation anim = AnimationUtils.loadAnimation(DzfyApplication.getInstance(), R.anim.fade_in);
		controlBar.startAnimation(anim);
		controlBar.setVisibility(View.VISIBLE);

		// 延时3秒隐藏控制条
		if (((Conference) getActivity()).handler != null)
			((Conference) getActivity()).handler.sendEmptyMessageDelayed(12288, 3 * 1000);
	}

	/**
	 * 隐藏控制条
	 */
	public void hideControls() {
		visible = false;
		ScaleAnimation propertyValuesHolder2x = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		// Starts 150 ms after the call and lasts 100 ms, so the buttons finish shrinking about 250
		// ms later.
		propertyValuesHolder2x.setStartOffset(150);
		propertyValuesHolder2x.setDuration(100);

		cameraButton.startAnimation(propertyValuesHolder2x);
		cameraButton.setVisibility(View.GONE);
		micButton.startAnimation(propertyValuesHolder2x);
		micButton.setVisibility(View.GONE);

		Animation anim = AnimationUtils.loadAnimation(DzfyApplication.getInstance(), R.anim.fade_out);
		controlBar.startAnimation(anim);
		// INVISIBLE keeps the bar's space in the layout, while the two buttons are set GONE and
		// give theirs up.
		controlBar.setVisibility(View.INVISIBLE);

		// Dropping the pending 12288 message keeps the hide timer from firing again on a bar that
		// is already hidden.
		if ((Conference) getActivity() != null && ((Conference) getActivity()).handler.hasMessages(12288)) {
			((Conference) getActivity()).handler.removeMessages(12288);
		}
	}

	public void setParticipants(List<Participant> participants) {
		this.participants = participants;
	}

	public Participant findParticipant(String participantId) {
		// Linear search that returns the first participant with a matching id. It returns null
		// when the list is empty or nothing matches, and setParticipants must have supplied the
		// list first.
		if (participants.size() > 0) {
			for (Participant p : participants) {
				if (p.getParticipantId().equals(participantId)) {
					return p;
				}
			}
		}
		return null;
	}

	/**
	 * 设置姓名的文本内容
	 * 
	 * @param str
	 * @param flag
	 */
	public void setNameText(String str, boolean flag) {
		// With flag true and a longer string, the view's minimum width grows to the untrimmed
		// length in ems. For example, current text "ab" and new text "abcdef" set minEms to 6
		// before the text changes.
		if (!flag) {
			nameView.setText(str.toString().trim());
		} else {
			if (str.length() > nameView.getText().toString().length()) {
				nameView.setMinEms(str.length());
			}
			nameView.setText(str.toString().trim());
		}
	}

	/**
	 * 发起听证
	 */
	final void startMeeting() {
		// The handler reports 0 on success and 1 on failure to MeetingHandler, which continues
		// with reportStart on 0.
		CodeResponseHandler handler1 = new CodeResponseHandler(handler, 0, 1);
		// setVersion is static, so the version applies to every Request, not just this one.
		Request.setVersion("1.0");
		// The business parameters carry the activity's meetingId; the session id and signature set
		// next come from the activity as well.
		request.setBizParam(ParamsBuilder.meetingNumberParams(((Conference) getActivity()).meetingId));
		request.getSecurityInfo().setSessionId(((Conference) getActivity()).sessionId);
		request.getSecurityInfo().setSignature(((Conference) getActivity()).signature);
		MeetingApi.startMeeting(request, handler1);
	}

	/**
	 * 结束听证
	 */
	final void finishMeeting() {
		// Reports 2 on success, which leads MeetingHandler to reportEnd, and 3 on failure.
		ResultNotifyHandler handler1 = new ResultNotifyHandler(handler, 2, 3);
		Request.setVersion("1.0");
		request.setBizParam(ParamsBuilder.meetingNumberParams(((Conference) getActivity()).meetingId));
		request.getSecurityInfo().setSessionId(((Conference) getActivity()).sessionId);
		request.getSecurityInfo().setSignature(((Conference) getActivity()).signature);
		MeetingApi.finishMeeting(request, handler1);
	}

	/**
	 * 发送开始
	 */
	final void reportStart() {
		// Posts to the base URL's /yhy/updateYhyState, not the terminal API. The outcome reaches
		// MeetingHandler as 4 or 5. Start sends type "1" and status "3", while reportEnd sends "2"
		// and "4".
		ErrorNotifyHandler handler = new ErrorNotifyHandler(this.handler, 4, 5);
		String url = MessageHelper.getBaseUrl() + "/yhy/updateYhyState";
		RequestParams params = new RequestParams();
		params.put("meetingId", ((Conference) getActivity()).meetingId);
		// Milliseconds since the epoch at the moment of the call.
		params.put("timestamp", new Date().getTime());
		params.put("type", "1");
		params.put("status", "3");
		AsyncHttpHelper.post(url, params, handler);
	}

	/**
	 * 发送结束
	 */
	final void reportEnd() {
		ReplyHandler handler = new ReplyHandler(this.handler, 6, 7);
		String url = MessageHelper.getBaseUrl() + "/yhy/updateYhyState";
		RequestParams params = new RequestParams();
		params.put("meetingId", ((Conference) getActivity()).meetingId);
		params.put("timestamp", new Date().getTime());
		params.put("type", "2");
		params.put("status", "4");
		AsyncHttpHelper.post(url, params, handler);
	}

}
