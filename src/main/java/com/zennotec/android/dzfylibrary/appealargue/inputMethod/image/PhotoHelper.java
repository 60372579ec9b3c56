/*
 * Static helpers for the image and media inputs: timestamped paths in the picture cache, camera,
 * image and file pickers launched from the fragment, downscaling and recompression into a target
 * path, MediaStore registration, path-to-Uri conversion and raw-to-MP3 encoding. No state is
 * shared; picker results return to the fragment under the given request code.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.common.BasicConstants;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.photo.utils.ImageUtils;
import com.library.android.widget.syscompat.filebrowser.IntentActionUtils;
import com.library.android.widget.utils.WidgetAndroid44URIUtils;
import com.pocketdigi.utils.FLameUtils;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.SoftInputMethodFragment;

import java.io.File;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 图片帮助类
 */
public class PhotoHelper {

    /**
     * 压缩文件并且返回压缩后的文件路径，默认的压缩路径为getImageCompressPath
     * @param path 原始图片
     * @return 压缩后的图片地址
     */
    public static String compressImage(String path){
        String compressPath=BasicConstants.getImageCompressPath(path);
        // Quality 100 keeps recompression loss lowest; the size reduction comes from the bounded
        // decode in compressImageTo.
        return compressImageTo(path,compressPath,100);
    }

    /**
     * 根据不同需要 压缩指定尺寸和压缩质量的图片
     * @param path 压缩图片合适
     * @param savePath 压缩完毕保存地址 为空返回null
     * @param quality 指定压缩质量 100--0
     * @return    返回压缩好的图片地址。
     */
    public static String compressImageTo(String path, String savePath, int quality) {
        // A blank or null target yields null without reading or writing any file.
        if(StringUtils.isBlank(savePath)){
            savePath=null;
        }else{
            //压缩宽高最大为800x400， 可能会差生内存不足异常 压缩质量
            Bitmap bitmap = ImageUtils.getLoacalBitmap(path, 400, 800);
            ImageUtils.compressBitmapQualityAndSave(bitmap,quality, savePath);
        }
        return savePath;
    }

    /**
     * 将指定的图片截图指定的地方
     * @return　压缩一定尺寸后保存的图片地址
     */
    public static String saveImageFromUri(Context context, Uri uri, String compressPath) {
        // With no target, a path from IntentActionUtils is obtained and the method runs again with
        // it.
        if (StringUtils.isBlank(compressPath)) {
            String takePicPath = IntentActionUtils.getTakePicPath(context, "jpeg");
            compressPath = saveImageFromUri(context, uri, takePicPath);
        }else {
            //压缩宽高最大为800x400， 可能会差生内存不足异常 压缩质量100
            Bitmap bitmap = ImageUtils.getDecodeStreamBitmapByUri(context, uri, 400, 800);
            ImageUtils.compressBitmapQualityAndSave(bitmap,100, compressPath);
        }
        return compressPath;
    }

    /**
     * 创建图片的保存地址
     */
    public static String createImageFilePath (Context context, String format){
        File dir = WidgetFileUtils.getOwnCacheDirectory(context, ConfigProperties.PICS_DIR);
        StringBuilder filePath = new StringBuilder(dir.getAbsolutePath());
        // Example: format "jpeg" gives <pics cache dir>/<current millis>.jpeg, so two calls within
        // one millisecond return the same path.
        filePath.append("/").append(new Date().getTime()).append(".").append(format);
        return filePath.toString();
    }

    /**
     * 插入图片到图库
     */
    public static void insertImageToGallery(BasicActivity context, String picPath){
        ContentValues values = new ContentValues();
        // Only the path and MIME type are written, so the entry is labelled image/jpeg whatever
        // the file's real format.
        values.put(MediaStore.Images.ImageColumns.DATA, picPath);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean isUriScheme(Uri uri,String scheme){
        // StringUtils.equals is null-safe: a Uri without a scheme matches only a null scheme.
        return StringUtils.equals(uri.getScheme(),scheme);
    }
    /**
     *  获取指定Uri的文件 本地磁盘路径
     */
    public static String getUriPath(Context context,Uri uri){
        return WidgetAndroid44URIUtils.getPath(context, uri);
    }

    /**
     * 拍照，并且返回即将拍照的文件
     */
    public static String takePhoto(SoftInputMethodFragment context, int requestCode){
        // The path is made before the camera opens and returned so the caller can read the photo
        // when the result comes back; EXTRA_OUTPUT tells the camera to write there.
        String takePic= createImageFilePath(context.getBasicActivity(), "jpeg");
        File file = new File(takePic);
        Intent captureIntent =new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
        context.startActivityForResult(captureIntent, requestCode);
        return takePic;
    }

    /**
     * 选择图片
     */
    public static void pickImage(SoftInputMethodFragment context, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // A chooser with no title lets the user pick any app that returns an image.
        context.startActivityForResult(Intent.createChooser(intent,null), requestCode);
    }

    /**
     * 选择文件
     */
    public static void pickFile(SoftInputMethodFragment context, int requestCode){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any MIME type.
        intent.setType("*/*");
        context.startActivityForResult(Intent.createChooser(intent,null), requestCode);
    }

    /**
     * 如过是图片则返回Uri，否则返回空
     * @param context 上下文对象
     * @param filePath 文件地址
     */
    public static Uri toImageUri(Context context,String filePath){
        // Only all-lower or all-upper extensions match, so .Jpg returns null, as do null and
        // non-image paths.
        if(filePath!=null&&(filePath.endsWith(".bmp")||filePath.endsWith(".BMP")||filePath.endsWith(".png")
                ||filePath.endsWith(".PNG")||filePath.endsWith(".jpg")||filePath.endsWith(".JPG")
                ||filePath.endsWith(".jpeg")||filePath.endsWith(".JPEG"))){
            if(StringUtils.startsWithIgnoreCase(filePath,"file:///")){
                return Uri.parse(filePath);
            }
            return Uri.fromFile(new File(filePath));
        }
        return null;
    }

    /**
     * 将语音raw文件转换mp3文件
     * @param rawFilePath 原文件地址
     * @param mp3FilePath mp3文件地址
     */
    public static boolean encodeMp3(String rawFilePath, String mp3FilePath){
        // The encoder settings are fixed here, so every call encodes with the same parameters; the
        // result is raw2mp3's return value.
        FLameUtils fLameUtils = new FLameUtils(1, 16000, 96);
        return fLameUtils.raw2mp3(rawFilePath, mp3FilePath);
    }

}
