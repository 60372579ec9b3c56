/*
 * Runnable whose only action is to cancel voice input on the fragment it was built with.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

class DelayedRefreshTask implements Runnable {
    final SoftInputMethodFragmentForIA fragment;

    DelayedRefreshTask(SoftInputMethodFragmentForIA softInputMethodFragmentForIA) {
        this.fragment = softInputMethodFragmentForIA;
    }

    @Override
    public void run() {
        fragment.cancelVoiceInput();
    }
}
