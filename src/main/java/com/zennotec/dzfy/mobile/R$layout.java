package com.zennotec.dzfy.mobile;

/**
 * Layout resource ids, with type byte 0x03, for inflation or setContentView. Entries run 0x00 to
 * 0x40 in alphabetical name order, 65 layouts, so adding one shifts every later id in a rebuilt
 * table.
 */
public final class R$layout {
    /**
     * activity_alipay is entry 0, the first name alphabetically.
     */
    public static final int activity_alipay=0x7f030000;
    public static final int activity_appealargue=0x7f030001;
    public static final int activity_conference=0x7f030002;
    public static final int activity_dzfy_web=0x7f030003;
    public static final int activity_error=0x7f030004;
    public static final int activity_hook=0x7f030005;
    public static final int activity_intelligent_answer=0x7f030006;
    public static final int activity_login=0x7f030007;
    public static final int activity_main=0x7f030008;
    /**
     * The misspellings in names such as activity_my_serivce, activity_protal and
     * fragement_soft_audio_text must stay as they are. They have to match the layout file names
     * exactly.
     */
    public static final int activity_my_serivce=0x7f030009;
    public static final int activity_network_disconnected=0x7f03000a;
    public static final int activity_photo_slider=0x7f03000b;
    public static final int activity_portal_hook=0x7f03000c;
    public static final int activity_protal=0x7f03000d;
    public static final int activity_video_player=0x7f03000e;
    public static final int activity_webapp=0x7f03000f;
    public static final int activity_welcome=0x7f030010;
    public static final int activity_wifi_remind=0x7f030011;
    public static final int activity_zxing_capture=0x7f030012;
    public static final int adapter_soft_audio_decibel=0x7f030013;
    public static final int call_fragment_layout=0x7f030014;
    public static final int ceshi=0x7f030015;
    public static final int conference_title=0x7f030016;
    public static final int confirm_dialog=0x7f030017;
    public static final int container_photo_slider=0x7f030018;
    public static final int dialog_mask_layer=0x7f030019;
    public static final int dialog_normal_layout=0x7f03001a;
    public static final int dialog_pay_choose=0x7f03001b;
    public static final int face_scanning=0x7f03001c;
    public static final int fragement_soft_audio_text=0x7f03001d;
    public static final int fragment_photo_slider=0x7f03001e;
    public static final int fragment_soft_input_method=0x7f03001f;
    public static final int fragment_soft_input_method_ia=0x7f030020;
    public static final int fragment_soft_input_method_judge=0x7f030021;
    public static final int fragment_soft_input_method_party=0x7f030022;
    public static final int include_dialog_view=0x7f030023;
    public static final int include_navigation_bar=0x7f030024;
    public static final int item_close_screen=0x7f030025;
    public static final int item_net_error=0x7f030026;
    public static final int meeting_person=0x7f030027;
    public static final int notification_show=0x7f030028;
    public static final int popwin_soft_audio=0x7f030029;
    public static final int pull_listview_footer=0x7f03002a;
    public static final int pull_listview_header=0x7f03002b;
    public static final int row_received_file=0x7f03002c;
    public static final int row_received_ia_message=0x7f03002d;
    public static final int row_received_location=0x7f03002e;
    public static final int row_received_message=0x7f03002f;
    public static final int row_received_picture=0x7f030030;
    public static final int row_received_video=0x7f030031;
    public static final int row_received_voice=0x7f030032;
    public static final int row_sent_file=0x7f030033;
    public static final int row_sent_location=0x7f030034;
    public static final int row_sent_message=0x7f030035;
    public static final int row_sent_picture=0x7f030036;
    public static final int row_sent_video=0x7f030037;
    public static final int row_sent_voice=0x7f030038;
    public static final int row_system_prompts_common=0x7f030039;
    public static final int tb_munion_aditem=0x7f03003a;
    public static final int zennotec_upgrade_dialog=0x7f03003b;
    public static final int umeng_common_download_notification=0x7f03003c;
    public static final int umeng_update_dialog=0x7f03003d;
    public static final int widget_action_bar_custom2_view=0x7f03003e;
    public static final int widget_action_bar_custom_view=0x7f03003f;
    /**
     * widget_zxing_navi_bar_view is entry 0x40 = 64, the last layout.
     */
    public static final int widget_zxing_navi_bar_view=0x7f030040;
}
