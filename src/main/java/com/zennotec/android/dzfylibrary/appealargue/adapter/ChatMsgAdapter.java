/*
 * Turns a ChatMessageList into chat rows for a list view, building and filling one row per
 * message. getView picks a layout from the message's source type, media type and direction.
 * initHolderViews then caches that layout's widgets in a ViewHolder, and a per-type bind method
 * fills them. The bind methods set the content, progress and status icons and attach click
 * listeners. Downloads and send progress are handed off to the ChatManager and ChatSession
 * singletons, with the activity passed along. bindSender and bindTimestamp then add the speaker
 * label, the avatar and a time header.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.photo.utils.ImageUtils;
import com.library.android.widget.utils.WidgetDiptoPxUtils;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.Base64Util;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatMessageList;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.MemberMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.Members;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgExtraModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Status;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Type;

import java.io.File;

import org.apache.commons.lang.StringUtils;

/**
 * Reads every row's data live from the shared ChatMessageList, so positions and counts follow
 * whatever that list holds at the moment the view asks.
 */
public class ChatMsgAdapter extends BaseAdapter {
	/**
	 * Held as the concrete activity because ChatSession, ChatManager and the dip conversion are
	 * all handed this reference.
	 */
	AppealArgueActivity activity;
	/**
	 * Backing list shared with the caller; the adapter reads it and never keeps its own copy.
	 */
	ChatMessageList msgSource;
	private LayoutInflater inflater;

	/**
	 * The context must be an AppealArgueActivity, or the cast throws ClassCastException; the
	 * inflater is built from that same activity.
	 */
	public ChatMsgAdapter(Context context, ChatMessageList chatMessageList) {
		activity = (AppealArgueActivity) context;
		inflater = LayoutInflater.from(activity);
		msgSource = chatMessageList;

	}

	
	/**
	 * Asks the list to load earlier messages and returns whatever count loadPrevious reports, so
	 * the caller can adjust its scroll position.
	 */
	public int getMsgSource(int msgFromWhere, int messageSize) {
		return msgSource.loadPrevious(msgFromWhere, messageSize);
	}

	/**
	 * Hands this adapter to the list's refresh method, so the list is the one that triggers
	 * redraws.
	 */
	public void registerAdapter() {
		msgSource.refresh(this);
	}

	@Override
	public int getCount() {
		// Row count is the live size of the shared list, so it is only accurate once the list has
		// been filled or refreshed.
		return msgSource.size();
	}

	
	/**
	 * Index-based lookup into the shared list; position must be below getCount().
	 */
	public ChatMsgModel getMsg(int position) {
		return msgSource.getMessage(position);
	}

