package com.zennotec.dzfy.mobile;

/**
 * Drawable resource ids, with type byte 0x02. The entries run 0x00 to 0xb5 in the alphabetical
 * order of their names, 182 drawables with no gaps.
 */
public final class R$drawable {
    /**
     * Because indexes follow name order, adding or removing a drawable shifts every later id in a
     * rebuilt table. For example, a new name sorting between back_icon (0x06) and bg_dialog (0x07)
     * moves bg_dialog to 0x08. Every constant after it must then change to match.
     */
    public static final int add_icon=0x7f020000;
    public static final int anim_loading=0x7f020001;
    public static final int appealargue_group_desc_bg=0x7f020002;
    public static final int apps_web_canscle=0x7f020003;
    public static final int audio_input_button=0x7f020004;
    public static final int audio_input_button_pressed=0x7f020005;
    public static final int back_icon=0x7f020006;
    public static final int bg_dialog=0x7f020007;
    public static final int bg_edittext_focused=0x7f020008;
    public static final int bg_edittext_normal=0x7f020009;
    public static final int blue_bg=0x7f02000a;
    /**
     * Names are used exactly as spelled in the resource files. Changing the spelling here without
     * renaming the resource breaks the link between the two.
     */
    public static final int camera_fullscrean_mute=0x7f02000b;

