package com.zennotec.android.dzfylibrary;

/**
 * Drawable resource IDs (type byte 0x02), used with getDrawable or setImageResource. Every field
 * is a static final int compile-time constant, so javac copies the number into each class that
 * uses it. A changed value reaches only code compiled again against this class, and a stale copy
 * loads whatever resource now holds the old number. Frame sets have consecutive entries: loading_1
 * to loading_8 are 0x7F020044 to 0x7F02004B, and chatfrom_voice_playing_f1 to f3 are 0x7F020016 to
 * 0x7F020018. Still, name each frame by its own constant rather than adding offsets to the first
 * one. Near-identical names are separate entries: msg_state_failed_resend is 0x7F020059, while
 * msg_state_fail_resend is 0x7F020057.
 */
public final class R$drawable {

	/**
	 * soft_audio_btn
	 */
	public static final int soft_audio_btn = 2130837607;

	/**
	 * soft_audio_btn_pressed
	 */
	public static final int soft_audio_btn_pressed = 2130837608;

	/**
	 * default_image
	 */
	public static final int default_image = 2130837540;

	/**
	 * <b>@Description</b> 聊天消息来源为文件时，文件图标<br>
	 */
	public static final int chat_item_file = 2130837520;

	/**
	 * <b>@Description</b> 聊天发送视频遮罩图<br>
	 */
	public static final int chat_video_mask_to = 2130837521;

	/**
	 * <b>@Description</b> 聊天对方发送的语音动画<br>
	 */
	public static final int chatfrom_voice_playing_f1 = 2130837526;

	/**
	 * <b>@Description</b> 聊天对方发送的语音动画<br>
	 */
	public static final int chatfrom_voice_playing_f2 = 2130837527;

	/**
	 * <b>@Description</b> 聊天对方发送的语音动画<br>
	 */
	public static final int chatfrom_voice_playing_f3 = 2130837528;

	/**
	 * <b>@Description</b> 聊天自己发送的语音动画<br>
	 */
	public static final int chatto_voice_playing_f1 = 2130837533;

	/**
	 * <b>@Description</b> 聊天自己发送的语音动画<br>
	 */
	public static final int chatto_voice_playing_f2 = 2130837534;

	/**
	 * <b>@Description</b> 聊天自己发送的语音动画<br>
	 */
	public static final int chatto_voice_playing_f3 = 2130837535;

	/**
	 * <b>@Description</b> 发送消息失败重发按钮<br>
	 */
	public static final int msg_state_failed_resend = 2130837593;

	/**
	 * <b>@Description</b> 未读语音<br>
	 */
	public static final int voice_unread = 2130837679;

	/**
	 * ic_launcher
	 */
	public static final int ic_launcher = 2130837551;

	/**
	 * 2130837684 is 0x7F0200B4; the next entry, zfb, is 0x7F0200B5.
	 */
	public static final int xiaobao = 2130837684;

	/**
	 * <b>Description</b> 支付宝二维码<br>
	 */
	public static final int zfb = 2130837685;

	/**
	 * anim_loading
	 */
	public static final int anim_loading = 2130837505;

	/**
	 * appealargue_group_desc_bg
	 */
	public static final int appealargue_group_desc_bg = 2130837506;

	/**
	 * apps_web_canscle
	 */
	public static final int apps_web_canscle = 2130837507;

	/**
	 * audio_input_button
	 */
	public static final int audio_input_button = 2130837508;

	/**
	 * audio_input_button_pressed
	 */
	public static final int audio_input_button_pressed = 2130837509;

	/**
	 * back_icon
	 */
	public static final int back_icon = 2130837510;

	/**
	 * bg_dialog
	 */
	public static final int bg_dialog = 2130837511;

	/**
	 * bg_edittext_focused
	 */
	public static final int bg_edittext_focused = 2130837512;

	/**
	 * bg_edittext_normal
	 */
	public static final int bg_edittext_normal = 2130837513;

	/**
	 * chat_group_desc
	 */
	public static final int chat_group_desc = 2130837518;

	/**
	 * chat_group_member
	 */
	public static final int chat_group_member = 2130837519;

