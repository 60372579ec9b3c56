/*
 * Sits between UpgradeService and the caller's listener for one DownloadClickListener, reading
 * that owner's context, intent, connection and bound flag.
 */
package com.zennotec.android.platform.upgrade;

/**
 * Wraps the caller's listener. Every call is forwarded; onResult also stops and unbinds the
 * service.
 */
class UpgradeListenerAdapter implements UpgradeListener {

    final DownloadClickListener owner;

    UpgradeListener listener;

    UpgradeListenerAdapter(DownloadClickListener owner, UpgradeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public boolean shouldUpdate(UpgradeInfo updateInfo) {
        // With no caller listener, every update is accepted.
        return this.listener != null ? this.listener.shouldUpdate(updateInfo) : true;
    }

    @Override
    public void onResult(boolean success, String message) {
        // Stopping and unbinding happen only while the owner is bound, that is, after
        // onServiceConnected and before onServiceDisconnected. A result outside that window is
        // still forwarded but leaves the service running.
        if (owner.context != null && owner.serviceConnection != null && owner.bound) {
            //停止服务并解除绑定
            owner.context.stopService(owner.serviceIntent);
            owner.context.unbindService(owner.serviceConnection);
        }
        if (listener != null) {
            listener.onResult(success, message);
        }
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onProgress(int percent) {
        if (listener != null) {
            listener.onProgress(percent);
        }
    }
}
