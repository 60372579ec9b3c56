/*
 * Animation listener for sliding a panel of SoftInputMethodFragment down. While the view animates,
 * the opposite toggle button is made unclickable. At the end the view is pinned above its saved
 * position and the panel is hidden. The fragment's listener is then notified.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.view.View;
import android.view.animation.Animation;

class SlideDownAnimationListener implements Animation.AnimationListener {
    final SoftInputMethodFragment fragment;
    private final View view;

    SlideDownAnimationListener(SoftInputMethodFragment softInputMethodFragment, View view) {
        this.fragment = softInputMethodFragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The audio and keyboard panels share this listener, so the view given at construction
        // decides which toggle button is disabled and later re-enabled.
        if (view.equals(fragment.audioLayout)) {
            fragment.changeKeyboardButton.setClickable(false);
        } else {
            fragment.changeAudioButton.setClickable(false);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        // Lays the view out a full savedHeight above savedTop, so it stays off its resting place
        // once clearAnimation drops the transform.
        view.layout(fragment.savedLeft, fragment.savedTop - fragment.savedHeight, fragment.savedLeft
                + fragment.savedWidth, fragment.savedTop);
        view.setClickable(true);
        // Hiding the audio panel also hides fileLayout, refocuses the text field and calls
        // onInputPanelOpened; hiding the keyboard panel calls onInputPanelClosed.
        if (view.equals(fragment.audioLayout)) {
            fragment.audioLayout.setVisibility(View.GONE);
            fragment.fileLayout.setVisibility(View.GONE);
            fragment.contentEditText.requestFocus();
            fragment.changeKeyboardButton.setClickable(true);
            fragment.listener.onInputPanelOpened();
        } else {
            fragment.keyboardLayout.setVisibility(View.GONE);
            fragment.changeAudioButton.setClickable(true);
            fragment.listener.onInputPanelClosed();
        }
    }
}
