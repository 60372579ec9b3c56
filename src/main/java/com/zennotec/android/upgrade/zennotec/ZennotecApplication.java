/*
 * Application entry that loads config.properties from assets during onCreate, after the base class
 * has run its own setup.
 */
package com.zennotec.android.upgrade.zennotec;

import com.zennotec.android.commons.context.BaseApplication;

public class ZennotecApplication extends BaseApplication {
	
	@Override
	public void onCreate() {
		super.onCreate();
		ZennotecPropertiesUtils.init(this);
	}
}
