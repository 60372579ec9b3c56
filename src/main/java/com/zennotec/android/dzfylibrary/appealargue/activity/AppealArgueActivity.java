/*
 * Runs the chat screen for one case group. onCreate checks the login, reads case, group and member
 * data from the launching intent, saves the group and its members through ChatManager, binds a
 * ChatMsgAdapter to the group's message list and registers a receiver for incoming message
 * broadcasts. Each outgoing text, voice or file message is first inserted into the local database;
 * the adapter is then refreshed, and its last item is handed to ChatManager for sending, so the
 * new row must end up last. History is read from local storage in pages and is requested from the
 * server when nothing local is found. Voice recording keeps its pending row in curGroupMsg between
 * onVoiceRecorded and onVoiceRecordEnd.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.alipay.AlipayActivity;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.MaskLayer;
import com.library.android.widget.utils.MyCustomDialog;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.library.android.widget.view.inputMethod.model.FileEntity;
import com.library.android.widget.view.layout.LinearResizeLayout;
import com.library.android.widget.view.list.PullListView;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ChatMsgAdapter;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.callback.EmptyResponseHandler;
import com.zennotec.android.dzfylibrary.appealargue.callback.FileDownloadHandler2;
import com.zennotec.android.dzfylibrary.appealargue.callback.MobileMessageHandler;
import com.zennotec.android.dzfylibrary.appealargue.callback.StatusCheckHandler;
import com.zennotec.android.dzfylibrary.appealargue.chat.AppealHttp;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatDbUtils;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatMessageList;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.entity.TextRecord;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.activity.SoftInputMethodActivity;
import com.zennotec.android.dzfylibrary.appealargue.model.AppealArgueModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgExtraModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Type;
import com.zennotec.android.dzfylibrary.appealargue.model.GroupModel;
import com.zennotec.android.dzfylibrary.appealargue.model.MemberModel;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 诉辩互动页面
 */
