/*
 * Runnable whose only action is to cancel voice input on the fragment it was built with.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

class DelayedLayoutTask implements Runnable {
    final SoftInputMethodFragmentForIA fragment;

    DelayedLayoutTask(SoftInputMethodFragmentForIA softInputMethodFragmentForIA) {
        this.fragment = softInputMethodFragmentForIA;
    }

    @Override
    public void run() {
        fragment.cancelVoiceInput();
    }
}
