package com.library.android.widget;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.zennotec.android.upgrade.app.UpgradeApplicationInterface;

/**
 * The library's application for the tests until DzfyApplication compiles: the library start
 * (WidgetApplication) and the web settings, as DzfyApplication does them.
 */
public class WidgetTestApplication extends WidgetApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		// Each test builds a new application; the library's handle points at this one.
		widgetApplication = this;
		com.zennotec.android.application.WebPropertiesInitializer.initProperties(this);
	}

	@Override
	protected void initServerUrlFromAppPlatform() {
	}

	@Override
	public void init(UpgradeApplicationInterface upgradeApplicationInterface) {
	}

	@Override
	public void trusteeship() {
	}
}
