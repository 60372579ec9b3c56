/*
 * Exposes methods that page JavaScript calls by name (each marked @JavascriptInterface) and turns
 * each call into work on the single XWebViewActivity passed to the constructor. Most entry points
 * parse a JSON string with fastjson, log and return quietly when parsing fails, and then delegate
 * to the activity or to upload, file, cookie and ImageLoader helpers. Results go back to the page
 * in two ways: through the activity's execJs with a callback name, or through "javascript:" URLs
 * loaded on the UI thread. The nested JsCallBack class builds script strings by formatting
 * templates read from XWebPropertiesUtils, always with the "JavaCallJS" property as the first
 * argument.
 */
package com.library.android.widget.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.model.WebDown;
import com.library.android.widget.browser.model.WebFile;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.photo.slider.model.PhotoSliderModel;
import com.library.android.widget.photo.utils.AuthImageDownloader;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.upload.model.UploadTaskInfo;
import com.library.android.widget.upload.model.UploadTaskModel;
import com.library.android.widget.upload.model.UploadTaskSubscriber;
import com.library.android.widget.upload.service.UploadManagerUtils;
import com.library.android.widget.utils.WidgetDialogUtils;
import com.library.android.widget.utils.WidgetPackageUtils;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * JS向Android 调用接口的实现类
 */
public class XWebJsBridge {

    /**
     * Log tag passed to every WidgetLoger call in this class, so bridge errors can be filtered
     * together.
     */
    protected static final String TAG = "XWebJsBridge";
    /**
     * The page this bridge serves, set once by the constructor; openNativeActivity and
     * shootPicture check it for null, while the other methods dereference it directly.
     */
    protected XWebViewActivity xWebViewActivity;

    public XWebJsBridge(XWebViewActivity xWebViewActivity) {
        this.xWebViewActivity = xWebViewActivity;
    }

