/*
 * Runnable posted by WelcomeActivity that loads the auto-login address into the activity's web
 * view; a null or blank address is skipped.
 */
package com.zennotec.android.welcome.activity;

import org.apache.commons.lang.StringUtils;

class AutoLoadUrlTask implements Runnable{
    private final WelcomeActivity activity;

    AutoLoadUrlTask(WelcomeActivity welcomeActivity){
        activity = welcomeActivity;
    }
    
    @Override
    public void run() {
        String urlString = activity.buildAutoLoginUrl();
        if(!StringUtils.isBlank(urlString)){
            activity.mWebView.loadUrl(urlString);
        }
    }
}
