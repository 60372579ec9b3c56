/*
 * Two-method contract for upgrade applications: an init taking another implementer, and
 * trusteeship.
 */
package com.zennotec.android.upgrade.app;

public interface UpgradeApplicationInterface {
	public void init(UpgradeApplicationInterface upgradeApplicationInterface) ;
	public void trusteeship() ;
}
