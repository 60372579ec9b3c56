/*
 * Gives static access to key-value settings read from an assets file. init loads the file through
 * loadProperties into the shared properties field, and the usage note places that call in
 * Application.onCreate. getProperty then looks keys up in that field, and it throws while nothing
 * has been loaded. A missing or unreadable file is logged and yields an empty set, so every key
 * then resolves to null.
 */
package com.zennotec.android.commons.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * 应用配置文件读取工具类.
 *
 */
public abstract class ConfigProperties2 {
    private final static String TAG = ConfigProperties2.class.getSimpleName();

    private static Properties properties = null;

    private static boolean initialized = false;


    /**
     * 指定Context初始化(读取config.properties).
     *
     * @param ctx  Android上下文
     */
    public static void init(Context ctx) {
        init(ctx, "config.properties");
    }

    /**
     * 指定Context和参数配置文件名初始化.
     *
     * @param ctx  Android上下文
     * @param fileName 参数配置文件名称
     */
    public static synchronized void init(Context ctx, String fileName) {
        if (initialized) {
            throw new RuntimeException(TAG + "can only init once");
        }
        // loadProperties never returns null, so once init has run getProperty stops throwing, even
        // when the asset failed to load.
        properties = loadProperties(ctx, fileName);
    }

    /**
     * 根据参数键获取对应的参数值.<br>
     *
     * <p>用法: 1.在项目assets文件夹下创建类似config.properties文件(参数存放到key-value结构中) 2.在java类中获取参数:
     * <code> String value = ConfigProperties2.getProperty(key); 或者 {@code String
     * value = ConfigProperties2.getProperty("key1");} </code>
     *
     * @param key  参数键
     * @return     参数值
     */
    public static String getProperty(String key) {
        if (properties != null || initialized) {
            // Blank keys, such as null, empty or whitespace-only, return null without a lookup.
            return StringUtils.isNotBlank(key) ? properties.getProperty(key) : null;
        } else {
            throw new RuntimeException(TAG + "is not inited,please init this in the Application.onCreate");
        }
    }

    /*
     * 从assets的fileName文件中读取配置参数.
     */
    private static Properties loadProperties(Context ctx, String fileName) {
        Properties prop = new Properties();
        InputStream inStream = null;
        try {
            inStream = ctx.getAssets().open(fileName);
            prop.load(inStream);
        } catch (IOException e) {
            // Read errors are logged and swallowed, so the caller gets whatever was loaded before
            // the failure.
            Log.e(TAG, "读取【/assets/" + fileName + "】出现错误", e);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                }
            }
        }

        return prop;
    }
}
