package com.library.android.widget.photo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.library.android.widget.upgrade.log.WidgetLoger;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loading, scaling and compressing pictures.
 */
public class ImageUtils {

	private static final String TAG = ImageUtils.class.getSimpleName();

	/**
	 * The picture at a local path (a file:// Uri also works), at full size.
	 */
	public static Bitmap getLoacalBitmap(String path) {
		return BitmapFactory.decodeFile(localPath(path));
	}

	/**
	 * The picture at a local path, sampled down so that it is not much larger than width x height.
	 */
	public static Bitmap getLoacalBitmap(String path, int width, int height) {
		String file = localPath(path);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file, options);
	}

	/**
	 * The picture behind a content Uri, sampled down like getLoacalBitmap.
	 */
	public static Bitmap getDecodeStreamBitmapByUri(Context context, Uri uri, int width, int height) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inSampleSize = sampleSize(options, width, height);
			options.inJustDecodeBounds = false;
			in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			WidgetLoger.e(TAG, e);
			return null;
		}
	}

	/**
	 * Writes the picture as a JPEG of the given quality (0-100) to savePath.
	 */
	public static boolean compressBitmapQualityAndSave(Bitmap bitmap, int quality, String savePath) {
		if (bitmap == null) {
			return false;
		}
		File file = new File(savePath);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} catch (IOException e) {
			WidgetLoger.e(TAG, e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					WidgetLoger.e(TAG, e);
				}
			}
		}
	}

	/**
	 * Shows a remote picture through the shared image loader.
	 */
	public static void universalDisplayImageLoader(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView);
	}

	private static String localPath(String path) {
		return path != null && path.startsWith("file://") ? Uri.parse(path).getPath() : path;
	}

	private static int sampleSize(BitmapFactory.Options options, int width, int height) {
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		return sample;
	}
}
