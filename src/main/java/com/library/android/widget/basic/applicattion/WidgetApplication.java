/*
 * Sets up widget-wide state when the application starts. onCreate registers the instance, loads
 * the assets properties, appends NAMESPACE to the cache directory paths and creates them,
 * configures image loading, and then starts the upload service if the properties enable it. The
 * order matters because loadWidgets reads upload.load, which throws unless the properties were
 * loaded first. Static helpers keep an image-loading flag in a private "setting" preference file,
 * and the instance methods start or stop the download and upload services.
 */
package com.library.android.widget.basic.applicattion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.basic.config.WidgetsPropertiesUtils;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.download.DownloadManager;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.photo.imageloader.ImageLoaderConfiger;
import com.library.android.widget.upload.service.UploadManager;
import com.library.android.widget.upload.service.UploadManagerUtils;
import com.library.android.widget.utils.WidgetSharePrefsUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Widget 中引发的一些全局变量的改变都集中到这里
 */
public abstract class WidgetApplication extends BasicApplication {

	/**
	 * 页面缓存的集合：用来缓存页面
	 */
	protected Map<String, Memcache> memcacheMap = new HashMap<String, Memcache>();

	protected static WidgetApplication widgetApplication;

	public static WidgetApplication getWidgetApplication() {
		if (widgetApplication == null) {
			throw new RuntimeException(
					"Please AndroidManifest. XML configuration WidgetApplication or subclass");
		}
		return widgetApplication;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Only the first instance is kept, so a second onCreate in the same process does not
		// replace it.
		if (widgetApplication == null) {
			widgetApplication = this;
		}

		// Has to come before loadWidgets and before any access to the log or debug switches,
		// because getProperty throws while the properties are still null.
		WidgetsPropertiesUtils.init(this);

		setConfigProperties();

		ImageLoaderConfiger.config(getApplicationContext());

		loadWidgets();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	protected void setConfigProperties() {
		// NAMESPACE is appended with no separator, e.g. "zennotec/cache/files/" + "abc" gives
		// "zennotec/cache/files/abc". Each call appends again, so run this once per process.
		ConfigProperties.FILE_DIR += NAMESPACE;
		ConfigProperties.PICS_DIR += NAMESPACE;
		ConfigProperties.THUMB_DIR += NAMESPACE;
		ConfigProperties.MEDIAS_DIR += NAMESPACE;
		ConfigProperties.TEMP_DIR += NAMESPACE;

		// 创建外部文档存储系统
		WidgetFileUtils.getOwnCacheDirectory(this, ConfigProperties.FILE_DIR);
		WidgetFileUtils.getOwnCacheDirectory(this, ConfigProperties.PICS_DIR);
		WidgetFileUtils.getOwnCacheDirectory(this, ConfigProperties.THUMB_DIR);
		WidgetFileUtils.getOwnCacheDirectory(this, ConfigProperties.MEDIAS_DIR);
		WidgetFileUtils.getOwnCacheDirectory(this, ConfigProperties.TEMP_DIR);
	}

	/**
	 * 返回页面缓存
	 */
	public Map<String, Memcache> getMemcacheMap() {
		// Returns the field itself, so entries that callers add or remove change the single cache
		// that all of them share.
		return memcacheMap;
	}

	/**
	 * 设置httpTimeout时间
	 */
	@Override
	public void setHttpTimeout() {
	}

	@Override
	public void setAppIDHeaderKey() {
		// Every request sent through AsyncHttpHelper uses the fixed app ID header key "Widget"
		// once this runs.
		AsyncHttpHelper.setAppIDHeaderKey("Widget");
	}

	/**
	 * 设置是否在非wifi环境下显示图片
	 */
	public static void setNotWifiLoadImage(boolean is) {
		// Opens the "setting" preferences on each call and needs the registered application, so
		// calling it before onCreate throws RuntimeException.
		WidgetSharePrefsUtils sp = new WidgetSharePrefsUtils(
				WidgetApplication.getWidgetApplication(), "setting",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.getEditor();
		editor.putBoolean("WifiLoadImage", is);
		// commit writes to disk synchronously before returning, so a read made right after sees
		// the new value.
		editor.commit();
	}

	/**
	 * 获取是否在非wifi环境下显示图片
	 */
	public static boolean getNotWifiLoadImage() {
		WidgetSharePrefsUtils sp = new WidgetSharePrefsUtils(
				WidgetApplication.getWidgetApplication(), "setting",
				Context.MODE_PRIVATE);
		// Reads the same "WifiLoadImage" key that setNotWifiLoadImage writes, and gives false if
		// it was never set.
		return sp.getBoolean("WifiLoadImage", false);
	}

	/**
	 * 开启文件下载服务
	 */
	public void startDownloadManager() {
		Intent intent = new Intent();
		intent.setClass(this, DownloadManager.class);
		startService(intent);
	}

	/**
	 * 结束文件下载服务
	 */
	public void stopDownloadManager() {
		Intent intent = new Intent();
		intent.setClass(this, DownloadManager.class);
		// Stopping a service that is not running has no effect.
		stopService(intent);
	}

	/**
	 * 开启文件上传服务
	 */
	public void startUploadManager() {
		Intent intent = new Intent();
		intent.setClass(this, UploadManager.class);
		startService(intent);
	}

	protected void loadWidgets() {
		String property = WidgetsPropertiesUtils
				.getProperty(WidgetsPropertiesUtils.UPLOAD_LOAD_KEY);
		// A blank or missing value counts as false, and Boolean.valueOf accepts only "true" in any
		// case, so "TRUE" gives true while "yes" or "1" gives false.
		boolean isUploadLoad = Boolean.valueOf(StringUtils.isBlank(property) ? "false"
				: property);

		if (isUploadLoad) {
			// The service is started before UploadManagerUtils.init runs.
			startUploadManager();
			UploadManagerUtils.init();
		}
	}

}
