package com.library.android.widget;

/**
 * These are layout ids passed to inflate or setContentView. Every id that code looks up in an
 * inflated layout must exist in that layout, or the lookup yields null.
 */
public final class R$layout {
	public static final int activity_error = 2130903044;
	public static final int activity_my_serivce = 2130903049;
	public static final int activity_photo_slider = 2130903051;
	public static final int activity_zxing_capture = 2130903058;
	public static final int adapter_soft_audio_decibel = 2130903059;
	public static final int container_photo_slider = 2130903064;
	public static final int dialog_mask_layer = 2130903065;
	public static final int dialog_normal_layout = 2130903066;
	public static final int fragement_soft_audio_text = 2130903069;
	public static final int fragment_photo_slider = 2130903070;
	public static final int fragment_soft_input_method = 2130903071;
	public static final int include_dialog_view = 2130903075;
	public static final int include_navigation_bar = 2130903076;
	public static final int popwin_soft_audio = 2130903081;
	public static final int pull_listview_footer = 2130903082;
	public static final int pull_listview_header = 2130903083;

	/**
	 * widget_action_bar_custom_view (2130903103) and widget_action_bar_custom2_view (2130903102)
	 * are distinct layouts with adjacent ids, so one must not be used where the other is meant.
	 */
	public static final int widget_action_bar_custom_view = 2130903103;

	public static final int tb_munion_aditem = 2130903098;
	public static final int zennotec_upgrade_dialog = 2130903099;

	public static final int umeng_common_download_notification = 2130903100;

	public static final int umeng_update_dialog = 2130903101;
	public static final int widget_action_bar_custom2_view = 2130903102;
}