	/**
	 * Uses the row index as the id, so ids are not stable when earlier messages are inserted at
	 * the top.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getMsg(position);
	}

	/**
	 * A cached view type in the holder decides whether a recycled row can be reused, since row
	 * layouts differ by type and direction. When a new row is needed, it is inflated, its widgets
	 * are looked up and cached, and then all three binders run on it.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMsgModel msg = getMsg(position);
		int viewType = getViewType(msg, position);
		ViewHolder holder = null;
		// First use of this row slot: the holder records the view type and the layout is built
		// from the group or member record, depending on the message's source type.
		if (convertView == null) {
			holder = new ViewHolder();
			holder.setPosition(viewType);
			// A source type of 1 builds the row from the GroupMsgs record and 2 builds it from
			// MemberMsgs; a source type of 2 relies on getMemberMsgs being filled in.
			if (1 == msg.getSourceType()) {
				convertView = this.inflateGroupRow(msg.getGroupMsgs(), position);
			}
			if (2 == msg.getSourceType()) {
				convertView = this.inflateMemberRow(msg.getMemberMsgs(), position);
			}
			// The holder fields are looked up by getMsgViewType, while the layout was picked by
			// Type.getType of the record's type string. The two must name the same kind, or the
			// findViewById calls return null.
			this.initHolderViews(msg.getMsgViewType(), convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row whose cached type differs, for example a text row reused for a voice
			// message (0 versus 7), is thrown away and rebuilt, so widgets from the wrong layout
			// are never bound.
			if (holder.getPosition() != viewType) {
				holder = new ViewHolder();
				holder.setPosition(viewType);
				if (1 == msg.getSourceType()) {
					convertView = this.inflateGroupRow(msg.getGroupMsgs(), position);
				}
				if (2 == msg.getSourceType()) {
					convertView = this.inflateMemberRow(msg.getMemberMsgs(), position);
				}

				this.initHolderViews(msg.getMsgViewType(), convertView, holder);
				convertView.setTag(holder);
			}
		}
		// The order matters: the content is bound first, then the sender, then the timestamp.
		// bindTimestamp looks up R.id.timestamp directly on the row rather than through the
		// holder.
		this.bindByType(msg, holder, position, convertView);
		this.bindSender(msg, holder);
		this.bindTimestamp(msg, convertView, position);

		return convertView;
	}

	/**
	 * 
	 * bindByType:(根据消息类型绑定数据). <br/>
	 * 
	 * @param msg
	 * @param holder
	 * @param position
	 * @param convertView
	 */
	private void bindByType(ChatMsgModel msg, ViewHolder holder, int position, View convertView) {
		// Dispatches on the message's view type. The LOCATION and VIDEO binders have empty bodies,
		// so those rows show only their layout defaults plus the sender and time.
		switch (msg.getMsgViewType()) {
			case TXT:
				this.bindText(msg, holder, position);
				break;
			case IMAGE:
				this.bindPicture(msg, holder, position);
				break;
			case LOCATION:
				this.bindLocation(msg, holder, position);
				break;
			case VOICE:
				this.bindVoice(msg, holder, position);
				break;
			case VIDEO:
				this.bindVideo(msg, holder, position);
				break;
			case FILE:
				this.bindFile(msg, holder, position);
				break;
			case SYSTEM:
				this.bindSystem(msg, holder, position);
				break;
			default:
				break;
		}
	}

	/**
	 * The progress bar is tagged with the row position; the picture view gets a click listener for
	 * the image whatever its status.
	 */
	private void bindPicture(final ChatMsgModel msg, final ViewHolder holder, int position) {
		holder.progressBar.setTag(position);
		holder.voiceIcon.setOnClickListener(new ImageClickListener(this,msg));
		// Message type 0 is an incoming picture: its local copy may not exist yet, so it is
		// fetched.
		if (0 == msg.getMsgType()) {// 左侧接收（我方）
			// INPROGRESS and LOST both mean the local file is not ready. The row shows a
			// placeholder, ChatSession attaches progress to this holder, and the download starts
			// only when the message has no file handler yet. That check stops a download starting
			// again each time the row is rebound.
			if (msg.getMsgStatus() == Status.INPROGRESS || msg.getMsgStatus() == Status.LOST) {
				holder.voiceIcon.setImageResource(R.drawable.default_image);
				ChatSession.getInstance().bindImageProgress(activity, msg, holder);
				// 调用异步接口方法
				if (msg.getFileHandler() == null)
					ChatManager.getInstance().downloadFile(activity, msg);
			} else {
				holder.progressBar.setVisibility(View.GONE);
				holder.timeText.setVisibility(View.GONE);
				holder.voiceIcon.setImageResource(R.drawable.default_image);
				// The local file is decoded at a 200 by 200 size limit; the placeholder is set
				// just before, so it stays visible if decoding yields no bitmap.
				Bitmap bmp = ImageUtils.getLoacalBitmap(msg.getGroupMsgs().getLocalContent(), 200, 200);
				holder.voiceIcon.setImageBitmap(bmp);
			}
		} else if (1 == msg.getMsgType()) {// 右侧发送（个人）

			// For outgoing pictures, a non-null remote address means the server copy exists. A
			// null one means the local file has not finished uploading yet.
			String remote = msg.getGroupMsgs().getRemoteContent();
			String local = msg.getGroupMsgs().getLocalContent();

			// When a remote copy exists but the local path is blank, the picture is downloaded the
			// same way as an incoming one. Otherwise it is decoded from the local path.
			if (remote != null) {
				if (StringUtils.isBlank(local)) {// 本地文件不存在
					holder.voiceIcon.setImageResource(R.drawable.default_image);
					ChatSession.getInstance().bindImageProgress(activity, msg, holder);
					// 调用异步接口方法
					if (msg.getFileHandler() == null)
						ChatManager.getInstance().downloadFile(activity, msg);
				} else {
					holder.progressBar.setVisibility(View.GONE);
					holder.timeText.setVisibility(View.GONE);
					holder.voiceIcon.setImageResource(R.drawable.default_image);
					Bitmap bmp = ImageUtils.getLoacalBitmap(msg.getGroupMsgs().getLocalContent(), 200, 200);
					holder.voiceIcon.setImageBitmap(bmp);
				}
			} else {
				// Upload case: the local bitmap is shown at once, and only the send status decides
				// what the progress bar and retry icon show.
				Bitmap bmp = ImageUtils.getLoacalBitmap(msg.getGroupMsgs().getLocalContent(), 200, 200);
				holder.voiceIcon.setImageBitmap(bmp);
				// The retry icon's listener is attached on every bind, but the icon is only
				// visible in the LOST case below.
				holder.statusIcon.setOnClickListener(new RetryClickListener(this,holder, msg));
				switch (msg.getMsgStatus()) {
					case INPROGRESS:
						holder.progressBar.setVisibility(View.VISIBLE);
						holder.statusIcon.setVisibility(View.GONE);
						ChatSession.getInstance().bindJsonProgress(activity, msg, holder);
						break;
					case DONE:
						holder.progressBar.setVisibility(View.INVISIBLE);
						holder.timeText.setVisibility(View.INVISIBLE);
						holder.statusIcon.setVisibility(View.INVISIBLE);
						break;
					case LOST:
						holder.progressBar.setVisibility(View.INVISIBLE);
						holder.timeText.setVisibility(View.INVISIBLE);
						holder.statusIcon.setVisibility(View.VISIBLE);
						break;
					default:
						break;
				}
			}

		}

	}

