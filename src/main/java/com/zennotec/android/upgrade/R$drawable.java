package com.zennotec.android.upgrade;

/**
 * Android resource ids pack package, type and entry. For example, 2130837651 is 0x7F020093:
 * package 0x7F, type 0x02, entry 0x93. Every entry within one type needs a distinct id, or two
 * names would load the same drawable.
 */
public final class R$drawable {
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
