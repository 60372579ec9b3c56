package com.zennotec.android.dzfylibrary;

/**
 * View IDs (type byte 0x0B) for findViewById. A lookup finds a view only if the inflated layout
 * declares that android:id; otherwise findViewById returns null. Many names differ only slightly
 * but are separate IDs, so a swap silently finds the wrong view or none at all.
 */
public final class R$id {

	/**
	 * 页面标题
	 */
	public static final int title = 2131427411;

	/**
	 * messageTV
	 */
	public static final int messageTV = 2131427466;

	/**
	 * titleTV
	 */
	public static final int titleTV = 2131427465;

	/**
	 * negativeTV
	 */
	public static final int negativeTV = 2131427468;

	/**
	 * positiveTV
	 */
	public static final int positiveTV = 2131427467;

	/**
	 * 2131427449 is 0x7F0B0079; proceedingButton 0x7F0B007A and caseProgressButton 0x7F0B007B
	 * follow it, but those values, not their order here, are what count.
	 */
	public static final int systemUseButton = 2131427449;

	public static final int caseProgressButton = 2131427451;

	public static final int humanisticConcernButton = 2131427452;

	public static final int costToolsIB = 2131427454;

	public static final int riskAssessmentLayout = 2131427455;

	public static final int riskAssessmentIB = 2131427456;

	public static final int dzsdFileIB = 2131427457;

	public static final int legalCostsIB = 2131427458;

	public static final int exchangeEvidenceIB = 2131427460;

	public static final int cloudMeetingIB = 2131427461;

	public static final int caseDetailIB = 2131427462;

	public static final int wsyjIB = 2131427463;

	/**
	 * negativeButton 0x7F0B005D is not negativeTV 0x7F0B008C, and positiveButton 0x7F0B005F is not
	 * positiveTV 0x7F0B008B.
	 */
	public static final int negativeButton = 2131427421;

	/**
	 * upgradePB
	 */
	public static final int upgradePB = 2131427350;

	/**
	 * upgradeTV
	 */
	public static final int upgradeTV = 2131427349;

	/**
	 * 页面标题文本控件
	 */
	public static final int title2 = 2131427477;

	/**
	 * 2131427478 is 0x7F0B0096, sitting between title2 0x7F0B0095 and time 0x7F0B0097.
	 */
	public static final int text = 2131427478;

	/**
	 * time
	 */
	public static final int time = 2131427479;

	/**
	 * 2131427476 is 0x7F0B0094.
	 */
	public static final int image = 2131427476;

	/**
	 * chatting_click_area
	 */
	public static final int chatting_click_area = 2131427514;

	/**
	 * tv_length
	 */
	public static final int tv_length = 2131427523;

	/**
	 * iv_voice
	 */
	public static final int iv_voice = 2131427522;

	/**
	 * iv_voiceFL
	 */
	public static final int iv_voiceFL = 2131427521;

	/**
	 * msg_status
	 */
	public static final int msg_status = 2131427525;

	/**
	 * iv_unread_voice
	 */
	public static final int iv_unread_voice = 2131427524;

	/**
	 * tv_chatcontent
	 */
	public static final int tv_chatcontent = 2131427506;

	/**
	 * iv_userhead
	 */
	public static final int iv_userhead = 2131427498;

	public static final int percentage = 2131427505;

	public static final int progressBar = 2131427512;

	/**
	 * decibelProgress
	 */
	public static final int decibelProgressBar = 2131427483;

	/**
	 * contentET 0x7F0B0071 is a different view from audioContentET 0x7F0B0066.
	 */
	public static final int contentET = 2131427441;

	public static final int chatDescTV = 2131427343;

	public static final int imageView1 = 2131427417;

	public static final int textView1 = 2131427419;

	public static final int textView2 = 2131427425;

	/**
	 * Three separate IDs: fileTypeLL 0x7F0B0074, fileTypeLL2 0x7F0B0083 and fileTypeLLAll
	 * 0x7F0B007D.
	 */
	public static final int fileTypeLL = 2131427444;

