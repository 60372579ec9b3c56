/*
 * Connects a WebView to XWebViewActivity: it drives the activity's progress bar, answers
 * JavaScript alert and prompt without showing dialogs, and turns file-input requests from the page
 * or from JavaScript calls into camera, gallery, file-picker or crop launches. The activity starts
 * these under the request codes declared here. Results come back through the afterSys* methods,
 * which build an XFile and hand it to activity.returnFileInfo. The pending upload callback is
 * stored when a chooser opens and cleared by fileChooserClosed, while filePathCache links
 * startSysCrop to afterSysCrop, so a crop must be started before its result is read.
 */
package com.library.android.widget.browser.chrome;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.common.BasicConstants;
import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.model.XFile;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;

import java.io.File;

import org.apache.commons.lang.StringUtils;

/**
 * <b>功能描述：</b>封装后WebChromeClient<br>
 */
public class XWebChromeClient extends WebChromeClient {

    /**
     * Request codes handed to the activity's launchers; REQ_CAMERA through REQ_PICTURE_CROP go
     * through activity methods, while REQ_CROP is passed straight to startActivityForResult in
     * startSysCrop.
     */
    public static final int FILECHOOSER_RESULTCODE = 202;
    public static final int REQ_CAMERA = 203;
    public static final int REQ_CHOOSE = 204;
    public static final int REQ_FILE = 205;
    public static final int REQ_CAMERA_CROP = 206;
    public static final int REQ_PICTURE_CROP = 207;
    public static final int REQ_CROP = 208;
    protected XWebViewActivity activity;
    /**
     * Output file of the most recent crop: written by startSysCrop and read by afterSysCrop; it
     * stays null until a crop has been started.
     */
    private String filePathCache;

    /**
     * onShowFileChooser 的回调
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * openFileChooser 的回调
     */
    public ValueCallback<Uri> mUploadMessage;

