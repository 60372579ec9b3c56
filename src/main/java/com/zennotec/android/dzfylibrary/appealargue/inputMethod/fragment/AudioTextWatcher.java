package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Checks the speech-to-text field after each change (length and emoji), as the content field's
 * own watcher does.
 */
class AudioTextWatcher implements TextWatcher {
    final SoftInputMethodFragment fragment;

    AudioTextWatcher(SoftInputMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.checkAudioTextInput();
    }
}
