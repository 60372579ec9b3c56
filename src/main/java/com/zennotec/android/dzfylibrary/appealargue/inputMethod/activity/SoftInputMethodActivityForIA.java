/*
 * Same pattern as SoftInputMethodActivity for the IA variant: onCreate builds the fragment through
 * SoftInputMethodFragmentForIA.newInstance and registers this activity via setCallback,
 * addFragment places it in a given container, and the two button callbacks stay empty unless
 * overridden.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.activity;

import android.os.Bundle;

import com.library.android.widget.basic.activity.BasicActivity;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.SoftInputCallbackForIA;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.SoftInputMethodFragmentForIA;

/**
 * 持有SoftInputMethodFragmentForIA的界面基类
 */
public abstract class SoftInputMethodActivityForIA extends BasicActivity implements SoftInputCallbackForIA {
    //录音录像等操作 fragment的实例
    protected SoftInputMethodFragmentForIA fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = SoftInputMethodFragmentForIA.newInstance(this);
        fragment.setCallback(this);
    }


    /**
     * 将全局的fragment加入指定的内容布局中
     */
    protected void addFragment(int contentId) {
        // Call only after onCreate, which creates fragment; the commit allows state loss, so an
        // add made after state saving is not rejected.
        getSupportFragmentManager().beginTransaction()
                .add(contentId, fragment).commitAllowingStateLoss();
    }

    @Override
    public void customSettingsClick() {
        //模块可自定义实现
    }

    @Override
    public void customBackClick() {
        //模块可自定义实现
    }
}
