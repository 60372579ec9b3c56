/*
 * Abstract application base whose empty init() takes no argument, so subclasses still implement
 * both interface methods.
 */
package com.zennotec.android.upgrade.app;

import com.zennotec.android.upgrade.zennotec.ZennotecApplication;

public abstract class UpgradeApplication extends ZennotecApplication implements UpgradeApplicationInterface {

	public void init() {
	}

}
