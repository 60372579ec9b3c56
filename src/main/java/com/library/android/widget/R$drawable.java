package com.library.android.widget;

/**
 * These are drawable ids, each distinct. A caller must pass one of these by name, because the
 * ranges have gaps: apps_web_canscle is 2130837507, but back_icon is 2130837510.
 */
public final class R$drawable {
	public static final int anim_loading = 2130837505;
	public static final int apps_web_canscle = 2130837507;
	public static final int back_icon = 2130837510;
	public static final int bg_dialog = 2130837511;
	public static final int bg_edittext_focused = 2130837512;
	public static final int bg_edittext_normal = 2130837513;
	public static final int dialog_bottom_bg = 2130837542;
	public static final int dialog_cancel_button_bg = 2130837543;
	public static final int dialog_ok_button_bg = 2130837544;
	public static final int floatball_img = 2130837546;
	public static final int floatball_text = 2130837547;
	public static final int icon_float_view = 2130837555;
	/**
	 * The eight loading frames take consecutive ids from 2130837572 to 2130837579. Any code that
	 * steps through them by arithmetic depends on that run staying unbroken.
	 */
	public static final int loading_1 = 2130837572;
	public static final int loading_2 = 2130837573;
	public static final int loading_3 = 2130837574;
	public static final int loading_4 = 2130837575;
	public static final int loading_5 = 2130837576;
	public static final int loading_6 = 2130837577;
	public static final int loading_7 = 2130837578;
	public static final int loading_8 = 2130837579;
	public static final int notify_1 = 2130837596;
	public static final int notify_icon = 2130837597;
	public static final int party_launcher = 2130837598;
	public static final int pull_listview_arrow = 2130837603;
	/**
	 * Pressed and normal states, and plain and _blue variants, are separate drawables with their
	 * own ids. Changing an icon's state means switching between these pairs.
	 */
	public static final int soft_audio_btn = 2130837607;
	public static final int soft_audio_btn_pressed = 2130837608;
	public static final int soft_audio_cancel = 2130837609;
	public static final int soft_audio_recording = 2130837610;
	public static final int soft_audio_recording_bg = 2130837611;
	public static final int soft_audio_recording_decibel = 2130837612;
	public static final int soft_btn_audio = 2130837613;
	public static final int soft_btn_audio_text = 2130837614;
	public static final int soft_btn_file_to_keyboard = 2130837615;
	public static final int soft_btn_keyboard_to_file = 2130837616;
	public static final int soft_btn_select_file = 2130837617;
	public static final int soft_btn_send = 2130837618;
	public static final int soft_camera_btn = 2130837619;
	public static final int soft_change_audio_btn = 2130837620;
	public static final int soft_change_audio_btn_pressed = 2130837621;
	public static final int soft_change_keyboard_btn = 2130837622;
	public static final int soft_change_keyboard_btn_pressed = 2130837623;
	public static final int soft_et_content = 2130837624;
	public static final int soft_input_method_album = 2130837625;
	public static final int soft_input_method_album_blue = 2130837626;
	public static final int soft_input_method_camera = 2130837627;
	public static final int soft_input_method_camera_blue = 2130837628;
	public static final int soft_input_method_file = 2130837629;
	public static final int soft_input_method_file_blue = 2130837630;
	public static final int soft_input_method_record = 2130837631;
	public static final int soft_input_method_record_blue = 2130837632;
	public static final int soft_input_method_recording = 2130837633;
	public static final int soft_input_method_recording_blue = 2130837634;
	public static final int soft_input_method_video = 2130837635;
	public static final int soft_photo_btn = 2130837636;
	public static final int soft_select_file_btn = 2130837637;
	public static final int soft_select_file_btn_pressed = 2130837638;
	public static final int soft_send_btn = 2130837639;
	public static final int soft_send_btn_pressed = 2130837640;
	public static final int tb_munion_icon = 2130837651;
	public static final int tb_munion_item_selector = 2130837652;
	public static final int umeng_common_gradient_green = 2130837655;
	public static final int umeng_common_gradient_orange = 2130837656;
	public static final int umeng_common_gradient_red = 2130837657;
	public static final int umeng_update_btn_check_off_focused_holo_light = 2130837658;
	public static final int umeng_update_btn_check_off_holo_light = 2130837659;
	public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837660;
	public static final int umeng_update_btn_check_on_focused_holo_light = 2130837661;
	public static final int umeng_update_btn_check_on_holo_light = 2130837662;
	public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837663;
	public static final int umeng_update_button_cancel_bg_focused = 2130837664;
	public static final int umeng_update_button_cancel_bg_normal = 2130837665;
	public static final int umeng_update_button_cancel_bg_selector = 2130837666;
	public static final int umeng_update_button_cancel_bg_tap = 2130837667;
	public static final int umeng_update_button_check_selector = 2130837668;
	public static final int umeng_update_button_close_bg_selector = 2130837669;
	public static final int umeng_update_button_ok_bg_focused = 2130837670;
	public static final int umeng_update_button_ok_bg_normal = 2130837671;
	public static final int umeng_update_button_ok_bg_selector = 2130837672;
	public static final int umeng_update_button_ok_bg_tap = 2130837673;
	public static final int umeng_update_close_bg_normal = 2130837674;
	public static final int umeng_update_close_bg_tap = 2130837675;
	public static final int umeng_update_dialog_bg = 2130837676;
	public static final int umeng_update_title_bg = 2130837677;
	public static final int umeng_update_wifi_disable = 2130837678;
	/**
	 * default_image is listed out of id order. Its id 2130837540 lies between bg_edittext_normal
	 * and dialog_bottom_bg.
	 */
	public static final int default_image = 2130837540;
	public static final int webview_progress_bar_horizontal = 2130837680;
}
