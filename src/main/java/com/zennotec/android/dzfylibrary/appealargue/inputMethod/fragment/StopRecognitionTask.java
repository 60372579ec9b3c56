/*
 * Runnable that asks the fragment's recognizer to reset on the UI thread, and does nothing when
 * the recognizer is not listening.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

class StopRecognitionTask implements Runnable {
    final SoftInputMethodFragmentForIA fragment;

    StopRecognitionTask(SoftInputMethodFragmentForIA softInputMethodFragmentForIA) {
        this.fragment = softInputMethodFragmentForIA;
    }

    @Override
    public void run() {
        if (fragment.recognizer.isListening()) {
            fragment.recognizer.resetOnUiThread();
        }
    }
}
