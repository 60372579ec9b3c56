/*
 * Routes activity results for request codes 203 to 207 to handlers that compress or crop images or
 * size-check a chosen file. Each handler hands an array of Uris, or null, to the chrome client's
 * above-L upload callback when one is set, then reports the chosen Uri to fileChooserClosed. A
 * result other than RESULT_OK leads only to fileChooserCancel. The camera paths read the photo
 * from the activity's token picture path, which must already hold the captured file. The crop
 * paths start a crop activity with request code 4 and return its output Uri at once, before that
 * activity has run.
 */
package com.library.android.widget.browser.chrome;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

public class XWebChromeAboveAndroid5 {
	
	/**
	 * 根据请求码处理选择结果，未成功时取消文件选择
	 * @param activity
	 * @param requestCode
	 * @param resultCode
	 * @param intent
	 */
	public static void onActivityResult(XWebViewActivity activity,final int requestCode, final int resultCode, final Intent intent){
		if(Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 203://拍照
				Intent temp1=new Intent();
				// The camera intent's own data is not used; a new intent pointing at the token
				// picture file is built instead, so the path read in afterCameraPicture is never
				// null on this route.
				temp1.setData(Uri.fromFile(new File(activity.getTokenPicPath())));
				afterCameraPicture(activity,temp1);
				break;
			case 204://选择相册照片
				afterChoosePicture(activity, intent, 100);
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
	
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void afterCameraPicture(XWebViewActivity activity, final Intent intent) {
		Uri uri = null;
		Uri[] results = null;
		String path = intent.getDataString();
		ClipData clipData = intent.getClipData();
		// Each clip item becomes one slot; a slot whose compression returns null stays null in the
		// array.
		if(clipData!=null) {
			results = new Uri[clipData.getItemCount()];
			for (int i = 0; i < clipData.getItemCount(); i ++) {
				uri = afterCameraPictureCompress(activity, clipData.getItemAt(i).getUri().toString());
				if (uri != null) {
					results[i] = uri;
				}
			}
		}
		// A non-null data string replaces any clip results with a single-element array, so with
		// both present only the data result is delivered.
		if(path!=null) {
			uri = afterCameraPictureCompress(activity, path);
			if (uri != null) {
				results = new Uri[]{uri};
			}

		}
		if(activity.getxWebChromeClient().getUploadCallbackAboveL() != null){
			activity.getxWebChromeClient().getUploadCallbackAboveL().onReceiveValue(results);
		}
		// fileChooserClosed receives the last Uri produced, even when the upload callback is
		// absent.
		activity.getxWebChromeClient().fileChooserClosed(uri);
	}
	
	/**
	 * The path argument is not read; the bitmap always comes from the token picture path, loaded
	 * with 400 and 800 passed as bounds. Only when checkPictureType accepts the compressed path is
	 * the bitmap saved at quality 100, both files added to the gallery and a file Uri returned;
	 * otherwise null.
	 */
	private static Uri afterCameraPictureCompress(XWebViewActivity activity, String path) {
		Uri uri = null;
		final Bitmap bitmap = ImageUtils.getLoacalBitmap(activity.getTokenPicPath(), 400, 800);
		String imgCompressPath=BasicConstants.getImageCompressPath(activity.getTokenPicPath());
		if (XWebUtils.checkPictureType(activity, imgCompressPath) != null) {
			ImageUtils.compressBitmapQualityAndSave(bitmap, 100, imgCompressPath);
			XWebUtils.addImageGallery(activity, activity.getTokenPicPath());
			XWebUtils.addImageGallery(activity, imgCompressPath);
			uri = Uri.fromFile(new File(imgCompressPath));
		}
		return uri;
	}
	
	/**
	 * A failed compression sends null to the callback instead of an array, and fileChooserClosed
	 * also gets null.
	 */
	public static void afterChoosePicture(XWebViewActivity activity, final Intent intent, final int quality) {
		Uri uri = afterChoosePicCompress(activity, intent.getData(), quality);
		if(uri==null){
			if(activity.getxWebChromeClient().getUploadCallbackAboveL() != null){
				activity.getxWebChromeClient().getUploadCallbackAboveL().onReceiveValue(null);
			}
			activity.getxWebChromeClient().fileChooserClosed(null);
		}else {
			if(activity.getxWebChromeClient().getUploadCallbackAboveL() != null){
				activity.getxWebChromeClient().getUploadCallbackAboveL().onReceiveValue(new Uri[]{uri});
			}
			activity.getxWebChromeClient().fileChooserClosed(uri);
		}
	}
	
	private static Uri afterChoosePicCompress(XWebViewActivity activity, Uri sourceUri, int quality) {
		// A Uri whose path is not an existing file, such as a content Uri, is resolved through the
		// MediaStore DATA column; a null cursor, a missing column or an empty cursor each yield
		// null.
		String imgPath = sourceUri.getPath();
		File imgFile = new File(imgPath);
		if (!imgFile.exists()) {
			String[] pro = {MediaStore.Images.Media.DATA};
			Cursor cursor = activity.managedQuery(sourceUri, pro, null, null, null);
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
		 // A blank resolved path falls back to compressing straight from the source Uri; otherwise
		 // the file must pass checkPictureType, or null is returned.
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
		Uri[] results = null;
		if(uri!=null){
			long length = 0;
			if(XWebUtils.isSchemaUri(uri, ContentResolver.SCHEME_CONTENT)){
				length = WidgetFileUtils.getFileLengthB(XWebUtils.getUriPath(activity, uri));
			} else {
				length = WidgetFileUtils.getFileLengthB(uri.getPath());
			}
			// Default limit of 50 × 1024 × 1024 bytes, used when the property is missing or not a
			// valid long.
			long max = 52428800L;
			try {
				max = Long.parseLong(WidgetsPropertiesUtils.getProperty("choose.file.length.max"));
			}catch (Exception e){
				WidgetLoger.e("choose.file.length.max", e);
			}
			// An oversized or zero-length file shows a toast, clears the Uri and leaves results
			// null, so the page gets null.
			if(length > max){
				WidgetDialogUtils.showToast(activity,"选择文件超过最大"+WidgetFileUtils.sizeFormatFileSize(max)+"，重新选择。");
				uri=null;
			}else if(length <= 0){
				WidgetDialogUtils.showToast(activity,"选择文件是空文件，重新选择。");
				uri=null;
			}else {
				results = new Uri[]{uri};
			}
		}
		if(activity.getxWebChromeClient().getUploadCallbackAboveL() != null){
			activity.getxWebChromeClient().getUploadCallbackAboveL().onReceiveValue(results);
		}
		activity.getxWebChromeClient().fileChooserClosed(uri);
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void afterCameraCrop(XWebViewActivity activity, final Intent intent) {
		// The returned intent is ignored; the crop runs on the token picture file.
		Intent temp2=new Intent();
		Uri u1=Uri.fromFile(new File(activity.getTokenPicPath()));
		temp2.setData(u1);
		Uri uri = u1;
		Uri[] results = null;
		if(StringUtils.isNotBlank(temp2.getDataString())){
			uri = startCropActivity(activity,uri);
			if(uri!=null) {
				results = new Uri[]{uri};
			}
		}
		if(activity.getxWebChromeClient().getUploadCallbackAboveL() != null){
			activity.getxWebChromeClient().getUploadCallbackAboveL().onReceiveValue(results);
		}
		activity.getxWebChromeClient().fileChooserClosed(uri);
	}
	
	public static void afterPictureCrop(XWebViewActivity activity, final Intent intent) {
		Uri[] results = null;
		try {
			// Quality 20 is used before cropping. If compression returns null, startCropActivity
			// throws on uri.getPath(), and the catch cancels the chooser.
			Uri uri = afterChoosePicCompress(activity, intent.getData(), 20);
			uri = startCropActivity(activity, uri);
			if(uri!=null){
				results = new Uri[]{uri};
			}
			if(activity.getxWebChromeClient().getUploadCallbackAboveL() != null){
				activity.getxWebChromeClient().getUploadCallbackAboveL().onReceiveValue(results);
			}
			activity.getxWebChromeClient().fileChooserClosed(uri);
		} catch (Exception e) {
			activity.getxWebChromeClient().fileChooserCancel();
		}
	}


	/**
	 * Builds a square crop request with 100×100 PNG output written next to the source under the
	 * path from getImageCompressPath. The output Uri is returned right after
	 * startActivityForResult, so callers deliver it before the crop has written any file.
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
		
		String str=uri.getPath();
		String destPath=BasicConstants.getImageCompressPath(str);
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
