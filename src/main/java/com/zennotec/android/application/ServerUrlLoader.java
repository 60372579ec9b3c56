/*
 * Background thread, started from the application's onCreate, that looks up four web app URLs from
 * platform settings and stores them in XWebAppsHelper's static fields.
 */
package com.zennotec.android.application;

import com.library.android.widget.browser.XWebAppsHelper;
import com.zennotec.android.upgrade.zennotec.ZennotecAppPlatformUtils;

class ServerUrlLoader extends Thread{
	final DzfyApplication application;
	
	ServerUrlLoader(DzfyApplication application){
		this.application=application;
	}

	/**
	 * Runs after start() has returned, so onCreate may already have finished before these setters
	 * run. The party login URL goes to BACK_URL and the judge login URL to BACKUP_URL.
	 */
	@Override public void run() {
		XWebAppsHelper.setFIRST_URL(ZennotecAppPlatformUtils.getAppPlatformSettingByProperties("app.webapp.first.url"));
		XWebAppsHelper.setBACK_URL(ZennotecAppPlatformUtils.getAppPlatformSettingByProperties("app.webapp.party.login.url"));
		XWebAppsHelper.setSETTING_URL(ZennotecAppPlatformUtils.getAppPlatformSettingByProperties("app.webapp.setting.url"));
		XWebAppsHelper.setBACKUP_URL(ZennotecAppPlatformUtils.getAppPlatformSettingByProperties("app.webapp.judge.login.url"));
	}
}
