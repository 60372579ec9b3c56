/*
 * Timer task for the end of WelcomeActivity's wait: it notifies the activity's message handler,
 * opens LoginChooseActivity with the back URL as its "url" extra, and finishes the welcome screen.
 */
package com.zennotec.android.welcome.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.library.android.widget.browser.XWebAppsHelper;
import com.zennotec.android.loginChoose.LoginChooseActivity;

import java.util.TimerTask;

class LoginRedirectTask extends TimerTask {
    private final WelcomeActivity activity;

    LoginRedirectTask(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void run() {
        // The timer's thread hands the redirect on to the UI thread, where this runs again.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(this);
            return;
        }
        // Code 1 makes AutoLoginHandler show its network-failure toast if an auto-login type is
        // stored.
        Message message = new Message();
        message.what = 1;
        activity.messageHandler.sendMessage(message);
        String url = XWebAppsHelper.getBACK_URL();
        Intent intent = new Intent();
	    intent.setClass(activity, LoginChooseActivity.class);
        intent.putExtra("url",url );
        activity.startActivity(intent);
	    // This goes through WelcomeActivity.finish, which also runs the auto-login setup when a
	    // type is stored.
	    activity.finish();
    }
}
