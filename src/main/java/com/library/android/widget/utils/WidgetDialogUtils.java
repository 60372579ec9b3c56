/*
 * Shows toasts, one shared progress dialog and a one-button alert. The showProgress overloads all
 * feed the three-argument form. That form first dismisses the dialog held in PROGRESS_DIALOG and
 * then stores the new one, so these methods track at most one progress dialog at a time.
 * hideProgress dismisses it and clears the field. A null context gives back null instead of
 * throwing.
 */
package com.library.android.widget.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import org.apache.commons.lang.StringUtils;

public class WidgetDialogUtils {

    /**
     * Holds the dialog most recently created by showProgress. It is shared by every caller in the
     * process, and hideProgress resets it to null.
     */
    public static ProgressDialog PROGRESS_DIALOG = null;

    /**
     * 显示提示, 可以设定长短
     *
     * @param ctx
     * @param content
     * @param duration
     * @return
     */
    public static Toast showToast(Context ctx, String content, int duration) {
        Toast toast = null;
        // A null context, or content that is null, empty or whitespace only, shows nothing and
        // returns null.
        if (ctx != null && !StringUtils.isBlank(content)) {
            toast = Toast.makeText(ctx, content, duration);
            toast.show();
        }
        return toast;
    }

    public static Toast showToast(Context pContext, String pMessage) {
        Toast toast = null;
        if (pContext != null && !StringUtils.isBlank(pMessage)) {
            toast = Toast.makeText(pContext, pMessage, Toast.LENGTH_SHORT);
            toast.show();
        }
        return toast;
    }

    public static ProgressDialog showProgress(Context ctx) {
        return ctx == null ? null : showProgress(ctx, "加载中...");
    }

    /**
     * 显示进度条(ProgressDialog)
     *
     * @param ctx
     * @param message
     * @return
     */
    public static ProgressDialog showProgress(Context ctx, String message) {
        return ctx == null ? null : showProgress(ctx, "", message);
    }

    public static ProgressDialog showProgress(Context ctx, String title, String message) {
        // Runs before the null check, so even a call with a null context still closes the
        // previously tracked dialog.
        hideProgress();
        if (ctx == null)
            return null;
        PROGRESS_DIALOG = new ProgressDialog(ctx);
        PROGRESS_DIALOG.setTitle(title);
        PROGRESS_DIALOG.setMessage(message);
        // Touches outside the dialog do not close it; the caller must call hideProgress.
        PROGRESS_DIALOG.setCanceledOnTouchOutside(false);
        PROGRESS_DIALOG.show();
        return PROGRESS_DIALOG;
    }

    /**
     * 取消显示进度
     */
    public static void hideProgress() {
        hideProgress(PROGRESS_DIALOG);
    }

    public static void hideProgress(ProgressDialog progress) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // The field is cleared only when the argument is the tracked dialog, so hiding some other
        // dialog leaves PROGRESS_DIALOG in place.
        if (progress == PROGRESS_DIALOG) {
            PROGRESS_DIALOG = null;
        }
    }

    /**
     * 显示提示
     *
     * @param ctx
     * @param title
     * @param message
     * @return
     */
    public static MyCustomDialog showAlert(Context ctx, String title, String message) {
        if (ctx == null)
            return null;

        MyCustomDialog alert = new MyCustomDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确  定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The single button just cancels the dialog, and the caller gets no
                        // callback.
                        dialog.cancel();
                    }
                })
                .create();
        alert.show();
        return alert;
    }

    public static void exitDialog(Context ctx) {

    }
}