	/**
	 * 
	 * bindText:(文本展示). <br/>
	 * 
	 * @param msg
	 * @param holder
	 * @param position
	 */
	private void bindText(final ChatMsgModel msg, ViewHolder holder, int position) {
		// For TXT rows, timeText is the chat bubble's text view (tv_chatcontent), so it holds the
		// message body; SPANNABLE lets spans be applied to it later.
		holder.timeText.setText(msg.getGroupMsgs().getLocalContent(), TextView.BufferType.SPANNABLE);
		// Only outgoing text has send state. ChatSession is given the holder to update its
		// progress, and the failure icon resends on tap.
		if (1 == msg.getMsgType()) {
			// 正在发送
			ChatSession.getInstance().bindProgressSend(activity, msg, holder);
			holder.statusIcon.setOnClickListener(new ResendClickListener(this,holder, msg));
			switch (msg.getMsgStatus()) {
				case INPROGRESS:
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
					break;
				case DONE:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.GONE);
					break;
				case LOST:
					holder.progressBar.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}

		}
	}

	/**
	 * Left empty; location rows get only the sender and timestamp binding from getView.
	 */
	private void bindLocation(final ChatMsgModel msg, ViewHolder holder, int position) {
	}

	private void bindVideo(final ChatMsgModel msg, ViewHolder holder, int position) {
	}

	/**
	 * The extra JSON on the group record carries the play length. It sets both the length label
	 * and the bubble width, and is parsed on every bind.
	 */
	private void bindVoice(final ChatMsgModel msg, ViewHolder holder, int position) {
		// 获取message的附加属性
		GroupMsgs group = msg.getGroupMsgs();
		ChatMsgExtraModel chatMsgExtraModel = JSONObject.parseObject(group.getExtraContent(), ChatMsgExtraModel.class);
		holder.timeText.setVisibility(View.VISIBLE);
		// A play time of "0" shows no label; anything else gets a trailing double-quote mark, so
		// "15" reads as 15". If playTime is null, StringUtils.equals returns false here.
		String lengthStr = StringUtils.equals(chatMsgExtraModel.getPlayTime(), "0") ? "" : chatMsgExtraModel.getPlayTime() + "\"";
		holder.timeText.setText(lengthStr);
		int len = 0;
		try {
			// A play time that is null or not a whole number throws, and is caught as 0. The
			// bubble then falls back to its minimum width.
			len = Integer.valueOf(chatMsgExtraModel.getPlayTime());
		} catch (Exception exception) {
			len = 0;
		}

		ViewGroup.LayoutParams params = holder.frameLayout.getLayoutParams();
		// The width grows linearly with length: dip(100) plus len/120 of dip(120). For example, 30
		// seconds gives dip(100) + 0.25·dip(120), which is about 130dp, and 120 seconds gives
		// about 220dp. No upper bound is applied to len.
		params.width = (int) (1.0f * len / 120.0f * WidgetDiptoPxUtils.dip(activity, 120)) + WidgetDiptoPxUtils.dip(activity, 100);
		holder.frameLayout.setLayoutParams(params);
		// An isPlaying value of 0 shows the still speaker icon, with the incoming or outgoing
		// drawable chosen by message type. Any other value shows the animated icon and starts it.
		if (group.getIsPlaying() == 0) {
			// 正常状态，未播放
			if (msg.getMsgType() == 0) {// 左侧接收（我方）
				holder.voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
			} else {// 右侧发送（个人）
				holder.voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
			}

			// 单击播放
			holder.frameLayout.setOnClickListener(new VoicePlayClickListener(this,group,msg,holder));

			// 长按一条消息
			holder.frameLayout.setOnLongClickListener(new FileLongClickListener(this,group));
			// 上下文菜单
			holder.frameLayout.setOnCreateContextMenuListener(new ContextMenuListener(this,position,msg));
		} else {
			// 正在播放中
			if (msg.getMsgType() == 0) {
				holder.voiceIcon.setImageResource(R.anim.voice_from_icon);
			} else {
				holder.voiceIcon.setImageResource(R.anim.voice_to_icon);
			}
			// This cast only holds if R.anim.voice_from_icon and R.anim.voice_to_icon are
			// animation drawables. While playing, the same handlers are attached for this message.
			holder.frameLayout.setOnClickListener(new VoicePlayClickListener(this,group,msg,holder));
			holder.frameLayout.setOnLongClickListener(new FileLongClickListener(this,group));
			holder.frameLayout.setOnCreateContextMenuListener(new ContextMenuListener(this,position,msg));
			AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceIcon.getDrawable();
			voiceAnimation.start();
		}

		// Incoming voice only: photoImage is the unread dot (iv_unread_voice), hidden once isRead
		// is 1 and shown for any other value.
		if (msg.getMsgType() == 0) {
			// 语音消息播放位置，红色点
			if (group.getIsRead() == 1) {
				holder.photoImage.setVisibility(View.INVISIBLE);
			} else {
				holder.photoImage.setVisibility(View.VISIBLE);
			}
			// Same download rule as pictures: INPROGRESS or LOST means the audio is not local yet.
			// The download starts only when no file handler exists.
			if (msg.getMsgStatus() == Status.INPROGRESS || msg.getMsgStatus() == Status.LOST) {
				// 正在下载中
				holder.progressBar.setVisibility(View.VISIBLE);
				ChatSession.getInstance().bindFileSend(activity, msg, holder);
				// 调用异步接口方法
				if (msg.getFileHandler() == null)
					ChatManager.getInstance().downloadFile(activity, msg);
			} else {
				holder.progressBar.setVisibility(View.INVISIBLE);
			}
		} else if (msg.getMsgType() == 1) {
			// Outgoing voice. The status icon gets a StatusClickListener, and ChatSession
			// refreshes progress while the message is INPROGRESS.
			holder.statusIcon.setOnClickListener(new StatusClickListener(this,holder,msg));
			switch (msg.getMsgStatus()) {
				case INPROGRESS:// 正在发送
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
					ChatSession.getInstance().bindJsonRefresh(activity, msg, holder);
					break;
				case DONE:
					holder.progressBar.setVisibility(View.INVISIBLE);
					holder.statusIcon.setVisibility(View.INVISIBLE);
					break;
				case LOST:
					holder.progressBar.setVisibility(View.INVISIBLE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * 
	 * @Title: bindFile
	 * @Description: 绑定文件类型数据
	 * @param msg
	 * @param holder
	 * @param position void 返回类型
	 */
	private void bindFile(final ChatMsgModel msg, ViewHolder holder, int position) {
		// 返回notice对象
		GroupMsgs notice = msg.getGroupMsgs();
		// 获取本地地址，远程下载地址
		final String local = notice.getLocalContent();
		// File rows read the local path, the remote address and the extra JSON. The extra JSON
		// supplies the file name shown in subtitleText.
		String remote = notice.getRemoteContent();
		// 获取文件附加信息
		ChatMsgExtraModel chatMsgExtraModel = JSONObject.parseObject(notice.getExtraContent(), ChatMsgExtraModel.class);
		// 设置文件名称
		holder.subtitleText.setText(chatMsgExtraModel.getFileName());
		// Incoming file: the label reflects whether the local path exists on disk. A tap goes to
		// FileOpenClickListener with that path. new File needs a non-null local path.
		if (0 == msg.getMsgType()) {// 左侧接收（我方）
			File file = new File(local);
			if (file != null && file.exists()) {
				holder.statusText.setText("已下载");
			} else {
				holder.statusText.setText("未下载");
			}
			holder.leftLayout.setOnClickListener(new FileOpenClickListener(this,local,msg,holder));

		} else if (1 == msg.getMsgType()) {// 右侧发送（个人）

			// An outgoing file with a remote address is treated like a download. The retry icon's
			// listener is cleared, so a recycled row does not keep the listener from an earlier
			// message.
			if (remote != null) {// 远程地址有值，按本地文件是否存在显示下载状态
				File file = new File(local);
				if (file != null && file.exists()) {
					holder.statusText.setText("已下载");
				} else {
					holder.statusText.setText("未下载");
				}
				holder.leftLayout.setOnClickListener(new FileDownloadClickListener(this,local,msg,holder));
				holder.statusIcon.setOnClickListener(null);
			} else {// 右侧发送
				// No remote address means the upload is pending or failed. The status icon gets
				// DownloadClickListener and the file area opens the local path.
				holder.statusIcon.setOnClickListener(new DownloadClickListener(this,holder, msg));
				holder.leftLayout.setOnClickListener(new OpenFileClickListener(this,local));
			}

			// 发送状态
			switch (msg.getMsgStatus()) {
				case INPROGRESS:
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.timeText.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
					ChatSession.getInstance().bindMessageSend(activity, msg, holder);
					break;
				case DONE:
					holder.progressBar.setVisibility(View.INVISIBLE);
					holder.timeText.setVisibility(View.INVISIBLE);
					holder.statusIcon.setVisibility(View.INVISIBLE);
					break;
				case LOST:
					holder.progressBar.setVisibility(View.INVISIBLE);
					holder.timeText.setVisibility(View.INVISIBLE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * 
	 * @Title: bindSystem
	 * @Description: 绑定系统通知类型数据
	 * @param msg
	 * @param holder
	 * @param position void 返回类型
	 */
	private void bindSystem(final ChatMsgModel msg, ViewHolder holder, int position) {
		// System notices render their text in dateText (system_prompts) and use the message's own
		// extra JSON rather than the group record's.
		GroupMsgs notice = msg.getGroupMsgs();
		holder.dateText.setText(notice.getLocalContent(), TextView.BufferType.SPANNABLE);
		// The click listener is cleared first, so a recycled row never keeps a handler from an
		// earlier notice. Only the branches below re-add one.
		holder.dateText.setOnClickListener(null);
		
		// The extra must be non-null. Exactly "{}" marks a plain notice, shown grey (#8e8e8e) with
		// no action; any other value is parsed as JSON and starts blue (#4d8fea).
		if(msg.getExtraContent().equals("{}")){
			holder.dateText.setTextColor(Color.parseColor("#8e8e8e"));
		}else{
			holder.dateText.setTextColor(Color.parseColor("#4d8fea"));
			
			// systemType and systemStatus must both be present, since equals is called on them
			// below. A missing key gives null and throws a NullPointerException.
			String type =JSONObject.parseObject(msg.getExtraContent()).getString("systemType");
			String status=JSONObject.parseObject(msg.getExtraContent()).getString("systemStatus");
			
			// Type "0" with status "0" opens a state check. Status "1" depends on login type:
			// "party" stays blue and opens a link, while "judge" turns grey with no listener.
			// Types "1" and "2" use status "0" for submit and meeting actions, and "1" to grey the
			// notice out. Unmatched values stay blue with no listener.
			if(type.equals("0")){
				if(status.equals("0")){
					holder.dateText.setOnClickListener(new CheckStateClickListener(this,msg));
				}else if(status.equals("1")){
					
					// getLoginType must not return null here. If it is neither "party" nor
					// "judge", the text keeps the blue set above and has no listener.
					if(MessageHelper.getLoginType().equals("party")){
						holder.dateText.setTextColor(Color.parseColor("#4d8fea"));
						holder.dateText.setOnClickListener(new OpenLinkClickListener(this,msg));
					}else if(MessageHelper.getLoginType().equals("judge")){
						holder.dateText.setTextColor(Color.parseColor("#8e8e8e"));
					}
				}
				
			}else if(type.equals("1")){
				if(status.equals("0")){
					holder.dateText.setOnClickListener(new SubmitClickListener(this,msg));
				}else if(status.equals("1")){
					holder.dateText.setTextColor(Color.parseColor("#8e8e8e"));
				}
			}else if(type.equals("2")){
				if(status.equals("0")){
					holder.dateText.setOnClickListener(new MeetingClickListener(this,msg));
				}else if(status.equals("1")){
					holder.dateText.setTextColor(Color.parseColor("#8e8e8e"));
				}
			}
			
		}
	}

	/**
	 * System rows are skipped. For the rest, sizeText (tv_userid) gets the speaker label and
	 * errorIcon (iv_userhead) the avatar.
	 */
	private void bindSender(final ChatMsgModel msg, ViewHolder holder) {
		// 设置消息发送来源标识
		if (msg.getMsgViewType() != Type.SYSTEM) {
			// 当成员信息不为空时
			if (msg.getFromMember() != null) {
				// 返回当前说话人的信息
				final Members members = msg.getFromMember();
				// 判断消息来源，读取单位和姓名
				if (msg.getMsgType() == 0) {
					// Incoming rows only: the nickname is Base64-decoded and prefixed with the
					// member's character field, joined by "-". Outgoing rows keep whatever label
					// the layout or an earlier bind left.
					String resName = Base64Util.decode(members.getNickName());
					String character = members.getCharacter();
					holder.sizeText.setText(character + "-" + resName);
				}
				String avatar = members.getAvatar();
				// The avatar URL is stored as the view's tag before loading, so the image view can
				// be matched to the URL it was asked to show.
				holder.errorIcon.setTag(avatar);
				ImageUtils.universalDisplayImageLoader(avatar, holder.errorIcon);
			} else {
				// With no sender record, a fixed placeholder label is shown and the avatar is left
				// untouched.
				holder.sizeText.setText("未知-匿名");
			}
		}

	}

	/**
	 * A time header is shown only when a new time block starts: always on the first row, and
	 * otherwise only when the gap since the previous row is outside ChatManager's ten-minute
	 * check.
	 */
	private void bindTimestamp(final ChatMsgModel msg, View convertView, int position) {
		String currentTime = msg.getGroupMsgs().getCreatedTime();
		TextView tv = (TextView) convertView.findViewById(R.id.timestamp);
		// Position 0 has no earlier row to compare with, so its time is always shown.
		if (position == 0) {
			// 第一条消息显示时间
			tv.setText(MessageHelper.formatDate(MessageHelper.parseTimestamp(currentTime)));
			tv.setVisibility(View.VISIBLE);
		} else {
			// 和上条消息时间相近，隐藏此条消息时间
			ChatMsgModel preChatMsg = getMsg(position - 1);
			GroupMsgs preMsg = preChatMsg.getGroupMsgs();
			String preTime = preMsg.getCreatedTime();
			// Compares against row position-1 in the same list. Both messages must carry a
			// GroupMsgs record with a created time in the format MessageHelper and ChatManager
			// parse.
			boolean b = ChatManager.getInstance().isWithinTenMinutes(currentTime, preTime);
			if (b) {
				tv.setVisibility(View.GONE);
			} else {
				tv.setText(MessageHelper.formatDate(MessageHelper.parseTimestamp(currentTime)));
				tv.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 
	 * @Title: initHolderViews
	 * @Description: 初始化界面
	 * @param type
	 * @param convertView
	 * @param holder void 返回类型
	 */
	private void initHolderViews(Type type, View convertView, ViewHolder holder) {
		// Caches each layout's widgets once per inflated row. Holder fields are reused across
		// types with different meanings: timeText is the body for TXT, the length label for VOICE
		// and the percentage for IMAGE, VIDEO and FILE. Fields not set for a type stay null, so
		// each binder may only touch the fields set for its type.
		if (type == Type.IMAGE) {
			holder.voiceIcon = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.timeText = (TextView) convertView.findViewById(R.id.percentage);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.sizeText = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.hintText = (TextView) convertView.findViewById(R.id.timestamp);
		} else if (type == Type.TXT) {
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.sizeText = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.hintText = (TextView) convertView.findViewById(R.id.timestamp);
		} else if (type == Type.VOICE) {
			holder.voiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_length);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.sizeText = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.photoImage = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
			holder.hintText = (TextView) convertView.findViewById(R.id.timestamp);
			holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.iv_voiceFL);
		} else if (type == Type.LOCATION) {
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_location);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.sizeText = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.hintText = (TextView) convertView.findViewById(R.id.timestamp);
		} else if (type == Type.VIDEO) {
			holder.voiceIcon = (ImageView) convertView.findViewById(R.id.chatting_content_iv); // 图片
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_userhead); // 用户头像
			holder.timeText = (TextView) convertView.findViewById(R.id.percentage);// 进度百分比
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar); // 进度条
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status); // 失败重试按钮
			holder.contentText = (TextView) convertView.findViewById(R.id.chatting_size_iv); // 大小
			holder.nameText = (TextView) convertView.findViewById(R.id.chatting_length_iv); // 长度
			holder.fileIcon = (ImageView) convertView.findViewById(R.id.chatting_status_btn); // 是否下载
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.container_status_btn); // 是否下载
			holder.sizeText = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.hintText = (TextView) convertView.findViewById(R.id.timestamp);

		} else if (type == Type.FILE) {
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_userhead); // 用户头像
			holder.subtitleText = (TextView) convertView.findViewById(R.id.tv_file_name); // 文件名称
			holder.durationText = (TextView) convertView.findViewById(R.id.tv_file_size); // 文件大小
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_file_state);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.ll_file_container); // 文件信息
			holder.timeText = (TextView) convertView.findViewById(R.id.percentage);
			holder.sizeText = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.hintText = (TextView) convertView.findViewById(R.id.timestamp);

		} else if (type == Type.SYSTEM) {
			holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_userhead); // 用户头像
			holder.dateText = (TextView) convertView.findViewById(R.id.system_prompts);
			holder.sizeText = (TextView) convertView.findViewById(R.id.tv_userid);
			holder.hintText = (TextView) convertView.findViewById(R.id.timestamp);
		}
	}

	/**
	 * 
	 * getViewType:(获取当前item的view类型). <br/>
	 * 
	 * @param msg
	 * @param position
	 * @return
	 */
	public int getViewType(ChatMsgModel msg, int position) {
		int type = -1;

		// Direction here comes from getMsgType, while the inflate methods use the record's
		// isSender. The key and the layout stay consistent only if both fields agree.
		boolean isRecv = msg.getMsgType() == 0 ? true : false;
		String msgType = null;
		// The type string is read from the group record for source 1 and the member record for
		// source 2. Any other source passes null to Type.getType.
		if (1 == msg.getSourceType()) {
			msgType = msg.getGroupMsgs().getType();
		} else if (2 == msg.getSourceType()) {
			msgType = msg.getMemberMsgs().getType();
		}

		Type messageType = Type.getType(msgType);

		// LOCATION has no case value of its own and keeps -1, the same as unknown types, so those
		// rows share one cached key.
		switch (messageType) {
			case TXT:// 文本
				type = isRecv ? 0 : 1;
				break;
			case IMAGE:
				type = isRecv ? 5 : 2;
				break;
			case LOCATION:
				break;
			case VOICE:
				type = isRecv ? 7 : 6;
				break;
			case VIDEO:
				type = isRecv ? 9 : 8;
				break;
			case FILE:
				type = isRecv ? 11 : 10;
				break;
			case SYSTEM:
				type = 14;
				break;
			default:
				type = -1;
				break;
		}

		return type;
	}

	/**
	 * Reports 14 view types to the list view. getViewType above returns its keys only to getView,
	 * not to the list view.
	 */
	@Override
	public int getViewTypeCount() {

		return 14;
	}

	/**
	 * 
	 * inflateGroupRow:(根据类型加载布局). <br/>
	 * 
	 * @param msg
	 * @param position
	 * @return
	 */
	@SuppressLint("InflateParams")
	private View inflateGroupRow(GroupMsgs msg, int position) {
		// Inflates without a parent, so the root's layout params are not applied until the list
		// attaches the row. Direction is taken from isSender, where 0 means received.
		View convertView = null;
		Type msgType = Type.getType(msg.getType());
		// Unknown types fall back to the plain text layouts. The SYSTEM layout is the same for
		// both directions.
		boolean isRecv = msg.getIsSender() == 0 ? true : false;
		switch (msgType) {
			case TXT:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_message, null) : inflater.inflate(R.layout.row_sent_message, null);
				break;
			case IMAGE:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_picture, null) : inflater.inflate(R.layout.row_sent_picture, null);
				break;
			case VOICE:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_voice, null) : inflater.inflate(R.layout.row_sent_voice, null);
				break;
			case VIDEO:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_video, null) : inflater.inflate(R.layout.row_sent_video, null);
				break;
			case FILE:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_file, null) : inflater.inflate(R.layout.row_sent_file, null);
				break;
			case SYSTEM:
				convertView = inflater.inflate(R.layout.row_system_prompts_common, null);
				break;
			default:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_message, null) : inflater.inflate(R.layout.row_sent_message, null);
				break;
		}
		return convertView;
	}

	@SuppressLint("InflateParams")
	private View inflateMemberRow(MemberMsgs msg, int position) {
		View convertView = null;
		Type msgType = Type.getType(msg.getType());
		boolean isRecv = msg.getIsSender() == 0 ? true : false;
		switch (msgType) {
			case TXT:
				// Text and unknown member messages use the location row layouts, not the text
				// ones. Their holder fields must therefore be looked up from the location layout's
				// ids.
				convertView = isRecv ? inflater.inflate(R.layout.row_received_location, null) : inflater.inflate(R.layout.row_sent_location, null);
				break;
			case IMAGE:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_picture, null) : inflater.inflate(R.layout.row_sent_picture, null);
				break;
			case VOICE:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_voice, null) : inflater.inflate(R.layout.row_sent_voice, null);
				break;
			case VIDEO:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_video, null) : inflater.inflate(R.layout.row_sent_video, null);
				break;
			case FILE:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_file, null) : inflater.inflate(R.layout.row_sent_file, null);
				break;
			default:
				convertView = isRecv ? inflater.inflate(R.layout.row_received_location, null) : inflater.inflate(R.layout.row_sent_location, null);
				break;
		}

		return convertView;
	}

}
