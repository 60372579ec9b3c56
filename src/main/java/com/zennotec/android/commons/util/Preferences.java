package com.zennotec.android.commons.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences操作工具类.
 */
public final class Preferences{
    private final static String TAG = Preferences.class.getSimpleName();

    /** SharedPreferences对象引用 */
    private static SharedPreferences preferences = null;

    /**
     * 默认SharedPreferences实例名称"APP_DEFAULT",需要初始化.
     */
    public static void init(Context context) {

        // init must run before any other method here, or preferences is null and each call throws
        // NullPointerException.
        preferences = context.getSharedPreferences("APP_DEFAULT", Context.MODE_PRIVATE);

    }

    /**
     * 写入String值.
     * 
     * @param name 参数名
     * @param value 参数值
     */
    public static boolean putString2(String name, String value) {
        // commit writes synchronously and reports whether the value reached storage.
        return preferences.edit().putString(name, value).commit();
    }

    /**
     * 根据参数名获取String值.
     * 
     * @param key 参数名
     * @return 参数值
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    /**
     * 根据参数名获取String值.
     * 
     * @param key 参数名
     * @param defaultValue 参数值为空时的默认值
     * @return 参数值
     */
    public static String getString(String key, String defaultValue) {
        // defaultValue is returned only when the key is absent.
        return preferences.getString(key, defaultValue);
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }
}