    public static final int camera_mute=0x7f02000c;
    public static final int camera_normal=0x7f02000d;
    public static final int chat_group_desc=0x7f02000e;
    public static final int chat_group_member=0x7f02000f;
    public static final int chat_item_file=0x7f020010;
    public static final int chat_video_mask_to=0x7f020011;
    public static final int chatfrom_bg=0x7f020012;
    public static final int chatfrom_bg_focused=0x7f020013;
    public static final int chatfrom_bg_normal=0x7f020014;
    public static final int chatfrom_voice_playing=0x7f020015;
    public static final int chatfrom_voice_playing_f1=0x7f020016;
    public static final int chatfrom_voice_playing_f2=0x7f020017;
    public static final int chatfrom_voice_playing_f3=0x7f020018;
    public static final int chatto_bg=0x7f020019;
    public static final int chatto_bg_focused=0x7f02001a;
    public static final int chatto_bg_normal=0x7f02001b;
    public static final int chatto_voice_playing=0x7f02001c;
    public static final int chatto_voice_playing_f1=0x7f02001d;
    public static final int chatto_voice_playing_f2=0x7f02001e;
    public static final int chatto_voice_playing_f3=0x7f02001f;
    public static final int circle_corner_button=0x7f020020;
    public static final int circular_bg=0x7f020021;
    public static final int conference_bg=0x7f020022;
    public static final int cost_tools=0x7f020023;
    public static final int default_image=0x7f020024;
    public static final int default_useravatar=0x7f020025;
    public static final int dialog_bottom_bg=0x7f020026;
    public static final int dialog_cancel_button_bg=0x7f020027;
    public static final int dialog_ok_button_bg=0x7f020028;
    public static final int dingwei=0x7f020029;
    public static final int floatball_img=0x7f02002a;
    public static final int floatball_text=0x7f02002b;
    public static final int hang_up=0x7f02002c;
    public static final int hang_up_before=0x7f02002d;
    public static final int hang_up_press=0x7f02002e;
    public static final int ic_launcher=0x7f02002f;
    public static final int icon_ajxq=0x7f020030;
    public static final int icon_dzsd=0x7f020031;
    public static final int icon_dzsd_active=0x7f020032;
    public static final int icon_float_view=0x7f020033;
    public static final int icon_ps=0x7f020034;
    public static final int icon_ssf=0x7f020035;
    public static final int icon_ssf_active=0x7f020036;
    public static final int icon_tht_active=0x7f020037;
    public static final int icon_wj=0x7f020038;
    public static final int icon_wj_active=0x7f020039;
    public static final int icon_wsyj=0x7f02003a;
    public static final int icon_wsyj_active=0x7f02003b;
    public static final int icon_xc=0x7f02003c;
    public static final int icon_xc_active=0x7f02003d;
    public static final int icon_yhy=0x7f02003e;
    public static final int icon_yysb=0x7f02003f;
    public static final int icon_yysb_active=0x7f020040;
    public static final int icon_zjjh=0x7f020041;
    public static final int judge_launcher=0x7f020042;
    public static final int judge_launcher_android5=0x7f020043;
    public static final int loading_1=0x7f020044;
    public static final int loading_2=0x7f020045;
    public static final int loading_3=0x7f020046;
    public static final int loading_4=0x7f020047;
    public static final int loading_5=0x7f020048;
    public static final int loading_6=0x7f020049;
    public static final int loading_7=0x7f02004a;
    public static final int loading_8=0x7f02004b;
    public static final int location_msg=0x7f02004c;
    public static final int logo=0x7f02004d;
    public static final int main_back_icon=0x7f02004e;
    public static final int main_case_blur=0x7f02004f;
    public static final int main_case_focus=0x7f020050;
    public static final int main_mine_blur=0x7f020051;
    public static final int main_mine_focus=0x7f020052;
    public static final int main_service_blur=0x7f020053;
    public static final int main_service_focus=0x7f020054;
    public static final int mic_mute=0x7f020055;
    public static final int mic_normal=0x7f020056;
    public static final int msg_state_fail_resend=0x7f020057;
    public static final int msg_state_fail_resend_pressed=0x7f020058;
    public static final int msg_state_failed_resend=0x7f020059;
    public static final int network_1=0x7f02005a;
    public static final int network_2=0x7f02005b;
    public static final int notify_1=0x7f02005c;
    /**
     * notify_icon is entry 0x5d, right after notify_1 (0x5c), as alphabetical order requires.
     */
    public static final int notify_icon=0x7f02005d;
    public static final int party_launcher=0x7f02005e;
    public static final int party_launcher_android5=0x7f02005f;
    public static final int party_welcome=0x7f020060;
    public static final int portal_back_icon=0x7f020061;
    public static final int portal_menu_icon=0x7f020062;
    public static final int pull_listview_arrow=0x7f020063;
    public static final int risk_assessment=0x7f020064;
    public static final int scan_line=0x7f020065;
    public static final int search_icon=0x7f020066;
    public static final int soft_audio_btn=0x7f020067;
    public static final int soft_audio_btn_pressed=0x7f020068;
    public static final int soft_audio_cancel=0x7f020069;
    public static final int soft_audio_recording=0x7f02006a;
    public static final int soft_audio_recording_bg=0x7f02006b;
    public static final int soft_audio_recording_decibel=0x7f02006c;
    public static final int soft_btn_audio=0x7f02006d;
    public static final int soft_btn_audio_text=0x7f02006e;
    public static final int soft_btn_file_to_keyboard=0x7f02006f;
    public static final int soft_btn_keyboard_to_file=0x7f020070;
    public static final int soft_btn_select_file=0x7f020071;
    public static final int soft_btn_send=0x7f020072;
    public static final int soft_camera_btn=0x7f020073;
    public static final int soft_change_audio_btn=0x7f020074;
    public static final int soft_change_audio_btn_pressed=0x7f020075;
    public static final int soft_change_keyboard_btn=0x7f020076;
    public static final int soft_change_keyboard_btn_pressed=0x7f020077;
    public static final int soft_et_content=0x7f020078;
    public static final int soft_input_method_album=0x7f020079;
    public static final int soft_input_method_album_blue=0x7f02007a;
    public static final int soft_input_method_camera=0x7f02007b;
    public static final int soft_input_method_camera_blue=0x7f02007c;
    public static final int soft_input_method_file=0x7f02007d;
    public static final int soft_input_method_file_blue=0x7f02007e;
    public static final int soft_input_method_record=0x7f02007f;
    public static final int soft_input_method_record_blue=0x7f020080;
    public static final int soft_input_method_recording=0x7f020081;
    public static final int soft_input_method_recording_blue=0x7f020082;
    public static final int soft_input_method_video=0x7f020083;
    public static final int soft_photo_btn=0x7f020084;
    public static final int soft_select_file_btn=0x7f020085;
    public static final int soft_select_file_btn_pressed=0x7f020086;
    public static final int soft_send_btn=0x7f020087;
    public static final int soft_send_btn_pressed=0x7f020088;
    public static final int switch_call_mode=0x7f020089;
    public static final int switch_call_mode_before=0x7f02008a;
    public static final int switch_call_mode_press=0x7f02008b;
    public static final int switch_camera=0x7f02008c;
    public static final int switch_camera_before=0x7f02008d;
    public static final int switch_camera_press=0x7f02008e;
    public static final int switch_mic_mute=0x7f02008f;
    public static final int switch_mic_mute_before=0x7f020090;
    public static final int switch_mic_mute_press=0x7f020091;
    public static final int system_prompts_head=0x7f020092;
    public static final int tb_munion_icon=0x7f020093;
    public static final int tb_munion_item_selector=0x7f020094;
    public static final int timestampe_bg=0x7f020095;
    public static final int title_bg=0x7f020096;
    public static final int umeng_common_gradient_green=0x7f020097;
    public static final int umeng_common_gradient_orange=0x7f020098;
    public static final int umeng_common_gradient_red=0x7f020099;
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02009a;
    public static final int umeng_update_btn_check_off_holo_light=0x7f02009b;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02009c;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f02009d;
    public static final int umeng_update_btn_check_on_holo_light=0x7f02009e;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02009f;
    public static final int umeng_update_button_cancel_bg_focused=0x7f0200a0;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0200a1;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0200a2;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0200a3;
    public static final int umeng_update_button_check_selector=0x7f0200a4;
    public static final int umeng_update_button_close_bg_selector=0x7f0200a5;
    public static final int umeng_update_button_ok_bg_focused=0x7f0200a6;
    public static final int umeng_update_button_ok_bg_normal=0x7f0200a7;
    public static final int umeng_update_button_ok_bg_selector=0x7f0200a8;
    public static final int umeng_update_button_ok_bg_tap=0x7f0200a9;
    public static final int umeng_update_close_bg_normal=0x7f0200aa;
    public static final int umeng_update_close_bg_tap=0x7f0200ab;
    public static final int umeng_update_dialog_bg=0x7f0200ac;
    public static final int umeng_update_title_bg=0x7f0200ad;
    public static final int umeng_update_wifi_disable=0x7f0200ae;
    public static final int voice_unread=0x7f0200af;
    public static final int webview_progress_bar_horizontal=0x7f0200b0;
    public static final int white_btn_bg=0x7f0200b1;
    public static final int white_point1=0x7f0200b2;
    public static final int white_point2=0x7f0200b3;
    public static final int xiaobao=0x7f0200b4;
    /**
     * zfb is the last drawable, entry 0xb5 = 181.
     */
    public static final int zfb=0x7f0200b5;
}
