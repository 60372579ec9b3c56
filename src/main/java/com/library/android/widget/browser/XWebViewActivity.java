/*
 * Hosts a web page in an activity and lets the page drive native features. Replies go back to the
 * page as "javascript:" URLs loaded on the UI thread. Pages register handlers for back press,
 * resume, stop and file choice. These are kept in maps keyed by the page URL and read by the back
 * key, the lifecycle methods and history navigation. Native actions that need another activity
 * start it with a request code and keep the JS callback or file path in fields; onActivityResult
 * then routes the result by that code. A subclass must assign mWebView and xWebViewClient, then
 * call onCreate(boolean), before the page is used.
 */
package com.library.android.widget.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.R;
import com.library.android.widget.alipay.AlipayActivity;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.basic.common.BasicConstants;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.basic.model.TransferBasicDataModel;
import com.library.android.widget.browser.chrome.XWebChromeAboveAndroid5;
import com.library.android.widget.browser.chrome.XWebChromeBelowAndroid5;
import com.library.android.widget.browser.chrome.XWebChromeClient;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.browser.model.WebDown;
import com.library.android.widget.browser.model.WebHtml;
import com.library.android.widget.browser.model.WebText;
import com.library.android.widget.browser.model.XFile;
import com.library.android.widget.browser.utils.CoreDESAndroidIOS;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.browser.webview.XWebViewClient;
import com.library.android.widget.download.NativeDownloadHandlerForAPPDownload;
import com.library.android.widget.download.NativeDownloadManager;
import com.library.android.widget.download.model.DownloadModel;
import com.library.android.widget.download.model.DownloadSubscriber;
import com.library.android.widget.download.model.NativeDownloadModel;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.floatBall.model.FloatBallTextModel;
import com.library.android.widget.photo.slider.activity.PhotoSliderActivity;
import com.library.android.widget.photo.slider.model.PhotoSliderModel;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.MaskLayer;
import com.library.android.widget.utils.MyCustomDialog;
import com.library.android.widget.utils.WidgetActivityUtils;
import com.zennotec.android.widget.zxing.ZXingCaptureActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * JavaScript is switched on for every page in onCreate(boolean), hence the suppressed lint.
 * Concrete subclasses supply forceUpdate and must assign mWebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class XWebViewActivity extends BasicActivity {

	public static final String WV_STRING_EXTRA_KEY_URL = "url";
	/**
	 * Set by the subclass, directly or through setmXWebView. onResume, onStop, back handling and
	 * every page callback dereference it without a check; only onDestroy tests it for null.
	 */
	public  XWebView mWebView;
	protected  XWebViewClient xWebViewClient;
	/**
	 * Created along with this activity. It holds the file-chooser state that onActivityResult
	 * checks before any other result routing.
	 */
	protected  XWebChromeClient xWebChromeClient = new XWebChromeClient(this);
	
	/**
	 * Keeps the JS function names stored by qRCodeCapture and alipay. It also builds the callback
	 * URLs loaded for back, setting, resume, stop, file and listener-removal events.
	 */
	protected XWebJsBridge.JsCallBack jsCallBack = new XWebJsBridge.JsCallBack();
	/**
	 * backPressMap, htmlResumeMap, htmlStopMap and htmlFileChooseMap each map a page URL to the
	 * registration JSON stored by registNativeDoEventReceiver. removeHtmlEventListener clears all
	 * four for a URL when history navigation leaves it.
	 */
	protected  Map<String,Object> backPressMap = new HashMap<String,Object>();
	protected  Map<String,Object> htmlResumeMap = new HashMap<String,Object>();
	protected  Map<String,Object> htmlStopMap = new HashMap<String,Object>();
	
	/**
	 * Title last set for each page URL. historyBack reads it to restore the title of the page it
	 * goes to, and removeHtmlEventListener leaves it in place.
	 */
	protected  Map<String,WebText> titleMap = new HashMap<String,WebText>();
	
	protected  Map<String,Object> htmlFileChooseMap = new HashMap<String,Object>();
	
	@Deprecated
	protected  Map<String,WebHtml> webHtmlMap = new HashMap<String,WebHtml>();
	
	/**
	 * Set through setFailingUrl. refreshFailingUrl loads it again when the WebView is showing a
	 * file-scheme page.
	 */
	protected  String failingUrl = "";
	
	/**
	 * Lookup used by settingSetBG, keyed by the lowercased background name. Each value is read
	 * through toString and parsed as an int resource id.
	 */
	protected  Map<String,Object> residMap = new HashMap<String,Object>();

	@SuppressWarnings("deprecation")
	@TargetApi(19)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setWebContentsDebuggingEnabled exists only from API 19, so older devices skip it.
		// Whether debugging is on follows ConfigProperties.DEBUG_OPENED.
		if (Build.VERSION.SDK_INT >= 19) {
			XWebView.setWebContentsDebuggingEnabled(ConfigProperties.DEBUG_OPENED);
		}
    }

	/**
	 * 配置mWebView，调用前需先设置mWebView
	 * 
	 * @param isDomStorage 是否开启localStorage及Application Caches
	 */
	protected void onCreate(boolean isDomStorage) {
        // Only when isDomStorage is true are DOM storage, the application cache and file access
        // turned on. The cache cap is 1024*1024*100 = 104,857,600 bytes, and its directory is the
        // app's private cache dir.
        if (isDomStorage) {
			// 设置可以支持localStorage
			mWebView.getSettings().setDomStorageEnabled(true);

			//h5缓存
	        // 开启 Application Caches 功能
	        mWebView.getSettings().setAppCacheEnabled(true);
	        
	        // 设置 Application Caches 缓存大小
	        mWebView.getSettings().setAppCacheMaxSize(1024*1024*100);
	        
	        mWebView.getSettings().setAllowFileAccess(true);
	        
	        // 设置 Application Caches 缓存目录
	        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
	        mWebView.getSettings().setAppCachePath(appCacheDir);
		}

		// JavaScript and both clients are set in every case, so xWebViewClient must be assigned
		// before this call.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(xWebViewClient);
		mWebView.setWebChromeClient(xWebChromeClient);
	}

	@Override
	protected void onResume() {
        // The page's resume callback is sent only when the page now shown registered an htmlResume
        // handler.
        String currntUrl = mWebView.getUrl();
		if (htmlResumeMap.containsKey(currntUrl)) {
			mWebView.loadUrl(jsCallBack.getJsCallbackHtmlOnResume());
		}

		super.onResume();
	}

	@Override
	protected void onStop() {
		// Mirrors onResume: a page with an htmlStop registration gets its stop callback before the
		// superclass stops the activity.
		String currntUrl = mWebView.getUrl();
		if (htmlStopMap.containsKey(currntUrl)) {
			mWebView.loadUrl(jsCallBack.getJsCallbackHtmlOnStop());
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The WebView is torn down only if a subclass assigned it. Cache, history and child views
		// are cleared before destroy().
		if (mWebView != null) {
			mWebView.clearCache(true);
			mWebView.clearHistory();
			mWebView.removeAllViews();
			mWebView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
        boolean eventSuccess = false;
        // The back key is always consumed (true is returned) and routed to customBackClick; every
        // other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            customBackClick();
            eventSuccess = true;
		} else {
            eventSuccess =  super.onKeyDown(keyCode, event);
        }

		return eventSuccess;
	}
	
	/**
	 * 直接调用父类的onKeyDown，不经过返回键的自定义处理
	 */
	public boolean superOnKeyDown(final int keyCode, KeyEvent event){
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 直接调用父类的onBackPressed，不经过自定义处理
	 */
	public void superOnBackPressed(){
	    super.onBackPressed();
	}
	
	/**
	 * Parameters of the latest file-choice request. doChooseFile stores them, and they are passed
	 * to the chrome client when the chooser result or cancel arrives.
	 */
	private JSONObject jsonParamsObject;
	@Override
	public void onBackPressed() {
		// System back gets the same per-page handling as the back key.
		customBackClick();
	}
	
	
	final void customOnBackPress() {
		// Skipped once the activity is finishing, so the call that positiveCallbackClick schedules
		// 500 ms later does nothing after finish has begun.
		if (!isFinishing()) {
			historyBack(-1);
		}
	}
	
	@Override
	@SuppressLint("NewApi")
	public void customBackClick() {
		// A page that registered backPress gets a dialog or its callback; any other page simply
		// steps back one history entry.
		String currentUrl = mWebView.getUrl();
		if (backPressMap.containsKey(currentUrl)) {
		    JSONObject jsonObject = (JSONObject)backPressMap.get(currentUrl);
		    String title = jsonObject.getString("title");
		    String message = jsonObject.getString("message");
		    
		    JSONObject positiveButtonJSONObject = jsonObject.getJSONObject("positiveButton");
		    
		    // Without a positiveButton object, the page's back callback fires at once and no
		    // dialog is shown.
		    if (positiveButtonJSONObject == null) {
		        positiveCallbackClick();
            }else{
                String positiveButtonText = positiveButtonJSONObject.getString("text");
                JSONObject negativeButtonJSONObject = jsonObject.getJSONObject("negativeButton");
                // The dialog is not cancelable, so only its buttons close it. The negative button
                // is added only when the registration has a negativeButton object; it calls
                // negativeClick and dismisses.
                MyCustomDialog.Builder builder = new MyCustomDialog.Builder(this);
                builder.setCancelable(false).setTitle(title).setMessage(message).setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveCallbackClick();
                        dialog.cancel();
                    }
                });
                if (negativeButtonJSONObject != null) {
                    builder.setNegativeButton(negativeButtonJSONObject.getString("text"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            negativeClick();
                            dialog.cancel();
                        }
                    });
                }
                builder.create().show();
                
            }
			
			
		} else {
			customOnBackPress();
		}
			
	}
	
	@SuppressLint("NewApi")
    final void positiveCallbackClick() {
        // The Handler is bound to the main looper, so the delayed customOnBackPress runs on the UI
        // thread even if this method is called from another thread.
        mWebView.loadUrl(jsCallBack.getJsCallbackBackClick());

        // 没有执行关闭时,关闭页面,最多等待500毫秒
        new Handler(getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                customOnBackPress();
            }
        }, 500);
    }
	
	final void negativeClick() {
	}

	@Override
    public void customSettingsClick() {
        // Forwards the action bar setting tap to the page's setting callback.
        mWebView.loadUrl(jsCallBack.getJsCallbackSettingClick());
    }

	/**
	 * Holds no view until initDialogView attaches the layout's dialogViewFL.
	 */
	private DialogView dialogView = new DialogView();
	
	/**
	 * Fills the text views of a dialog layout. Each setter looks up its TextView by id on every
	 * call, so setView must already have been called and the layout must contain that id.
	 */
	public class DialogView {

		private View view;

        private TextView titleTV;

		private TextView messageTV;
		private TextView positiveTV;
		private TextView negativeTV;

		protected DialogView() {
		}
		
		public View getView() {
			return view;
		}

		public void setView(View view) {
			this.view = view;
		}
		
		/***
		 * 标题
		 */
        public void setTitleTVText(String titleTVText) {
            this.titleTV = (TextView) view.findViewById(R.id.titleTV);
            this.titleTV.setText(titleTVText);
        }
        
        /**
         * 消息
         */
		public void setMessageTVText(String messageTVText) {
			this.messageTV = (TextView) view.findViewById(R.id.messageTV);
			this.messageTV.setText(messageTVText);
		}
		public void setPositiveTVText(String positiveTVText) {
			this.positiveTV =  (TextView) view.findViewById(R.id.positiveTV);
			this.positiveTV.setText(positiveTVText);
		}
		public void setNegativeTVText(String negativeTVText) {
			this.negativeTV = (TextView) view.findViewById(R.id.negativeTV);
			this.negativeTV.setText(negativeTVText);
		}
	}
	
	/**
	 * 初始化指定的dialogView，否则不启用
	 */
	@SuppressLint("InflateParams")
    protected void initDialogView() {
	    // When the layout has no dialogViewFL, dialogView keeps a null view and its text setters
	    // cannot be used.
	    FrameLayout dialogViewFL = (FrameLayout) findViewById(R.id.dialogViewFL);
        if (dialogViewFL != null) {
            dialogView.setView(dialogViewFL);
        }
	}
	
	public abstract void forceUpdate(String remoteVersion);
	
	protected void loadUrl(final String url){
		// WebView methods must be called on the UI thread, so posting the load lets callers on any
		// thread use this.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mWebView.loadUrl(url);
			}
		});
	}
	
	public void refreshFailingUrl() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// History is cleared first, so pages from before the failure no longer sit in the
				// back stack after the reload.
				mWebView.clearHistory();//清除历史记录 
				mWebView.removeAllViews();
				// 当前为本地页面时重新加载失败的url，否则刷新当前页面
				String scheme = Uri.parse(mWebView.getUrl()).getScheme();
                if(StringUtils.startsWith(scheme, "file")){
                	// This calls the class's own loadUrl, so the load is posted once more to the
                	// UI thread.
                	loadUrl(failingUrl);
                }else{
                	 mWebView.reload();
                }
			}
	    });
	}

	@Override
	public void diskcachePut(final String key, String value) {
		// Stored in the shared preferences instance from getOtherInstance, so the value outlives
		// this activity.
		WidgetSharedPreferences.getOtherInstance().setString(key, value);
	}

	public void diskcacheGet(String key, String callback) {
		// A missing key yields "{}", which parses as JSON and so goes to the callback unquoted.
		// For callback cb the page gets javascript:cb({},true).
		String value = WidgetSharedPreferences.getOtherInstance().getString(key, "{}");
		execJs(callback, value);
	}
	
	@Override
	public void memcachePut(String key, String value) {
		// The entry goes into an application-wide map under key and is tagged with this activity's
		// toString. Its URL is filled in when the posted runnable runs; from the UI thread,
		// runOnUiThread runs it at once.
		final Memcache memcache = new Memcache();
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String url = mWebView.getUrl();
				memcache.setUrl(url);
			}
		});
		
		memcache.setWebActivityId(this.toString());
		memcache.setValue(value);
		
		((WidgetApplication)getApplication()).getMemcacheMap().put(key, memcache);
	}
	
	/**
	 * Removes the entry from the same application-wide map that memcachePut fills.
	 */
	public void memcacheDelete(String key){
	    ((WidgetApplication)getApplication()).getMemcacheMap().remove(key);
	}

	public void memcacheGet(String cacheKey, String callback) {
		// A missing key passes a null value on to execJs.
		Memcache memcache = ((WidgetApplication)getApplication()).getMemcacheMap().get(cacheKey);
		
		execJs(callback, memcache != null ? memcache.getValue() : null);
	}
	
	/**
	 * Builds javascript:name(arg,...,true). Args that parse as JSON objects go in raw, and all
	 * others are single-quoted with escaping. For example, execJs("cb", "{\"a\":1}", "it's") loads
	 * javascript:cb({"a":1},'it\'s',true). A name that already starts with javascript: is loaded
	 * as it is, and params are ignored.
	 */
	public void execJs(String jsFuncName, String... params) {
		final StringBuffer jsBuffer = new StringBuffer("javascript:");
		String head = jsBuffer.toString() + jsFuncName;
		if (!StringUtils.startsWith(jsFuncName, jsBuffer.toString())) {
			jsBuffer.setLength(0);
			jsBuffer.append(head);
			jsBuffer.append("(");
			for (String param : params) {
				// parseObject serves only as a test here: text that is not a JSON object throws,
				// which sends the param down the quoted path.
				try {
					JSONObject.parseObject(param);
					jsBuffer.append(param).append(",");
				} catch (Exception e) {
					// 转义反斜杠和单引号，避免参数破坏js语句
					String escaped = StringUtils.replace(StringUtils.replace(param, "\\", "\\\\"), "'", "\\'");
					// Backslashes are doubled before single quotes are escaped; in the other
					// order, the backslash added for each quote would be doubled as well.
					jsBuffer.append("'").append(escaped).append("',");
				}

			}
			// true is always the last argument, while execFailJs ends with false, so the same JS
			// function can tell the two calls apart.
			jsBuffer.append("true").append(")");
		} else {
			jsBuffer.setLength(0);
			jsBuffer.append(jsFuncName);
		}

		// jsBuffer is final so the runnable can read it when it later runs on the UI thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mWebView.loadUrl(jsBuffer.toString());
			}
		});
	}
	
	/**
	 * The chosen file reaches the page only if the current URL registered a fileChoose handler;
	 * otherwise the file info is dropped.
	 */
	public void returnFileInfo(XFile xFile) {
		String currntUrl = mWebView.getUrl();
        if (htmlFileChooseMap.containsKey(currntUrl)) {
        	final XFile file = xFile;
        	 runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
    				mWebView.loadUrl(getJsCallBack().getJsCallbackFileChooseClick(file.toJsonObject()));
    			}
    	    });
        }
    
	}
	
	/**
	 * Unlike execJs, params are appended raw with no quoting, so callers pass JS literals.
	 * execFailJs("cb", "''") loads javascript:cb('',false).
	 */
	public void execFailJs(String jsFuncName, String... params) {
		final StringBuffer jsBuffer = new StringBuffer("javascript:");
		String head = jsBuffer.toString() + jsFuncName;
		if (!StringUtils.startsWith(jsFuncName, jsBuffer.toString())) {
			jsBuffer.setLength(0);
			jsBuffer.append(head);
			jsBuffer.append("(");
			for (String param : params) {
				jsBuffer.append(param).append(",");
			}
			
			jsBuffer.append("false").append(")");
		} else {
			jsBuffer.setLength(0);
			jsBuffer.append(jsFuncName);
		}

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mWebView.loadUrl(jsBuffer.toString());
			}
		});
	}

	public void viewDidAppear() {
	}
	
	/**
	 * The list is passed to PhotoSliderActivity as an extra under photo_slider_extra_key.
	 */
	public void photoSliderShow(ArrayList<PhotoSliderModel> photoSliderModelList) {
		Intent intent = new Intent();
		intent.setClass(this, PhotoSliderActivity.class);
		intent.putExtra("photo_slider_extra_key", photoSliderModelList);
		startActivity(intent);
	}
	
	/**
	 * Request code for the scanner. The callback name waits in jsCallBack until
	 * qRCodeCaptureCallBack reads it.
	 */
	public static final int REQ_QR_CODE = 102;
	public void qRCodeCapture(String callback) {
		jsCallBack.setJsCallbackQRCode(callback);
		Intent intent = new Intent();
		intent.setClass(this, ZXingCaptureActivity.class);
		startActivityForResult(intent, REQ_QR_CODE);
    }
	
	protected void qRCodeCaptureCallBack(Intent intent){
	    String qrCodeResult = intent.getStringExtra("QRCodeResult");
	    // 转义反斜杠、引号和换行，避免扫描内容破坏js语句
	    qrCodeResult = StringUtils.replace(StringUtils.replace(StringUtils.replace(qrCodeResult, "\\", "\\\\"), "'", "\\'"), "\"", "\\\"");
	    // Backslashes were escaped first, so the backslashes added for quotes and line breaks are
	    // not doubled. For example, a scan of a'b followed by a newline becomes a\'b\n in the JS
	    // source.
	    qrCodeResult = StringUtils.replace(StringUtils.replace(qrCodeResult, "\n", "\\n"), "\r", "\\r");
	    // The qRCodeCallBack property template is formatted with the stored callback name and the
	    // escaped scan text, in that order.
	    String jsForQRCodeResult = String.format(XWebPropertiesUtils.getProperty("qRCodeCallBack"), jsCallBack.getJsCallbackQRCode(), qrCodeResult);
        mWebView.loadUrl(jsForQRCodeResult);
    }
	
	protected void alipayCallBack(Intent intent){
	    String markCode = intent.getStringExtra(AlipayActivity.INTENT_EXTRA_KEY_ALIPAY);
	    // The mark code returned in the result intent is formatted into the alipayCallBack
	    // template, after the callback name stored by alipay.
	    String jsForQRCodeResult = String.format(XWebPropertiesUtils.getProperty("alipayCallBack"), jsCallBack.getJsCallbackAlipay(), markCode);
	    mWebView.loadUrl(jsForQRCodeResult);
	}
	
	/**
	 * Goes back to the history entry whose URL equals go. The offset is that entry's index minus
	 * the current index; entry 1 seen from index 4 gives -3. If no entry matches, the offset stays
	 * -1, one step back. The search runs on the UI thread, and the int overload then posts its own
	 * runnable.
	 */
	public void historyBack(String go) {
	    final TransferBasicDataModel transferBasicDataModel = new TransferBasicDataModel();
	    transferBasicDataModel.setIntType(-1);
	    final String targetUrl = go;
	    runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
                
                int size = webBackForwardList.getSize();
               
                int backPosition = -1;
                for(int i = 0; i < size; i++){
                    WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(i);
                    // The search starts at the oldest entry and stops at the first match, so with
                    // duplicate URLs the earliest entry is used.
                    if (StringUtils.equals(webHistoryItem.getUrl(), targetUrl)) {
                        backPosition = i - webBackForwardList.getCurrentIndex();
                        break;
                    }
                }
                
                transferBasicDataModel.setIntType(backPosition);
                // A match after the current entry gives a positive offset, which the int overload
                // rejects with a log warning.
                historyBack(transferBasicDataModel.getIntType());
            }
        });
    }

	/**
	 * 
	 * @param go 后退的步数，大于0时不处理
	 */
    public void historyBack(final int go) {
        if(go > 0){
            WidgetLoger.w(TAG, "historyBack go为整数数据异常不处理");
        }else{
            runOnUiThread(new Runnable() {
                
                @Override
                public void run() {
                    if (mWebView.canGoBack()) {
                        String currntUrl = mWebView.getUrl();
                        
                        // The page being left gets its stop callback before navigation, while
                        // getUrl still names it.
                        if (htmlStopMap.containsKey(currntUrl)) {
                            mWebView.loadUrl(jsCallBack.getJsCallbackHtmlOnStop());
                        }
                        
                        
                        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
                        int currentIndex = webBackForwardList.getCurrentIndex();
                        String url = currntUrl;
                        
                        if (currentIndex + go >= 0) {
                            WebHistoryItem item = webBackForwardList.getItemAtIndex(currentIndex + go);
                            url = item.getUrl();
                        }
                        
                        if(titleMap.get(url) != null){
                            WebText webText = titleMap.get(url);
                            titleSetText(webText.getText(), webText.getTextColor(), webText.getTextSize());
                        }
                        
                        // The leaving page's listeners are dropped before goBackOrForward, because
                        // after navigation getUrl would name the new page.
                        removeHtmlEventListener(mWebView.getUrl());
                        
                        mWebView.goBackOrForward(go);
                        
                        if (htmlResumeMap.containsKey(url)) {
                            // Handler() binds to the looper of the thread this runs on, the UI
                            // thread here. The resume callback is sent 500 ms after the navigation
                            // call rather than at once.
                            new Handler().postDelayed(new Runnable() {
                                
                                @Override
                                public void run() {
                                     mWebView.loadUrl(jsCallBack.getJsCallbackHtmlOnResume());
                                }
                            }, 500);
                            
                        }
                        
                        
                        
                    }else{
                        superOnBackPressed();
                    }
                }
            });
        
        }
    }

	/**
	 * Only backPress acts, by stepping back one entry; settingPress and any other value do
	 * nothing.
	 */
	public void nativeDoEventListener(String end) {
	    if(StringUtils.equals("backPress", end)){
	        historyBack(-1);
	    }else if (StringUtils.equals("settingPress", end)) {
	        // 设置按钮事件不做处理
        }
	    
	}

	/**
	 * Stores the registration JSON under the current page URL, in the map chosen by its type
	 * field. Unknown types are ignored, and a repeat registration for the same URL replaces the
	 * earlier one. It runs on the UI thread because getUrl is a WebView call.
	 */
	public void registNativeDoEventReceiver(final JSONObject json) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
	            String type = json.getString("type");
	            if(StringUtils.equals("backPress", type)){
	            	String currentUrl = mWebView.getUrl();
	            	backPressMap.put(currentUrl, json);
	            }else if(StringUtils.equals("htmlResume", type)){
                	String currentUrl = mWebView.getUrl();
                	htmlResumeMap.put(currentUrl, json);
	            }else if(StringUtils.equals("htmlStop", type)){
                	String currentUrl = mWebView.getUrl();
                	htmlStopMap.put(currentUrl, json);
	            }else if(StringUtils.equals("fileChoose", type)){
                	String currentUrl = mWebView.getUrl();
                	htmlFileChooseMap.put(currentUrl, json);
	            }
			}
        });
	    
	}

	/**
	 * Action bar changes here and in the methods below are posted to the UI thread, since these
	 * methods may be called from other threads.
	 */
	public void homeSetText(final String text, final String textColorStr, final int textSize) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getWidgetActionBarView().setCustomHomeTitleDisplay(0);
				getWidgetActionBarView().setCustomHomeTitle(text);
			}
		});
	}
	
	public void homeSetIcon(final int resid) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getWidgetActionBarView().setCustomHomeIconDisplay(resid);
			}
		});
	}
	
	public void homeSetLogo(final int resid) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getWidgetActionBarView().setCustomHomeLogoDisplay(resid);
			}
		});
	}

	public void setCustomSetting(final boolean flag) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getWidgetActionBarView().setCustomSetting(flag);
			}
		});
	}

	public void settingSetText(final String text, final String textColorStr, final int textSize) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getWidgetActionBarView().setCustomSettingText(text, textColorStr, textSize);
			}
		});
	}

	public void settingSetBG(String bg) {
		// A background name found in residMap, matched case-insensitively, is applied as a
		// resource id; a value that does not parse as an int only logs a warning. Any other name
		// is passed through as a string.
		final Object resid = residMap.get(StringUtils.lowerCase(bg));
		final String e = bg;
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
                if(resid != null){
                    try {
                    	getWidgetActionBarView().setCustomSettingBG(Integer.parseInt(resid.toString()));
    				} catch (Exception temp) {
    					WidgetLoger.w(TAG, "settingSetBG的Resources id 不存在，所以设置setting背景图片不成功");
    				}
                }else{
                	getWidgetActionBarView().setCustomSettingBG(e);
                }
			}
		});
		
	}

	public void titleSetText(final String text, final String textColor, final int textSize) {//记录当前url对应的标题并显示
	    // The WebText is built on the calling thread but stored on the UI thread, under whichever
	    // URL is current when the runnable runs.
	    final  WebText webText = new WebText(text,textColor,textSize);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String currentUrl = mWebView.getUrl();
				titleMap.put(currentUrl, webText);
				getWidgetActionBarView().setCustomTitle(text);
			}
		});
	}
	
	/**
     * 下载文件不打开
     */
    public void downloadFileOnly(WebDown webDown) {
        // downloadFileOnly and downloadFileToBeOpened build the same request and differ only in
        // download type, onlyDownload versus toBeOpen. The download URL also serves as the
        // identity. The subscriber carries the page's unique key, JS callback and params, plus
        // this activity's class and hash code.
        String downFileDir = XWebUtils.getDownloadToPath(this, webDown);
        String downUrl = webDown.getDownUrl();
        
       List<Object> extraInfo = new ArrayList<Object>();
       DownloadModel downloadModel = new DownloadModel();
       downloadModel.setIdentity(downUrl);
       downloadModel.setDescription("文件下载完成，立即查看吗？");
       downloadModel.setDownloadURL(downUrl);
       downloadModel.setTargetPath(downFileDir.toString());
       downloadModel.setDownloadType("onlyDownload");
       DownloadSubscriber downloadSubscriber = new DownloadSubscriber();
       downloadSubscriber.setTaskId(webDown.getUniqueKey());
       downloadSubscriber.setActivityClass(this.getClass());
       downloadSubscriber.setAtyClsHashCode(this.hashCode());
       downloadSubscriber.setJsCallback(webDown.getJsCallback());
       downloadSubscriber.setJsParams(webDown.getCallbackParams().toJSONString());
       downloadModel.setDownloadSubscriber(downloadSubscriber);
       extraInfo.add(downloadModel);
       
       // The request goes out as a broadcast: a one-item list of DownloadModel, with the command
       // name under debug_whoes_command. The list is cast to Serializable for putExtra.
       Intent downloadIntent = new Intent("com.zennotec.download.Receiver");
       downloadIntent.putExtra("debug_whoes_command", "DownlodFile");
       downloadIntent.putExtra("extra_info", (Serializable)extraInfo);
       
       sendBroadcast(downloadIntent);
    }
    
    /**
     * 下载完成立即打开
     */
    public void downloadFileToBeOpened(WebDown webDown) {
        String downFileDir = XWebUtils.getDownloadToPath(this, webDown);
        String downUrl = webDown.getDownUrl();
        List<Object> extraInfo = new ArrayList<Object>();
        DownloadModel downloadModel = new DownloadModel();
        downloadModel.setIdentity(downUrl);
        downloadModel.setDescription("文件下载完成，立即查看吗？");
        downloadModel.setDownloadURL(downUrl);
        downloadModel.setTargetPath(downFileDir.toString());
        // toBeOpen is the only difference from downloadFileOnly.
        downloadModel.setDownloadType("toBeOpen");
        DownloadSubscriber downloadSubscriber = new DownloadSubscriber();
        downloadSubscriber.setTaskId(webDown.getUniqueKey());
        downloadSubscriber.setActivityClass(this.getClass());
        downloadSubscriber.setAtyClsHashCode(this.hashCode());
        downloadSubscriber.setJsCallback(webDown.getJsCallback());
        downloadSubscriber.setJsParams(webDown.getCallbackParams().toJSONString());
        downloadModel.setDownloadSubscriber(downloadSubscriber);
        extraInfo.add(downloadModel);
        
        Intent downloadIntent = new Intent("com.zennotec.download.Receiver");
        downloadIntent.putExtra("debug_whoes_command", "DownlodFile");
        downloadIntent.putExtra("extra_info", (Serializable)extraInfo);
        
        sendBroadcast(downloadIntent);
    }


    
    /**
     * 保存当前页面截图,保存路径：缓存目录下的 download/编号.png
     */
    public String webViewScreenShot(String fileUUID, String callback) {
        String webViewScreenPath = null;
        
        // The file goes in the own cache directory for FILE_DIR plus /download/, named
        // fileUUID.png; fileUUID abc gives a path ending in /download/abc.png.
        File sdcardFile = WidgetFileUtils.getOwnCacheDirectory(this, new StringBuilder(String.valueOf(ConfigProperties.FILE_DIR)).append("/download/").toString());
        StringBuffer screenFilePathBuffer = new StringBuffer(sdcardFile.getAbsolutePath());
        screenFilePathBuffer.append("/").append(fileUUID).append(".png");
        
        webViewScreenPath = screenFilePathBuffer.toString();
        // The drawing cache gives a bitmap of what the WebView currently draws. A null bitmap is
        // reported to the page as a failure, and null is returned.
        mWebView.setDrawingCacheEnabled(true);  
        mWebView.buildDrawingCache();  
        Bitmap bitmap = mWebView.getDrawingCache();  
        if (bitmap != null) {  
            WidgetLoger.w("bitmapgot!");  
            try {
                FileOutputStream myfile = new FileOutputStream(webViewScreenPath);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, myfile);  
                WidgetLoger.w("file" + webViewScreenPath + "output done.");  
                myfile.close();
            } catch (Exception e) {
                // On a write error the page gets cb('',false) and null is returned. On success,
                // execJs passes the path as a quoted string followed by true.
                execFailJs(callback, "''");
                WidgetLoger.e(TAG, e);
                return null;
            }
            execJs(callback, webViewScreenPath);
        } else {  
            WidgetLoger.w("bitmap is NULL!");
            execFailJs(callback, "''");
            webViewScreenPath = null;
        } 
        
        return webViewScreenPath;
    }
    
    /**
     * Request codes matched in onActivityResult: 100 is the error page, 101 the camera, 102 the QR
     * scan, 103 crop and 104 alipay. Codes 203 to 208 belong to the chrome client's file flows.
     */
    public static final int REQ_TAKE_PHOTO = 101;
    public static final int REQ_CROP = 103;
    public static final int REQ_ALIPAY = 104;
    public static final int ERROR_ACTIVITY_REQUSET_CODE = 100;
    
    
    /**
     * Path of the latest camera or crop image, kept in a field so the result handlers can find the
     * file after the external activity returns.
     */
    private String tokenPicPath;
    
    public void shootPicture() {
        // The camera writes straight to tokenPicPath through EXTRA_OUTPUT, so shootPictureCallBack
        // reads the file from there rather than from the result intent.
        tokenPicPath = XWebUtils.getTakePicPath(this, "jpeg");
        File tokenFile = new File(tokenPicPath);
        //要保存为jpg，format只能是png或者jpeg,不能是jpg
        Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tokenFile));     
        intent1.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent1, REQ_TAKE_PHOTO);
    }

    /**
     * 压缩图片并传递地址到web页面
     */
    protected void shootPictureCallBack(){
        // Both the original and the compressed image are added to the gallery. Only the compressed
        // path goes to the page, through the JavaCallJS function named in the properties.
        String compressImagePath = XWebUtils.compressPicture(tokenPicPath);
        XWebUtils.addImageGallery(this, tokenPicPath);
        XWebUtils.addImageGallery(this, compressImagePath);
        String loadJs = String.format(XWebPropertiesUtils.getProperty("shootCallBack"), XWebPropertiesUtils.getProperty("JavaCallJS"), compressImagePath);
        mWebView.loadUrl(loadJs);
    }
    
    
    protected void cropImageCallBack(){
        // The template is formatted only with the JavaCallJS name; no path is passed.
        String loadJs = String.format(XWebPropertiesUtils.getProperty("cropImageCallBack"), XWebPropertiesUtils.getProperty("JavaCallJS"));
        mWebView.loadUrl(loadJs);
    }
   
    
    /**
     * 调起支付宝
     */
    public void alipay(JSONObject jsonObject) {
        // alipayAim, authInfo and orderInfo become extras for AlipayActivity. callback is kept in
        // jsCallBack for alipayCallBack.
        String alipayAim = jsonObject.getString("alipayAim");
        String authInfo = jsonObject.getString("authInfo");
        String orderInfo = jsonObject.getString("orderInfo");
        String callback = jsonObject.getString("callback");
        
        jsCallBack.setJsCallbackAlipay(callback);
        
        Intent intent = new Intent();
        intent.putExtra("alipayAim", alipayAim);
        intent.putExtra("authInfo", authInfo);
        intent.putExtra("orderInfo", orderInfo);
        intent.setClass(this, AlipayActivity.class);
        startActivityForResult(intent, REQ_ALIPAY);
    }
    
    public void showFloatBallText(String floatBallText) {
        FloatBallManager.showFloatBallText(this, floatBallText);
    }

    /**
     *
     * @param jsonParams
     *      包含 "switchForFloatBall" = "open/close"
     */
    public void setFloatBall(JSONObject jsonParams){
        // Only open and close act, and each also saves the choice under switchForFloatBall in
        // shared preferences; null or any other value does nothing. Open passes a JSON-serialized
        // model that names the target activity.
        String switchForFloatBall = jsonParams.getString("switchForFloatBall");


        if(switchForFloatBall != null){
            if("open".equals(switchForFloatBall)){
                FloatBallTextModel model = new FloatBallTextModel();
                model.setTargetActivity("com.zennotec.android.party.appealargue.activity.IntelligentAnswerPartyActivity");
                String ss = JSONObject.toJSONString(model);


                WidgetSharedPreferences.getOtherInstance().setString("switchForFloatBall", "open");
                FloatBallManager.openFloatBall(this, ss);
            }else if("close".equals(switchForFloatBall)){
                WidgetSharedPreferences.getOtherInstance().setString("switchForFloatBall", "close");
                FloatBallManager.closeFloatBall(this);
            }



        }
    }
    
    /**
     * 
     * 打开或者下载第三方应用
     * 并传递登陆信息
     * @param jsonParams
     */
    public void openOrDownloadOtherApp(JSONObject jsonParams){
        // The component packageName/activityName is launched only when the app is installed,
        // activityName is not blank and a stored login exists. When the app is missing and
        // downloadUrl is given, a confirm dialog leads to downloadApp.
        String packageName = jsonParams.getString("packageName");
        String activityName = jsonParams.getString("activityName");
        if (!StringUtils.isBlank(packageName)) {
            if (WidgetActivityUtils.appIsAvilible(getApplicationContext(), packageName) ) {
                // 打开外部应用
                if (!StringUtils.isBlank(activityName)) {
                    JSONObject extraParam = jsonParams.getJSONObject("extraParam");
                    // 加密后传递用户登录名称和密码
                    
                    JSONObject loginMessage = getLoginMessage();
                    if (loginMessage != null) {
                        ComponentName componentName = new ComponentName(
                                                                        packageName, activityName);
                        try {
                            // The stored user name and password are Base64-decoded, then passed
                            // through CoreDESAndroidIOS.encode before going into the extras;
                            // server IP and port come from extraParam. Any exception, including a
                            // null extraParam or a failed launch, only shows a toast.
                            String userName = new String(Base64.decode(loginMessage.getString("userName"), Base64.DEFAULT));
                            String password = new String(Base64.decode(loginMessage.getString("password"), Base64.DEFAULT));
                            String loginName1 = CoreDESAndroidIOS.encode(userName);
                            String loginPassword1 = CoreDESAndroidIOS.encode(password);
                            Intent mIntent = new Intent();
                            mIntent.setComponent(componentName);
                            mIntent.putExtra("APP_IP", extraParam.getString("SDLZServerIP"));
                            mIntent.putExtra("APP_SETTING_PORT", extraParam.getString("SDLZServerPort"));
                            mIntent.putExtra("app_name", loginName1);
                            mIntent.putExtra("app_password", loginPassword1);
                            mIntent.putExtra("app_other", "other");
                            startActivity(mIntent);
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "未找到应用,请前往应用设置卸载送达留证，并重试。", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                final String downloadUrl = jsonParams.getString("downloadUrl");
                if (!StringUtils.isBlank(downloadUrl)) {
                    MyCustomDialog.Builder builder = new MyCustomDialog.Builder(this);
                    builder.setTitle("提示").setMessage("即将安装送达留证app，该app大约为7M，点击确定进行下载安装。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                               dialog.cancel();
                               downloadApp(downloadUrl);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                    builder.create().show();
                }
            }
        }
    }

    private JSONObject getLoginMessage() {
        // Reads the JSON stored under the key password. Null is returned when parsing yields null
        // or an empty object, and openOrDownloadOtherApp then opens nothing.
        String loginJson = WidgetSharedPreferences.getOtherInstance().getString("password", "");

        JSONObject json = JSONObject.parseObject(loginJson);
        if (json == null || json.size() == 0) {
            return null;
        }
        return json;
    }
    
    /**
     * 下载指定应用
     * @param downloadUrl
     */
    final void downloadApp(final String downloadUrl){
    	// A mask layer is shown and handed to the download observer. The APK gets a fixed file
    	// name and a fresh unique key: a UUID with its hyphens removed, 32 hex characters.
    	final MaskLayer maskLayer = new MaskLayer(this);
        maskLayer.show(false, false);
        NativeDownloadHandlerForAPPDownload<NativeDownloadModel> downloadObserver = new NativeDownloadHandlerForAPPDownload<NativeDownloadModel>(this);
        downloadObserver.setMaskLayer(maskLayer);
        NativeDownloadManager downloadManager = new NativeDownloadManager(downloadObserver, this);
        WebDown webDown = new WebDown();
        webDown.setDownType("toBeOpen");
        webDown.setDownUrl(downloadUrl);
        webDown.setFileExt("apk");
        webDown.setFileName("LienServed");
        webDown.setUniqueKey(UUID.randomUUID().toString().replaceAll("-", ""));
        downloadManager.downloadFile(webDown, "下载已完成，点击确定进行安装。", true);
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The error page result is handled first: RESULT_OK retries through refreshFailingUrl, and
		// anything else closes this activity.
		if (requestCode == ERROR_ACTIVITY_REQUSET_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				refreshFailingUrl();
			} else {
				finish();
			}
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		
		// A choice made for the page's <input type=file> answers the callback WebView handed over.
		if (xWebChromeClient.getUploadCallbackAboveL() != null) {
			XWebChromeAboveAndroid5.onActivityResult(this, requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		if (xWebChromeClient.getUploadMessage() != null) {
			XWebChromeBelowAndroid5.onActivityResult(this, requestCode, resultCode, data);
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}

		// After the upload checks, any result other than RESULT_OK cancels the pending file choice
		// with the stored params. It then returns without the request-code switch and without
		// calling super.
		if (androidVersionWebChromeCompatibleCancel(requestCode, resultCode, data)) {
			return ;
		}
		
		switch (requestCode) {
		case REQ_TAKE_PHOTO:
			shootPictureCallBack();
			break;
        case REQ_QR_CODE:
            qRCodeCaptureCallBack(data);
            break;
        case REQ_CROP:
            cropImageCallBack();
            break;
        case REQ_ALIPAY:
            alipayCallBack(data);
            break;
		// Codes not listed above, such as 203 to 208, go to the chrome client handlers.
		default:
			androidVersionWebChromeCompatibleOK(requestCode, resultCode, data);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * Works like shootPicture but takes the caller's request code, so the result reaches
	 * androidVersionWebChromeCompatibleOK; 203, for example, leads to afterSysCameraPicture.
	 */
	public void cameraPicture(int requestCode) {
		tokenPicPath = XWebUtils.getTakePicPath(this, "jpeg");
	    File tokenFile = new File(tokenPicPath);
	    //要保存为jpg，format只能是png或者jpeg,不能是jpg
	    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tokenFile));     
	    intent1.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
	    startActivityForResult(intent1, requestCode);
	}
	
	public void choosePicture(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");//开启Pictures画面Type设定为image
        startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
	
	public void chooseFile(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");//可选择任意类型的文件
        startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

	public void cropImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/crop");
        startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
	
	/**
	 * Writes the bitmap from the data extra as a PNG to the compress path derived from
	 * tokenPicPath, first creating a PNG path if none is set. On a write error it logs and returns
	 * before cropImageCallBack. A null intent or null extras does nothing.
	 */
	protected void cropImage(Intent intent){
        if(intent != null){
            if(intent.getExtras() != null){
                if(StringUtils.isBlank(tokenPicPath)){
                    tokenPicPath = XWebUtils.getTakePicPath(this, Bitmap.CompressFormat.PNG.toString());
                }
                
                
                Bitmap photo = intent.getExtras().getParcelable("data"); 
                FileOutputStream fOut = null; 
                
                String compressFilePath = BasicConstants.getImageCompressPath(tokenPicPath);
                
                try { 
                    fOut = new FileOutputStream(new File(compressFilePath)); 
                    photo.compress(Bitmap.CompressFormat.PNG, 100, fOut); 
                    fOut.flush();
                } catch (FileNotFoundException e) {
                    WidgetLoger.e("", e.getMessage());
                    return;
                } catch (IOException e) {
                    WidgetLoger.e("", e.getMessage());
                    return;
                }finally{
                    // The stream is closed in finally on every path, including the early returns
                    // above.
                    if (fOut != null) {
                        try {
                            fOut.close();
                        } catch (IOException e) {
                            WidgetLoger.e("", e.getMessage());
                        }
                    }
                }
                
                cropImageCallBack();
                
                
            }
        }
    }
	

	
	/**
	 * 结果不是RESULT_OK时取消文件选择并返回true，否则返回false
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @return
	 */
	private boolean androidVersionWebChromeCompatibleCancel(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK != resultCode) {
			xWebChromeClient.fileChooserCancel(jsonParamsObject);
			return true;
		} 
		
		return false;
	}

	/**
	 * The params are stored first, so the later result or cancel is handled with them; then the
	 * chrome client starts the chooser flow.
	 */
	protected void doChooseFile(JSONObject jsonParamsObject) {
		this.jsonParamsObject = jsonParamsObject;
		xWebChromeClient.doChooseFile(jsonParamsObject);
	}
	
	private void androidVersionWebChromeCompatibleOK(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK != resultCode) {
			xWebChromeClient.fileChooserCancel();
		} else {
			// Each code from 203 to 208 maps to one chrome client handler, which gets the params
			// kept by doChooseFile; other codes do nothing.
			switch (requestCode) {
			case 203:
				xWebChromeClient.afterSysCameraPicture(jsonParamsObject, data);
				break;
			case 204:
				xWebChromeClient.afterSysChoosePicture(jsonParamsObject, data);
				break;
			case 205:
				xWebChromeClient.afterSysChooseFile(jsonParamsObject, data);
				break;
			case 206:
				xWebChromeClient.afterSysCameraCrop(jsonParamsObject, data);
				break;
			case 207:
				xWebChromeClient.afterSysPictureCrop(jsonParamsObject, data);
				break;
			case 208:
				xWebChromeClient.afterSysCrop(jsonParamsObject, data);
				break;
			default:
				break;
			}
		} 
	}
	
	/**
     * 更新内容，移除指定web页面的所有监听
     * @param url
     */
    protected void removeHtmlEventListener(String url){
        
        // The page is asked to drop all five listener types for url, then the four native maps
        // forget it. titleMap keeps its entry so historyBack can restore the title.
        mWebView.loadUrl(jsCallBack.getJsCallbackHtmlRemoveEventLisenter("backPress", url));
        mWebView.loadUrl(jsCallBack.getJsCallbackHtmlRemoveEventLisenter("settingPress", url));
        mWebView.loadUrl(jsCallBack.getJsCallbackHtmlRemoveEventLisenter("htmlResume", url));
        mWebView.loadUrl(jsCallBack.getJsCallbackHtmlRemoveEventLisenter("htmlStop", url));
        mWebView.loadUrl(jsCallBack.getJsCallbackHtmlRemoveEventLisenter("fileChoose", url));
        backPressMap.remove(url);
        htmlResumeMap.remove(url);
        htmlStopMap.remove(url);
        htmlFileChooseMap.remove(url);
        

    }
	
    public  XWebView getmXWebView() {
        return mWebView;
    }

    /**
     * Must be called before onCreate(boolean) and before the activity resumes, since both
     * dereference mWebView.
     */
    public  void setmXWebView(XWebView mWebView) {
        this.mWebView = mWebView;
    }

    public  XWebViewClient getxWebViewClient() {
        return xWebViewClient;
    }

    /**
     * Must be set before onCreate(boolean), which installs it on the WebView.
     */
    public  void setxWebViewClient(XWebViewClient xWebViewClient) {
        this.xWebViewClient = xWebViewClient;
    }

    public  XWebChromeClient getxWebChromeClient() {
        return xWebChromeClient;
    }

    /**
     * onCreate(boolean) installs whichever chrome client is set at that moment, and
     * onActivityResult reads this field, so set it before that call.
     */
    public  void setxWebChromeClient(XWebChromeClient xWebChromeClient) {
        this.xWebChromeClient = xWebChromeClient;
    }

    public String getTokenPicPath() {
        return tokenPicPath;
    }

    public XWebJsBridge.JsCallBack getJsCallBack() {
        return jsCallBack;
    }

    /**
     * The stored URL is what refreshFailingUrl loads when the current page has a file scheme.
     */
    public void setFailingUrl(String failingUrl) {
        this.failingUrl = failingUrl;
    }

}
