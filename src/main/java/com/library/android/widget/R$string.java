package com.library.android.widget;

public final class R$string {
	/**
	 * These are string ids. getString throws Resources.NotFoundException for an id missing at
	 * runtime; it does not return null.
	 */
	public static final int app_name = 2131099648;
	public static final int pull_listview_footer_hint_normal = 2131099696;
	public static final int pull_listview_footer_hint_ready = 2131099697;
	public static final int pull_listview_header_hint_loading = 2131099694;
	public static final int pull_listview_header_hint_normal = 2131099692;
	public static final int pull_listview_header_hint_ready = 2131099693;
	public static final int scan_text = 2131099689;
	public static final int soft_content_hint = 2131099683;
	public static final int soft_countdown_from = 2131099684;
	/**
	 * The host and port are both string resources, so the port must be parsed by the reader. A
	 * non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	public static final int soft_audio_text_host = 2131099685;
	public static final int soft_audio_text_port = 2131099686;
	public static final int pull_listview_header_last_time = 2131099695;
	public static final int on_failure = 2131099691;
	public static final int setting_string = 2131099688;
	public static final int common_back = 2131099687;

	/**
	 * The dialog texts are declared message before title, but their ids run title 2131099698,
	 * message 2131099699, ok 2131099700, cancel 2131099701.
	 */
	public static final int myCustomDialog_message_text = 2131099699;
	public static final int myCustomDialog_title_text = 2131099698;
	public static final int myCustomDialog_ok_button_text = 2131099700;
	public static final int myCustomDialog_cancel_button_text = 2131099701;
	public static final int upgradeText = 2131099690;

	public static final int tb_munion_tip_download_prefix = 2131099649;

	public static final int zennotec_check_upgrade_failed = 2131099652;
	public static final int zennotec_check_upgrade_newest = 2131099651;
	public static final int zennotec_check_upgrade_title = 2131099650;
	public static final int zennotec_check_upgrade_yes = 2131099653;

	public static final int umeng_common_action_cancel = 2131099658;
	public static final int umeng_common_action_continue = 2131099657;
	public static final int umeng_common_action_info_exist = 2131099654;
	public static final int umeng_common_action_pause = 2131099656;
	public static final int umeng_common_download_failed = 2131099664;
	public static final int umeng_common_download_finish = 2131099665;
	public static final int umeng_common_download_notification_prefix = 2131099659;
	public static final int umeng_common_icon = 2131099668;
	public static final int umeng_common_info_interrupt = 2131099655;
	public static final int umeng_common_network_break_alert = 2131099663;
	public static final int umeng_common_patch_finish = 2131099666;
	public static final int umeng_common_pause_notification_prefix = 2131099660;
	public static final int umeng_common_silent_download_finish = 2131099667;
	public static final int umeng_common_start_download_notification = 2131099661;
	public static final int umeng_common_start_patch_notification = 2131099662;

	public static final int UMAppUpdate = 2131099677;
	public static final int UMBreak_Network = 2131099669;
	public static final int UMDialog_InstallAPK = 2131099681;
	public static final int UMGprsCondition = 2131099675;
	public static final int UMIgnore = 2131099679;
	public static final int UMNewVersion = 2131099671;
	public static final int UMNotNow = 2131099678;
	public static final int UMTargetSize = 2131099674;
	public static final int UMToast_IsUpdating = 2131099680;
	public static final int UMUpdateCheck = 2131099682;
	public static final int UMUpdateContent = 2131099672;
	public static final int UMUpdateNow = 2131099676;
	public static final int UMUpdateSize = 2131099673;
	public static final int UMUpdateTitle = 2131099670;
}
