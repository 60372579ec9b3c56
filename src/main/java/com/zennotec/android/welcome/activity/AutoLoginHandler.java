/*
 * Main-thread handler for WelcomeActivity: a message with what 1 shows a long toast saying a
 * network error stopped auto-login and the user is sent to the login page. The toast appears only
 * when an auto-login type is stored, and other codes are ignored.
 */
package com.zennotec.android.welcome.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.apache.commons.lang.StringUtils;

class AutoLoginHandler extends Handler {
    private final WelcomeActivity activity;

    AutoLoginHandler(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if(!StringUtils.isBlank(activity.autoLoginType)){
                Toast.makeText(activity.getApplicationContext(), "网络异常，自动登录无法完成，为您转至登录页。", Toast.LENGTH_LONG).show();
            }
            break;
        default:
            break;
        }
    }
}
