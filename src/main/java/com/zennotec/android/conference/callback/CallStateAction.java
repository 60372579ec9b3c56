/*
 * Turns a call-state change into a message on the listener's handler: each of three states gets
 * its own code, and any other state sends nothing.
 */
package com.zennotec.android.conference.callback;

import android.os.Message;

import com.valvirex.sdk.otf.NemoSDKListener.CallState;

import rx.functions.Action1;

class CallStateAction implements Action1<CallState> {

	final NemoEventListener listener;
	private final CallState state;

	CallStateAction(NemoEventListener nemoEventListener,CallState state) {
		this.listener = nemoEventListener;
		this.state = state;
	}

	@Override
	public void call(CallState s) {
		// Runs on whichever thread the subscription observes on, which NemoEventListener sets to
		// the Android main thread.
		handleState(s);
	}

	/**
	 * 状态变化
	 */
	public void handleState(CallState state) {
		// the captured state is used, not the emitted one
		switch (this.state) {
		case CONNECTING: {
			// Message.obtain takes a pooled message, and only what is set, so receivers get no
			// arguments.
			Message msg = Message.obtain();
			msg.what = 4100;
			listener.handler.sendMessage(msg);
			break;
		}
		case CONNECTED: {
			Message msg = Message.obtain();
			msg.what = 4101;
			listener.handler.sendMessage(msg);
			break;
		}
		case DISCONNECTED: {
			Message msg = Message.obtain();
			msg.what = 4102;
			listener.handler.sendMessage(msg);
			break;
		}
		default:
			break;
		}
	}

}
