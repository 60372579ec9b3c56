package com.zennotec.android.upgrade;

/**
 * Only the values matter, not the order of declaration.
 */
public final class R$string {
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
