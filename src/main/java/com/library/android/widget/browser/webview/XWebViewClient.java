/*
 * Drives the embedded browser page: it arms a per-page timeout, sends load failures to an error
 * screen, and rewrites resource requests. Both shouldInterceptRequest overloads meet in the String
 * version, which blocks URLs the ad filter flags by returning an empty response. On API 19 and up,
 * that version also serves a local asset for any URL containing a configured property key.
 * Otherwise the WebView's default loading is used. onPageStarted and onPageFinished start and stop
 * the TimeoutThread created in the constructor, and a timeout ends in the same onReceivedError
 * path as a network error.
 */
package com.library.android.widget.browser.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.utils.XWebADFilterUtils;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.error.activity.ErrorActivity;
import com.library.android.widget.upgrade.log.WidgetLoger;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;

import org.apache.commons.lang.StringUtils;

public class XWebViewClient extends WebViewClient {

    protected XWebViewActivity activity;
    /**
     * The timeout in milliseconds, read by TimeoutThread each time it is armed, so a change takes
     * effect on the next page start.
     */
    int coreTimeoutLimit = 15000;
    /**
     * Read only in the TimeoutThread constructor, so a value assigned after this client is built
     * is not picked up.
     */
    Handler uiHandler = null;
    private TimeoutThread timeoutThread = null;

    public XWebViewClient(XWebViewActivity activity) {
        super();
        this.activity = activity;

        this.timeoutThread = new TimeoutThread(this);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Arming happens on every page start, including redirects and reloads, and only
        // onPageFinished cancels it.
        this.timeoutThread.startTimeoutThread();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.timeoutThread.stopTimeoutThread();
        super.onPageFinished(view, url);
    }

    /**
     * Legacy error callback, also invoked by TimeoutThread with code -6. It stores the failing URL
     * on the activity, then opens ErrorActivity for result with request code 100, pointing it at
     * the bundled error page. It does not call super.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.setFailingUrl(failingUrl);
        Intent intent = new Intent();
        intent.setClass(activity, ErrorActivity.class);
        intent.putExtra("url", "file:///android_asset/webapps/views/error/error.html");
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse webResourceResponse = null;

        // A URL without a scheme, such as a bare relative path, is not filtered and falls through
        // to the default handling.
        Uri uri = Uri.parse(url);
        if (StringUtils.isBlank(uri.getScheme())) {
            WidgetLoger.w(XWebViewClient.class.getSimpleName(), "WebResourceResponse的路径非法，所以设置WebResourceResponse预加载不成功");
            webResourceResponse = super.shouldInterceptRequest(view, url);
        } else {
            // The lowercased copy is used only for the ad check; the property match below uses the
            // original URL with a case-insensitive contains.
            String lowerCaseUrl = url.toLowerCase();
            if (!XWebADFilterUtils.hasAd(view.getContext(), lowerCaseUrl)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    for (Object obj : XWebPropertiesUtils.getProperties().keySet()) {
                        String key = obj.toString();
                        if (StringUtils.containsIgnoreCase(url, key)) {
                            try {
                                InputStream input = activity.getAssets().open(XWebPropertiesUtils.getProperty(key));
                                String mimeType = XWebUtils.getMimeType(url);
                                // The MIME type comes from the URL and the charset is fixed as
                                // UTF-8, whatever the asset actually holds.
                                return new WebResourceResponse(mimeType, "UTF-8", input);
                            } catch (IOException e) {
                                // If the mapped asset cannot be opened, the request falls back to
                                // default loading instead of failing.
                                webResourceResponse = super.shouldInterceptRequest(view, url);
                                WidgetLoger.e("替换本地资源加载", e);
                                return webResourceResponse;
                            }
                        }
                        // Set after each key that does not match; with an empty property set the
                        // result stays null, which WebView treats as load normally.
                        webResourceResponse = super.shouldInterceptRequest(view, url);
                    }
                } else {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                }
            } else {
                //广告请求：返回一个空的WebResourceResponse，不加载其内容。
                webResourceResponse = new WebResourceResponse(null, null, null);
            }
        }
        return webResourceResponse;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // constrain api level to 21 caused by API before 21 api shouldInterceptRequest's required parameter
        // is 'String url'.
        String url = request.getUrl().toString();
        // Routes the Lollipop-and-later overload through the String version, so both API paths
        // apply the same ad and asset rules.
        return this.shouldInterceptRequest(view, url);
    }

    /**
     * Returns an inline CSS string as a WebResourceResponse.
     *
     * @return CSS response.
     */
    private WebResourceResponse getCssWebResourceResponseFromString() {
        // Wraps a fixed CSS string in a stream so it can be served as a response.
        String cssBody = "body { background-color: #F781F3; }";
        InputStream inputStream = new StringBufferInputStream(cssBody);

        return getUtf8EncodedCssWebResourceResponse(inputStream);
    }

    /**
     * Returns CSS file as a WebResourceResponse.
     *
     * @return CSS response or null.
     */
    private WebResourceResponse getCssWebResourceResponseFromAsset() {
        try {
            AssetManager assetManager = activity.getAssets();
            // Reads "style.css" from the app's assets and returns null if it cannot be opened,
            // which would leave the request to default loading.
            InputStream inputStream = assetManager.open("style.css");

            return getUtf8EncodedCssWebResourceResponse(inputStream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The MIME type and charset are fixed here, so any stream passed in is labelled as UTF-8 CSS.
     */
    private WebResourceResponse getUtf8EncodedCssWebResourceResponse(InputStream data) {
        return new WebResourceResponse("text/css", "UTF-8", data);
    }
}
