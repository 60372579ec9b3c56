/*
 * Confirm dialog for leaving the conference. If the application-wide inCall flag is set,
 * confirming hangs up through the SDK and clears the flag but leaves the activity open. Otherwise,
 * confirming finishes the Conference activity. Cancel only dismisses.
 */
package com.zennotec.android.conference.activity;

import android.content.Context;

import com.valvirex.sdk.otf.NemoSDK;
import com.zennotec.android.application.DzfyApplication;
import com.zennotec.android.conference.dialog.ConfirmDialog;

class HangupConfirmDialog extends ConfirmDialog {
    final Conference conference;

    HangupConfirmDialog(Conference conference, Context context, String title, String content) {
        super(context, title, content);
        this.conference = conference;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog, Context context) {
        if (DzfyApplication.getInstance().inCall) {
            NemoSDK.getInstance().hangup();
            DzfyApplication.getInstance().inCall = false;
        } else {
            conference.finish();
        }
        dialog.dismiss();
    }

    @Override
    public void onCancel(ConfirmDialog dialog, Context context) {
        dialog.dismiss();
    }
}
