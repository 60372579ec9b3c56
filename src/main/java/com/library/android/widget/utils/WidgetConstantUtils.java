package com.library.android.widget.utils;

import java.io.File;

import org.apache.commons.lang.StringUtils;

import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.file.utils.WidgetFileUtils;

/**
 * Constants shared by the widgets: the file-suffix to MIME table, the kind of a file as a number,
 * and the base URLs of the party and judge web apps.
 */
public class WidgetConstantUtils {

	public static final int MIME_TYPE_OTHER = 0;
	public static final int MIME_TYPE_IMAGE = 1;
	public static final int MIME_TYPE_AUDIO = 2;
	public static final int MIME_TYPE_VIDEO = 3;

	/**
	 * Lower-case suffix with its dot, then the MIME type (WidgetFileUtils.getMIMEType).
	 */
	public static final String[][] MIME_MapTable = {
			{ ".3gp", "video/3gpp" },
			{ ".amr", "audio/amr" },
			{ ".apk", "application/vnd.android.package-archive" },
			{ ".avi", "video/x-msvideo" },
			{ ".bmp", "image/bmp" },
			{ ".c", "text/plain" },
			{ ".conf", "text/plain" },
			{ ".doc", "application/msword" },
			{ ".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" },
			{ ".gif", "image/gif" },
			{ ".gz", "application/x-gzip" },
			{ ".htm", "text/html" },
			{ ".html", "text/html" },
			{ ".jar", "application/java-archive" },
			{ ".java", "text/plain" },
			{ ".jpeg", "image/jpeg" },
			{ ".jpg", "image/jpeg" },
			{ ".js", "application/x-javascript" },
			{ ".log", "text/plain" },
			{ ".m4a", "audio/mp4a-latm" },
			{ ".mov", "video/quicktime" },
			{ ".mp3", "audio/x-mpeg" },
			{ ".mp4", "video/mp4" },
			{ ".mpeg", "video/mpeg" },
			{ ".mpg", "video/mpeg" },
			{ ".ogg", "audio/ogg" },
			{ ".pdf", "application/pdf" },
			{ ".png", "image/png" },
			{ ".ppt", "application/vnd.ms-powerpoint" },
			{ ".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation" },
			{ ".prop", "text/plain" },
			{ ".rar", "application/x-rar-compressed" },
			{ ".rmvb", "video/vnd.rn-realvideo" },
			{ ".rtf", "application/rtf" },
			{ ".tar", "application/x-tar" },
			{ ".txt", "text/plain" },
			{ ".wav", "audio/x-wav" },
			{ ".wma", "audio/x-ms-wma" },
			{ ".wmv", "video/x-ms-wmv" },
			{ ".wps", "application/vnd.ms-works" },
			{ ".xls", "application/vnd.ms-excel" },
			{ ".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" },
			{ ".xml", "text/plain" },
			{ ".zip", "application/zip" } };

	/**
	 * The kind of a file from its MIME type: image, audio, video, or other.
	 */
	public static int getMimeTypeInt(File file) {
		String mime = WidgetFileUtils.getMIMEType(file);
		if (mime.startsWith("image/")) {
			return MIME_TYPE_IMAGE;
		}
		if (mime.startsWith("audio/")) {
			return MIME_TYPE_AUDIO;
		}
		if (mime.startsWith("video/")) {
			return MIME_TYPE_VIDEO;
		}
		return MIME_TYPE_OTHER;
	}

	/**
	 * The party web app's base: its login page URL (XWebAppsHelper.BACK_URL) without the last path
	 * segment, so that base + "/login" is that page again.
	 */
	public static String initBASE_URL() {
		return baseOf(XWebAppsHelper.getBACK_URL());
	}

	/**
	 * The judge web app's base, from its login page URL (XWebAppsHelper.BACKUP_URL).
	 */
	public static String initBASE_BACKUP_URL() {
		return baseOf(XWebAppsHelper.getBACKUP_URL());
	}

	private static String baseOf(String loginUrl) {
		if (StringUtils.isBlank(loginUrl)) {
			return "";
		}
		String url = StringUtils.substringBefore(StringUtils.substringBefore(loginUrl, "#"), "?");
		url = StringUtils.removeEnd(url, "/");
		int slash = url.lastIndexOf('/');
		if (slash <= url.indexOf("//") + 1) {
			return url;
		}
		return url.substring(0, slash);
	}
}
