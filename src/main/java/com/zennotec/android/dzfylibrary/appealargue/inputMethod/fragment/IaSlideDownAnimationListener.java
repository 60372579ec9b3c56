/*
 * Animation listener for sliding a panel of the IA fragment down. While the view animates, the
 * opposite toggle button is made unclickable. At the end the view is pinned above its slot, the
 * panel is hidden and the fragment's callback is told which panel closed.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.view.View;
import android.view.animation.Animation;

class IaSlideDownAnimationListener implements Animation.AnimationListener {
    final SoftInputMethodFragmentForIA fragment;

    private final View view;

    IaSlideDownAnimationListener(SoftInputMethodFragmentForIA ia, View view) {
        this.fragment = ia;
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
        // Lays the view out a full viewHeight above top, so it stays out of its resting place once
        // clearAnimation drops the animation transform.
        view.layout(fragment.left,
                fragment.top - fragment.viewHeight,
                fragment.left + fragment.viewWidth,
                fragment.top);
        view.setClickable(true);
        // Hiding the audio panel also hides fileLayout and returns focus to the text field; hiding
        // the keyboard panel only hides it.
        if (view.equals(fragment.audioLayout)) {
            fragment.audioLayout.setVisibility(View.GONE);
            fragment.fileLayout.setVisibility(View.GONE);
            fragment.contentEdit.requestFocus();
            fragment.changeKeyboardButton.setClickable(true);
            fragment.callback.onVoicePanelHidden();
        } else {
            fragment.keyboardLayout.setVisibility(View.GONE);
            fragment.changeAudioButton.setClickable(true);
            fragment.callback.onInputPanelHidden();
        }
    }

}
