package com.library.android.widget.basic.actionbar;

/**
 * ActionBar View 控制类 [方便模块化管理]
 */
public class WidgetActionBarView{
}
