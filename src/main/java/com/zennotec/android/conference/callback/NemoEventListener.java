/*
 * Relays SDK conference events to an Android handler as messages, each event type with its own
 * code and its payload in arg1 or obj. Call-state changes take a different path: they are wrapped
 * in an Observable, delivered on the main thread and passed to CallStateAction, which sends the
 * message from there.
 */
package com.zennotec.android.conference.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.valvirex.sdk.otf.NemoSDKListener;
import com.valvirex.sdk.otf.NemoSDKListener.CallState;
import com.valvirex.sdk.otf.NemoSDKListener.ContentState;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NemoEventListener implements NemoSDKListener{

	/**
	 * Package-private so that CallStateAction can post through it.
	 */
	Handler handler;
	private Context context;
	
	public NemoEventListener(Context context,Handler handler){
		this.context = context;
		this.handler = handler;
	}
	
	/**
	 * 呼叫失败监听方法
	 */
	@Override
	public void onCallFailed(int reason) {
		Message msg = Message.obtain();
		msg.what = 4097;
		msg.arg1 = reason;
		handler.sendMessage(msg);
	}
	/**
	 * 共享内容状态监听方法
	 */
	@Override
	public void onContentStateChanged(ContentState state) {
		Message msg = Message.obtain();
		msg.what = 4103;
		msg.obj = state;
		handler.sendMessage(msg);
	}

	@Override
	public void onNewContentReceive(Bitmap contentImage) {
		Message msg = Message.obtain();
		msg.what = 4104;
		msg.obj = contentImage;
		handler.sendMessage(msg);
	}

	@Override
	public void onVideoDataSourceChange(List<VideoInfo> datas) {
		Message msg = Message.obtain();
		msg.what = 4105;
		msg.obj = datas;
		handler.sendMessage(msg);
	}

	@Override
	public void onCallStateChange(final CallState state, String str) {
		// Schedulers.immediate subscribes on the calling thread, and observeOn moves the action
		// onto the main looper. The str argument is ignored.
		Observable.just(state).subscribeOn(Schedulers.immediate())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new CallStateAction(this,state));
	}
}