	public static final int photoIB = 2131427446;

	public static final int fileIB = 2131427447;

	public static final int audioIB = 2131427448;

	public static final int cameraIB = 2131427445;

	/**
	 * audioBtn 0x7F0B006E, audioButton 0x7F0B0067 and audioSendButton 0x7F0B0069 are three
	 * different views.
	 */
	public static final int audioBtn = 2131427438;

	/**
	 * @id/decode_failed
	 */
	public static final int decode_failed = 2131427330;

	public static final int umeng_common_notification_controller = 2131427533;

	/**
	 * content
	 */
	public static final int content = 2131427412;

	public static final int decode_succeeded = 2131427331;

	public static final int dialogViewFL = 2131427464;

	public static final int changeKeyboardBtn = 2131427437;

	public static final int alipay = 2131427424;

	public static final int betweenButtonLine = 2131427422;

	public static final int navigationBarFL = 2131427469;

	public static final int quit = 2131427335;

	public static final int umeng_update_id_close = 2131427542;

	public static final int changeFileBtn = 2131427442;

	public static final int preview_view = 2131427380;

	public static final int ll_loading = 2131427511;

	public static final int rl_picture = 2131427529;

	public static final int navigationFL = 2131427382;

	public static final int umeng_update_content = 2131427543;

	public static final int umeng_common_progress_text = 2131427538;

	public static final int loopbackIV = 2131427383;

	public static final int ll_click_area = 2131427513;

	public static final int photoView = 2131427415;

	public static final int maskLayerRelativeLayout = 2131427416;

	/**
	 * webview
	 */
	public static final int webview = 2131427340;

	public static final int audioImageCounter = 2131427484;

	public static final int appealArguePLV = 2131427342;

	/**
	 * ll_location
	 */
	public static final int ll_location = 2131427528;

	public static final int decode = 2131427329;

	public static final int photoViewPager = 2131427434;

	public static final int loadingIV = 2131427418;

	public static final int changeAudioBtn = 2131427440;

	public static final int floatBallText = 2131427360;

	/**
	 * @id/row_recv_pic
	 */
	public static final int row_recv_pic = 2131427509;

	public static final int encode_succeeded = 2131427333;

	public static final int audioSendButton = 2131427433;

	public static final int umeng_common_notification = 2131427536;

	public static final int encode_failed = 2131427332;

	public static final int umeng_common_rich_notification_cancel = 2131427535;

	public static final int umeng_common_icon_view = 2131427532;

	public static final int umeng_update_wifi_indicator = 2131427541;

	public static final int tv_userid = 2131427499;

	/**
	 * file_layout
	 */
	public static final int fileLayout = 2131427443;

	public static final int audioLayout = 2131427436;

	/**
	 * chatting_length_iv
	 */
	public static final int chatting_length_iv = 2131427518;

	public static final int keyboardLayout = 2131427439;

	/**
	 * ll_file_container
	 */
	public static final int ll_file_container = 2131427500;

	/**
	 * chatting_size_iv
	 */
	public static final int chatting_size_iv = 2131427517;

	/**
	 * chatting_status_btn
	 */
	public static final int chatting_status_btn = 2131427520;

	public static final int umeng_update_frame = 2131427540;

	public static final int umeng_common_title = 2131427537;

	/**
	 * message 0x7F0B005C is a view ID, distinct from messageTV 0x7F0B008A and from the string
	 * myCustomDialog_message_text.
	 */
	public static final int message = 2131427420;

	public static final int audioImageFrameLayout = 2131427480;

	public static final int audioImageLayout = 2131427482;

	public static final int search_book_contents_failed = 2131427338;

	/**
	 * tv_file_state
	 */
	public static final int tv_file_state = 2131427504;

	public static final int focusLayout = 2131427435;

	public static final int search_book_contents_succeeded = 2131427339;

	public static final int viewfinder_view = 2131427381;

	public static final int fileTypeLLAll = 2131427453;

