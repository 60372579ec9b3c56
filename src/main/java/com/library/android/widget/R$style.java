package com.library.android.widget;

/**
 * Style ids are a separate type from R$attr ids. actionCustomTitleStyle is 2131230731 here but
 * 2130771985 as an attribute, so the two are never interchangeable.
 */
public final class R$style {
	public static final int DialogTransparent = 2131230720;

	public static final int dialog_titleText = 2131230721;
	public static final int dialog_messageText = 2131230722;
	public static final int dialog_cancelButtonText = 2131230723;
	public static final int dialog_okButtonText = 2131230724;
	public static final int Dialog = 2131230725;
	/**
	 * A dot in an XML style name appears as an underscore here, so this name alone does not show
	 * whether the style inherits from Dialog.
	 */
	public static final int Dialog_Fullscreen = 2131230726;

	public static final int WidgetTheme_Light_Dark = 2131230735;

	public static final int actionCustomBackTextStyle = 2131230729;
	public static final int actionCustomBackViewStyle = 2131230728;
	public static final int actionCustomRootViewStyle = 2131230727;
	public static final int actionCustomSpinnerStyle = 2131230730;
	public static final int actionCustomTitleStyle = 2131230731;
	public static final int core_video_common_tv_style = 2131230732;
	public static final int core_video_time_duration_tv_style = 2131230733;
	public static final int core_video_title_tv_style = 2131230734;
}
