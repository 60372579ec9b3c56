package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the payment SDK's AuthTask (a billing and sign-in service, not rebuilt): every
 * authorisation answers not granted (resultStatus 4000, no auth code).
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.unpaid("authorisation not completed: no payment service in this build");
    }
}
