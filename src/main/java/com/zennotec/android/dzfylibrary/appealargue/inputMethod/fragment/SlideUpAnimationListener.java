/*
 * Animation listener for sliding a panel of SoftInputMethodFragment up. The view starts one
 * savedHeight above its slot and settles at savedLeft/savedTop when the animation ends. The soft
 * keyboard is then shown or hidden depending on which panel arrived.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.library.android.widget.utils.WidgetKeyBoardUtils;

class SlideUpAnimationListener implements Animation.AnimationListener {
    final SoftInputMethodFragment fragment;
    private final View view;

    SlideUpAnimationListener(SoftInputMethodFragment softInputMethodFragment, View view) {
        this.fragment = softInputMethodFragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Starting above savedTop matches where the slide-down listener left the view, so the
        // slide begins from that spot.
        view.layout(fragment.savedLeft, fragment.savedTop - fragment.savedHeight, fragment.savedLeft
                + fragment.savedWidth, fragment.savedTop);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        view.layout(fragment.savedLeft, fragment.savedTop, fragment.savedLeft + fragment.savedWidth, fragment.savedTop
                + fragment.savedHeight);
        // Only the keyboard panel focuses the text field and raises the soft keyboard; any other
        // view hides it.
        if (view.equals(fragment.keyboardLayout)) {
            fragment.contentEditText.requestFocus();
            WidgetKeyBoardUtils.show(fragment.activity, fragment.contentEditText);
        } else {
            WidgetKeyBoardUtils.hide(fragment.activity, fragment.contentEditText);
        }
    }
}
