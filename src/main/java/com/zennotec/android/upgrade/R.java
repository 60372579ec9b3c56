package com.zennotec.android.upgrade;

public final class R {
	/**
	 * Each value must equal the id of the matching resource in the built package, or the lookup loads
	 * the wrong resource.
	 */
	public static final class color {

		public static final int tb_munion_item_force=2131165184;

	}

	/**
	 * Android resource ids pack package, type and entry. For example, 2130837651 is 0x7F020093:
	 * package 0x7F, type 0x02, entry 0x93. Every entry within one type needs a distinct id, or two
	 * names would load the same drawable.
	 */
	public static final class drawable {
		public static final int tb_munion_icon=2130837651;
		public static final int tb_munion_item_selector=2130837652;
		public static final int umeng_common_gradient_green=2130837655;
		public static final int umeng_common_gradient_orange=2130837656;
		public static final int umeng_common_gradient_red=2130837657;
		public static final int umeng_update_btn_check_off_focused_holo_light=2130837658;
		public static final int umeng_update_btn_check_off_holo_light=2130837659;
		public static final int umeng_update_btn_check_off_pressed_holo_light=2130837660;
		public static final int umeng_update_btn_check_on_focused_holo_light=2130837661;
		public static final int umeng_update_btn_check_on_holo_light=2130837662;
		public static final int umeng_update_btn_check_on_pressed_holo_light=2130837663;
		public static final int umeng_update_button_cancel_bg_focused=2130837664;
		public static final int umeng_update_button_cancel_bg_normal=2130837665;
		public static final int umeng_update_button_cancel_bg_selector=2130837666;
		public static final int umeng_update_button_cancel_bg_tap=2130837667;
		public static final int umeng_update_button_check_selector=2130837668;
		public static final int umeng_update_button_close_bg_selector=2130837669;
		public static final int umeng_update_button_ok_bg_focused=2130837670;
		public static final int umeng_update_button_ok_bg_normal=2130837671;
		public static final int umeng_update_button_ok_bg_selector=2130837672;
		public static final int umeng_update_button_ok_bg_tap=2130837673;
		public static final int umeng_update_close_bg_normal=2130837674;
		public static final int umeng_update_close_bg_tap=2130837675;
		public static final int umeng_update_dialog_bg=2130837676;
		public static final int umeng_update_title_bg=2130837677;
		public static final int umeng_update_wifi_disable=2130837678;
	}

	/**
	 * View ids use the same packing. For example, 2131427349 is 0x7F0B0015: type 0x0B, entry 0x15.
	 */
	public static final class id {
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

	public static final class layout {
		public static final int tb_munion_aditem = 2130903098;
		/**
		 * ZennotecUpgradeActivity inflates this layout, so it must contain the upgradeTV and
		 * upgradePB views.
		 */
		public static final int zennotec_upgrade_dialog = 2130903099;
		public static final int umeng_common_download_notification = 2130903100;

		public static final int umeng_update_dialog = 2130903101;

	}

	/**
	 * Only the values matter, not the order of declaration.
	 */
	public static final class string {
		public static final int tb_munion_tip_download_prefix = 2131099649;

		public static final int zennotec_check_upgrade_title = 2131099650;
		public static final int zennotec_check_upgrade_newest = 2131099651;
		public static final int zennotec_check_upgrade_failed = 2131099652;
		public static final int zennotec_check_upgrade_yes = 2131099653;

		/**
		 * These two values are the reverse of their declaration order; each name still maps to its own
		 * entry.
		 */
		public static final int umeng_common_info_interrupt = 2131099655;
		public static final int umeng_common_action_info_exist = 2131099654;
		public static final int umeng_common_action_pause = 2131099656;
		public static final int umeng_common_action_continue = 2131099657;
		public static final int umeng_common_action_cancel = 2131099658;
		public static final int umeng_common_download_notification_prefix = 2131099659;
		public static final int umeng_common_pause_notification_prefix = 2131099660;
		public static final int umeng_common_start_download_notification = 2131099661;
		public static final int umeng_common_start_patch_notification = 2131099662;
		public static final int umeng_common_network_break_alert = 2131099663;
		public static final int umeng_common_download_failed = 2131099664;
		public static final int umeng_common_download_finish = 2131099665;
		public static final int umeng_common_patch_finish = 2131099666;
		public static final int umeng_common_silent_download_finish = 2131099667;
		public static final int umeng_common_icon = 2131099668;

		public static final int UMBreak_Network = 2131099669;
		/**
		 * This value is higher than UMUpdateTitle's even though it is declared first; lookups go by
		 * value, so that is fine.
		 */
		public static final int UMNewVersion = 2131099671;
		public static final int UMUpdateTitle = 2131099670;
		public static final int UMUpdateContent = 2131099672;
		public static final int UMUpdateSize = 2131099673;
		public static final int UMTargetSize = 2131099674;
		public static final int UMGprsCondition = 2131099675;
		public static final int UMUpdateNow = 2131099676;
		public static final int UMAppUpdate = 2131099677;
		public static final int UMNotNow = 2131099678;
		public static final int UMIgnore = 2131099679;
		public static final int UMToast_IsUpdating = 2131099680;
		public static final int UMDialog_InstallAPK = 2131099681;
		public static final int UMUpdateCheck = 2131099682;

	}

	public static final class style {
		/**
		 * The value must match the DialogTransparent style in the built package.
		 */
		public static final int DialogTransparent = 2131230720;
	}
}
