package com.zennotec.android.upgrade;

public final class R$layout {
	public static final int tb_munion_aditem = 2130903098;
	/**
	 * ZennotecUpgradeActivity inflates this layout, so it must contain the upgradeTV and
	 * upgradePB views.
	 */
	public static final int zennotec_upgrade_dialog = 2130903099;
	public static final int umeng_common_download_notification = 2130903100;

	public static final int umeng_update_dialog = 2130903101;

}
