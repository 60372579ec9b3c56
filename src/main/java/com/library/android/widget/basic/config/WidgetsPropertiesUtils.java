/*
 * Loads one properties file from the app's assets into a static Properties object and answers key
 * lookups from it. init must run before getProperty, which throws while nothing has been loaded. A
 * read failure is only logged and leaves an empty Properties object, so later lookups return null
 * instead of throwing.
 */
package com.library.android.widget.basic.config;

import android.content.Context;

import com.library.android.widget.upgrade.log.WidgetLoger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Properties文件读取工具类
 */
public abstract class WidgetsPropertiesUtils {
	static private Properties properties ;
	
	static private final String DEFAULT_PROP_FILE_NAME = "widgets/widgets-config.properties";
	
	static private final String TAG = WidgetsPropertiesUtils.class.getSimpleName();
	
	private static boolean inited = false;
	
	/**
	 * 初始化
	 * @param context
	 */
	public static void init(Context context){
		init(context,DEFAULT_PROP_FILE_NAME);
	}
	
	/**
	 * 初始化 
	 * @param context
	 */
	public static synchronized void init(Context context,String path){
		if(inited){
			throw new RuntimeException(TAG + "can only init once");
		}
		properties = getProperties(context,path);
	}
	
	/**
	 * 根据key取值
	 * @param key key
	 * @return 被查找到的value
	 */
	public static String getProperty(String key){
		if(properties == null && !inited ){
			throw new RuntimeException(TAG + "is not inited,please init this in the Application.onCreate");
		}
		// A blank key returns null without a lookup, and a key that is not in the file also yields
		// null.
		return StringUtils.isNotBlank(key)?properties.getProperty(key):null;
			
	}
	
	/**
	 * 从assets中读取properties文件
	 * @param context Context
	 * @return
	 */
	private static Properties getProperties(Context context,String path){
		Properties properties = new Properties();
		InputStream is = null ;
		try {
			is = context.getAssets().open(path);
			properties.load(is);
		} catch (IOException e) {
			WidgetLoger.e(TAG, "读取【/assets/" + path +"】出现错误 " + e);
		}finally{
			// The stream is closed in finally whether or not the load succeeded, and an error
			// while closing is ignored.
			try {
				if(is != null){
					is.close();
				}
			} catch (IOException e) {}
		}
		
		return properties ;
	}
	
	/**
	 * Read by WidgetApplication.loadWidgets to decide whether to start the upload service.
	 */
	public static final String UPLOAD_LOAD_KEY = "upload.load";
}
