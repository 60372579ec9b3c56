/*
 * Static helpers for an in-app WebView browser. They map file-chooser accept types to integer
 * codes, pick MIME types for asset URLs, and copy cookies from the WebView CookieManager into the
 * async HTTP client's persistent store. They also compress picked images into a cache folder,
 * build download paths that must stay inside that folder, clear the activity cache and resolve
 * content URIs. The only shared state is ACCEPTTYPEMAP, filled once in the static block.
 * getWebFilePath delegates to getDownloadToPath, which relies on isInsideFolder, and the
 * compressPicture overloads chain into one another.
 */
package com.library.android.widget.browser.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.common.BasicConstants;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.model.WebDown;
import com.library.android.widget.browser.model.WebFile;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpClientX;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.photo.utils.ImageUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetAndroid44URIUtils;
import com.library.android.widget.utils.WidgetDialogUtils;
import com.loopj.android.http.PersistentCookieStore;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class XWebUtils {

	/**
	 * Codes that matchAcceptType returns through ACCEPTTYPEMAP; both "image/jpeg" and
	 * "image/shoot" map to ACCEPT_TYPE_SHOOT.
	 */
	public static final int ACCEPT_TYPE_SHOOT = 1; 
	public static final int ACCEPT_TYPE_PIC = 2; 
	public static final int ACCEPT_TYPE_ALL = 3; 
	public static final int ACCEPT_TYPE_CROP = 4; 
	public static final int ACCEPT_TYPE_SHOOT_FILE = 5; 
	public static final int DEFAULT_QUALITY = 100;

	public static final String URI_SCHEMA_OTHER = "other";
	public static final String URI_SCHEMA_FILE = "file";
	public static final String URI_SCHEMA_CONTENT = "content";
	/**
	 * Every key is lower case, which is why matchAcceptType lowercases its input before the
	 * lookup.
	 */
	public static final Map<String,Integer> ACCEPTTYPEMAP = new HashMap<String,Integer>();
	
	static{
		ACCEPTTYPEMAP.put("image/jpeg", ACCEPT_TYPE_SHOOT);
		ACCEPTTYPEMAP.put("image/shoot", ACCEPT_TYPE_SHOOT);
		ACCEPTTYPEMAP.put("image/*", ACCEPT_TYPE_PIC);
		ACCEPTTYPEMAP.put("*/*", ACCEPT_TYPE_ALL);
		ACCEPTTYPEMAP.put("image/crop", ACCEPT_TYPE_CROP);
		ACCEPTTYPEMAP.put("text/shoot-file", ACCEPT_TYPE_SHOOT_FILE);
		
	}
	
	/**
	 * Lowercases the type first, so "IMAGE/JPEG" gives 1; an unknown type gives null, and so does
	 * null (StringUtils.lowerCase keeps null and no null key is stored), so callers must
	 * null-check the Integer.
	 */
	public static Integer matchAcceptType(String acceptType){
		
		String lowerCaseType = StringUtils.lowerCase(acceptType);
		
		Integer returnValue =ACCEPTTYPEMAP.get(lowerCaseType);
		return returnValue;
	}
	
	public static String getMimeType(String url) {
		String type = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);

		if (extension != null) {
			if(extension.equals("js")){
				type = "text/javascript";
			}else if(extension.equals("css")){
				type = "text/css";
			}else if(extension.equals("woff")){
				type = "application/font-woff";
			}else if(extension.equals("woff2")){
				type = "application/font-woff2";
			}else if(extension.equals("ttf")){
				type = "application/x-font-ttf";
			}else if(extension.equals("eot")){
				type = "application/vnd.ms-fontobject";
			}else if(extension.equals("svg")){
				type = "image/svg+xml";
			}else{
				type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			}
		}
		
		return type;
	}
	
	public static Cookie getCookie(){
		Cookie cookie = null;
		return cookie;
	}
	
	/**
	 * Turns on cookie acceptance, removes session cookies and then all cookies, and pushes the
	 * change through a CookieSyncManager created for ctx.
	 */
	public static void removeAllCookie(Context ctx){
		  CookieManager cookieManager = CookieManager.getInstance();    
		  cookieManager.setAcceptCookie(true);    
		   cookieManager.removeSessionCookie();    
		   cookieManager.removeAllCookie(); 
		    CookieSyncManager.createInstance(ctx).sync(); 
	}
	/**
	 * On API 21+ every cookie is cleared asynchronously and the callback result is ignored; below
	 * that only session cookies go. The calling thread then sleeps two seconds before the progress
	 * dialog is hidden.
	 */
	@SuppressLint("NewApi")
	public static void removeCookie(Context context){
		WidgetDialogUtils.showProgress(context, "clear browsing data");
		CookieManager cm = CookieManager.getInstance();
		if(Build.VERSION.SDK_INT>=21){
			cm.removeAllCookies(new ValueCallback<Boolean>() {
				
				@Override
				public void onReceiveValue(Boolean result) {
				}
			});
		}else{
			cm.removeSessionCookie();
		}
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		WidgetDialogUtils.hideProgress();
	}
	
	
	@SuppressLint("NewApi")
	public static void setCookieForWebView(){

		CookieSyncManager.createInstance(WidgetApplication.getWidgetApplication());
		CookieManager cookieManager = CookieManager.getInstance();
		Cookie cookie = getCookie();
		// Each pass writes the cookie under both the http and https URLs of its domain; the loop
		// ends once the cookie is null or the manager returns cookies for the http domain.
		while (true) {
			if(cookie != null){
				String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
				WidgetLoger.e(cookieString);
				cookieManager.setCookie("http://"+cookie.getDomain(), cookieString);
				cookieManager.setCookie("https://"+cookie.getDomain(), cookieString);
				CookieSyncManager.getInstance().sync();
			}
			if (cookie == null)
			{
				break;
			}
			String cookies = cookieManager.getCookie("http://" + cookie.getDomain());

			if (cookies != null)
			{
				break;
			}
		} 

		WidgetLoger.debug(XWebUtils.class.getSimpleName(),"Amazing！");
	} 

	/**
	 * Returns early on a blank URL or when the WebView holds no cookies for it; otherwise the
	 * whole cookie string is persisted and each name=value pair is added to the main client's
	 * PersistentCookieStore.
	 */
	public static void setCookieForAsyncHttp(String url){
		
		if(StringUtils.isBlank(url)){
			return;
		}
		CookieSyncManager.createInstance(WidgetApplication.getWidgetApplication());
		CookieManager cookieManager = CookieManager.getInstance();
		
		String domain = getDomain(url);
		
		String cookieString = cookieManager.getCookie(url);
		if(StringUtils.isBlank(cookieString)){
			return;
		}
		// Splits on ';' only, so "a=1; b=x=y" gives "a=1" and " b=x=y"; the trim and the split
		// with limit 2 then yield name "b" and value "x=y", and a piece with no '=' is skipped.
		String[] cookies =  TextUtils.split(cookieString, ";");
		AsyncHttpHelper.persistCookies(cookieString);
		AsyncHttpClientX mainHttpClient = AsyncHttpHelper.getNewAsyncHttpClient("mainHttpClient");
		PersistentCookieStore mCookieStore = mainHttpClient.getPersistentCookieStore();
		
		for(String cookie : cookies){
			String[] cookieValue = cookie.trim().split("=", 2);
			
			if(cookieValue != null && cookieValue.length > 1){
				// Each cookie is scoped to the URL host with path "/", marked secure and set to
				// version 1; the domain is null when getDomain could not parse the URL.
				BasicClientCookie clientCookie = new BasicClientCookie(cookieValue[0],cookieValue[1]);
				clientCookie.setVersion(1);
				clientCookie.setDomain(domain);
				clientCookie.setPath("/");
				 clientCookie.setSecure(true);
				clientCookie.setAttribute("version", "1");
				clientCookie.setAttribute("domain",domain);
				mCookieStore.addCookie(clientCookie);
			}
			
			
		}
	}
	
	public static String getDomain(String url){
    	 URL myURL=null;
         try {
             //根据字符串取得URL
        	 myURL=new URL(url);
         } catch (MalformedURLException e) {
             WidgetLoger.e("getDomain", e);
             myURL=null;
         }
         return myURL == null ? null : myURL.getHost();
    }
	
	/**
	 * Uses the save path derived from the source path and full quality 100.
	 */
	public static String compressPicture(String srcPath) {
		String savePath = BasicConstants.getImageCompressPath(srcPath);
		
		return compressPicture(srcPath, savePath, DEFAULT_QUALITY);
		
	}
	
	/**
	 * With a blank save path nothing is decoded and null is returned; otherwise the image is
	 * decoded bounded by 400x800, recompressed to savePath, and that same path is returned.
	 */
	public static String compressPicture(String srcPath,String savePath,int quality){
		
		if(StringUtils.isBlank(savePath)){
			savePath = null;
		}else{
			 Bitmap bitmap = ImageUtils.getLoacalBitmap(srcPath, 400, 800);
			  
			 ImageUtils.compressBitmapQualityAndSave(bitmap, quality, savePath);
		}
		return savePath;
	}
	
	
	
	/**
	 * A blank save path is replaced by a fresh timestamped jpeg path and the method calls itself
	 * once; because the new path is non-blank, that call takes the decode-and-save branch.
	 */
	public static String compressPicture(Context context,Uri uri,String savePath){
		
		if(StringUtils.isBlank(savePath)){
			savePath = getTakePicPath(context, "jpeg");
			savePath = compressPicture(context,uri,savePath);
		}else{
			 Bitmap bitmap = ImageUtils.getDecodeStreamBitmapByUri(context, uri,400, 800);
			  
			 ImageUtils.compressBitmapQualityAndSave(bitmap, DEFAULT_QUALITY, savePath);
		}
		return savePath;
	}
	
	/**
	 * Builds <PICS_DIR cache folder>/<current millis>.<extension>; two calls within the same
	 * millisecond produce the same name.
	 */
	public static String getTakePicPath(Context context,String extension){
		
		File target = WidgetFileUtils.getOwnCacheDirectory(context, ConfigProperties.PICS_DIR);
		StringBuilder tempName = new StringBuilder();
		tempName.append(target.getAbsolutePath());
		tempName.append("/");
		tempName.append(new Date().getTime());
		tempName.append(".");
		tempName.append(extension);
		return tempName.toString();
	}
	
	public static void addImageGallery(XWebViewActivity activity,File file) {
		addImageGallery(activity, file.getAbsolutePath());
	}
	
	/**
	 * Inserts the path into the external images MediaStore table, always tagged image/jpeg.
	 */
	public static void addImageGallery(XWebViewActivity activity, String filePath) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, filePath);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		activity.getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
	
	/**
	 * 象素图格式校验
	 */
	public static Uri checkPictureType(Context context,String filename) {
		Uri uri = null;
		if (filename == null) {
			return null;
		} else if (filename.endsWith(".bmp") || filename.endsWith(".BMP")
				|| filename.endsWith(".png") || filename.endsWith(".PNG")
				|| filename.endsWith(".jpg") || filename.endsWith(".JPG")
				|| filename.endsWith(".jpeg") || filename.endsWith(".JPEG")) {
			File file = new File(filename);
			if(StringUtils.startsWithIgnoreCase(filename,"file:///")){
				uri = Uri.parse(filename);
				
			}else{
				uri = Uri.fromFile(file);
			}
		} 
		
		return uri;
	}
	
	public final static boolean checkSDcard(Context context) {
		// True only for MEDIA_MOUNTED; any other state shows a toast through the application
		// context and returns false.
		boolean flag = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (flag == false) {
			Toast.makeText(WidgetApplication.getWidgetApplication(), "请插入手机存储卡再使用本功能",Toast.LENGTH_SHORT).show(); 
		}

		return flag;

	}
	
	/**
	 * Passing the current time as the cutoff deletes every entry in the activity cache that was
	 * modified before this call.
	 */
	public static int clearCacheFolder(Activity activity) {
		      return clearCacheFolder(activity.getCacheDir(),System.currentTimeMillis());
	}
	 
	/**
	 * Subdirectories are emptied recursively before the directory itself is tried, and the count
	 * includes both files and folders; any exception, including a null listing, ends this
	 * directory's loop but keeps the count gathered so far.
	 */
	private static int clearCacheFolder(File dir, long curTime) {
		        int deletedFiles = 0;
		        if (dir!= null && dir.isDirectory()) {
		            try {
		                for (File child:dir.listFiles()) {
		                    if (child.isDirectory()) {
		                        deletedFiles += clearCacheFolder(child, curTime);
		                    }
		                    if (child.lastModified() < curTime) {
		                        if (child.delete()) {
		                            deletedFiles++;
		                        }
		                    }
		                }
		            } catch(Exception e) {
		                e.printStackTrace();
		            }

		        }

		        return deletedFiles;

		    }
	
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Deprecated
	public static void dd(Intent intent) {
		ClipData itemList = intent.getClipData();
		if(itemList != null){
			Uri[] results = new Uri[itemList.getItemCount()];
			 for(int i = 0;i < itemList.getItemCount();i ++){
                 ClipData.Item item = itemList.getItemAt(i);
                 results[i] = item.getUri();
                 compressPicture(results[i].toString());
                 
                 if(itemList != null){
                	 results[i] = null;
                 }
             }
		}

	}
	
	//得到web file 本地文件存放路径
	public static String getDownloadToPath(Context context,WebDown webDown){
		// The folder is FILE_DIR/download/<unique key, or "any" when blank> and the file is
		// <name>.<ext>, with ".txt" when ext is blank; key "k1", name "report", ext "pdf" gives
		// .../download/k1/report.pdf.
		String toPath = null;
		String cacheKey = webDown.getUniqueKey();
		
		StringBuffer downPath = new StringBuffer(ConfigProperties.FILE_DIR);
		downPath.append("/download/");
		File downloadRoot = WidgetFileUtils.getOwnCacheDirectory(context, downPath.toString());
		
		if(StringUtils.isBlank(cacheKey)){
			downPath.append("any");
		}else{
			// The key is checked before its folder is created, so a key like "../x" returns null
			// and creates nothing under it.
			if(!isInsideFolder(downloadRoot, new File(downloadRoot, cacheKey))){
				return null;
			}
			downPath.append(cacheKey);
		}
		
		File target = WidgetFileUtils.getOwnCacheDirectory(context, downPath.toString());
		downPath.setLength(0);
		downPath.append(target.getAbsolutePath());
		downPath.append("/").append(webDown.getFileName());
		String fileExt = webDown.getFileExt();
		
		if(StringUtils.isBlank(fileExt)){
			downPath.append(".txt").toString();
		}else{
			downPath.append(".").append(fileExt);
			
		}
		
		
		toPath = downPath.toString();
		// The file name can also hold separators or "..", so the final path is checked against the
		// key folder as well.
		if(!isInsideFolder(target, new File(toPath))){
			return null;
		}
		return toPath;
	}
	
	/**
	 * Canonical paths resolve ".." and symlinks; appending the separator stops "/a/b2" from
	 * counting as inside "/a/b". An IOException counts as outside.
	 */
	private static boolean isInsideFolder(File base, File child){
		try {
			String basePath = base.getCanonicalPath();
			String childPath = child.getCanonicalPath();
			return childPath.equals(basePath) || childPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			WidgetLoger.e("isInsideFolder", e);
			return false;
		}
	}
	
	//得到web file 文件路径
	public static String getWebFilePath(Context context,WebFile webFile){
		// The type "download" builds a confined download path and "any" uses the file name as the
		// path, both compared ignoring case; any other type, or null, gives null.
		String filePath = null;
		String fileType = webFile.getFileType();
		if(StringUtils.equalsIgnoreCase(fileType, "download")){
			WebDown webDown = new WebDown();
			webDown.setUniqueKey(webFile.getUniqueKey());
			webDown.setFileExt(webFile.getFileExt());
			webDown.setFileName(webFile.getFileName());
			filePath = XWebUtils.getDownloadToPath(context, webDown);
		}else  if(StringUtils.equalsIgnoreCase(fileType, "any")){
			filePath = webFile.getFileName();
		}
		
		return filePath;
	}
	
	
	/**
	 * The comparison is exact and case-sensitive against constants such as URI_SCHEMA_CONTENT; a
	 * URI with no scheme matches only a null schema.
	 */
	public static boolean isSchemaUri(Uri uri,String schema){
		
		return StringUtils.equals(uri.getScheme(), schema);
	}
	
	@Deprecated
	public static String getRealPathFromUri(Context context, Uri contentUri) {  
		
		// URIs whose authority starts with the listed gallery package are logged and return null
		// without a query.
		if(contentUri != null && contentUri.toString().substring(
				"content://".length(), contentUri.toString().length())
				.startsWith("com.sec.android.gallery3d")) {
						
			// 专门处理 三星自动备份的图片
			WidgetLoger.e("getRealPathFromUri", "It's auto backup pic path:" + contentUri.toString());
			
			return null;
		}
		
        // Queries only the DATA column; a null cursor or an empty result gives null, and the
        // cursor is always closed in the finally block.
        Cursor cursor = null;  
        try {  
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj,null,null,null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {  
                cursor.close();  
            }  
        }  
    }
	
	/**
	 * Path resolution is delegated entirely to WidgetAndroid44URIUtils.getPath.
	 */
	public static String getUriPath(Context context,Uri uri){
		String imagePath = WidgetAndroid44URIUtils.getPath(context, uri);
		
		return imagePath;
	}
	
}
