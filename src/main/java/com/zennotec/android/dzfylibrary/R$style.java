package com.zennotec.android.dzfylibrary;

/**
 * Style resource IDs (type byte 0x08). Names shared with R$attr are different resources:
 * actionCustomTitleStyle is 0x7F08000B here and 0x7F010011 there. Pass these where a style or
 * theme resource is expected.
 */
public final class R$style {

	/**
	 * titleText_Dialog
	 */
	public static final int dialog_titleText = 2131230721;

	/**
	 * messageText_Dialog
	 */
	public static final int dialog_messageText = 2131230722;

	/**
	 * Cancel_ButtonText_Dialog
	 */
	public static final int dialog_cancelButtonText = 2131230723;

	/**
	 * OK_ButtonText_Dialog
	 */
	public static final int dialog_okButtonText = 2131230724;

	/**
	 * 2131230725 is 0x7F080005.
	 */
	public static final int Dialog = 2131230725;

	/**
	 * Dialog Theme, Full screen
	 */
	public static final int Dialog_Fullscreen = 2131230726;

	/**
	 * actionCustomRootView_Style
	 */
	public static final int actionCustomRootViewStyle = 2131230727;

	/**
	 * actionCustomBackView_Style
	 */
	public static final int actionCustomBackViewStyle = 2131230728;

	/**
	 * actionCustomBackText_Style
	 */
	public static final int actionCustomBackTextStyle = 2131230729;

	/**
	 * actionCustomSpinner_Style
	 */
	public static final int actionCustomSpinnerStyle = 2131230730;

	/**
	 * actionCustomTitle_Style
	 */
	public static final int actionCustomTitleStyle = 2131230731;

	/**
	 * core_video_common_tv_style
	 */
	public static final int core_video_common_tv_style = 2131230732;

	/**
	 * core_video_time_duration_tv_style
	 */
	public static final int core_video_time_duration_tv_style = 2131230733;

	/**
	 * core_video_title_tv_style
	 */
	public static final int core_video_title_tv_style = 2131230734;

	/**
	 * 2131230735 is 0x7F08000F.
	 */
	public static final int WidgetTheme_Light_Dark = 2131230735;

	/**
	 * chat text Style
	 */
	public static final int chat_text_date_style = 2131230736;

	/**
	 * chat text Style
	 */
	public static final int chat_text_name_style = 2131230737;

	/**
	 * chat text Content_DateName
	 */
	public static final int chat_content_date_style = 2131230738;

	/**
	 * Lowest style ID, 2131230720 = 0x7F080000.
	 */
	public static final int DialogTransparent = 2131230720;

}
