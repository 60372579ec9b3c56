/*
 * Confirm dialog on the disconnected screen. Confirming hangs up through the SDK, clears the
 * inCall flag, dismisses the dialog and finishes NetDisconnectedActivity, without checking whether
 * a call is active. Cancel only dismisses.
 */
package com.zennotec.android.conference.activity;

import android.content.Context;

import com.valvirex.sdk.otf.NemoSDK;
import com.zennotec.android.application.DzfyApplication;
import com.zennotec.android.conference.dialog.ConfirmDialog;

class NetHangupDialog extends ConfirmDialog {
    final NetDisconnectedActivity activity;

    NetHangupDialog(NetDisconnectedActivity activity, Context context, String title, String content) {
        super(context, title, content);
        this.activity = activity;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog, Context context) {
        NemoSDK.getInstance().hangup();
        DzfyApplication.getInstance().inCall = false;
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onCancel(ConfirmDialog dialog, Context context) {
        dialog.dismiss();
    }
}
