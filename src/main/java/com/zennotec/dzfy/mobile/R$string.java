package com.zennotec.dzfy.mobile;

/**
 * String resource ids, with type byte 0x06. Pass them to getString or setText(int). Concatenating
 * the int prints the number rather than the text.
 */
public final class R$string {
    /**
     * Uppercase UM* names come first here, but the entry indexes do not follow that order.
     * app_name is entry 0x00, while the UM* strings sit at 0x15 to 0x22.
     */
    public static final int UMAppUpdate=0x7f06001d;
    public static final int UMBreak_Network=0x7f060015;
    public static final int UMDialog_InstallAPK=0x7f060021;
    public static final int UMGprsCondition=0x7f06001b;
    public static final int UMIgnore=0x7f06001f;
    public static final int UMNewVersion=0x7f060017;
    public static final int UMNotNow=0x7f06001e;
    public static final int UMTargetSize=0x7f06001a;
    public static final int UMToast_IsUpdating=0x7f060020;
    public static final int UMUpdateCheck=0x7f060022;
    public static final int UMUpdateContent=0x7f060018;
    public static final int UMUpdateNow=0x7f06001c;
    public static final int UMUpdateSize=0x7f060019;
    public static final int UMUpdateTitle=0x7f060016;
    /**
     * app_name holds entry 0x0000.
     */
    public static final int app_name=0x7f060000;
    public static final int common_back=0x7f060027;
    /**
     * The spelling "failuer" is part of the resource name and must match the string key exactly.
     */
    public static final int connect_failuer_toast=0x7f060039;
    public static final int myCustomDialog_cancel_button_text=0x7f060035;
    public static final int myCustomDialog_message_text=0x7f060033;
    public static final int myCustomDialog_ok_button_text=0x7f060034;
    public static final int myCustomDialog_title_text=0x7f060032;
    public static final int on_failure=0x7f06002b;
    public static final int pull_listview_footer_hint_normal=0x7f060030;
    public static final int pull_listview_footer_hint_ready=0x7f060031;
    public static final int pull_listview_header_hint_loading=0x7f06002e;
    public static final int pull_listview_header_hint_normal=0x7f06002c;
    public static final int pull_listview_header_hint_ready=0x7f06002d;
    public static final int pull_listview_header_last_time=0x7f06002f;
    public static final int scan_text=0x7f060029;
    public static final int send_fail=0x7f060038;
    public static final int setting_string=0x7f060028;
    public static final int soft_audio_text_host=0x7f060025;
    public static final int soft_audio_text_port=0x7f060026;
    public static final int soft_content_hint=0x7f060023;
    public static final int soft_countdown_from=0x7f060024;
    public static final int tb_munion_tip_download_prefix=0x7f060001;
    public static final int text_ack_msg=0x7f060036;
    public static final int text_delivered_msg=0x7f060037;
    public static final int zennotec_check_upgrade_failed=0x7f060004;
    public static final int zennotec_check_upgrade_newest=0x7f060003;
    public static final int zennotec_check_upgrade_title=0x7f060002;
    public static final int zennotec_check_upgrade_yes=0x7f060005;
    public static final int title_bar_icon_text=0x7f06003a;
    public static final int tool_bar_case_text=0x7f06003b;
    public static final int tool_bar_mine_text=0x7f06003d;
    public static final int tool_bar_service_text=0x7f06003c;
    public static final int umeng_common_action_cancel=0x7f06000a;
    public static final int umeng_common_action_continue=0x7f060009;
    public static final int umeng_common_action_info_exist=0x7f060006;
    public static final int umeng_common_action_pause=0x7f060008;
    public static final int umeng_common_download_failed=0x7f060010;
    public static final int umeng_common_download_finish=0x7f060011;
    public static final int umeng_common_download_notification_prefix=0x7f06000b;
    public static final int umeng_common_icon=0x7f060014;
    public static final int umeng_common_info_interrupt=0x7f060007;
    public static final int umeng_common_network_break_alert=0x7f06000f;
    public static final int umeng_common_patch_finish=0x7f060012;
    public static final int umeng_common_pause_notification_prefix=0x7f06000c;
    public static final int umeng_common_silent_download_finish=0x7f060013;
    public static final int umeng_common_start_download_notification=0x7f06000d;
    public static final int umeng_common_start_patch_notification=0x7f06000e;
    public static final int upgradeText=0x7f06002a;
}