	/**
	 * Lowest view ID here, 2131427328 = 0x7F0B0000.
	 */
	public static final int auto_focus = 2131427328;

	/**
	 * pb_sending
	 */
	public static final int pb_sending = 2131427501;

	/**
	 * container_status_btn
	 */
	public static final int container_status_btn = 2131427519;

	public static final int tv_file_size = 2131427503;

	public static final int audioContentET = 2131427430;

	public static final int audioButton = 2131427431;

	public static final int audioCancelButton = 2131427432;

	public static final int audioImageCancel = 2131427481;

	public static final int releaseUpToCancel = 2131427486;

	/**
	 * tv_delivered
	 */
	public static final int tv_delivered = 2131427527;

	public static final int softInputMethodFL = 2131427346;

	public static final int audioTextLayout = 2131427344;

	public static final int umeng_common_rich_notification_continue = 2131427534;

	public static final int rootViewLRL = 2131427341;

	public static final int launch_product_query = 2131427334;

	public static final int fileTypeLL2 = 2131427459;

	public static final int restart_preview = 2131427336;

	/**
	 * chatting_content_iv
	 */
	public static final int chatting_content_iv = 2131427515;

	/**
	 * chatting_video_data_area
	 */
	public static final int chatting_video_data_area = 2131427516;

	public static final int return_scan_result = 2131427337;

	public static final int swipeUpToCancel = 2131427485;

	public static final int positiveButton = 2131427423;

	/**
	 * tv_location
	 */
	public static final int tv_location = 2131427508;

	public static final int umeng_common_progress_bar = 2131427539;

	/**
	 * tv_ack
	 */
	public static final int tv_ack = 2131427526;

	/**
	 * @id/customRootLL
	 */
	public static final int customRootLL = 2131427550;

	public static final int customBack = 2131427563;

	public static final int customBackCustomIV = 2131427555;

	public static final int customBackIcon = 2131427552;

	public static final int customBackLogo = 2131427553;

	public static final int customBackText = 2131427554;

	/**
	 * Highest view ID here, 2131427564 = 0x7F0B00EC, one above customBack 0x7F0B00EB.
	 */
	public static final int customCloseFL = 2131427564;

	public static final int customTitleTV = 2131427549;

	public static final int customBackLL = 2131427551;

	public static final int customSettingsLL = 2131427556;

	public static final int customSettings2LL = 2131427559;

	public static final int customRootFL = 2131427548;

	public static final int customSettingsIV = 2131427558;

	public static final int customSettingsTV = 2131427557;

	public static final int customSettings2IV = 2131427561;

	public static final int customSettings2TV = 2131427560;

	public static final int ad_image = 2131427531;

	public static final int audioText = 2131427345;

	public static final int floatBallImg = 2131427361;

	public static final int iv_sendPicture = 2131427510;

	public static final int photoSliderFL = 2131427370;

	public static final int proceedingButton = 2131427450;

	public static final int row_rec_location = 2131427507;

	public static final int sherlockCustomTitle = 2131427562;

	public static final int system_prompts = 2131427530;

	public static final int timestamp = 2131427497;

	public static final int tv_file_name = 2131427502;

	public static final int umeng_update_id_cancel = 2131427546;

	public static final int umeng_update_id_check = 2131427544;

	public static final int umeng_update_id_ignore = 2131427547;

	public static final int umeng_update_id_ok = 2131427545;

	public static final int xlistview_footer_content = 2131427487;

	public static final int xlistview_footer_hint_textview = 2131427489;

	public static final int xlistview_footer_progressbar = 2131427488;

	public static final int xlistview_header_arrow = 2131427495;

	public static final int xlistview_header_content = 2131427490;

	public static final int xlistview_header_hint_textview = 2131427492;

	public static final int xlistview_header_last_time_hint = 2131427493;

	public static final int xlistview_header_progressbar = 2131427496;

	public static final int xlistview_header_text = 2131427491;

	public static final int xlistview_header_time = 2131427494;

}