public abstract class AppealArgueActivity extends SoftInputMethodActivity implements
		OnClickListener {
	// 弹窗mask
	private MaskLayer maskLayer;
	/**
	 * Filled by parseIntentExtras. The navigation title, the description view, the memcache
	 * entries and loadTotalAmount all read the case id and topic fields from here.
	 */
	private AppealArgueModel model = new AppealArgueModel();

	/**
	 * Set to an empty string in onCreate, then overwritten by parseIntentExtras; onNewIntent
	 * compares the incoming group id against it.
	 */
	private String groupId;
	// 基础Url
	private String baseUrl;
	// 展示网页
	private String webUrl;

	private ChatMsgAdapter messageAdapter;
	/**
	 * Assigned only when the intent's member JSON parses to a non-null array; until then it is
	 * null when the adapter is built in initViews.
	 */
	private ChatMessageList chatGroup;

	/**
	 * Registered in onCreate only after the login check passes, and unregistered in onDestroy.
	 */
	private MobileMessageReceiver receiver;
	//拓展输入法积累容器
	private LinearResizeLayout rootLayout;
	private TextView chatDescView;

	protected PullListView messageList;

	// 第几页消息
	int pageOffset = 0;
	// 每页多少条信息
	private int pageSize = 15;

	// 是否加载历史纪录
	private boolean historyEnabled = true;

	// 用户角色(部门用户，当事人)
	private String userRole = "party";

	// 上一个播放动画
	private AnimationDrawable lastAnim;
	// 语音播放动画
	private AnimationDrawable currentAnim;

	Toast toast ;// 点击聊天历史语音记录的时候使用，防止一直弹出Toast

	/**
	 * The voice row waiting for its recording to finish: set by onVoiceRecorded, and cleared by
	 * onVoiceRecordEnd or cancelVoiceRecord.
	 */
	private GroupMsgs curGroupMsg;
	RelativeLayout alayout ;
	TextView atext ;
	/**
	 * Reset to 0 each time showAudioBar runs.
	 */
	int audioBarStartX = 0 ;//语音条的起始坐标


	/**
	 * The handler receives this activity through its constructor.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new MessageHandler(this);

	// 收起键盘
	final void hideKeyboard() {
		// Falls back to the decor view, so a window token is still available when no view has
		// focus.
		View focusView = this.getCurrentFocus();
		if (focusView == null) {
			focusView = getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(focusView.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When no user is logged in, the subclass hook runs and the activity closes without a
		// layout, receiver or views.
		if (!MessageHelper.isLoggedIn()) {
			onLoginRequired();
			finish();
		} else {

			setContentView(R.layout.activity_appealargue);
			groupId = "";

			// baseUrl has to be set before parseIntentExtras, because the notification branch
			// there builds its request URL and members URL from it.
			baseUrl = MessageHelper.getBaseUrl();
			userRole = MessageHelper.getLoginType();

			this.maskLayer = new MaskLayer(this);

			// Must run before cancelNotification and initViews: those read groupId, model and
			// chatGroup, which this call fills in.
			parseIntentExtras();
			// 用户打开诉辩互动页面后取消notification
			cancelNotification();
			//初始化http
			AppealHttp.initClient();
			//初始化窗口
			initViews();
			//注册接受消息数据的广播
			receiver = new MobileMessageReceiver(this);
			// Listens on ChatManager's broadcast action. Priority 10 only affects the order among
			// receivers of ordered broadcasts.
			IntentFilter mobileMessageFilter = new IntentFilter(ChatManager
					.getInstance().getBroadcastAction());
			// 优先级别比较高的广播接收器，将会最先收到系统发出的广播信息
			mobileMessageFilter.setPriority(10);
			// 向系统申请注册广播接收器
			this.registerReceiver(receiver, mobileMessageFilter);

			// 监听语音条
			fragment.setActivity((BasicActivity) this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {

		// 重新用户打开页面时取消notification
		cancelNotification();
		// For the same group the new intent goes to the default handling. For a different group
		// the activity finishes and restarts with the new intent, so the whole setup runs again
		// for that group.
		String newGroupId = intent.getStringExtra("groupId");
		if(groupId.equals(newGroupId)){

			super.onNewIntent(intent);
		}else{
			this.finish();
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The refresh listener and the pull settings are applied on every resume. Only pull-down
		// (older history) is enabled; pull-up loading stays off.
		messageList.setXListViewListener(new RefreshListener(this));
		// 设置滑动条可以滑动，可上拉下拉
		messageList.setPullRefreshEnable(true);
		// 设置滑动条不可以上拉
		messageList.setPullLoadEnable(false);
		// Restores the first visible row and its pixel offset saved in onPause; both are 0 before
		// the first pause.
		messageList.setSelectionFromTop(savedFirstPosition, savedTopOffset);

		// Stores the case id and topic title in MessageHelper's memcache while the screen is
		// shown; finish removes the entries again.
		MessageHelper.putMemcache(this, "",
				model.getCaseId());
		MessageHelper.putMemcache(this, "", model.getTopicTitle());
		loadTotalAmount();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws when the receiver was never registered, as on the
		// not-logged-in path; the catch absorbs that.
		try {
			unregisterReceiver(this.receiver);
			this.receiver = null;

		} catch (Exception e) {
			// receiver already unregistered
		}
	}

	/**
	 * 初始化窗口
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	protected void initViews() {

		initNavigationBar();
		// Adds the input fragment into the softInputMethodFL container.
		super.addFragment(R.id.softInputMethodFL);

		rootLayout = (LinearResizeLayout) findViewById(R.id.rootViewLRL);
		messageList = (PullListView) findViewById(R.id.appealArguePLV);

		// 播放条
		alayout = (RelativeLayout) findViewById(R.id.audioTextLayout);
		atext = (TextView) findViewById(R.id.audioText);
		// 设置聊天的内容
		messageAdapter = new ChatMsgAdapter(this, chatGroup);
		messageList.setAdapter(messageAdapter);

		chatDescView = (TextView) findViewById(R.id.chatDescTV);
		chatDescView.setText(model.getTopicDesc());

		// The first history load runs while historyEnabled is still true, so unread messages
		// decide the page size, and the delayed scroll below then shows the newest rows.
		loadHistoryMessages();
		scrollToBottom();

		//屏幕变小的时候,键盘上拉
		rootLayout.setOnResizeListener(new KeyboardResizeListener(this));
		//listview的触屏监听
		messageList
				.setOnTouchListener(new KeyboardHideTouchListener(this));
	}

	@Override
	public void onBackPressed() {
		// Exits straight away only when both the text and the audio text of the input fragment are
		// blank; otherwise a confirmation dialog asks first.
		String first = fragment.getContentText() ;
		String second = fragment.getAudioText() ;
		// 如果输入框是空的退出前不提示
		if(StringUtils.isBlank(first) && StringUtils.isBlank(second)){
			superOnBackPressed();
		}else{
			confirmExit();
		}
	}

	@Override
	protected void initNavigationBar() {
		initCustomNavigationBar();
	}
	/**
	 * 重载自己的onBackPressed()方法
	 */
	void superOnBackPressed() {
		// Gives other classes the default back behaviour without going through the unsent-text
		// check in onBackPressed.
		super.onBackPressed();
	}


	// 刷新聊天信息
	public void refreshAdapter() {
		// Guarded because this can be called before initViews has created the adapter.
		if (messageAdapter != null) {
			messageAdapter.registerAdapter();
		}
	}

	/**
	 * 装载历史消息
	 */
	@SuppressLint("UseValueOf")
	public int loadHistoryMessages() {
		// Returns -1 when there is no adapter, otherwise the number of rows getMsgSource loaded.
		int loadSize = -1;
		if (messageAdapter != null) {
			// 第一次读取群消息
			if (historyEnabled) {
				// On the first load, a positive unread count replaces the page size so every
				// unread message shows at once. For example, 40 unread loads 40 rows instead of
				// 15.
				long firstMessage = MessageHelper.countUnreadMessages(
						MessageHelper.getCurrentMemberId(), groupId);
				if (firstMessage > 0) {
					loadSize = messageAdapter.getMsgSource(pageOffset,
							new Long(firstMessage).intValue());
				} else {
					loadSize = messageAdapter
							.getMsgSource(pageOffset, pageSize);
				}
			} else {
				loadSize = messageAdapter.getMsgSource(pageOffset, pageSize);
			}

			// The pull-down hint appears only for the first, local load; later pull-refresh loads
			// set historyEnabled to false and skip it.
			if (loadSize > 0) {
				// 当读取本地数据时第一次提示，下载时不提示
				if (historyEnabled) {
					showPullHint();
				}
			}
			// 当本地数据为空时，加载服务器历史消息
			if (loadSize == 0) {
				String userId = MessageHelper.getCurrentMemberId();
				MobileMessageHandler httpHandler = new MobileMessageHandler();
				httpHandler.setActivity(AppealArgueActivity.this);
				String url = baseUrl + "/cloudpush/getHistoryMessage";

				RequestParams params = new RequestParams();
				params.put("groupId", groupId);
				params.add("timeStamp",
						MessageHelper.getFirstUnreadServerTime(userId, groupId));
				params.add("size", String.valueOf(pageSize));
				AsyncHttpHelper.post(url, params, httpHandler);
			}
		}
		return loadSize;
	}

	// 回到底部
	public void scrollToBottom() {
		// On an empty list this gives -1. scrollToPosition runs the scroll 500 ms later through
		// the list's message queue rather than at once.
		int pos = messageList.getCount() - 1;
		scrollToPosition(pos);
	}

	// 定位指定位置
	public void scrollToPosition(final int pos) {
		/* 模拟加载延迟 */
		messageList.postDelayed(new ScrollToPositionRunnable(this, pos), 500);
	}

	// 播放录音文件
	public void playAudioFile(String filePath, AnimationDrawable anim) {
		/* 记录上一个语音消息的动画 */
		if (fragment.isAudioPlaying()) {
			// When audio is already playing, the previous animation moves to lastAnim so
			// stopAudioPlayback can stop it before the new one.
			lastAnim = currentAnim;
			currentAnim = anim;
		} else {
			currentAnim = anim;
		}
		fragment.playRecording(filePath);
	}

	@Override
	public void onMessageSent() {
		scrollToBottom();
	}

	@Override
	public void sendTextMessage(String msg) {

		// Local and remote content both hold the typed text, and the type is TXT.
		GroupMsgs groupMsg = ChatManager.getInstance().newTextMessage();
		groupMsg.setGroupId(groupId);
		groupMsg.setCaseId(model.getCaseId());
		groupMsg.setLocalContent(msg);
		groupMsg.setRemoteContent(msg);
		groupMsg.setType(Type.TXT.toString());
		// The row is inserted before the adapter refresh, so the refreshed adapter's last item is
		// taken as this new message and passed to ChatManager.
		ChatDbUtils.insertGroupMsg(groupMsg);

		refreshAdapter();
		scrollToBottom();
		ChatMsgModel newMsg = messageAdapter.getMsg(messageAdapter.getCount() - 1);
		ChatManager.getInstance().sendMessage(this, newMsg);
	}

	@Override
	public void onVoiceRecordStart() {
	}

	@Override
	public void onUiRefresh() {
		// The failure toast is built on the UI thread through runOnUiThread.
		runOnUiThread(new VoiceFailToastRunnable(this));
	}

	@Override
	public void onVoiceRecordReset() {
	}

	@Override
	public void onVoiceRecorded(String path) {
		// Built with newTextMessage and then retyped as VOICE. The local content is the recording
		// path, and nothing is sent until onVoiceRecordEnd.
		GroupMsgs groupMsg = ChatManager.getInstance().newTextMessage();
		groupMsg.setGroupId(groupId);
		groupMsg.setCaseId(model.getCaseId());
		groupMsg.setLocalContent(path);

		groupMsg.setType(Type.VOICE.toString());
		ChatDbUtils.insertGroupMsg(groupMsg);

		// Kept so that onVoiceRecordEnd or cancelVoiceRecord can complete or delete this exact
		// row.
		curGroupMsg = groupMsg;
		refreshAdapter();
		scrollToBottom();
	}

	@Override
	public void onVoiceRecordEnd(String duration) {

		// A duration of "0" counts as too short, and the pending row is deleted through
		// cancelVoiceRecord.
		if (StringUtils.equals(duration, "0")) {
			// 录音时间过短
			cancelVoiceRecord();
		} else {
			// 读取录音文件
			String path = this.curGroupMsg.getLocalContent();
			File file = new File(path);

			// 补充附加属性
			ChatMsgExtraModel extra = new ChatMsgExtraModel();
			extra.setPlayTime(duration);
			extra.setMime(WidgetFileUtils.getMIMEType(file));
			extra.setExtensions("");
			extra.setSize(WidgetFileUtils.getFileNIOKB(file.getPath()));
			extra.setFileName(WidgetFileUtils.getFileNameByPath(this.curGroupMsg
					.getLocalContent()));
			// 更新扩展属性
			String ext = JSONObject.toJSONString(extra);
			this.curGroupMsg.setExtraContent(ext);
			ChatDbUtils.updateGroupMsg(this.curGroupMsg);

			// Cleared before the conversion starts, so a later cancelVoiceRecord cannot delete the
			// finished row.
			curGroupMsg = null;
			refreshAdapter();
			// Again takes the adapter's last item as the row just updated and hands it to the
			// conversion.
			ChatMsgModel msg = this.messageAdapter.getMsg(this.messageAdapter
					.getCount() - 1);
			// 开始转换音频文件
			convertVoiceMessage(msg);
		}
	}

	public void convertVoiceMessage(ChatMsgModel msg) {

		// Status 4 is set on the row before conversion and saved by updateGroupMsg below.
		msg.getGroupMsgs().setStatus(4);

		String rawPath = "";
		String mp3Path = "";
		if (msg.getGroupMsgs().getLocalContent().endsWith("")) {
			// Derives the other path by replacing the file suffix text. For example, "/x/a.mp3"
			// with suffix "mp3" becomes "/x/a.raw".
			mp3Path = msg.getGroupMsgs().getLocalContent();
			rawPath = StringUtils
					.replace(mp3Path,
							WidgetFileUtils.getFileSuffix(mp3Path), "raw");
		} else {
			rawPath = msg.getGroupMsgs().getLocalContent();
			mp3Path = StringUtils.replace(rawPath,
					WidgetFileUtils.getFileSuffix(rawPath), "");
			msg.getGroupMsgs().setLocalContent(mp3Path);
		}

		// 更新消息
		ChatDbUtils.updateGroupMsg(msg.getGroupMsgs());
		// AudioConvertTask reads both paths and the message from this map through execute.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("rawPath", rawPath);
		param.put("mp3Path", mp3Path);
		param.put("chatMsg", msg);

		AudioConvertTask task = new AudioConvertTask(this);
		task.execute(param);
	}

	@Override
	// 语音长度过短取消动作
	public void cancelVoiceRecord() {

		// Runs only while a recording row is pending. The row is removed from the database and, by
		// msgId, from the in-memory chatGroup, then the adapter is refreshed.
		if (this.curGroupMsg != null) {
			ChatDbUtils.deleteGroupMsg(this.curGroupMsg);
			chatGroup.removeMessage(this.curGroupMsg.getMsgId());
			this.curGroupMsg = null;
			refreshAdapter();
		}
	}

	@Override
	public void sendFileMessage(FileEntity fileEntity) {
		// The extra JSON records the duration, the MIME type, the suffix, the size and the name of
		// the chosen file.
		File file = new File(fileEntity.getPath());

		ChatMsgExtraModel extra = new ChatMsgExtraModel();
		extra.setPlayTime(String.valueOf(fileEntity.getDuration()));
		extra.setMime(WidgetFileUtils.getMIMEType(file));
		extra.setExtensions(WidgetFileUtils.getFileSuffix(file));
		extra.setSize(fileEntity.getSize());
		extra.setFileName(WidgetFileUtils.getFileNameByPath(fileEntity
				.getPath()));
		String ext = JSONObject.toJSONString(extra);

		Type msgType = Type.IMAGE;
		// A MIME code of 1 gives IMAGE; any other code gives FILE, replacing the initial IMAGE.
		switch (fileEntity.getMimeType()) {
		case 1:
			msgType = Type.IMAGE;
			break;
		default:
			msgType = Type.FILE;
		}

		GroupMsgs groupMsg = ChatManager.getInstance().newTextMessage();
		groupMsg.setCaseId(model.getCaseId());
		groupMsg.setGroupId(groupId);
		groupMsg.setLocalContent(fileEntity.getPath());
		groupMsg.setExtraContent(ext);
		groupMsg.setType(msgType.toString());

		// Same insert, refresh, take-last and send order as sendTextMessage.
		ChatDbUtils.insertGroupMsg(groupMsg);

		refreshAdapter();
		scrollToBottom();
		ChatMsgModel newMsg = this.messageAdapter.getMsg(this.messageAdapter.getCount() - 1);
		ChatManager.getInstance().sendMessage(this, newMsg);
	}

	/**
	 * Sends a row built elsewhere. The loading mask is hidden before the row is inserted and sent.
	 */
	public void sendGroupMessage(GroupMsgs groupMsg) {

		ChatDbUtils.insertGroupMsg(groupMsg);
		hideLoading();

		refreshAdapter();
		scrollToBottom();
		ChatMsgModel newMsg = this.messageAdapter.getMsg(this.messageAdapter.getCount() - 1);
		ChatManager.getInstance().sendMessage(this, newMsg);
	}

	@Override
	public void stopAudioPlayback() {

		// Stops only one animation per call: the previous one if there is one (and forgets it),
		// otherwise the current one.
		if (lastAnim != null) {
			lastAnim.stop();
			lastAnim = null;

		} else if (currentAnim != null) {
			currentAnim.stop();
		}
	}

	@Override
	public void onInputPanelOpened() {

	}

	@Override
	public void onInputPanelClosed() {
	}

	@Override
	public void onEmojiPanelOpened() {
	}

	@Override
	public void onEmojiPanelClosed() {
	}

	@Override
	public void onMorePanelOpened() {
	}

	@Override
	public void onMorePanelClosed() {
	}

	@Override
	public void onContentFocusChanged(View v, boolean hasFocus) {

		// Only focus changes on the content field refresh the list and scroll to the newest
		// message.
		if (v.getId() == R.id.contentET) {
			refreshAdapter();
			scrollToBottom();
		}
	}

	@Override
	public void onClick(View v) {

		// Routes navigation bar clicks: back goes through the unsent-text check, settings toggles
		// the description, and the second settings button opens webUrl.
		if (v.getId() == R.id.customBackLL) {
			onBackPressed();
		} else if (v.getId() == R.id.customSettingsLL) {
			toggleDescVisibility();
		} else if (v.getId() == R.id.customSettings2LL) {
			openWebPage();
		}
	}

	/**
	 * 初始化自定义导航条
	 */
	@SuppressLint("InflateParams")
	protected void initCustomNavigationBar() {

		FrameLayout navigationBarFL = (FrameLayout) this
				.findViewById(R.id.navigationBarFL);

		// The custom bar is added only when the layout contains the navigationBarFL container.
		if (navigationBarFL != null) {

			LayoutInflater inflater = LayoutInflater.from(this);
			View customView = inflater.inflate(
					R.layout.widget_action_bar_custom2_view, null);

			// 标题
			TextView customTitleTV = (TextView) customView
					.findViewById(R.id.customTitleTV);
			// The title comes from model, so parseIntentExtras must have run first.
			customTitleTV.setText(model.getTopicTitle());
			customTitleTV.setTextSize(18);

			// 返回
			LinearLayout customBackLL = (LinearLayout) customView
					.findViewById(R.id.customBackLL);
			customBackLL.setOnClickListener(this);

			// 设置
			LinearLayout customSettingsLL = (LinearLayout) customView
					.findViewById(R.id.customSettingsLL);
			customSettingsLL.setOnClickListener(this);

			// 人员设置
			LinearLayout customSettings2LL = (LinearLayout) customView
					.findViewById(R.id.customSettings2LL);
			customSettings2LL.setOnClickListener(this);

			navigationBarFL.addView(customView);
		}
	}

	/**
	 * 切换描述文字显示状况
	 */
	private void toggleDescVisibility() {

		// Any state other than VISIBLE, including INVISIBLE, switches the view to VISIBLE.
		if (chatDescView.getVisibility() == View.VISIBLE) {
			chatDescView.setVisibility(View.GONE);
		} else {
			chatDescView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 打开人员网页
	 */
	private void openWebPage() {
		// Opens webUrl, the members URL taken from the intent, in DZFYWebActivity.
		Intent intent = new Intent();
		intent.setClass(this, DZFYWebActivity.class);
		intent.putExtra("url", webUrl);
		startActivity(intent);
	}

	/**
	 * 打开系统消息给出的网页（签收后的文书、待办链接）
	 */
	public void onVoiceRecordCancel(String url) {
		// Opens the given URL in DZFYWebActivity.
		Intent intent = new Intent();
		intent.setClass(this, DZFYWebActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	/**
	 * 进入云庭会议：由当事人、法官页面打开会议
	 */
	public void onVoiceRecordFinish(String participants) {
	}

	/**
	 * 分析intent实参
	 */
	private void parseIntentExtras() {

		// The "intentSource" extra picks the branch. Any value other than the two handled leaves
		// every field null, so no group is saved.
		Intent intent = getIntent();
		// 拿到跳转来源
		String type = intent.getStringExtra("intentSource");

		String caseId = null;
		String groupId = null;
		String topicDesc = null;
		String topicTitle = null;
		String membersObj = null;
		String membersUrl=null;
		// For a notification launch, a TextRecord JSON of the page details is posted to the server
		// first, and membersUrl is prefixed with baseUrl. In the TopicList branch the members URL
		// is used exactly as passed.
		if (type.equals("Notification")) {
			// 从notification跳转

			// 保存详情页信息到服务器
			TextRecord textRecord = new TextRecord(
					intent.getStringExtra("topicTitle"),
					intent.getStringExtra("topicDesc"),
					intent.getStringExtra("caseName"),
					intent.getStringExtra("caseNum"),
					intent.getStringExtra("caseId"),
					intent.getStringExtra("groupId"));
			String textRecordStr = JSONObject.toJSON(textRecord).toString();
			EmptyResponseHandler httpHandler = new EmptyResponseHandler();
			String url = baseUrl
					+ "/cloudpush/saveSsbMembersDetailPage";
			RequestParams params = new RequestParams();
			params.put("ssbMembersDetailPage", textRecordStr);
			AsyncHttpHelper.post(url, params, httpHandler);
			//notification参数
			caseId = intent.getStringExtra("caseId");
			groupId = intent.getStringExtra("groupId");
			topicDesc = intent.getStringExtra("topicDesc");
			topicTitle = intent.getStringExtra("topicTitle");
			membersObj = intent.getStringExtra("membersObj");
			membersUrl=baseUrl+intent.getStringExtra("membersUrl");

		} else if (type.equals("TopicList")) {
			// 从topicList跳转
			caseId = intent.getStringExtra("caseId");
			groupId = intent.getStringExtra("groupId");

			topicDesc = intent.getStringExtra("topicDesc");
			topicTitle = intent.getStringExtra("topicTitle");
			membersObj = intent.getStringExtra("membersObj");
			membersUrl =intent.getStringExtra("membersUrl");
		}

		this.webUrl = membersUrl;
		model.setCaseId(caseId);
		model.setGroupId(groupId);
		model.setTopicDesc(topicDesc);
		model.setTopicTitle(topicTitle);
		// Overwrites the empty string set in onCreate, and may set it to null.
		this.groupId = groupId;

		// The group and its members are saved only for a non-blank group id.
		if (StringUtils.isNotBlank(groupId)) {

			// The same list instance goes to both groupModel and model, so the members added below
			// appear in both.
			List<MemberModel> memberList = new ArrayList<MemberModel>();
			//保存诉辩组
			GroupModel groupModel = new GroupModel();
			groupModel.setCaseId(caseId);
			groupModel.setGroupId(groupId);
			groupModel.setTopicDesc(topicDesc);
			groupModel.setTopicTitle(topicTitle);
			groupModel.setMemberModels(memberList);
			model.setGroup(groupModel);
			model.setMemberList(memberList);

			// If parsing yields null, nothing is saved and chatGroup stays unset.
			JSONArray members = JSONArray.parseArray(membersObj);
			//转化为member model，之后存储组以及成员
			if (members != null) {
				for (int i = 0; i < members.size(); i++) {
					JSONObject object = members.getJSONObject(i);
					MemberModel member = JSONObject.parseObject(
							object.toJSONString(), MemberModel.class);
					memberList.add(member);
				}

				// The group, the members and the group-member links are saved, the group's cached
				// messages are cleared, and only then is the message list opened.
				ChatManager.getInstance().saveGroup(groupModel);
				ChatManager.getInstance().saveMembers(memberList);
				ChatManager.getInstance().saveGroupMembers(groupModel);
				ChatManager.getInstance().clearGroupMessages(groupId);
				// 打开聊天主体
				this.chatGroup = ChatManager.getInstance().openMessageList(this.groupId);
			}
		}
	}

	/**
	 * Written by onPause and read by onResume to restore the list's scroll position.
	 */
	private int savedFirstPosition = 0 ;
	private int savedTopOffset = 0 ;

	/**
	 * 下拉刷新时加载更多历史消息
	 */
	public void onPullRefresh() {
		// Turns off unread-based sizing and the hint, so this and later loads use pageSize.
		historyEnabled = false;
		int loadSize = loadHistoryMessages();

		// Call onLoad when loading is finished only
		messageList.stopRefresh();

		// After a successful load the list scrolls to loadSize + 1. For example, 15 loaded rows
		// scroll to position 16, near where the reader was. When nothing is loaded, pull-down is
		// turned off.
		if (loadSize > 0) {

			// 刷新adapter,重新读取数据
			messageAdapter.notifyDataSetChanged();

			// 返回新增消息个数，加上当前停留的位置
			int pos = loadSize + 1;
			// 滚动到指定位置
			scrollToPosition(pos);

			// 设置滑动条可以下拉
			messageList.setPullRefreshEnable(true);
		} else {
			// 设置滑动条不可以下拉
			messageList.setPullRefreshEnable(false);
		}
	}


	public String getGroupId2() {
		return groupId;
	}

	/**
	 * 用户进入页面后取消当前群组的notification
	 */
	private void cancelNotification() {
		// The notification id comes from getNotificationFlag with the user and group; nothing is
		// cancelled if either is null.
		NotificationManager notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		String userId = MessageHelper.getCurrentMemberId();
		if (userId != null && groupId != null) {
			notificationManager.cancel(MessageHelper.getNotificationFlag(userId, groupId));
		}
	}

	/**
	 * 显示下拉加载提示
	 */
	private void showPullHint() {

		Toast pullToast = Toast.makeText(this, "\u53ef\u4e0b\u62c9\u8bfb\u53d6\u5386\u53f2\u6d88\u606f\u2193",
				Toast.LENGTH_SHORT);
		// Shown at the top center, 150 px down.
		pullToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 150);
		pullToast.show();
	}

	/**
	 * Called just before finish when no user is logged in; empty here, for subclasses to override.
	 */
	protected void onLoginRequired() {
	}
	/**
	 * 提示退出
	 */
	private void confirmExit() {

		// The positive button uses ExitConfirmListener and the negative button uses
		// DialogCancelListener, each built with this activity.
		MyCustomDialog.Builder builder = new MyCustomDialog.Builder(this);

		builder.setTitle("");
		builder.setMessage("\u60a8\u5c1a\u6709\u672a\u53d1\u9001\u7684\u6587\u5b57\uff0c\u662f\u5426\u9000\u51fa\uff1f");
		builder.setPositiveButton("", new ExitConfirmListener(this));
		builder.setNegativeButton("", new DialogCancelListener(this));
		builder.create().show();
	}

	/**
	 * 提交消息附加信息
	 *
	 * @param msg
	 *            消息
	 */
	public void uploadChatMessage(final ChatMsgModel msg) {

		FileDownloadHandler2 httpHandler = new FileDownloadHandler2();
		httpHandler.setActivity(this);
		String url = WidgetConstantUtils.initBASE_URL() + "";
		// The message's extra content is parsed as JSON, one of its fields is posted, and
		// FileDownloadHandler2 gets this activity for the response.
		JSONObject ext = JSONObject.parseObject(msg.getExtraContent());

		RequestParams params = new RequestParams();
		params.add("", ext.getString(""));
		AsyncHttpHelper.post(url, params, httpHandler);
	}

	/**
	 * 打开支付列表
	 */
	@SuppressLint("InflateParams")
	public void showPayDialog(final ChatMsgModel msg) {
		// The loading mask is hidden before the payment dialog appears.
		hideLoading();

		final Dialog dialog = new Dialog(this, R.style.Dialog);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = inflater.inflate(R.layout.dialog_pay_choose, null);
		dialog.addContentView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// 支付宝支付
		LinearLayout alipayV = (LinearLayout) v.findViewById(R.id.alipay);
		// Both the Alipay option and the confirm button get the dialog and the message, so their
		// listeners can close it and act on this message.
		alipayV.setOnClickListener( new AlipayPayClickListener(this,dialog, msg));

		// 确认按钮
		Button confirmV = (Button) v.findViewById(R.id.positiveButton);
		confirmV.setOnClickListener( new AlipayConfirmClickListener(this,msg, dialog));

		dialog.show();
	}

	/**
	 * 启动支付宝调用
	 */
	public void startAlipay(String orderInfo) {
		// 支付
		Intent intent = new Intent(AppealArgueActivity.this,
				AlipayActivity.class);
		// 转向支付宝支付
		intent.putExtra("alipayAim", "");
		// AlipayActivity receives the order string it is to pay.
		intent.putExtra("orderInfo", orderInfo);
		startActivity(intent);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	//弹出语音播放条信息
	@Override
	public void showPlaybackUpdate(String txt, int last) {
		// Posted to the text view, so the update runs on the UI thread.
		atext.post( new TextAppendRunnable(this,txt, last));
	}
	//显示语音条
	public void showAudioBar(){
		// Clears the text and the start coordinate each time the bar opens; a click on the bar
		// goes to ToastHideListener.
		atext.setText("");
		audioBarStartX = 0;
		alayout.setVisibility(View.VISIBLE);

		alayout.setOnClickListener(new ToastHideListener(this));
	}
	//隐藏语音条
	public void hideAudioBar(){
		Toast.makeText(AppealArgueActivity.this, "", Toast.LENGTH_LONG).show();
		alayout.setVisibility(View.GONE);
	}

	public AppealArgueModel getModel() {
		return this.model;
	}

	public void onResult(String result) {
	}

	public void onError(String message) {
	}

	@Override
	public void finish() {
		// Removes the memcache entries that onResume put, before the default finish. This also
		// runs on the not-logged-in path.
		MessageHelper.removeMemcache(this, "");
		MessageHelper.removeMemcache(this, "");
		super.finish();
	}

	/**
	 * 显示加载效果
	 */
	public void showLoading() {
		// maskLayer exists only after the login check in onCreate passes.
		this.maskLayer.show(false, false);
	}
	/**
	 * 隐藏加载效果
	 */
	public void hideLoading() {
		this.maskLayer.shut();
	}
	/**
	 * 加载总金额数据
	 */
	public void loadTotalAmount() {
		// Only the "party" role posts the case id for the total amount. The role starts as "party"
		// and is replaced in onCreate by MessageHelper.getLoginType.
		if (this.userRole.equals("party")) {
			StatusCheckHandler httpHandler = new StatusCheckHandler();
			httpHandler.setActivity(this);
			String url = WidgetConstantUtils.initBASE_URL() + "/api/totalAmount";
			RequestParams params = new RequestParams();
			params.add("", this.model.getCaseId());
			AsyncHttpHelper.post(url, params, httpHandler);
		}
	}
	/**
	 * 上传进度条
	 * @param progress
	 * @param max
	 */
	public void updateUploadProgress(int progress, int max){
		// Progress and max are passed unchanged to the input fragment's tool icon.
		fragment.updateToolIcon(progress, max);
	}
	/**
	 * 播放文件
	 * @param path
	 */
	public void playVoice(String path){
		fragment.setSpeechMessage(path);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves the first visible row and the top pixel offset of the first child view, using 0
		// when the list has no child view.
		savedFirstPosition = messageList.getFirstVisiblePosition();
		View firstView = messageList.getChildAt(0);
		savedTopOffset = (firstView == null) ? 0 : firstView.getTop();
	}
}