	/**
	 * chatfrom_bg
	 */
	public static final int chatfrom_bg = 2130837522;

	/**
	 * chatfrom_bg_focused
	 */
	public static final int chatfrom_bg_focused = 2130837523;

	/**
	 * chatfrom_bg_normal
	 */
	public static final int chatfrom_bg_normal = 2130837524;

	/**
	 * chatfrom_voice_playing
	 */
	public static final int chatfrom_voice_playing = 2130837525;

	/**
	 * chatto_bg
	 */
	public static final int chatto_bg = 2130837529;

	/**
	 * chatto_bg_focused
	 */
	public static final int chatto_bg_focused = 2130837530;

	/**
	 * chatto_bg_normal
	 */
	public static final int chatto_bg_normal = 2130837531;

	/**
	 * chatto_voice_playing
	 */
	public static final int chatto_voice_playing = 2130837532;

	/**
	 * circle_corner_button
	 */
	public static final int circle_corner_button = 2130837536;

	/**
	 * cost_tools
	 */
	public static final int cost_tools = 2130837539;

	/**
	 * default_useravatar
	 */
	public static final int default_useravatar = 2130837541;

	/**
	 * dialog_bottom_bg
	 */
	public static final int dialog_bottom_bg = 2130837542;

	/**
	 * dialog_cancel_button_bg
	 */
	public static final int dialog_cancel_button_bg = 2130837543;

	/**
	 * dialog_ok_button_bg
	 */
	public static final int dialog_ok_button_bg = 2130837544;

	/**
	 * floatball_img
	 */
	public static final int floatball_img = 2130837546;

	/**
	 * floatball_text
	 */
	public static final int floatball_text = 2130837547;

	/**
	 * icon_float_view
	 */
	public static final int icon_float_view = 2130837555;

	/**
	 * icon_ajxq
	 */
	public static final int icon_ajxq = 2130837552;

	/**
	 * icon_dzsd
	 */
	public static final int icon_dzsd = 2130837553;

	/**
	 * icon_dzsd_active
	 */
	public static final int icon_dzsd_active = 2130837554;

	/**
	 * icon_ps
	 */
	public static final int icon_ps = 2130837556;

	/**
	 * icon_ssf
	 */
	public static final int icon_ssf = 2130837557;

	/**
	 * icon_ssf_active
	 */
	public static final int icon_ssf_active = 2130837558;

	/**
	 * icon_tht_active
	 */
	public static final int icon_tht_active = 2130837559;

	/**
	 * icon_wj
	 */
	public static final int icon_wj = 2130837560;

	/**
	 * icon_wj_active
	 */
	public static final int icon_wj_active = 2130837561;

	/**
	 * icon_wsyj
	 */
	public static final int icon_wsyj = 2130837562;

	/**
	 * icon_wsyj_active
	 */
	public static final int icon_wsyj_active = 2130837563;

	/**
	 * icon_xc
	 */
	public static final int icon_xc = 2130837564;

	/**
	 * icon_xc_active
	 */
	public static final int icon_xc_active = 2130837565;

	/**
	 * icon_yhy
	 */
	public static final int icon_yhy = 2130837566;

	/**
	 * icon_yysb
	 */
	public static final int icon_yysb = 2130837567;

	/**
	 * icon_yysb_active
	 */
	public static final int icon_yysb_active = 2130837568;

	/**
	 * icon_zjjh
	 */
	public static final int icon_zjjh = 2130837569;

	/**
	 * loading_1
	 */
	public static final int loading_1 = 2130837572;

	/**
	 * loading_2
	 */
	public static final int loading_2 = 2130837573;

	/**
	 * loading_3
	 */
	public static final int loading_3 = 2130837574;

	/**
	 * loading_4
	 */
	public static final int loading_4 = 2130837575;

	/**
	 * loading_5
	 */
	public static final int loading_5 = 2130837576;

	/**
	 * loading_6
	 */
	public static final int loading_6 = 2130837577;

	/**
	 * loading_7
	 */
	public static final int loading_7 = 2130837578;

	/**
	 * loading_8
	 */
	public static final int loading_8 = 2130837579;

