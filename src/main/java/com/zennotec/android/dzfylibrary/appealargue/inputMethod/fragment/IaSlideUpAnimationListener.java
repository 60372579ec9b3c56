/*
 * Animation listener for sliding a panel of the IA fragment up. The view starts one viewHeight
 * above its slot and settles at left/top when the animation ends. The soft keyboard is then shown
 * or hidden depending on which panel arrived.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.library.android.widget.utils.WidgetKeyBoardUtils;

class IaSlideUpAnimationListener implements Animation.AnimationListener {
    final SoftInputMethodFragmentForIA fragment;

    private final View view;

    IaSlideUpAnimationListener(SoftInputMethodFragmentForIA ia, View view) {
        this.fragment = ia;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Starting above top matches where the slide-down listener left the view, so the slide
        // begins from that spot.
        view.layout(fragment.left,
                fragment.top - fragment.viewHeight,
                fragment.left + fragment.viewWidth,
                fragment.top);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        view.layout(fragment.left,
                fragment.top,
                fragment.left + fragment.viewWidth,
                fragment.top + fragment.viewHeight);
        // Only the keyboard panel focuses the text field and raises the soft keyboard; any other
        // view hides it.
        if (view.equals(fragment.keyboardLayout)) {
            fragment.contentEdit.requestFocus();
            WidgetKeyBoardUtils
                    .show(fragment.activity, fragment.contentEdit);
        } else {
            WidgetKeyBoardUtils.hide(fragment.activity, fragment.contentEdit);
        }
    }
}
