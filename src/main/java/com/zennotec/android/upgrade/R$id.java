package com.zennotec.android.upgrade;

/**
 * View ids use the same packing. For example, 2131427349 is 0x7F0B0015: type 0x0B, entry 0x15.
 */
public final class R$id {
	/**
	 * ZennotecUpgradeActivity looks up this id and the next one inside zennotec_upgrade_dialog.
	 */
	public static final int upgradeTV = 2131427349;
	public static final int upgradePB = 2131427350;
	public static final int ad_image = 2131427531;
	public static final int umeng_common_icon_view = 2131427532;
	public static final int umeng_common_notification_controller = 2131427533;
	public static final int umeng_common_rich_notification_continue = 2131427534;
	public static final int umeng_common_rich_notification_cancel = 2131427535;
	public static final int umeng_common_notification = 2131427536;
	public static final int umeng_common_title = 2131427537;
	public static final int umeng_common_progress_text = 2131427538;
	public static final int umeng_common_progress_bar = 2131427539;

	public static final int umeng_update_frame = 2131427540;
	public static final int umeng_update_wifi_indicator = 2131427541;
	public static final int umeng_update_id_close = 2131427542;
	public static final int umeng_update_content = 2131427543;
	public static final int umeng_update_id_check = 2131427544;
	public static final int umeng_update_id_ok = 2131427545;
	public static final int umeng_update_id_cancel = 2131427546;
	public static final int umeng_update_id_ignore = 2131427547;
}