    /**
     * h5预览图片:同步cookie到ImageLoader
     *
     * @param json
     */
    @SuppressLint("NewApi")
    @JavascriptInterface
    public void nativeDoPhotoSlider(String json) {
        // Built before parsing so that the preview is shown only when the whole try block
        // completes; any exception returns before photoSliderShow.
        ArrayList<PhotoSliderModel> photoSliderModels = new ArrayList<>();
        try {
            JSONObject jsonObject = JSONObject.parseObject(json);
            //解析photoSliders的JSON对象（必备）
            int current = jsonObject.getIntValue("current");
            // fastjson returns null for a missing "sliders" key, so sliders.size() throws and the
            // outer catch logs and returns without showing anything. "current" is read with
            // getIntValue, so a missing key counts as 0 and marks the first slider; a value of 7
            // with 5 sliders marks none.
            JSONArray sliders = jsonObject.getJSONArray("sliders");
            for (int i = 0; i < sliders.size(); i++) {
                JSONObject obj = sliders.getJSONObject(i);
                PhotoSliderModel photoSliderModel = JSONObject.toJavaObject(obj, PhotoSliderModel.class);
                if (current == i) {
                    photoSliderModel.setCurrent(true);
                }
                photoSliderModels.add(photoSliderModel);
            }
            //使用ImageLoader显示图片前，需要得到cookie，检测权限
            String url = jsonObject.getString("url");
            // Initialises the legacy CookieSyncManager singleton before CookieManager is queried,
            // so the WebView's stored cookies can be read for the image URL.
            CookieSyncManager.createInstance(WidgetApplication.getWidgetApplication());
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookieManager.getCookie(url);
            // With a blank cookie the ImageLoader setup is left untouched and images load with
            // whatever configuration is already in place.
            if (StringUtils.isNotBlank(cookie)) {
                try {
                    // The downloader carries the page cookie so protected images can be fetched;
                    // the memory cache limit is 2 * 1024 * 1024 = 2,097,152 bytes.
                    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(WidgetApplication.getWidgetApplication())
                            .imageDownloader(new AuthImageDownloader(WidgetApplication.getWidgetApplication(), cookie))
                            .memoryCache(new LRULimitedMemoryCache(2 * 1024 * 1024))
                            .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                            .build();
                    // ImageLoader is an app-wide singleton that ignores init on an already
                    // configured instance, so it is destroyed first; this replaces the
                    // configuration for every other user of ImageLoader in the app.
                    ImageLoader.getInstance().destroy();
                    ImageLoader.getInstance().init(config);
                } catch (Exception e) {
                    // A configuration failure is only printed, so the preview still opens with the
                    // previous loader state.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            WidgetLoger.e(TAG, "图片浏览器，json参数错误");
            return;
        }
        xWebViewActivity.photoSliderShow(photoSliderModels);
    }

    /**
     * 判断原生是否有一个已下载过的文件
     *
     * @param json 文件信息的json格式
     */
    @SuppressLint("NewApi")
    @JavascriptInterface
    public void nativeDoFileExist(String json) {
        WebFile webFile;
        try {
            JSONObject jsonObject = JSONObject.parseObject(json);
            webFile = JSONObject.toJavaObject(jsonObject, WebFile.class);
        } catch (Exception e) {
            WidgetLoger.e(TAG, "H5判断文件存在失败，json参数错误");
            return;
        }
        //计算文件的路径
        String filePath = XWebUtils.getWebFilePath(xWebViewActivity, webFile);
        if (StringUtils.isBlank(filePath)) {
            WidgetLoger.e(TAG, "不支持" + webFile.getFileType() + "类型的验证存在方式");
        } else {
            //计算文件，并传入callback方法
            long fileSize = WidgetFileUtils.getFileLengthB(filePath);
            // The page's own callbackParams object is extended and echoed back, so any fields the
            // page put there return with the result.
            JSONObject callbackParams = webFile.getCallbackParams();
            callbackParams.put("exist", fileSize != 0);
            callbackParams.put("totalSize", fileSize);
            xWebViewActivity.execJs(webFile.getJsCallback(), callbackParams.toJSONString());
        }
    }

    /**
     * H5打开一个已下载过的文件
     *
     * @param json 文件信息的json格式
     */
    @SuppressLint("NewApi")
    @JavascriptInterface
    public void nativeDoOpenFile(String json) {
        WebFile webFile;
        try {
            JSONObject jsonObject = JSONObject.parseObject(json);
            webFile = JSONObject.toJavaObject(jsonObject, WebFile.class);
        } catch (Exception e) {
            WidgetLoger.e(TAG, "H5打开文件失败，json参数错误");
            return;
        }
        //计算文件的路径
        String filePath = XWebUtils.getWebFilePath(xWebViewActivity, webFile);
        if (StringUtils.isBlank(filePath)) {
            WidgetLoger.e(TAG, "不支持" + webFile.getFileType() + "类型的文件打开方式");
        } else {
            //计算文件大小，若无则提示，若有则打开
            if (WidgetFileUtils.getFileLengthB(filePath) == 0) {
                WidgetDialogUtils.showToast(xWebViewActivity, "文件不存在，无法打开");
            } else {
                WidgetFileUtils.openFile(xWebViewActivity, new File(filePath));
            }
        }
    }


    /**
     * 设置AsyncHttp的Cookie
     *
     * @param cookie
     */
    @JavascriptInterface
    public void setCookieForNative(String cookie) {
        // Hands the page's cookie string to XWebUtils so native HTTP requests carry the same
        // session.
        XWebUtils.setCookieForAsyncHttp(cookie);
    }

    /**
     * Js调用native关闭页面
     */
    @JavascriptInterface
    public void nativeDoBrowserFinish() {
        xWebViewActivity.finish();
    }

    /**
     * Js调用截图
     */
    @JavascriptInterface
    public void nativeDoWebViewScreenShot(String screenshot, String compress) {
        xWebViewActivity.webViewScreenShot(screenshot, compress);
    }

    /**
     * H5启动原生上传
     */
    @JavascriptInterface
    public void nativeDoUpload(String json) {
        JSONObject paramJo;
        try {
            paramJo = JSONObject.parseObject(json);
        } catch (Exception e) {
            WidgetLoger.e(TAG, "H5启动原生上传失败，json参数错误");
            return;
        }
        //创建上传任务，订阅者绑定当前页面，然后启动
        UploadTaskModel uploadTaskModel = UploadManagerUtils.createUploadTask(paramJo);
        UploadTaskSubscriber uploadTaskSubscriber = new UploadTaskSubscriber();
        uploadTaskSubscriber.setTaskId(uploadTaskModel.getUploadTask().getTaskId());
        uploadTaskSubscriber.setActivityClass(xWebViewActivity.getClass());
        uploadTaskSubscriber.setAtyClsHashCode(xWebViewActivity.hashCode());
        uploadTaskModel.setSubscriber(uploadTaskSubscriber);
        UploadManagerUtils.putUploadTaskModel(uploadTaskModel);
        UploadTaskInfo uploadTaskInfo = new UploadTaskInfo();
        uploadTaskInfo.setTaskId(uploadTaskModel.getUploadTask().getTaskId());
        UploadManagerUtils.startUploadTask(uploadTaskInfo);
    }

    /**
     * 支付
     *
     * @param json
     */
    @JavascriptInterface
    public void alipay(String json) {
        JSONObject paramJo;
        try {
            paramJo = JSONObject.parseObject(json);
        } catch (Exception e) {
            WidgetLoger.e(TAG, "H5启动原生支付宝组件失败，json参数错误");
            return;
        }
        xWebViewActivity.alipay(paramJo);
    }

    /**
     * 悬浮文本
     *
     * @param json
     */
    @JavascriptInterface
    public void showFloatBallText(String json) {
        try {
            // The parse only validates the text; the original string, not the parsed object, is
            // what the activity receives.
            JSONObject paramJo = JSONObject.parseObject(json);
        } catch (Exception e) {
            WidgetLoger.e(TAG, "H5启动原生悬浮球文字设置失败，json参数错误");
            return;
        }
        xWebViewActivity.showFloatBallText(json);
    }

    /**
     * 悬浮球设置
     *
     * @param json
     */
    @JavascriptInterface
    public void setFloatBall(String json) {
        JSONObject paramJo;
        try {
            paramJo = JSONObject.parseObject(json);
        } catch (Exception e) {
            WidgetLoger.e(TAG, "H5启动原生悬浮球文字设置失败，json参数错误");
            return;
        }
        xWebViewActivity.setFloatBall(paramJo);
    }

    /**
     * 调用打开其他APP
     *
     * @param json
     */
    @SuppressLint("NewApi")
    @JavascriptInterface
    public void openOrDownloadOtherApp(String json) {
        JSONObject paramJo;
        try {
            paramJo = JSONObject.parseObject(json);
        } catch (Exception e) {
            WidgetLoger.e(TAG, "H5调用打开其他APP失败，json参数错误");
            return;
        }
        xWebViewActivity.openOrDownloadOtherApp(paramJo);
    }

    /**
     * 磁盘缓存
     *
     * @param key
     * @param value
     */
    @JavascriptInterface
    public void diskcachePut(String key, String value) {
        // The activity owns the cache storage; the bridge only forwards the pair.
        xWebViewActivity.diskcachePut(key, value);
    }

    @JavascriptInterface
    public void diskcacheGet(String key, String callback) {
        // Nothing is returned to JavaScript here; the callback name is handed to the activity
        // along with the key.
        xWebViewActivity.diskcacheGet(key, callback);
    }

    /**
     * 内存缓存
     *
     * @param key
     * @param value
     */
    @JavascriptInterface
    public void memcachePut(String key, String value) {
        xWebViewActivity.memcachePut(key, value);
    }

    @JavascriptInterface
    public void memcacheGet(String key, String callback) {
        xWebViewActivity.memcacheGet(key, callback);
    }

    @JavascriptInterface
    public void memcacheDelete(String key) {
        xWebViewActivity.memcacheDelete(key);
    }

    /**
     * 回调参数：版本名
     *
     * @param callback
     */
    @JavascriptInterface
    public void packageInfo(String callback) {
        // The page receives the app's version name as the single argument of its callback.
        String versionName = WidgetPackageUtils.getVersionName();
        xWebViewActivity.execJs(callback, versionName);
    }

    /**
     * 更新
     *
     * @param json
     */
    @JavascriptInterface
    public void forceUpdate(String json) {
        xWebViewActivity.forceUpdate(json);
    }

    /**
     * 扫码
     *
     * @param callback
     */
    @JavascriptInterface
    public void qRCodeCapture(String callback) {
        xWebViewActivity.qRCodeCapture(callback);
    }

    /**
     * 数字则按步数后退，否则按字符串处理
     *
     * @param num
     */
    @JavascriptInterface
    public void historyBack(String num) {
        int num2;
        try {
            // A numeric string goes to the int overload, for example "-2" becomes historyBack(-2).
            // Any other text, such as "home", goes to the String overload, and null does too,
            // because parseInt(null) throws NumberFormatException.
            num2 = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            xWebViewActivity.historyBack(num);
            return;
        }
        xWebViewActivity.historyBack(num2);
    }

    /**
     * 设置Html页面监听Native页面的事件
     */
    @JavascriptInterface
    public void nativeDoEventListener(String json) {
        xWebViewActivity.nativeDoEventListener(json);
    }

    @JavascriptInterface
    public void nativeDoChooseFile(String json) {
        JSONObject paramJo;
        // A blank argument becomes an empty object, which then has no fileType and only logs a
        // warning.
        if (StringUtils.isBlank(json)) {
            paramJo = new JSONObject();
        } else {
            paramJo = JSONObject.parseObject(json);
        }
        if (StringUtils.isBlank(paramJo.getString("fileType"))) {
            WidgetLoger.w(TAG, "nativeDoChooseFile.fileType is null,event failed");
        } else {
            xWebViewActivity.doChooseFile(paramJo);
        }
    }

    /**
     * 设置Html页面监听Native页面的事件
     * json参数：
     * type    String
     */
    @JavascriptInterface
    public void registNativeDoEventReceiver(String json) {
        JSONObject paramJo;
        // As with nativeDoChooseFile, a blank argument or a missing "type" ends in a warning, and
        // the activity is only called when a type is present.
        if (StringUtils.isBlank(json)) {
            paramJo = new JSONObject();
        } else {
            paramJo = JSONObject.parseObject(json);
        }
        if (StringUtils.isBlank(paramJo.getString("type"))) {
            WidgetLoger.w(TAG, "nativeDoEventListener.type is null,event failed");
        } else {
            xWebViewActivity.registNativeDoEventReceiver(paramJo);
        }
    }

    @JavascriptInterface
    public void settingSetShow(boolean show) {
        xWebViewActivity.setCustomSetting(show);
    }

    @JavascriptInterface
    public void settingSetText(String color, String text, int size) {
        // JavaScript passes (color, text, size) but the activity takes (text, color, size), so the
        // first two arguments are swapped here; titleSetText and homeSetText below do the same.
        xWebViewActivity.settingSetText(text, color, size);
    }

    @JavascriptInterface
    public void settingSetBG(String color) {
        xWebViewActivity.settingSetBG(color);
    }

    @JavascriptInterface
    public void titleSetText(String color, String text, int style) {
        xWebViewActivity.titleSetText(text, color, style);
    }

    @JavascriptInterface
    public void homeSetText(String color, String text, int size) {
        xWebViewActivity.homeSetText(text, color, size);
    }

    @JavascriptInterface
    public void homeSetIcon(boolean show) {
        // The boolean becomes a view visibility: true maps to View.VISIBLE and false to View.GONE,
        // so a hidden icon takes no layout space.
        xWebViewActivity.homeSetIcon(show ? View.VISIBLE : View.GONE);
    }

    @JavascriptInterface
    public void homeSetLogo(boolean show) {
        xWebViewActivity.homeSetLogo(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Bridge calls come on the JavaBridge thread; the WebView is only touched on its own thread.
     */
    private void loadUrlOnUiThread(final String url) {
        xWebViewActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mWebView is read when the Runnable runs, not when it is posted.
                xWebViewActivity.mWebView.loadUrl(url);
            }
        });
    }

    /**
     * 加密
     *
     * @param method
     * @param src
     * @param jsCallBack
     */
    @JavascriptInterface
    public void encryption(String method, String src, String jsCallBack) {
        String resultString;
        // Only method names ending in "base64", ignoring case (for example "BASE64"), do anything;
        // other names or a null name produce no callback at all.
        if (StringUtils.endsWithIgnoreCase(method, "base64")) {
            try {
                //使用base64加密
                byte[] result = Base64.encode(src.getBytes("UTF-8"), Base64.NO_WRAP);
                resultString = new String(result);// 透過new String(byte[] b) 把加密後byte[] 轉換為字串
                //通知网页
                loadUrlOnUiThread("javascript:" + jsCallBack + "('" + resultString + "', true)");
            } catch (UnsupportedEncodingException e) {
                //返回Js的，错误码
                loadUrlOnUiThread("javascript:" + jsCallBack + "('', false)");
            }
        }
    }

    /**
     * 解密
     *
     * @param method
     * @param src
     * @param jsCallBack
     */
    @JavascriptInterface
    public void decryption(String method, String src, String jsCallBack) {
        String resultString;
        if (StringUtils.endsWithIgnoreCase(method, "base64")) {
            try {
                //使用base64解密
                byte[] result = Base64.decode(src.getBytes("UTF-8"), Base64.DEFAULT);
                // Decoded bytes become text in the platform default charset, which is UTF-8 on
                // Android.
                resultString = new String(result);
                //通知网页，结果转成JS字符串字面量
                loadUrlOnUiThread("javascript:" + jsCallBack + "(" + JSONObject.toJSONString(resultString) + ", true)");
            } catch (UnsupportedEncodingException e) {
                //返回Js的，错误码
                loadUrlOnUiThread("javascript:" + jsCallBack + "('', false)");
            }
        }
    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    public void openDownloadLine(String json) {
        WebDown webDown;
        try {
            JSONObject jsonObject = JSONObject.parseObject(json);
            webDown = JSONObject.toJavaObject(jsonObject, WebDown.class);
        } catch (Exception e) {
            WidgetLoger.e(TAG, "下载参数解析异常");
            WidgetDialogUtils.showToast(xWebViewActivity, "下载文件信息不完整，不能下载");
            return;
        }

        String downType = webDown.getDownType();
        // The mode is compared ignoring case: "toBeOpen" downloads and then opens, "onlyDownload"
        // only downloads, and anything else, including null, is logged as unsupported.
        if (StringUtils.equalsIgnoreCase(downType, "toBeOpen")) {
            xWebViewActivity.downloadFileToBeOpened(webDown);
        } else if (StringUtils.equalsIgnoreCase(downType, "onlyDownload")) {
            xWebViewActivity.downloadFileOnly(webDown);
        } else {
            WidgetLoger.e(TAG, "不支持" + downType + "类型的下载方式");
        }
    }

    /**
     * 打开原生页面
     *
     * @param key
     */
    @JavascriptInterface
    public void openNativeActivity(String key) {
        // The single-argument form means no extras and no target, so the current page stays open.
        openNativeActivity(key, null, null);
    }

    @JavascriptInterface
    public void openNativeActivity(String key, String json, String target) {
        JSONObject paramJo;
        if (StringUtils.isBlank(json)) {
            paramJo = new JSONObject();
        } else {
            paramJo = JSONObject.parseObject(json);
        }
        if (xWebViewActivity == null)
            return;
        Intent intent = new Intent();
        // The key is looked up in the properties to get a fully qualified activity class name,
        // which is then loaded by reflection; an unknown class shows an "unable to open" toast.
        String activityName = XWebPropertiesUtils.getProperty(key);
        Class<?> className = null;
        try {
            className = Class.forName(activityName);
        } catch (ClassNotFoundException e) {
            WidgetLoger.e(TAG, e);
            WidgetDialogUtils.showToast(xWebViewActivity, "无法打开资源");
            return;
        }
        intent.setClass(xWebViewActivity, className);
        // Each value is stored as a String extra through getString, so {"id":5} arrives as the
        // extra "id" with the value "5".
        for (String mapKey : paramJo.keySet()) {
            intent.putExtra(mapKey, paramJo.getString(mapKey));
        }
        xWebViewActivity.startActivity(intent);
        // "_blank" (ignoring case) closes this browser page after the new activity starts; any
        // other target, or null, keeps it in the back stack.
        if (StringUtils.equalsIgnoreCase("_blank", target)) {
            xWebViewActivity.finish();
        }
    }

    @JavascriptInterface
    public void shootPicture(WebView webView) {
        if (xWebViewActivity != null)
            xWebViewActivity.shootPicture();
    }

    @JavascriptInterface
    public void openAssetsHtmlFile(String assetsFileKey, String title) {
        // The key is turned into a URL through the properties file, and that URL is loaded into
        // the WebView on the UI thread.
        String assetsFilePath = XWebPropertiesUtils.getProperty(assetsFileKey);
        loadUrlOnUiThread(assetsFilePath);
    }

    @JavascriptInterface
    public void showNativeToast(String msg, String duration) {
        try {
            // Any numeric duration, such as "1" or "3000", falls through to the one-argument
            // showToast. Text that is not a number, including null, picks a length: "long"
            // (ignoring case) gives Toast.LENGTH_LONG, and anything else gives 0, which is
            // Toast.LENGTH_SHORT.
            Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            int duration2 = 0;
            if (StringUtils.equalsIgnoreCase("long", duration)) {
                duration2 = Toast.LENGTH_LONG;
            }
            WidgetDialogUtils.showToast(xWebViewActivity, msg, duration2);
            return;
        }
        WidgetDialogUtils.showToast(xWebViewActivity, msg);
    }

    /**
     * Holds the event names shared with the page, the file-chooser type strings, and per-instance
     * JavaScript callback scripts. Each instance formats its templates from XWebPropertiesUtils
     * when it is created, and the setters replace a finished script outright.
     */
    public static class JsCallBack {

        public final static String CUSTOM_BACK_PRESS = "backPress";

        public final static String CUSTOM_SETTING_PRESS = "settingPress";

        public final static String CUSTOM_NEGATIVE_PRESS = "negativePress";

        public final static String FILE_CHOOSE = "fileChoose";

        public final static String HTML_RESUME = "htmlResume";
        public final static String HTML_STOP = "htmlStop";

        /**
         * 文件选择器
         */
        public final static String FILE_CHOOSE_ALL_FILE = "file/*";
        /**
         * The type strings follow a pattern: "|" joins the choices that the constant's name lists
         * with OR, and "->crop" is added on the AND_CROP variants.
         */
        public final static String FILE_CHOOSE_SHOOT = "image/shoot";
        public final static String FILE_CHOOSE_PICTURE = "image/picture";
        public final static String FILE_CHOOSE_PICTURE_AND_CROP = "image/picture->crop";
        public final static String FILE_CHOOSE_SHOOT_AND_CROP = "image/shoot->crop";
        public final static String FILE_CHOOSE_SHOOT_OR_FILE = "image/shoot|file/*";
        public final static String FILE_CHOOSE_SHOOT_OR_PICTURE = "image/shoot|picture";
        public final static String FILE_CHOOSE_SHOOT_OR_PICTURE_AND_CROP = "image/shoot|picture->crop";
        /*
          拍照的JS回调
         */
        private String jsCallbackShoot = String.format(XWebPropertiesUtils.getProperty("shootCallBackDefault"), XWebPropertiesUtils.getProperty("JavaCallJS"), "");

        /**
         * 扫码的JS回调
         */
        private String jsCallbackQRCode = String.format(XWebPropertiesUtils.getProperty("qRCodeCallBackDefault"), XWebPropertiesUtils.getProperty("JavaCallJS"), "");

        /*
         * 支付宝回调
         */
        private String jsCallbackAlipay = String.format(XWebPropertiesUtils.getProperty("alipayCallBackDefault"), XWebPropertiesUtils.getProperty("JavaCallJS"), "");

        private String jsCallbackBackClick = String.format(XWebPropertiesUtils.getProperty("customBackClick"), XWebPropertiesUtils.getProperty("JavaCallJS"), CUSTOM_BACK_PRESS);
        private String jsCallbackSettingClick = String.format(XWebPropertiesUtils.getProperty("customSettingClick"), XWebPropertiesUtils.getProperty("JavaCallJS"), CUSTOM_SETTING_PRESS);

        private String jsCallbackHtmlOnResume = String.format(XWebPropertiesUtils.getProperty("htmlOnResume"), XWebPropertiesUtils.getProperty("JavaCallJS"), HTML_RESUME);
        private String jsCallbackHtmlOnStop = String.format(XWebPropertiesUtils.getProperty("htmlOnStop"), XWebPropertiesUtils.getProperty("JavaCallJS"), HTML_STOP);
        /**
         * These two templates stay unformatted because their arguments are only known per call;
         * the matching getters below format them on each request.
         */
        private String jsCallbackFileChooseClick = XWebPropertiesUtils.getProperty("fileChoose");

        private String jsCallbackHtmlRemoveEventLisenter = XWebPropertiesUtils.getProperty("htmlRemoveEventLisenter");

        public String getJsCallbackShoot() {
            return jsCallbackShoot;
        }

        public void setJsCallbackShoot(String jsCallbackShoot) {
            this.jsCallbackShoot = jsCallbackShoot;
        }

        public String getJsCallbackQRCode() {
            return jsCallbackQRCode;
        }

        public void setJsCallbackQRCode(String jsCallbackQRCode) {
            this.jsCallbackQRCode = jsCallbackQRCode;
        }

        public String getJsCallbackBackClick() {
            return jsCallbackBackClick;
        }

        public void setJsCallbackBackClick(String jsCallbackBackClick) {
            this.jsCallbackBackClick = jsCallbackBackClick;
        }

        public String getJsCallbackSettingClick() {
            return jsCallbackSettingClick;
        }

        public void setJsCallbackSettingClick(String jsCallbackSettingClick) {
            this.jsCallbackSettingClick = jsCallbackSettingClick;
        }

        public String getJsCallbackHtmlOnResume() {
            return jsCallbackHtmlOnResume;
        }

        public void setJsCallbackHtmlOnResume(String jsCallbackHtmlOnResume) {
            this.jsCallbackHtmlOnResume = jsCallbackHtmlOnResume;
        }

        public String getJsCallbackHtmlOnStop() {
            return jsCallbackHtmlOnStop;
        }

        public void setJsCallbackHtmlOnStop(String jsCallbackHtmlOnStop) {
            this.jsCallbackHtmlOnStop = jsCallbackHtmlOnStop;
        }

        public String getJsCallbackAlipay() {
            return jsCallbackAlipay;
        }

        public void setJsCallbackAlipay(String jsCallbackAlipay) {
            this.jsCallbackAlipay = jsCallbackAlipay;
        }

        public String getJsCallbackHtmlRemoveEventLisenter(String javaCallJS, String type) {
            // Three format arguments are filled in: the "JavaCallJS" property, the caller's
            // javaCallJS value, and the event type.
            return String.format(jsCallbackHtmlRemoveEventLisenter, XWebPropertiesUtils.getProperty("JavaCallJS"), javaCallJS, type);
        }

        public String getJsCallbackFileChooseClick(Object jsCallbackFileChooseClickArgArray) {
            // The second argument is the literal "fileChoose", the same value as FILE_CHOOSE, and
            // the caller's object goes in as the third argument.
            return String.format(jsCallbackFileChooseClick, XWebPropertiesUtils.getProperty("JavaCallJS"), "fileChoose", jsCallbackFileChooseClickArgArray);
        }

        public void setJsCallbackFileChooseClick(String jsCallbackFileChooseClick) {
            this.jsCallbackFileChooseClick = jsCallbackFileChooseClick;
        }
    }

    /**
     * Returns null when the WebView's context is not itself an XWebViewActivity, for example when
     * it is a wrapper around one.
     */
    public XWebViewActivity getXWebViewActivity(WebView webView) {
        if (webView.getContext() instanceof XWebViewActivity) {
            return (XWebViewActivity) webView.getContext();
        }
        return null;
    }

    /**
     * Returns null unless the WebView's context is an Activity instance, so callers have to handle
     * null.
     */
    public Activity getActivity(WebView webView) {
        if (webView.getContext() instanceof Activity) {
            return (Activity) webView.getContext();
        }
        return null;
    }
}
