/*
 * Base activity that creates one SoftInputMethodFragment in onCreate, registers itself as the
 * fragment's listener, and lets subclasses put that fragment into a layout container with
 * addFragment; both button callbacks are empty until a subclass overrides them.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.activity;

import android.os.Bundle;

import com.library.android.widget.basic.activity.BasicActivity;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.SoftInputCallback;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.SoftInputMethodFragment;

/**
 * 持有SoftInputMethodFragment的界面基类
 */
public abstract class SoftInputMethodActivity extends BasicActivity implements SoftInputCallback{
    //录音录像等操作 fragment的实例
    protected SoftInputMethodFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new SoftInputMethodFragment(this);
        fragment.setListener(this);

    }

    /**
     * 将全局的fragment加入指定的内容布局中
     */
    protected void addFragment(int contentId) {
        // Needs onCreate to have run, since fragment is null before then; commitAllowingStateLoss
        // lets the add proceed even after state is saved.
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
