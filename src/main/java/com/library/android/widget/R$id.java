package com.library.android.widget;

/**
 * These are view ids. findViewById returns null when the id is not in the inflated hierarchy, so
 * using an id from another layout fails only when the result is used.
 */
public final class R$id {
	/**
	 * Declaration order is not id order here. For example, photoViewPager (2131427434) is listed
	 * before title (2131427411).
	 */
	public static final int photoViewPager = 2131427434;
	public static final int title = 2131427411;
	public static final int content = 2131427412;
	public static final int maskLayerRelativeLayout = 2131427416;
	public static final int photoView = 2131427415;
	public static final int betweenButtonLine = 2131427422;
	public static final int imageView1 = 2131427417;
	public static final int textView1 = 2131427419;
	public static final int loadingIV = 2131427418;
	public static final int message = 2131427420;
	public static final int negativeButton = 2131427421;
	public static final int positiveButton = 2131427423;
	public static final int webview = 2131427340;
	public static final int quit = 2131427335;
	public static final int keyboardLayout = 2131427439;
	public static final int audioLayout = 2131427436;
	public static final int audioBtn = 2131427438;
	public static final int photoIB = 2131427446;
	public static final int changeFileBtn = 2131427442;
	public static final int changeKeyboardBtn = 2131427437;
	public static final int changeAudioBtn = 2131427440;
	public static final int audioTextLayout = 2131427344;
	public static final int audioContentET = 2131427430;
	public static final int audioButton = 2131427431;
	public static final int audioSendButton = 2131427433;
	public static final int audioCancelButton = 2131427432;
	/**
	 * Several names here read as actions rather than views. An id is only an int, and its one
	 * guarantee is that it differs from every other id in this table, so any new value must stay
	 * unique.
	 */
	public static final int auto_focus = 2131427328;
	public static final int loopbackIV = 2131427383;
	public static final int return_scan_result = 2131427337;
	public static final int preview_view = 2131427380;
	public static final int viewfinder_view = 2131427381;
	public static final int focusLayout = 2131427435;
	public static final int messageTV = 2131427466;
	public static final int decode_succeeded = 2131427331;
	public static final int decode = 2131427329;
	public static final int fileLayout = 2131427443;
	public static final int audioIB = 2131427448;
	public static final int decode_failed = 2131427330;
	public static final int encode_failed = 2131427332;
	public static final int launch_product_query = 2131427334;
	public static final int search_book_contents_failed = 2131427338;
	public static final int search_book_contents_succeeded = 2131427339;
	public static final int titleTV = 2131427465;
	public static final int restart_preview = 2131427336;
	public static final int contentET = 2131427441;
	public static final int upgradeTV = 2131427349;
	public static final int encode_succeeded = 2131427333;
	public static final int fileTypeLL = 2131427444;
	public static final int negativeTV = 2131427468;
	public static final int cameraIB = 2131427445;
	public static final int upgradePB = 2131427350;
	public static final int positiveTV = 2131427467;
	public static final int photoSliderFL = 2131427370;
	public static final int audioImageLayout = 2131427482;
	public static final int audioImageCancel = 2131427481;
	public static final int audioImageCounter = 2131427484;
	public static final int dialogViewFL = 2131427464;
	public static final int decibelProgressBar = 2131427483;
	public static final int fileIB = 2131427447;
	public static final int releaseUpToCancel = 2131427486;
	public static final int audioImageFrameLayout = 2131427480;
	public static final int swipeUpToCancel = 2131427485;
	public static final int customRootFL = 2131427548;
	public static final int customRootLL = 2131427550;
	public static final int customCloseFL = 2131427564;
	public static final int customSettings2IV = 2131427561;
	public static final int customSettings2LL = 2131427559;
	public static final int customSettings2TV = 2131427560;
	public static final int customSettingsIV = 2131427558;
	public static final int customSettingsLL = 2131427556;
	public static final int customSettingsTV = 2131427557;
	public static final int customBackIcon = 2131427552;
	public static final int customBackLogo = 2131427553;
	public static final int customBackText = 2131427554;
	public static final int customBackCustomIV = 2131427555;
	public static final int customBack = 2131427563;
	public static final int navigationFL = 2131427382;
	public static final int sherlockCustomTitle = 2131427562;
	public static final int floatBallText = 2131427360;
	public static final int floatBallImg = 2131427361;
	public static final int navigationBarFL = 2131427469;
	/**
	 * The pull-list footer and header ids are contiguous, running from 2131427487 through
	 * 2131427496 with the footer first.
	 */
	public static final int xlistview_footer_content = 2131427487;
	public static final int xlistview_footer_hint_textview = 2131427489;
	public static final int xlistview_footer_progressbar = 2131427488;
	public static final int xlistview_header_content = 2131427490;
	public static final int xlistview_header_text = 2131427491;
	public static final int xlistview_header_hint_textview = 2131427492;
	public static final int xlistview_header_time = 2131427494;
	public static final int xlistview_header_last_time_hint = 2131427493;
	public static final int xlistview_header_arrow = 2131427495;
	public static final int xlistview_header_progressbar = 2131427496;
	public static final int umeng_common_icon_view = 2131427532;
	public static final int umeng_common_notification = 2131427536;
	public static final int umeng_common_notification_controller = 2131427533;
	public static final int umeng_common_progress_bar = 2131427539;
	public static final int umeng_common_progress_text = 2131427538;
	public static final int umeng_common_rich_notification_cancel = 2131427535;
	public static final int umeng_common_rich_notification_continue = 2131427534;
	public static final int umeng_common_title = 2131427537;
	public static final int ad_image = 2131427531;
	public static final int umeng_update_content = 2131427543;
	public static final int umeng_update_frame = 2131427540;
	public static final int umeng_update_id_cancel = 2131427546;
	public static final int umeng_update_id_check = 2131427544;
	public static final int umeng_update_id_close = 2131427542;
	public static final int umeng_update_id_ignore = 2131427547;
	public static final int umeng_update_id_ok = 2131427545;
	public static final int umeng_update_wifi_indicator = 2131427541;
}