    public XWebChromeClient(XWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * 在运行过程中用于更新客户端进度，newProgress表示进度。
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Reaching 100 fills the bar, hides it half a second later and notifies the activity
        // through viewDidAppear, which is called on each report of 100.
        if (newProgress == 100) {
            activity.getmXWebView().getProgressBar().setProgress(newProgress);
            // 加载完成 500ms 后隐藏进度条
            Handler handler = new Handler();
            // The Handler is bound to the calling thread's looper; the inner runOnUiThread makes
            // sure the visibility change itself happens on the UI thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.getmXWebView().getProgressBar().setVisibility(View.GONE);
                        }
                    });
                }
            }, 500);
            this.activity.viewDidAppear();
        } else {

            // A bar hidden by an earlier load is shown again as soon as a new load reports
            // progress below 100.
            if (activity.getmXWebView().getProgressBar().getVisibility() == View.GONE) {
                activity.getmXWebView().getProgressBar().setVisibility(View.VISIBLE);
            }
            // Values up to 25 are drawn as 25, so a load reporting 5 shows a quarter-full bar
            // while a load reporting 60 shows 60.
            activity.getmXWebView().getProgressBar().setProgress(newProgress <= 25 ? 25 : newProgress);
        }

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert is cancelled and reported as handled, so no alert dialog is shown to
        // the user.
        result.cancel();
        return true;
    }

    /**
     * prompt 不弹出对话框，直接视为已处理
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        // Cancelling makes the page's prompt() call return null, and returning true stops WebView
        // from showing its own dialog.
        result.cancel();
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

        // The callback is stored before dispatch because the dispatch may cancel at once, and
        // fileChooserCancel answers whichever callback is set.
        mUploadMessage = uploadMsg;
        fileChooserByAcceptType(acceptType);
    }

    /**
     * The capture hint is dropped; only the accept type decides the chooser.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true commits this client to answering uploadMsg later, either with a value or
        // with null through fileChooserCancel.
        mUploadCallbackAboveL = uploadMsg;

        if (fileChooserParams.getAcceptTypes().length > 0) {
            fileChooserByAcceptType(fileChooserParams.getAcceptTypes()[0]);
        } else {
            fileChooserByAcceptType("*/*");
        }

        return true;
    }

    /**
     * 分发file类型
     */
    protected void fileChooserByAcceptType(String acceptType) {
        // Any code outside 1–5, or an accept type the map lacks (e.g. "" for a plain
        // <input type=file>), cancels at once, so the pending callback is still answered.
        Integer fileType = XWebUtils.matchAcceptType(acceptType);
        switch (fileType == null ? 0 : fileType) {
            // Codes map to: 1 camera, 2 camera-or-gallery dialog, 3 file picker, 4
            // camera-or-gallery followed by crop, 5 camera-or-file dialog.
            case 2:
                fileChooserPicture();
                break;
            case 1:
                openCarcme();
                break;
            case 3:
                choseFile();
                break;
            case 4:
                chooseImageForCrop();
                break;
            case 5:
                fileChooserFile();
                break;
            default:
                fileChooserCancel();
                break;
        }
    }

    /**
     * 选择拍照或者相册
     */
    protected final void fileChooserPicture() {

        // Without usable storage the request is cancelled rather than left pending, so the page is
        // not kept waiting.
        if (!XWebUtils.checkSDcard(activity)) {
            fileChooserCancel();
            return;
        }
        String[] items = new String[]{"拍照", "相册"};
        AlertDialog dialog = new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int type) {
                // Picking an item dismisses the dialog without firing the cancel listener, so the
                // pending callback stays open while the chosen source runs.
                switch (type) {
                    case 0:
                        openCarcme();
                        break;
                    case 1:
                        chosePic();
                        break;
                }
            }
        }).create();
        // A back press or, through setCanceledOnTouchOutside, a touch outside the dialog cancels
        // it, which answers the pending callback with null.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                fileChooserCancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 选择拍照或者上传文件
     */
    protected final void fileChooserFile() {

        // Same flow as fileChooserPicture, but the second item opens the file picker instead of
        // the gallery.
        if (!XWebUtils.checkSDcard(activity)) {
            fileChooserCancel();
            return;
        }
        String[] items = new String[]{"拍照", "上传文件"};
        AlertDialog dialog = new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int type) {
                switch (type) {
                    case 0:
                        openCarcme();
                        break;
                    case 1:
                        choseFile();
                        break;
                }
            }
        }).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                fileChooserCancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 取消选择，向回调传递null并清空回调
     */
    public void fileChooserCancel() {

        // Only one callback receives null, the legacy one first; e.g. after onShowFileChooser,
        // mUploadMessage is null, so mUploadCallbackAboveL gets null and fileChooserClosed then
        // clears it and sends an empty path to the page's JavaScript. With neither set, as in a
        // JavaScript-started choice, only the empty-path JavaScript call runs.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        } else if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
        } else {
            setUploadMessage(null);
            setUploadCallbackAboveL(null);
        }
        this.fileChooserClosed(null);
    }

    /**
     * 向js 返回取消消息
     */
    public void fileChooserCancel(JSONObject callbackJSON) {
        // Reports cancellation through returnFileInfo instead of the upload callbacks: the XFile
        // carries no path, only the cancel message.
        XFile f = new XFile(null, callbackJSON);
        f.setErrorMessage("取消操作");
        activity.returnFileInfo(f);
    }

    /**
     * 关闭选择器，并把文件路径回调给js（uri 为null时回调空串）
     *
     * @param uri file uri
     */
    public void fileChooserClosed(Uri uri) {

        // Clears the stored callback without invoking it, so callers must deliver its value first,
        // as fileChooserCancel does.
        if (mUploadMessage != null) {
            setUploadMessage(null);
        } else if (mUploadCallbackAboveL != null) {
            setUploadCallbackAboveL(null);
        } else {
            setUploadMessage(null);
            setUploadCallbackAboveL(null);
        }

        if (uri != null) {

            if (XWebUtils.isSchemaUri(uri, "content")) {
                activity.execJs(activity.getJsCallBack().getJsCallbackFileChooseClick(XWebUtils.getUriPath(activity, uri)));
            } else {
                activity.execJs(activity.getJsCallBack().getJsCallbackFileChooseClick(uri.getPath()));
            }
        } else {
            activity.execJs(activity.getJsCallBack().getJsCallbackFileChooseClick(""));
        }
    }

    /**
     * 系统照相
     */
    final void openCarcme() {
        // Each launcher differs from its neighbours only in the request code it passes to the
        // activity.
        activity.cameraPicture(REQ_CAMERA);
    }

    /**
     * 系统相册
     */
    final void chosePic() {
        activity.choosePicture(REQ_CHOOSE);
    }

    /**
     * 系统文件库
     */
    final void choseFile() {
        activity.chooseFile(REQ_FILE);
    }

    /**
     * 系统照相后截图
     */
    final void openCarcmeForCrop() {
        activity.cameraPicture(REQ_CAMERA_CROP);
    }

    /**
     * 系统选相后截图
     */
    final void chosePicForCrop() {
        activity.choosePicture(REQ_PICTURE_CROP);
    }

    /**
     * 图片裁剪操作
     */
    protected final void chooseImageForCrop() {
        // Same dialog as fileChooserPicture, but both choices use the crop request codes, so the
        // image goes through startSysCrop before being returned.
        if (!XWebUtils.checkSDcard(activity)) {
            fileChooserCancel();
            return;
        }
        String[] items = new String[]{"拍照", "相册"};
        AlertDialog dialog = new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int type) {
                switch (type) {
                    case 0:
                        openCarcmeForCrop();
                        break;
                    case 1:
                        chosePicForCrop();
                        break;
                }
            }
        }).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                fileChooserCancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /***
     * JS 调用原生 选择文件
     *
     * @param param JS 透传参数
     */
    public void doChooseFile(JSONObject param) {
        // fileType selects the source; a missing key yields null and, like any unlisted value,
        // matches no branch, so nothing is launched and no reply goes back. Dialog-based choices
        // that are cancelled still reach fileChooserCancel, which sends an empty path to the page.
        String capture = param.getString("fileType");
        if ("image/shoot".equals(capture)) {
            openCarcme();
        } else if ("image/shoot->crop".equals(capture)) {
            openCarcmeForCrop();
        } else if ("image/picture".equals(capture)) {
            chosePic();
        } else if ("image/shoot|file/*".equals(capture)) {
            fileChooserFile();
        } else if ("image/picture->crop".equals(capture)) {
            chosePicForCrop();
        } else if ("image/shoot|picture".equals(capture)) {
            fileChooserPicture();
        } else if ("image/shoot|picture->crop".equals(capture)) {
            chooseImageForCrop();
        } else if ("file/*".equals(capture)) {
            choseFile();
        }
    }

    /**
     * 获取图片路径 相机回调
     * 返回Image类型文件对象
     */
    public void afterSysCameraPicture(final JSONObject param, Intent data) {
        // The photo path comes from the activity, where the camera output is kept, rather than
        // from the result intent.
        String path = activity.getTokenPicPath();
        XFile f = new XFile(path, param);
        this.activity.returnFileInfo(f);
    }

    /**
     * 相册选照片
     * 返回Image类型文件对象
     */
    public void afterSysChoosePicture(JSONObject param, Intent data) {

        // getFileRealPath returns the path of a compressed copy, so the XFile points at that copy,
        // not at the gallery original.
        String path = getFileRealPath(data.getData());
        XFile f = new XFile(path, param);
        this.activity.returnFileInfo(f);
    }

    /**
     * 相册选择图片-->裁剪
     */
    public void afterSysPictureCrop(JSONObject param, Intent data) {

        // The compressed copy of the chosen picture, not the original, is what gets cropped.
        String path = getFileRealPath(data.getData());
        startSysCrop(Uri.fromFile(new File(path)));
    }

    /**
     * 拍照-->裁剪
     */
    public void afterSysCameraCrop(JSONObject param, Intent data) {
        // Crops the file the camera wrote to, taken from the activity's photo path.
        startSysCrop(Uri.fromFile(new File(activity.getTokenPicPath())));
    }

    /**
     * 裁剪后回调
     * 返回Image类型文件对象
     */
    public void afterSysCrop(JSONObject param, Intent data) {

        // Depends on startSysCrop having set filePathCache; the cropped file is read from there,
        // not from the result intent.
        XFile f = new XFile(filePathCache, param);
        this.activity.returnFileInfo(f);
    }

    /**
     *
     * 相册选择文件目录
     * 返回File类型文件对象
     */
    public void afterSysChooseFile(JSONObject param, Intent data) {

        Uri result = data.getData();
        long fileSizeByte = 0;
        // 文件路径
        String filePath = null;
        XFile f = new XFile(null, param);
        // A null result URI returns an XFile with no path and no error message.
        if (result != null) {

            if (XWebUtils.isSchemaUri(result, "content")) {
                filePath = XWebUtils.getUriPath(activity, result);
                fileSizeByte = WidgetFileUtils.getFileLengthB(filePath);
            } else {
                filePath = result.getPath();
                fileSizeByte = WidgetFileUtils.getFileLengthB(filePath);
            }

            f.initResource(filePath);

            // A missing or zero size gives 0 from getLongValue, meaning no limit. Example: size
            // 1048576 with a 2097152-byte file drops the path and reports the file as too big.
            long fileMaxByte = param.getLongValue("size");

            if (fileMaxByte > 0 && fileSizeByte > fileMaxByte) {
                f.initResource(null);
                f.setErrorMessage("选择文件太大了");
            }

            // 校验文件是否为空
            if (fileSizeByte <= 0) {
                // The two checks cannot both fire, since exceeding a positive limit needs a
                // positive length; any length of zero or less is reported as an empty file.
                f.initResource(null);
                f.setErrorMessage("选择文件是空文件");
            }

        }

        this.activity.returnFileInfo(f);
    }

    /**
     * 获取上传的Uri
     */
    public ValueCallback<Uri> getUploadMessage() {
        return mUploadMessage;
    }

    /**
     * The setters are private; only fileChooserCancel and fileChooserClosed reset the callbacks.
     */
    private void setUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    /**
     * 获取上传的Uri[]
     */
    public ValueCallback<Uri[]> getUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    private void setUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
    }

    /**
     * 启动系统裁剪器
     */
    public void startSysCrop(Uri mUri) {

        // Asks whichever app handles this crop action for a square 1:1 crop scaled to 100 by 100
        // pixels and saved as PNG.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("noFaceDetection", true);//是否取消人脸识别
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());//输出图片格式

        // The crop output path is derived from the source path and cached so afterSysCrop can read
        // the cropped file.
        filePathCache = BasicConstants.getImageCompressPath(mUri.getPath());

        // 裁剪结果输出路径
        Uri fileUri = Uri.fromFile(new File(filePathCache));
        try {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } catch (Exception e) {
            WidgetLoger.e("", e.getMessage());
        }

        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQ_CROP);
    }

    /**
     * 获取文件真实路径，并把图片压缩到拍照路径
     */
    public String getFileRealPath(Uri uri) {

        // Despite its name, scheme holds a path. A path that is not an existing file, such as that
        // of a content URI, is looked up in MediaStore's DATA column; no cursor, no such column or
        // no row leaves it null.
        String scheme = uri.getPath();

        if (!new File(scheme).exists()) {
            String[] pro = {MediaStore.Images.Media.DATA};
            Cursor mc = activity.managedQuery(uri, pro, null, null, null);
            int colum_index = mc == null ? -1 : mc.getColumnIndex(MediaStore.Images.Media.DATA);
            scheme = colum_index >= 0 && mc.moveToFirst() ? mc.getString(colum_index) : null;
        }

        // The returned path comes from getTakePicPath, not from the source; a blank source path
        // compresses straight from the URI, otherwise the file is compressed only if
        // checkPictureType recognises it.
        String comFilePath = XWebUtils.getTakePicPath(activity, "jpeg");

        if (StringUtils.isBlank(scheme)) {
            XWebUtils.compressPicture(activity, uri, comFilePath);
        } else {
            if (XWebUtils.checkPictureType(this.activity, scheme) != null) {
                XWebUtils.compressPicture(scheme, comFilePath, 100);
            }
        }
        return comFilePath;
    }
}
