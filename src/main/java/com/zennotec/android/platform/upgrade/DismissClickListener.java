/*
 * Handles the update dialog's cancel button: it closes the dialog first, then calls onDismiss on
 * the listener if one was given.
 */
package com.zennotec.android.platform.upgrade;

import android.content.DialogInterface;

/**
 * 是否更新对话框按钮事件监听器
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    private UpgradeListener listener;

    public DismissClickListener(UpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