	/**
	 * <b>@Description</b> 当消息来源为位置时，聊天位置内容的背景颜色<br>
	 */
	public static final int location_msg = 2130837580;

	/**
	 * <b>@Description</b> 发送消息重试<br>
	 */
	public static final int msg_state_fail_resend = 2130837591;

	/**
	 * <b>@Description</b> 发送消息重试<br>
	 */
	public static final int msg_state_fail_resend_pressed = 2130837592;

	/**
	 * notify_1
	 */
	public static final int notify_1 = 2130837596;

	/**
	 * notify_icon
	 */
	public static final int notify_icon = 2130837597;

	/**
	 * party_launcher
	 */
	public static final int party_launcher = 2130837598;

	/**
	 * pull_listview_arrow
	 */
	public static final int pull_listview_arrow = 2130837603;

	/**
	 * risk_assessment
	 */
	public static final int risk_assessment = 2130837604;

	/**
	 * soft_audio_cancel
	 */
	public static final int soft_audio_cancel = 2130837609;

	/**
	 * soft_audio_recording
	 */
	public static final int soft_audio_recording = 2130837610;

	/**
	 * soft_audio_recording_bg
	 */
	public static final int soft_audio_recording_bg = 2130837611;

	/**
	 * soft_audio_recording_decibel
	 */
	public static final int soft_audio_recording_decibel = 2130837612;

	/**
	 * soft_btn_audio
	 */
	public static final int soft_btn_audio = 2130837613;

	/**
	 * soft_btn_audio_text
	 */
	public static final int soft_btn_audio_text = 2130837614;

	/**
	 * soft_btn_file_to_keyboard
	 */
	public static final int soft_btn_file_to_keyboard = 2130837615;

	/**
	 * soft_btn_keyboard_to_file
	 */
	public static final int soft_btn_keyboard_to_file = 2130837616;

	/**
	 * soft_btn_select_file
	 */
	public static final int soft_btn_select_file = 2130837617;

	/**
	 * soft_btn_send
	 */
	public static final int soft_btn_send = 2130837618;

	/**
	 * soft_camera_btn
	 */
	public static final int soft_camera_btn = 2130837619;

	/**
	 * soft_change_audio_btn
	 */
	public static final int soft_change_audio_btn = 2130837620;

	/**
	 * soft_change_audio_btn_pressed
	 */
	public static final int soft_change_audio_btn_pressed = 2130837621;

	/**
	 * soft_change_keyboard_btn
	 */
	public static final int soft_change_keyboard_btn = 2130837622;

	/**
	 * soft_change_keyboard_btn_pressed
	 */
	public static final int soft_change_keyboard_btn_pressed = 2130837623;

	/**
	 * soft_et_content
	 */
	public static final int soft_et_content = 2130837624;

	/**
	 * soft_input_method_album
	 */
	public static final int soft_input_method_album = 2130837625;

	/**
	 * soft_input_method_album_blue
	 */
	public static final int soft_input_method_album_blue = 2130837626;

	/**
	 * soft_input_method_camera
	 */
	public static final int soft_input_method_camera = 2130837627;

	/**
	 * soft_input_method_camera_blue
	 */
	public static final int soft_input_method_camera_blue = 2130837628;

	/**
	 * soft_input_method_file
	 */
	public static final int soft_input_method_file = 2130837629;

	/**
	 * soft_input_method_file_blue
	 */
	public static final int soft_input_method_file_blue = 2130837630;

	/**
	 * soft_input_method_record
	 */
	public static final int soft_input_method_record = 2130837631;

	/**
	 * soft_input_method_record_blue
	 */
	public static final int soft_input_method_record_blue = 2130837632;

	/**
	 * soft_input_method_recording
	 */
	public static final int soft_input_method_recording = 2130837633;

	/**
	 * soft_input_method_recording_blue
	 */
	public static final int soft_input_method_recording_blue = 2130837634;

	/**
	 * soft_input_method_video
	 */
	public static final int soft_input_method_video = 2130837635;

	/**
	 * soft_photo_btn
	 */
	public static final int soft_photo_btn = 2130837636;

	/**
	 * soft_select_file_btn
	 */
	public static final int soft_select_file_btn = 2130837637;

