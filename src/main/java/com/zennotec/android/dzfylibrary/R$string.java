package com.zennotec.android.dzfylibrary;

/**
 * String resource IDs (type byte 0x06). Resolve them with getString, or pass them to an overload
 * that takes an int resource ID, such as TextView.setText(int). Concatenating or String.valueOf on
 * a field yields the number, e.g. 2131099648, instead of the text. The host and port entries are
 * strings too, so a numeric port has to be parsed.
 */
public final class R$string {

	/**
	 * Lowest string ID, 2131099648 = 0x7F060000.
	 */
	public static final int app_name = 2131099648;

	/**
	 * 2131099705 is 0x7F060039, the highest string entry here. The spelling must equal the
	 * resource name.
	 */
	public static final int connect_failuer_toast = 2131099705;

	/**
	 * 发送失败
	 */
	public static final int send_fail = 2131099704;

	/**
	 * 2131099677 is 0x7F06001D.
	 */
	public static final int UMAppUpdate = 2131099677;

	/**
	 * BreakNetworkTips
	 */
	public static final int UMBreak_Network = 2131099669;

	/**
	 * DialogInstallAPK
	 */
	public static final int UMDialog_InstallAPK = 2131099681;

	/**
	 * GprsCondition
	 */
	public static final int UMGprsCondition = 2131099675;

	/**
	 * UMIgnore
	 */
	public static final int UMIgnore = 2131099679;

	/**
	 * newVersion
	 */
	public static final int UMNewVersion = 2131099671;

	/**
	 * UMNotNow
	 */
	public static final int UMNotNow = 2131099678;

	/**
	 * UpdateContent
	 */
	public static final int UMUpdateContent = 2131099672;

	/**
	 * UpdateNow
	 */
	public static final int UMUpdateNow = 2131099676;

	/**
	 * TargetSize
	 */
	public static final int UMTargetSize = 2131099674;

	/**
	 * UpdateSize
	 */
	public static final int UMUpdateSize = 2131099673;

	/**
	 * UpdateTitle
	 */
	public static final int UMUpdateTitle = 2131099670;

	/**
	 * ToastIsUpdating
	 */
	public static final int UMToast_IsUpdating = 2131099680;

	/**
	 * UMUpdateCheck
	 */
	public static final int UMUpdateCheck = 2131099682;

	/**
	 * back
	 */
	public static final int common_back = 2131099687;

	/**
	 * 取消
	 */
	public static final int myCustomDialog_cancel_button_text = 2131099701;

	/**
	 * 信息
	 */
	public static final int myCustomDialog_message_text = 2131099699;

	/**
	 * 确认
	 */
	public static final int myCustomDialog_ok_button_text = 2131099700;

	/**
	 * 提示
	 */
	public static final int myCustomDialog_title_text = 2131099698;

	/**
	 * on_failure
	 */
	public static final int on_failure = 2131099691;

	/**
	 * pull_listview_footer_hint_normal
	 */
	public static final int pull_listview_footer_hint_normal = 2131099696;

	/**
	 * pull_listview_footer_hint_ready
	 */
	public static final int pull_listview_footer_hint_ready = 2131099697;

	/**
	 * pull_listview_header_hint_loading
	 */
	public static final int pull_listview_header_hint_loading = 2131099694;

	/**
	 * pull_listview_header_hint_normal
	 */
	public static final int pull_listview_header_hint_normal = 2131099692;

	/**
	 * pull_listview_header_hint_ready
	 */
	public static final int pull_listview_header_hint_ready = 2131099693;

	/**
	 * pull_listview_header_last_time
	 */
	public static final int pull_listview_header_last_time = 2131099695;

	/**
	 * scan_text
	 */
	public static final int scan_text = 2131099689;

	/**
	 * setting_string
	 */
	public static final int setting_string = 2131099688;

	/**
	 * 2131099690 is 0x7F06002A.
	 */
	public static final int upgradeText = 2131099690;

	/**
	 * 2131099649 is 0x7F060001.
	 */
	public static final int tb_munion_tip_download_prefix = 2131099649;

	/**
	 * soft_audio_text_host
	 */
	public static final int soft_audio_text_host = 2131099685;

	/**
	 * soft_audio_text_port
	 */
	public static final int soft_audio_text_port = 2131099686;

	/**
	 * soft_content_hint
	 */
	public static final int soft_content_hint = 2131099683;

	/**
	 * soft_countdown_from
	 */
	public static final int soft_countdown_from = 2131099684;

	/**
	 * text_ack_msg 0x7F060036 and text_delivered_msg 0x7F060037 are separate strings.
	 */
	public static final int text_ack_msg = 2131099702;

	public static final int text_delivered_msg = 2131099703;

	/**
	 * zennotec_check_upgrade_failed
	 */
	public static final int zennotec_check_upgrade_failed = 2131099652;

	/**
	 * zennotec_check_upgrade_newest
	 */
	public static final int zennotec_check_upgrade_newest = 2131099651;

	/**
	 * zennotec_check_upgrade_title
	 */
	public static final int zennotec_check_upgrade_title = 2131099650;

	/**
	 * zennotec_check_upgrade_yes
	 */
	public static final int zennotec_check_upgrade_yes = 2131099653;

	/**
	 * umeng_common_action_cancel
	 */
	public static final int umeng_common_action_cancel = 2131099658;

	/**
	 * umeng_common_action_continue
	 */
	public static final int umeng_common_action_continue = 2131099657;

	/**
	 * umeng_common_action_info_exist
	 */
	public static final int umeng_common_action_info_exist = 2131099654;

	/**
	 * umeng_common_action_pause
	 */
	public static final int umeng_common_action_pause = 2131099656;

	/**
	 * umeng_common_download_failed
	 */
	public static final int umeng_common_download_failed = 2131099664;

	/**
	 * umeng_common_download_finish
	 */
	public static final int umeng_common_download_finish = 2131099665;

	/**
	 * umeng_common_download_notification_prefix
	 */
	public static final int umeng_common_download_notification_prefix = 2131099659;

	/**
	 * umeng_common_icon
	 */
	public static final int umeng_common_icon = 2131099668;

	/**
	 * umeng_common_info_interrupt
	 */
	public static final int umeng_common_info_interrupt = 2131099655;

	/**
	 * umeng_common_network_break_alert
	 */
	public static final int umeng_common_network_break_alert = 2131099663;

	/**
	 * umeng_common_patch_finish
	 */
	public static final int umeng_common_patch_finish = 2131099666;

	/**
	 * umeng_common_pause_notification_prefix
	 */
	public static final int umeng_common_pause_notification_prefix = 2131099660;

	/**
	 * umeng_common_silent_download_finish
	 */
	public static final int umeng_common_silent_download_finish = 2131099667;

	/**
	 * umeng_common_start_download_notification
	 */
	public static final int umeng_common_start_download_notification = 2131099661;

	/**
	 * umeng_common_start_patch_notification
	 */
	public static final int umeng_common_start_patch_notification = 2131099662;

}
