/*
 * Sets up the process-wide Universal Image Loader singleton. Images are cached in memory and on
 * disk, in an unlimited cache under the app's own cache directory at PICS_DIR plus NAMESPACE, with
 * MD5-named files. Loading runs LIFO, so the newest request loads first, on threads below normal
 * priority. The default drawable shows while loading and for empty URIs. Call one of the config
 * methods before any loading; the builder getters let callers adjust these defaults first.
 */
package com.library.android.widget.photo.imageloader;

import android.content.Context;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.config.ConfigProperties;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * 图片加载器配置器
 * 
 */
public class ImageLoaderConfiger {

	/**
	 * Public and non-final, so it must be changed before config or getDefaultOptionsBuilder runs
	 * to take effect.
	 */
	public static int IMAGE_LOADER_CONFIGER_DEFAULT = com.library.android.widget.R.drawable.default_image;

	public static void config(Context context) {
		// Builds the same settings that getDefaultConfigBuilder returns and initializes the loader
		// with them in one call.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, ConfigProperties.PICS_DIR + WidgetApplication.NAMESPACE);
		DisplayImageOptions defaultOptions =
		new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(IMAGE_LOADER_CONFIGER_DEFAULT).showImageForEmptyUri(IMAGE_LOADER_CONFIGER_DEFAULT)
				.cacheOnDisk(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.diskCache(new UnlimitedDiscCache(cacheDir))
				.defaultDisplayImageOptions(defaultOptions).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * Initializes the loader with a caller-tuned builder, typically one from
	 * getDefaultConfigBuilder.
	 */
	public static void config(ImageLoaderConfiguration.Builder builder) {
		ImageLoaderConfiguration config = builder.build();
		ImageLoader.getInstance().init(config);
	}

	public static DisplayImageOptions.Builder getDefaultOptionsBuilder() {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.showImageOnLoading(IMAGE_LOADER_CONFIGER_DEFAULT)
				.showImageForEmptyUri(IMAGE_LOADER_CONFIGER_DEFAULT).cacheOnDisk(true);
		return builder;
	}

	/**
	 * Returns an unbuilt builder so callers can override settings before passing it to
	 * config(Builder).
	 */
	public static ImageLoaderConfiguration.Builder getDefaultConfigBuilder(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, ConfigProperties.PICS_DIR + WidgetApplication.NAMESPACE);
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
				.diskCache(new UnlimitedDiscCache(cacheDir))
				.defaultDisplayImageOptions(getDefaultOptionsBuilder().build()).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs();
		return config;
	}
	
}