	/**
	 * soft_select_file_btn_pressed
	 */
	public static final int soft_select_file_btn_pressed = 2130837638;

	/**
	 * soft_send_btn
	 */
	public static final int soft_send_btn = 2130837639;

	/**
	 * soft_send_btn_pressed
	 */
	public static final int soft_send_btn_pressed = 2130837640;

	/**
	 * system_prompts_head
	 */
	public static final int system_prompts_head = 2130837650;

	/**
	 * munion_icon
	 */
	public static final int tb_munion_icon = 2130837651;

	/**
	 * munion_item_selector
	 */
	public static final int tb_munion_item_selector = 2130837652;

	/**
	 * <b>@Description</b> 聊天时间戳背景图<br>
	 */
	public static final int timestampe_bg = 2130837653;

	/**
	 * umeng_common_gradient_green
	 */
	public static final int umeng_common_gradient_green = 2130837655;

	/**
	 * umeng_common_gradient_orange
	 */
	public static final int umeng_common_gradient_orange = 2130837656;

	/**
	 * umeng_common_gradient_red
	 */
	public static final int umeng_common_gradient_red = 2130837657;

	/**
	 * umeng_update_btn_check_off_focused_holo_light
	 */
	public static final int umeng_update_btn_check_off_focused_holo_light = 2130837658;

	/**
	 * umeng_update_btn_check_off_holo_light
	 */
	public static final int umeng_update_btn_check_off_holo_light = 2130837659;

	/**
	 * umeng_update_btn_check_off_pressed_holo_light
	 */
	public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837660;

	/**
	 * umeng_update_btn_check_on_focused_holo_light
	 */
	public static final int umeng_update_btn_check_on_focused_holo_light = 2130837661;

	/**
	 * umeng_update_btn_check_on_holo_light
	 */
	public static final int umeng_update_btn_check_on_holo_light = 2130837662;

	/**
	 * umeng_update_btn_check_on_pressed_holo_light
	 */
	public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837663;

	/**
	 * umeng_update_button_cancel_bg_focused
	 */
	public static final int umeng_update_button_cancel_bg_focused = 2130837664;

	/**
	 * umeng_update_button_cancel_bg_normal
	 */
	public static final int umeng_update_button_cancel_bg_normal = 2130837665;

	/**
	 * umeng_update_button_cancel_bg_selector
	 */
	public static final int umeng_update_button_cancel_bg_selector = 2130837666;

	/**
	 * umeng_update_button_cancel_bg_tap
	 */
	public static final int umeng_update_button_cancel_bg_tap = 2130837667;

	/**
	 * umeng_update_button_check_selector
	 */
	public static final int umeng_update_button_check_selector = 2130837668;

	/**
	 * umeng_update_button_close_bg_selector
	 */
	public static final int umeng_update_button_close_bg_selector = 2130837669;

	/**
	 * umeng_update_button_ok_bg_focused
	 */
	public static final int umeng_update_button_ok_bg_focused = 2130837670;

	/**
	 * umeng_update_button_ok_bg_normal
	 */
	public static final int umeng_update_button_ok_bg_normal = 2130837671;

	/**
	 * umeng_update_button_ok_bg_selector
	 */
	public static final int umeng_update_button_ok_bg_selector = 2130837672;

	/**
	 * umeng_update_button_ok_bg_tap
	 */
	public static final int umeng_update_button_ok_bg_tap = 2130837673;

	/**
	 * umeng_update_close_bg_normal
	 */
	public static final int umeng_update_close_bg_normal = 2130837674;

	/**
	 * umeng_update_close_bg_tap
	 */
	public static final int umeng_update_close_bg_tap = 2130837675;

	/**
	 * umeng_update_dialog_bg
	 */
	public static final int umeng_update_dialog_bg = 2130837676;

	/**
	 * umeng_update_title_bg
	 */
	public static final int umeng_update_title_bg = 2130837677;

	/**
	 * umeng_update_wifi_disable
	 */
	public static final int umeng_update_wifi_disable = 2130837678;

	/**
	 * webview_progress_bar_horizontal
	 */
	public static final int webview_progress_bar_horizontal = 2130837680;

}
