/*
 * Callbacks to which BasicActivity routes action-bar back and settings clicks.
 */
package com.library.android.widget.basic.activity;

/**
 * 自定义ActionBar按钮的点击回调
 */
public interface WidgetActivityListener{
    public void customBackClick();
    public void customSettingsClick();
}
