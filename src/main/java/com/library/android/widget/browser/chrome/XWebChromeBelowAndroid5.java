/*
 * Handles the same request codes 203 to 207 as the above-L handler, but delivers a single Uri, or
 * null, to the chrome client's upload message callback instead of an array. Each handler calls
 * fileChooserClosed with that Uri after the callback; a non-OK result or a caught failure calls
 * fileChooserCancel instead. Camera results come from the token picture path rather than the
 * returned intent. Crop handlers launch the crop activity with request code 4 and pass on its
 * output Uri immediately.
 */
package com.library.android.widget.browser.chrome;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.library.android.widget.basic.common.BasicConstants;
import com.library.android.widget.basic.config.WidgetsPropertiesUtils;
import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.photo.utils.ImageUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetDialogUtils;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class XWebChromeBelowAndroid5 {

	public static void onActivityResult(XWebViewActivity activity, int requestCode, int resultCode, Intent intent){
		// Only RESULT_OK goes to a handler; cancellation and errors from the launched activity
		// release the pending chooser through fileChooserCancel.
		if(Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 203://拍照
				afterCameraPicture(activity, intent);
				break;
			case 204://选择相册照片
				afterChoosePicture(activity, intent);
				break;
			case 205://选择上传文件
				afterChooseFile(activity, intent);
				break;
			case 206://拍照后裁剪
				afterCameraCrop(activity, intent);
				break;
			case 207://选择相册后裁剪
				afterPictureCrop(activity, intent);
				break;
			default:
				break;
			}
		} else {
			activity.getxWebChromeClient().fileChooserCancel();
		}
	}

	public static void afterCameraPicture(XWebViewActivity activity, final Intent intent) {
		// The photo is read from the token picture path, with 400 and 800 passed to
		// getLoacalBitmap as bounds; the intent is not consulted.
		final Bitmap bitmap = ImageUtils.getLoacalBitmap(activity.getTokenPicPath(), 400, 800);
		String path=BasicConstants.getImageCompressPath(activity.getTokenPicPath());
		Uri uri = null;
		// When checkPictureType rejects the compressed path, uri stays null and the page receives
		// null.
		if (XWebUtils.checkPictureType(activity, path) != null) {
			ImageUtils.compressBitmapQualityAndSave(bitmap, 100, path);
			XWebUtils.addImageGallery(activity, activity.getTokenPicPath());
			XWebUtils.addImageGallery(activity, path);
			uri = Uri.fromFile(new File(path));
		}
		if(activity.getxWebChromeClient().getUploadMessage() != null){
			activity.getxWebChromeClient().getUploadMessage().onReceiveValue(uri);
		}
		activity.getxWebChromeClient().fileChooserClosed(uri);
	}

	public static void afterCameraCrop(XWebViewActivity activity, final Intent intent) {
		// Unlike the above-L camera crop, the photo is first compressed at quality 100, and that
		// compressed file is what gets cropped.
		final Bitmap bitmap = ImageUtils.getLoacalBitmap(activity.getTokenPicPath(), 400, 800);
		String path = BasicConstants.getImageCompressPath(activity.getTokenPicPath());
		Uri uri = null;
		if (XWebUtils.checkPictureType(activity, path) != null) {
			ImageUtils.compressBitmapQualityAndSave(bitmap, 100, path);
			uri=startCropActivity(activity, Uri.fromFile(new File(path)));
		}
		if(activity.getxWebChromeClient().getUploadMessage() != null){
			activity.getxWebChromeClient().getUploadMessage().onReceiveValue(uri);
		}
		activity.getxWebChromeClient().fileChooserClosed(uri);
	}

	public static void afterChoosePicture(XWebViewActivity activity, final Intent intent){
		// Quality 100 is used, so the picture is recompressed without lowering quality; a null
		// result is passed on as is.
		Uri uri = afterChoosePicCompress(activity, intent.getData(),100);
		if(activity.getxWebChromeClient().getUploadMessage() != null){
			activity.getxWebChromeClient().getUploadMessage().onReceiveValue(uri);
		}
		activity.getxWebChromeClient().fileChooserClosed(uri);
	}

	public static void afterPictureCrop(XWebViewActivity activity, final Intent intent){
		final Uri uri0 = intent.getData();
		// With no data Uri, the pending chooser is cancelled.
		if (uri0 != null) {
			try {
				// Quality 20 shrinks the image before cropping. A null compression result makes
				// startCropActivity throw, which the catch turns into a cancel.
				Uri uri = afterChoosePicCompress(activity, uri0, 20);
				uri = XWebChromeBelowAndroid5.startCropActivity(activity, uri);
				if(activity.getxWebChromeClient().getUploadMessage() != null){
					activity.getxWebChromeClient().getUploadMessage().onReceiveValue(uri);
				}
				activity.getxWebChromeClient().fileChooserClosed(uri);
			} catch (Exception e) {
				activity.getxWebChromeClient().fileChooserCancel();
			}
		} else {
			activity.getxWebChromeClient().fileChooserCancel();
		}
	}

	private static Uri afterChoosePicCompress(XWebViewActivity activity, Uri sourceUri, int quality) {
		String imgPath = sourceUri.getPath();
		File imgFile = new File(imgPath);
		// When the Uri path is not an existing file, the real path is taken from the MediaStore
		// DATA column. A null or empty cursor, or one without the DATA column, yields null.
		if (!imgFile.exists()) {
			final String[] imageProjection = {MediaStore.Images.ImageColumns._ID, // 索引id
					MediaStore.Images.Media.DATA, // 图片绝对路径
					MediaStore.Images.Media.MIME_TYPE, // 图片类型
					MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC
			};
			Cursor cursor = null;
			WidgetLoger.e("ImageColumns", MediaStore.Images.Media.DATA);
			WidgetLoger.e("Media", MediaStore.Images.Media.DATA);
			// Of the four projected columns only DATA is read.
			cursor = activity.managedQuery(sourceUri, imageProjection, null, null, null);
			if (cursor == null) {
				return null;
			}
			int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (columnIndex < 0 || !cursor.moveToFirst()) {
				return null;
			}
			imgPath = cursor.getString(columnIndex);
		}
		Uri uri = null;
		String path = XWebUtils.getTakePicPath(activity, "jpeg");
		// A blank DATA value falls back to compressing directly from the source Uri into a new
		// jpeg path.
		if (StringUtils.isBlank(imgPath)) {
			XWebUtils.compressPicture(activity, sourceUri, path);
			uri = Uri.fromFile(new File(path));
		}else if (XWebUtils.checkPictureType(activity, imgPath) != null) {
			XWebUtils.compressPicture(imgPath, path, quality);
			uri = Uri.fromFile(new File(path));
		}
		return uri;
	}

	public static void afterChooseFile(XWebViewActivity activity, final Intent intent) {
		Uri uri = intent.getData();
		if(uri!=null){
			long length = 0;
			if(XWebUtils.isSchemaUri(uri, ContentResolver.SCHEME_CONTENT)){
				length = WidgetFileUtils.getFileLengthB(XWebUtils.getUriPath(activity, uri));
			} else {
				length = WidgetFileUtils.getFileLengthB(uri.getPath());
			}
			// Default limit is 50 × 1024 × 1024 bytes, replaced when the property parses as a
			// long.
			long max = 52428800L;
			try {
				max = Long.parseLong(WidgetsPropertiesUtils.getProperty("choose.file.length.max"));
			}catch (Exception e){
				WidgetLoger.e("choose.file.length.max", e);
			}
			// A file within the limit keeps its original Uri; only oversized or zero-length files
			// are cleared, each with a toast, and zero length is reported as a missing file.
			if(length > max){
				WidgetDialogUtils.showToast(activity,"选择文件超过最大"+WidgetFileUtils.sizeFormatFileSize(max)+",重新选择。");
				uri=null;
			}else if(length <= 0){
				WidgetDialogUtils.showToast(activity,"选择文件不存在");
				uri=null;
			}
		}
		if(activity.getxWebChromeClient().getUploadMessage() != null){
			activity.getxWebChromeClient().getUploadMessage().onReceiveValue(uri);
		}
		activity.getxWebChromeClient().fileChooserClosed(uri);
	}

	/**
	 * Same square 100×100 PNG crop request as the above-L version, but the output path comes from
	 * XWebUtils.compressPicture on the source path. The output Uri is returned as soon as the crop
	 * activity is started.
	 */
	public static Uri startCropActivity(XWebViewActivity activity, Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		
		String destPath = XWebUtils.compressPicture(uri.getPath());
		Uri folderUri = Uri.fromFile(new File(destPath));
		try {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, folderUri);
		} catch (Exception e) {
			WidgetLoger.e("", e.getMessage());
		}
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 4);
		return folderUri;
	}

}
