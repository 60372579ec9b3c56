package com.library.android.widget.annotation;

/**
 * 类，方法暴露接口打上此标记。给开发者知道此方法不要删除和改名 ，以成批量规范化代码。
 */
public @interface CocallMethodMark{
    
}
