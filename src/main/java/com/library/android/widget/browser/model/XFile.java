/*
 * Collects facts about a local file picked for a web page and builds the JSON reply for it. The
 * constructor stores the request parameters and runs initResource. initResource reads the type
 * mode and stream flag, checks that the file exists, and records its size, name, extension and,
 * for images, a scaled bitmap. toJsonObject then writes those values into an insertion-ordered
 * response object. It adds a base64 100x100 JPEG thumbnail when a bitmap exists and a stream was
 * requested, or an error message when the file was not found.
 */
package com.library.android.widget.browser.model;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.photo.utils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class XFile {
    public static final int IMG_TYPE = 0;
    public static final int FILE_TYPE = 1;

    private static final String[] IMAGE_TYPE_LIST = { "png", "jpg", "jpeg",
            "gif", "bmp", "wbmp" };

    private String mFilePath;

    private String mFileName;

    private long mFileSize;

    private String mFileType;

    private JSONObject requestParams;

    private JSONObject responseParams;

    private Bitmap img;

    private int mType;

    private boolean isSuccess = true;

    private boolean needFileStream = false;

    private String errorMessage = null;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * requestParams must be non-null, because initResource reads it at once.
     */
    public XFile(String filePath, JSONObject requestParams){
        this.requestParams = requestParams;
        this.responseParams = new JSONObject(true);
        initResource(filePath);
    }

    public void initResource(String filePath) {
        // A blank or null path becomes an empty string, which names no existing file, so isSuccess
        // ends false.
        mFilePath = StringUtils.isBlank(filePath) ? "" : filePath;

        if ("file/*".equals(requestParams.getString("fileType"))) {
            mType = FILE_TYPE;
        } else {
            mType = IMG_TYPE;
        }

        // getBooleanValue gives false for a missing key, so the flag stays false unless the
        // request sets it.
        if (requestParams.getBooleanValue("needFileStream")) {
            needFileStream = true;
        }

        File file = new File(mFilePath);
        if (!file.exists()) {
            isSuccess = false;
        } else {
            isSuccess = true;
            mFileSize = file.length();

            mFileName = file.getName();

            // The extension is the text after the last dot. "photo.JPG" gives "JPG"; "notes." and
            // a name with no dot both give an empty string.
            int pointFix = file.getName().lastIndexOf(".");

            if (pointFix > -1 && pointFix < file.getName().length()) {
                mFileType = file.getName().substring(pointFix + 1);
            } else {
                mFileType = "";
            }

            // Image mode loads a bitmap for any existing file. File mode does so only when the
            // extension is in IMAGE_TYPE_LIST.
            if (mType == IMG_TYPE) {
                img = ImageUtils.getLoacalBitmap(mFilePath, 400, 800);
            } else {
                if (isPictureType(mFileType)) {
                    img = ImageUtils.getLoacalBitmap(mFilePath, 400, 800);
                }
            }
        }
    }

    public JSONObject toJsonObject() {
        // Each call writes into the same responseParams, so keys from earlier calls remain.
        if (isSuccess) {
            responseParams.put("fileLength", mFileSize);
            responseParams.put("fileName", mFileName);
            responseParams.put("filePath", mFilePath);
            responseParams.put("fileType", mFileType);
            // The thumbnail is added only when a bitmap was loaded and the request asked for a
            // stream. If compression throws, the reply simply has no img key.
            if (null != img && needFileStream) {
                ByteArrayOutputStream baos = null;
                byte[] datas = null;
                try {
                    datas = compressImage(img);
                    responseParams.put("img",
                            Base64.encodeToString(datas, Base64.DEFAULT));
                } catch (Exception e) {

                } finally {
                    try {
                        if (null != baos) {
                            baos.close();
                        }
                    } catch (Exception e) {

                    }
                }
            }
            // These two flags are written only on success; the failure branch reports just
            // errorMessage.
            responseParams.put("isSuccess", isSuccess);
            responseParams.put("needFileStream", needFileStream);
        } else {
            // A message set through setErrorMessage takes precedence; otherwise a fixed default
            // message is used.
            if (StringUtils.isBlank(errorMessage)) {
                errorMessage = "找不到对应文件，或者无权限.";
            }
            responseParams.put("errorMessage", errorMessage);
        }
        return responseParams;
    }

    private byte[] compressImage(Bitmap image) {
        // Crops and scales to 100x100. OPTIONS_RECYCLE_INPUT lets the source bitmap be recycled by
        // this call.
        image = ThumbnailUtils.extractThumbnail(image, 100, 100,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 encodes the thumbnail at the highest JPEG quality, and the whole encoded
        // image is returned as bytes.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        return baos.toByteArray();
    }

    /**
     * Case-insensitive match against IMAGE_TYPE_LIST: "PNG" gives true, and a blank or null
     * extension gives false.
     */
    private static boolean isPictureType(String fix) {
        boolean isPictureType = false;
        if (!StringUtils.isBlank(fix)) {
            fix = fix.toLowerCase();
            isPictureType = ArrayUtils.contains(IMAGE_TYPE_LIST, fix);
        }
        return isPictureType;
    }

}
