/*
 * Shared image constants, plus two helpers that turn an image path into its thumbnail form or its
 * compressed form. Each helper leaves a path unchanged if it already ends with the target marker,
 * a dot and the file suffix. It swaps in the target marker if the path ends with the other marker,
 * and otherwise asks WidgetFileUtils.setFileEndWith to add the marker.
 */
package com.library.android.widget.basic.common;

import com.library.android.widget.file.utils.WidgetFileUtils;

/**
 * 全局的一些静态常量
 */
public class BasicConstants {
	
	/**
	 * 包名
	 */
	public static final String PACKAGE_NAME = "com.zennotec.android.evcc";
	
	/**
	 * 微件中支持的图片类型
	 */
	public static final String[] PIC_TYPE_SUPPORT = { "jpeg", "jpg", "png",
			"gif", "bmp" };
	
	/**
	 * 将图片保存成文件时的压缩比例
	 */
	public static final int IMAGE_UPLOAD_COMPRESS = 30;
	
	/**
	 * 生成缩略图时的默认宽度
	 */
	public static final int BITMAP_THUMBNAIL_WIDTH = 200;
	
	/**
	 * 生成缩略图时的默认高度
	 */
	public static final int BITMAP_THUMBNAIL_HEIGHT = 200;
	
	/**
	 * 生成小文件时在文件名后面追加的字符串
	 */
	public static final String BITMAP_THUMBNAIL_SUFFIX = "thumbnail";
	
	public static final String BITMAP_COMPRESSD_SUFFIX = "compress";
	
	/**
	 * 从大图生成小图文件路径
	 */
	public static String getImageThumbnailPath(String path){
		// If getFileSuffix returns "jpg" for "a/photocompress.jpg", isCompress is true, so the 12
		// characters of "compress.jpg" are cut off and "thumbnail.jpg" is appended, giving
		// "a/photothumbnail.jpg". A null path throws NullPointerException here.
		boolean isThumbnail = path.endsWith(BITMAP_THUMBNAIL_SUFFIX + "." + WidgetFileUtils.getFileSuffix(path));
		boolean isCompress = path.endsWith(BITMAP_COMPRESSD_SUFFIX + "." + WidgetFileUtils.getFileSuffix(path));
		if(!isThumbnail){
			if(isCompress){
				path = path.substring(0, path.length() - (BITMAP_COMPRESSD_SUFFIX + "." + WidgetFileUtils.getFileSuffix(path)).length()) + BITMAP_THUMBNAIL_SUFFIX + "." + WidgetFileUtils.getFileSuffix(path);
			}else{
				path = WidgetFileUtils.setFileEndWith(path, BITMAP_THUMBNAIL_SUFFIX);
			}
		}
		return path;
	}
	
	/**
	 * 图片获取压缩图片路径
	 */
	public static String getImageCompressPath(String path){
		// Mirror of the thumbnail case: "a/photothumbnail.jpg" becomes "a/photocompress.jpg" when
		// the suffix is "jpg", and a path already ending in "compress.jpg" is returned as it is.
		boolean isThumbnail = path.endsWith(BITMAP_THUMBNAIL_SUFFIX + "." + WidgetFileUtils.getFileSuffix(path));
		boolean isCompress = path.endsWith(BITMAP_COMPRESSD_SUFFIX + "." + WidgetFileUtils.getFileSuffix(path));
		if(!isCompress){
			if(isThumbnail){
				path = path.substring(0, path.length() - (BITMAP_THUMBNAIL_SUFFIX + "." + WidgetFileUtils.getFileSuffix(path)).length()) + BITMAP_COMPRESSD_SUFFIX + "." + WidgetFileUtils.getFileSuffix(path);
			}else{
				path = WidgetFileUtils.setFileEndWith(path, BITMAP_COMPRESSD_SUFFIX);
			}
		}
		return path;
	}
}
