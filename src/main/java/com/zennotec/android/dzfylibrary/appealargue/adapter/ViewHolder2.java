/*
 * Caches one chat row's child views so they are looked up once. It also stores the row kind from
 * resolveRowKind, which tells getView whether a recycled row fits.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewHolder2 {
    ProgressBar sendingBar;
    ImageView statusIcon;
    ImageView avatar;
    TextView content;
    TextView userId;
    TextView timestamp;
    private int rowKind;

    public int getRowKind() {
        return rowKind;
    }

    public void setRowKind(int rowKind) {
        this.rowKind = rowKind;
    }

    public ProgressBar getSendingBar() {
        return sendingBar;
    }

    public ImageView getStatusIcon() {
        return statusIcon;
    }
}
