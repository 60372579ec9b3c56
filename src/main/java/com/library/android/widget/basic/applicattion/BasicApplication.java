/*
 * Abstract Android application base that, once the upgrade superclass's onCreate has run, stores
 * the first instance into a static field so any code can reach the application through
 * getBasicApplication. Subclasses must supply server address, HTTP timeout and app ID header
 * setup.
 */
package com.library.android.widget.basic.applicattion;

import com.zennotec.android.upgrade.app.UpgradeApplication;

/**
 * 应用入口
 * <p>配置 {@link AndroidManifest.xml} 时的{@code android:name}属性,格式为
 * <code>
 *     &lt;application 
 *         android:name=".system.XXXXApplicattion"
 *     &gt;
 * <code/>
 *</p>    
 */
public abstract class BasicApplication extends UpgradeApplication {

	protected static BasicApplication basicApplication;

	/**
	 * 如果想要修改NAMESPACE，必须在{@code super.onCreate()}调用之前就修改，因为缓存目录会用到NAMESPACE。
	 */
	public static String NAMESPACE = "";
	public static String KEY = "";

	/**
	 * Throws rather than returning null when no instance has run onCreate yet, for example when
	 * the manifest does not name a subclass.
	 */
	public static BasicApplication getBasicApplication() {
		if (basicApplication == null) {
			throw new RuntimeException(
					"Please AndroidManifest. XML configuration MyApplication");
		}
		return basicApplication;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (basicApplication == null) {
			basicApplication = this;
		}
	}

	/**
	 * 从应用平台初始化服务端地址
	 */
	protected abstract void initServerUrlFromAppPlatform();

	public abstract void setHttpTimeout();

	public abstract void setAppIDHeaderKey();
}
