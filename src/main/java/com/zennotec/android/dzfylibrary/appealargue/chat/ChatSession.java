/*
 * Wires chat message rows to network progress. Each bind method first puts the row's spinner,
 * percentage text and status icon into an in-progress state. It then stores on the ChatMsgModel a
 * callback that holds the activity, model and holder. The network handlers later call that
 * callback's onSuccess, onFailure or onProgress, and the callback posts Runnable tasks to the
 * activity's UI thread to change the same views. One shared ChatSession is reached through
 * getInstance, and it also turns a list of image messages into slider models for a photo viewer.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.library.android.widget.photo.slider.model.PhotoSliderModel;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.activity.IntelligentAnswerActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder2;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * ChatSession会话
 * 
 */
public class ChatSession {

	/**
	 * Created lazily by getInstance; every callback built here keeps this object so it can call
	 * refreshActivity.
	 */
	private static ChatSession instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ChatSession getInstance() {
		if (instance == null) {
			instance = new ChatSession();
		}
		return instance;
	}

	/**
	 * 图片请求icon显示
	 */
	public void bindImageProgress(final AppealArgueActivity activity, final ChatMsgModel model,
			final ViewHolder holder) {
		// Unlike the other bind methods, this one checks both views for null, so holders whose
		// layout lacks either view still get a callback attached.
		if (holder.getProgressBar() != null) {
			holder.getProgressBar().setVisibility(View.VISIBLE);
		}
		if (holder.getTimeText() != null) {
			holder.getTimeText().setVisibility(View.VISIBLE);
		}

		// Any callback set earlier on the model is replaced; ImageSendCallback later writes
		// percentages into the time text made visible above.
		model.setChatMsgCallback(new ImageSendCallback(this, model, activity, holder));
	}

	public void bindJsonProgress(final AppealArgueActivity activity, final ChatMsgModel model,
			final ViewHolder holder) {
		holder.getStatusIcon().setVisibility(View.GONE);
		holder.getProgressBar().setVisibility(View.VISIBLE);
		holder.getTimeText().setVisibility(View.VISIBLE);
		// Starts the label at 0%; JsonSendCallback.onProgress overwrites it with values that
		// JsonHandler caps at 99.
		holder.getTimeText().setText("0%");

		model.setChatMsgCallback(new JsonSendCallback(this, model, activity, holder));
	}

	public void bindProgressSend(final AppealArgueActivity activity, final ChatMsgModel model,
			final ViewHolder holder) {
		holder.getStatusIcon().setVisibility(View.GONE);
		holder.getProgressBar().setVisibility(View.VISIBLE);

		// ProgressSendCallback shows no percentage, so only the spinner and, on failure, the
		// status icon change.
		model.setChatMsgCallback(new ProgressSendCallback(this, activity, model, holder));
	}

	/**
	 * 文件请求icon显示
	 */
	public void bindFileSend(final AppealArgueActivity activity, final ChatMsgModel model,
			final ViewHolder holder) {
		// No views are touched here; FileSendCallback hides the progress bar only when the
		// transfer ends.
		model.setChatMsgCallback(new FileSendCallback(this, model, activity, holder));
	}

	public void bindJsonRefresh(final AppealArgueActivity activity, final ChatMsgModel model,
			final ViewHolder holder) {
		holder.getStatusIcon().setVisibility(View.GONE);
		holder.getProgressBar().setVisibility(View.VISIBLE);

		model.setChatMsgCallback(new JsonRefreshCallback(this, activity, model, holder));
	}

	public void bindFileTransfer(final AppealArgueActivity activity, final ChatMsgModel model,
			final ViewHolder holder) {
		model.setChatMsgCallback(new FileTransferCallback(this, model, activity, holder));
	}

	public void bindMessageSend(final AppealArgueActivity activity, final ChatMsgModel model,
			final ViewHolder holder) {
		holder.getStatusIcon().setVisibility(View.GONE);
		holder.getProgressBar().setVisibility(View.VISIBLE);
		holder.getTimeText().setVisibility(View.VISIBLE);
		holder.getTimeText().setText("0%");

		model.setChatMsgCallback(new MessageSendCallback(this, model, activity, holder));
	}

	/**
	 * 构造PhotoSliderModel
	 */
	public ArrayList<PhotoSliderModel> buildPhotoSliders(String msgId, List<GroupMsgs> msgs) {
		// 将图片消息转换为图片
		ArrayList<PhotoSliderModel> urls = new ArrayList<PhotoSliderModel>();
		// Builds one slider per message, in list order, and an empty list gives an empty result.
		// Example: for messages A, B and C, with msgId equal to B's id, the result has three
		// sliders and only the second is marked current; if no id matches, none is current.
		for (GroupMsgs m : msgs) {
			PhotoSliderModel sliderModel = new PhotoSliderModel();
			urls.add(sliderModel);
			// StringUtils.equals treats nulls as values, so a null msgId matches only a message
			// whose id is also null.
			sliderModel.setCurrent(StringUtils.equals(msgId, m.getMsgId()));
			sliderModel.setMimeType("image/*");
			// Prefers the local file path and falls back to the remote content when the local one
			// is null, empty or whitespace.
			String urlStr =
					StringUtils.isBlank(m.getLocalContent()) ? m.getRemoteContent() : m
							.getLocalContent();
			sliderModel.setUriStr(urlStr);
		}

		return (urls);
	}

	/**
	 * 界面更新
	 */
	final void refreshActivity(final AppealArgueActivity activity, final ChatMsgModel model,
			final ViewHolder holder) {
		// Only the activity is passed to the task, not the model or holder, and the work is posted
		// to the UI thread.
		activity.runOnUiThread(new ActivityRefreshTask(this, activity));
	}

	public void bindAnswerCallback(IntelligentAnswerActivity intelligentAnswerActivity,
			ChatMsgModel model, ViewHolder2 viewHolder) {
		// Uses ViewHolder2's sending bar in place of the progress bar used for AppealArgueActivity
		// rows.
		viewHolder.getStatusIcon().setVisibility(View.GONE);
		viewHolder.getSendingBar().setVisibility(View.VISIBLE);

		model.setChatMsgCallback(new UiChatCallback(this, intelligentAnswerActivity, model,
				viewHolder));
	}
}
