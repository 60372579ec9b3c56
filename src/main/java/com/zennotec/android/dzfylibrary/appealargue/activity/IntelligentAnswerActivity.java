/*
 * Chat screen for an automated assistant. It keeps a local message list, posts typed or voice text
 * and four topic shortcuts through ChatManager, and adds answers as incoming messages. onCreate
 * opens the message store and the base URL before initViews, because the adapter and the user-info
 * request need them, then adds a greeting. Voice input runs as a small state machine:
 * onVoiceInputStart resets the flags and the hold and release callbacks update them.
 * finishVoiceInput is reached on release or through the 2500 ms timeout task, and it either sends
 * the recognised text or shows a failure toast, at most once per input.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.MyCustomDialog;
import com.library.android.widget.view.layout.LinearResizeLayout;
import com.library.android.widget.view.list.PullListView;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ChatMessageAdapter;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.callback.IntelligentUserHandler;
import com.zennotec.android.dzfylibrary.appealargue.chat.AppealHttp;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatMessageList;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.activity.SoftInputMethodActivityForIA;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Type;

import org.apache.commons.lang.StringUtils;

public abstract class IntelligentAnswerActivity extends SoftInputMethodActivityForIA implements
		OnClickListener {

	/**
	 * Message store opened by ChatManager in onCreate; the adapter reads it and every add method
	 * below appends to it.
	 */
	private ChatMessageList msgStore;
	private ChatMessageAdapter chatAdapter;
	/**
	 * Reusable failure toast, created lazily by IntelligentVoiceFailToastRunnable.
	 */
	Toast toast;
	/**
	 * Set in onPause and restored together with firstVisibleOffset in onResume, so the list
	 * returns to the same item and pixel offset.
	 */
	private int firstVisiblePosition;
	private String baseUrl;
	private String caseId;
	private String caseName;
	private LinearResizeLayout rootLayout;
	protected PullListView chatListView;
	// 记录ListView的可见顶部Item 的索引和位置
	private int firstVisibleOffset = 0;
	// 录音发送线程是否被暂停
	boolean voiceSendPending = false;
	// 标识语音录制按钮是否持续被按着
	private boolean voiceHeld = false;
	//标识语音录制按钮是否已经松开
	private boolean voiceReleased = false;
	// 是否已经处理（发送、无结果）语音
	private boolean voiceHandled = false;
	/**
	 * Reset to 0 together with voiceText at the start of each input and after a send.
	 */
	int voiceCount = 0;
	// 语音识别结果的内容值
	String voiceText = "";
	// 延时线程的Handler
	private Handler handler = new Handler();
	// 延迟结束线程，2500ms
	private Runnable timeoutTask = new VoiceTimeoutRunnable(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intelligent_answer);
		// msgStore and baseUrl must be set before initViews, which builds the adapter from
		// msgStore and requests user info from baseUrl.
		msgStore = ChatManager.getInstance().openMessageList(null);
		baseUrl = MessageHelper.getBaseUrl();
		AppealHttp.initClient();
		initViews();
		fragment.setActivity(this);
		String helloMessage = "您好，我是智能助手小包，遇到问题可以找我咨询呦，您可以对我说这些：\n\n如何立案\n\n怎么进行网上交费\n\n关于自主立案的流程";
		// The greeting is added only after initViews, because adding a message refreshes the
		// adapter and scrolls chatListView.
		addRemoteTextMessage(helloMessage);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pull refresh and pull load are both switched off, so this chat list does no paging.
		chatListView.setPullRefreshEnable(false);
		chatListView.setPullLoadEnable(false);
		chatListView.setSelectionFromTop(firstVisiblePosition, firstVisibleOffset);
		// Marks the float ball as hidden while this screen is shown; finish sets the flag back to
		// no and shows the ball again.
		MessageHelper.putMemcache(this, "shouldHideFloat", "yes");
		FloatBallManager.hideFloatBall(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@SuppressLint("ClickableViewAccessibility")
	protected void initViews() {
		initNavigationBar(); // 初始化导航栏
		super.addFragment(R.id.softInputMethodFL);
		
		rootLayout = (LinearResizeLayout) findViewById(R.id.rootViewLRL);
		chatListView = (PullListView) findViewById(R.id.appealArguePLV);
		chatAdapter = new ChatMessageAdapter(this, msgStore);
		chatListView.setAdapter(chatAdapter);
		scrollToBottom();

		rootLayout.setOnResizeListener(new IntelligentResizeListener(this));
		chatListView.setOnTouchListener(new HideKeyboardTouchListener(this));
		
		/** 从服务器加载用户信息 */
		loadUserMessages();
	}

	private void loadUserMessages() {
		IntelligentUserHandler handler = new IntelligentUserHandler();
		handler.setIntelligentActivity(this);
		String url = baseUrl + "/intelligent/getUserMessage";
		AsyncHttpHelper.post(url, null, handler);
	}

	/**
	 * 不显示确认退出对话框，点击后直接退出
	 */
	final void exitWithoutConfirm(){
		// Calls the superclass back action directly, which bypasses this class's onBackPressed and
		// its unsent-text check.
		super.onBackPressed();
	}
	@Override
	public void onBackPressed() {
		// Asks for confirmation only when the input fragment holds non-blank text; empty or
		// whitespace-only input exits at once.
		if (!StringUtils.isBlank(fragment.getContentText())) {
			showExitDialog();
		} else {
			exitWithoutConfirm();
		}
	}

	@Override
	protected void initNavigationBar() {
		initActionBarView();
	}

	/**
	 * 刷新适配器
	 */
	public void refreshAdapter() {
		if (chatAdapter != null) {
			chatAdapter.refresh();
		}
	}

	/**
	 * 滚动listView到底部
	 */
	public void scrollToBottom() {
		// The target index comes from the current count, so 5 items gives 4, while the selection
		// itself runs 500 ms later.
		scrollToPosition(chatListView.getCount() - 1);
	}

	public void scrollToPosition(int position) {
		chatListView.postDelayed(new IntelligentScrollRunnable(this, position), 500);
	}

	@Override
	public void sendTextMessage(String message) {
		GroupMsgs msg = ChatManager.getInstance().newTextMessage();
		msg.setLocalContent(message);
		msg.setRemoteContent(message);
		msg.setType(Type.TXT.toString());
		msgStore.addMessage(msg);
		refreshAdapter();
		scrollToBottom();
		// The new message is read back as the adapter's last item, which relies on refreshAdapter
		// having run after addMessage.
		ChatMsgModel chatMsg = chatAdapter
				.getMessage(chatAdapter.getCount() - 1);
		// Flag 1 marks typed or voice text, while the topic shortcuts pass 0 through
		// addLocalTextMessage.
		ChatManager.getInstance().sendIntelligentAnswer(this, chatMsg, 1);
	}

	private void addRemoteTextMessage(String message){
		GroupMsgs msg = ChatManager.getInstance().newTextMessage();
		msg.setLocalContent(message);
		msg.setRemoteContent(message);
		// isSender 0 shows the text as an incoming message, and nothing is sent to the server.
		msg.setIsSender(0);
		msg.setType(Type.TXT.toString());
		msgStore.addMessage(msg);
		refreshAdapter();
		scrollToBottom();
	}
	//显示语音识别失败
	@Override
	public void showVoiceFailToast() {
		runOnUiThread(new IntelligentVoiceFailToastRunnable(this));
	}

	@SuppressLint("InflateParams")
	protected void initActionBarView() {
		FrameLayout navigationBarLayout = (FrameLayout) findViewById(R.id.navigationBarFL);
		if (navigationBarLayout != null) {
			// 获取自定义的View，设置为ActionBar的显示视图布局
			View actionBarView = LayoutInflater.from(this).inflate(
					R.layout.widget_action_bar_custom2_view, null);
			TextView titleTextView = (TextView) actionBarView
					.findViewById(R.id.customTitleTV);
			titleTextView.setText("智能助手");
			titleTextView.setTextSize(18);
			((LinearLayout) actionBarView.findViewById(R.id.customBackLL))
					.setOnClickListener(this);
			((LinearLayout) actionBarView.findViewById(R.id.customSettingsLL))
					.setVisibility(View.GONE);
			((LinearLayout) actionBarView.findViewById(R.id.customSettings2LL))
					.setVisibility(View.GONE);
			navigationBarLayout.addView(actionBarView);
		}
	}

	private void showExitDialog() {
		MyCustomDialog.Builder builder = new MyCustomDialog.Builder(this);
		builder.setTitle("退出")
				.setMessage("您尚有未发送的文字，是否退出？")
				.setPositiveButton("确定", new ExitPageListener(this))
				.setNegativeButton("取消", new DialogCancelListener2(this));
		MyCustomDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public void appendVoiceText(String message, int flag) {
		runOnUiThread(new AppendTextRunnable(this, message, flag));
	}

	@Override
	public void finish() {
		super.finish();
		// Undoes the float-ball hiding done in onResume once the screen closes.
		MessageHelper.putMemcache(this, "shouldHideFloat", "no");
		FloatBallManager.showFloatBall(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// 记录当前listview位置
		firstVisiblePosition = chatListView.getFirstVisiblePosition();
		// getChildAt(0) is the first visible row, so its top is the pixel offset; an empty list
		// records offset 0.
		View firstVisibleItemView = chatListView.getChildAt(0);
		if (firstVisibleItemView != null) {
			firstVisibleOffset = firstVisibleItemView.getTop();
		} else {
			firstVisibleOffset = 0;
		}
	}

	/**
	 * 隐藏软键盘
	 */
	final void hideSoftInput() {
		View focusView = getCurrentFocus();
		if (focusView == null) {
			// When no view has focus, the decor view's window token is used so the keyboard can
			// still be hidden.
			focusView = getWindow().getDecorView();
		}
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(focusView.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void onInputPanelShown() {
		scrollToBottom();
	}

	@Override
	public void onInputPanelHidden() {
	}

	@Override
	public void onInputFocusChanged(View view, boolean status) {
		// Only focus changes on the contentET text box refresh and scroll the list.
		if(view.getId() == R.id.contentET){
			refreshAdapter();
			scrollToBottom();
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.customBackLL) {
			onBackPressed();
		}
	}

	public void handleAnswer(int from, String message) {
		// Only answers with from equal to 1 are shown; other values are dropped.
		if (from == 1) {
			addRemoteTextMessage(message);
		}
	}

	public void setCaseInfo(String caseId, String caseName){
		this.caseId = caseId;
		this.caseName = caseName;
	}
	
	public String getCaseName(){
		return caseName;
	}
	@Override
	public void onVoicePanelShown() {
	}

	@Override
	public void onVoicePanelHidden() {
	}
	
	@Override
	public void onSystemUsageClick() {
		addLocalTextMessage("系统使用");
	}

	@Override
	public void onLitigationProcedureClick() {
		addLocalTextMessage("诉讼程序");
	}

	@Override
	public void onCaseProgressClick() {
		addLocalTextMessage("案件进展");
	}

	@Override
	public void onHumanCareClick() {
		addLocalTextMessage("人文关怀");
	}

	private void addLocalTextMessage(String message){
		GroupMsgs msg = ChatManager.getInstance().newTextMessage();
		msg.setLocalContent(message);
		msg.setRemoteContent(message);
		msg.setType(Type.TXT.toString());
		msgStore.addMessage(msg);
		refreshAdapter();
		scrollToBottom();
		ChatMsgModel chatMsg = chatAdapter.getMessage(chatAdapter.getCount() - 1);
		ChatManager.getInstance().sendIntelligentAnswer(this, chatMsg, 0);
	}
	@Override
	public void onVoiceInputStart() {
		// Clears every voice flag and the text, so one recording's result cannot carry over into
		// the next.
		voiceHandled = false;
		voiceReleased = false;
		voiceHeld = false;
		voiceSendPending = false;
		voiceText = "";
		voiceCount = 0;
	}

	@Override
	public void onVoiceButtonReleased() {
		// The timeout gives recognition 2500 ms to deliver text. If voiceSendPending is already
		// set, the result is handled at once and finishVoiceInput removes the timeout.
		voiceReleased = true;
		// 延迟发送结果
		handler.postDelayed(timeoutTask, 2500);
		if (voiceSendPending) {
			finishVoiceInput();
		}
	}
	
	/**
	 * 处理语音识别结果<br>
	 */
	final void finishVoiceInput() {
		// Acts only once the button has been released and is no longer held; calls made while it
		// is held leave the timeout in place.
		if (!voiceHeld && voiceReleased) {
			// Cancels the pending timeout so the delayed task does not call this method again
			// after the result is handled.
			handler.removeCallbacks(timeoutTask);
			// voiceHandled limits each input to one outcome. After a send, voiceText is empty, but
			// the guard keeps the failure toast from showing.
			if (voiceText.length() != 0) {
				// 有语音结果，则发送消息
				if (!voiceHandled) {
					sendTextMessage(voiceText);
					voiceText = "";
					voiceCount = 0;
					voiceHandled = true;
				}
			} else if (!voiceHandled){
				// 延迟后仍没有语音结果，提示失败
				Toast toast = Toast.makeText(this, "语音识别失败，请重试！",
						Toast.LENGTH_SHORT);
				// This toast is a new local one each time, separate from the reusable toast field.
				toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
				toast.show();
				voiceHandled = true;
			}
		}
	}
	@Override
	public void onVoiceButtonHeld() {
		// While voiceHeld is true, finishVoiceInput does nothing.
		voiceHeld = true;
	}

	@Override
	public void onVoiceButtonHoldEnd() {
		voiceHeld = false;		
	}
}
