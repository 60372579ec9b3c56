/*
 * Keeps the views of one chat message row together with that row's message position. Listeners in
 * this package read and change the view fields directly. Code outside the package sees only the
 * position, the time text, the progress bar and the status icon.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewHolder {
	/**
	 * position stays 0 until setPosition is called.
	 */
	private int position;
	ImageView photoImage;
	TextView  nameText;
	TextView  sizeText;
	TextView  timeText;
	ProgressBar progressBar;
	FrameLayout frameLayout;
	ImageView fileIcon;
	ImageView voiceIcon;
	TextView  durationText;
	TextView  statusText;
	TextView  contentText;
	ImageView errorIcon;
	TextView  dateText;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	/**
	 * Listeners here switch progressBar and statusIcon as a pair: progress visible and status icon
	 * gone when a send or download begins.
	 */
	ImageView statusIcon;
	TextView subtitleText;
	TextView hintText;
	/**
	 * 消息索引
	 */
	public int getPosition() {
		return position;
	}
	
	/**
	 * 消息索引
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	
	/**
	 * 消息日期组件
	 */
	public TextView getTimeText(){
		return this.timeText;
	}
	
	/**
	 * 消息进度条组件
	 */
	public ProgressBar getProgressBar(){
		return this.progressBar;
	}
	
	/**
	 * 消息状态图标
	 */
	public ImageView getStatusIcon(){
		return this.statusIcon;
	}

}
