/*
 * Base activity that hosts a soft input method fragment and forwards its listener callbacks to
 * itself. onCreate builds the fragment. Subclasses then call initSoftInputMethod with a container
 * id to attach it. Both click callbacks do nothing until a subclass overrides them.
 */
package com.library.android.widget.view.inputMethod.activity;

import android.os.Bundle;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.view.inputMethod.fragment.SoftInputMethodFragment;
import com.library.android.widget.view.inputMethod.fragment.SoftInputMethodListener;

public abstract class SoftInputMethodActivity extends BasicActivity implements SoftInputMethodListener {
    protected SoftInputMethodFragment softInputMethodFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is built on every onCreate, including after the activity is recreated.
        softInputMethodFragment = new SoftInputMethodFragment(this);
        softInputMethodFragment.setSoftInputMethodListener(this);
    }

    protected void initSoftInputMethod(int containerLayout){
        Object restored = getSupportFragmentManager().findFragmentById(containerLayout);
        // After recreation, the fragment manager may already hold an older fragment in the
        // container. It is removed so that only the new instance stays attached.
        if (restored instanceof SoftInputMethodFragment && restored != softInputMethodFragment) {
            getSupportFragmentManager()
                .beginTransaction()
                .remove((SoftInputMethodFragment) restored)
                .commitAllowingStateLoss();
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        getSupportFragmentManager()
            .beginTransaction()
            .add(containerLayout, softInputMethodFragment)
            .commitAllowingStateLoss();
    }

    /**
     * 键盘配置按钮点击监听<br/>
     */
    @Override
    public void customSettingsClick() {}

    /**
     * 键盘返回按钮点击监听<br/>
     */
    @Override
    public void customBackClick() {}
}
