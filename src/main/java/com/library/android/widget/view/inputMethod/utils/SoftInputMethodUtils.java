/*
 * Static helpers for the soft input method: compressing pictures to a cache path, building
 * timestamped picture paths, launching camera, picture and file pickers from the fragment,
 * resolving content URIs to local paths, registering images with MediaStore, checking external
 * storage, clearing the activity cache and converting PCM recordings to MP3. cameraPicture returns
 * the path it told the camera to write to, so the caller must keep that path to read the photo
 * once the activity result arrives. The methods share no state, and each call stands alone.
 */
package com.library.android.widget.view.inputMethod.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.common.BasicConstants;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.photo.utils.ImageUtils;
import com.library.android.widget.syscompat.filebrowser.IntentActionUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetAndroid44URIUtils;
import com.library.android.widget.view.inputMethod.fragment.SoftInputMethodFragment;
import com.pocketdigi.utils.FLameUtils;

import java.io.File;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class SoftInputMethodUtils {

    public static final int DEFAULT_QUALITY = 100;
    public static final String URI_SCHEMA_CONTENT = "content";
    public static final String URI_SCHEMA_FILE = "file";
    public static final String URI_SCHEMA_OTHER = "other";

    /**
     * Compresses at DEFAULT_QUALITY into the path BasicConstants derives from the source; if that
     * derived path is blank, nothing is written and null is returned.
     */
    public static String compressPicture(String path) {
        return compressPicture(path, BasicConstants.getImageCompressPath(path), DEFAULT_QUALITY);
    }

    /**
     * A blank target skips compression and yields null; otherwise the source is decoded with the
     * 400 and 800 bounds passed to getLoacalBitmap, saved at the given quality, and the target
     * path is returned.
     */
    public static String compressPicture(String sourceFilePath, String targetFilePath, int quality) {
        if (StringUtils.isBlank(targetFilePath)) {
            targetFilePath = null;
        } else {
            ImageUtils.compressBitmapQualityAndSave(ImageUtils.getLoacalBitmap(sourceFilePath, 400, 800), quality, targetFilePath);
        }
        return targetFilePath;
    }

    /**
     * When the target is blank, a new jpeg path from IntentActionUtils is generated and the method
     * calls itself with it, so the returned value is that generated path; otherwise the image is
     * decoded from the URI with the 400 and 800 bounds and saved at DEFAULT_QUALITY.
     */
    public static String compressPicture(Context context, Uri sourceFileUri, String targetFilePath) {
        if (StringUtils.isBlank(targetFilePath)) {
            targetFilePath = compressPicture(context, sourceFileUri, IntentActionUtils.getTakePicPath(context, "jpeg"));
        } else {
            ImageUtils.compressBitmapQualityAndSave(ImageUtils.getDecodeStreamBitmapByUri(context, sourceFileUri, 400, 800),
                    DEFAULT_QUALITY, targetFilePath);
        }
        return targetFilePath;
    }

    /**
     * Builds a timestamped picture path in the own pictures cache directory.
     *
     * @return picture path
     */
    public static String getTakePicPath(Context context, String ext) {
        File dir = WidgetFileUtils.getOwnCacheDirectory(context, ConfigProperties.PICS_DIR);
        final StringBuilder picFile = new StringBuilder(dir.getAbsolutePath());
        // Example: ext jpeg at time 1000 ms yields the cache directory path followed by
        // /1000.jpeg; two calls in the same millisecond produce the same name.
        picFile.append("/").append(new Date().getTime()).append(".").append(ext);
        return picFile.toString();
    }

    /**
     * add picture to mediaStore
     *
     * @param activity
     * @param imageFile
     */
    public static void addImageGallery(final BasicActivity activity, final File imageFile) {
        addImageGallery(activity, imageFile.getAbsolutePath());
    }


    /**
     * add picture to mediaStore
     *
     * @param activity
     * @param imgPath
     */
    public static void addImageGallery(final BasicActivity activity, final String imgPath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, imgPath);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Only DATA and MIME_TYPE are set, so the insert records the existing file path in the
        // external images table, and every file passed is labelled image/jpeg.
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }



    /**
     *  judge whether this uri has the given schema
     * */
    public static boolean isSchemaUri(Uri uri , String schemaName) {
        // The comparison is case-sensitive, and a URI with no scheme matches only a null
        // schemaName.
        return StringUtils.equals(uri.getScheme(),schemaName);
    }


    /**
     * 根据端架新的Uri获取本地路径
     *
     * @param context
     * @param uri
     *
     * @return
     */
    @Deprecated
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri != null) {
            String uriString = uri.toString();
            uriString = uriString.substring(10, uriString.length());
            //自动备份图片的规则：content://com.sec.android.gallery3d.provider/picasa/item/5812915560413519250
            if (uriString.startsWith("com.sec.android.gallery3d")) {
                WidgetLoger.e("getRealPathFromUri", "It's auto backup pic path:" + uri.toString());
                //得不到本地路径
                return null;
            }
        }


        // Queries the DATA column and returns its first row; a null cursor or an empty result
        // yields null, and the finally block closes the cursor on every path.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        }



        finally {
            if (cursor != null) {
                cursor.close();
            }
        }


    }

    /**
     * 获取Uri 对应的path
     *
     * @param context
     * @param uri
     *
     * @return
     */
    public static String getUriPath(Context context, final Uri uri) {
        return WidgetAndroid44URIUtils.getPath(context, uri);
    }


    /**
     * The photo path is created before launch and passed as EXTRA_OUTPUT, so the caller keeps the
     * returned path to find the file when the result for activityCode arrives.
     */
    public static String cameraPicture(SoftInputMethodFragment fragment, final int activityCode) {
        final String savePath = getTakePicPath(fragment.getBasicActivity(), "jpeg");
        File file = new File(savePath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定照片保存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        //拍照效果
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        fragment.startActivityForResult(intent, activityCode);
        return savePath;
    }

    public static void choosePicture(SoftInputMethodFragment fragment, final int activityCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(intent, null), activityCode);
    }

    public static void chooseFile(SoftInputMethodFragment fragment, final int activityCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        fragment.startActivityForResult(Intent.createChooser(intent, null), activityCode);
    }

    /*check schedule file type is picture or not
	 */
    public static Uri checkPictureType(Context context, String path) {
        // Only the listed extensions in all-lower or all-upper case match, so photo.Jpg returns
        // null, as does a null path.
        if (null != path && (path.endsWith(".bmp") || path.endsWith(".BMP")
                || path.endsWith(".png") || path.endsWith(".PNG")
                || path.endsWith(".jpg") || path.endsWith(".JPG")
                || path.endsWith(".jpeg") || path.endsWith(".JPEG"))) {
            Uri url;
            if (StringUtils.startsWithIgnoreCase(path, "file:///")) {
                url = Uri.parse(path);
            } else {
                url = Uri.fromFile(new File(path));
            }
            return url;

        }
        return null;
    }

    /**
     * 检查SDcard是否可用
     *
     * @param context
     *
     * @return boolean
     */
    public static final boolean checkSDcard(Context context) {

        // Storage counts as available only in the MEDIA_MOUNTED state, so read-only storage
        // returns false; the toast is shown through the application context.
        boolean statue = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED) ? true : false;
        if (!statue) {
            Toast.makeText(WidgetApplication.getWidgetApplication(),
                    "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return statue;
    }

    /**
     * 缓存文件夹清空工具方法
     *
     * @param activity
     *         缓存文件夹
     */
    public static int clearCacheFolder(final Activity activity) {
        File cacheBasic = activity.getCacheDir();
        // Using the current time as the cutoff makes every entry modified before this call
        // eligible for deletion.
        return clearCacheFolder(cacheBasic, System.currentTimeMillis());
    }

    private static int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // Children are emptied first so their directory can be deleted afterwards; a
                // directory that is still non-empty fails to delete and is not counted. A null
                // listFiles result is caught by the handler, which ends the scan and returns the
                // count so far.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    public static boolean convertToMP3(final String pcmFilePath, final String mp3FilePath) {
        // A new encoder is created on each call with the fixed arguments 1, 44100 and 96, and the
        // result of raw2mp3 is returned unchanged.
        final FLameUtils lameUtils = new FLameUtils(1, 44100, 96);
        return lameUtils.raw2mp3(pcmFilePath, mp3FilePath);
    }

}
