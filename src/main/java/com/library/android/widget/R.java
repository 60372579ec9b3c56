package com.library.android.widget;

public final class R {
	/**
	 * Each direction has an _in and an _out id. Refer to them by name, never by adding an offset to
	 * another id.
	 */
	public static final class anim {
		public static final int push_down_in = 2130968578;
		public static final int push_down_out = 2130968579;
		public static final int push_left_in = 2130968580;
		public static final int push_left_out = 2130968581;
		public static final int push_right_in = 2130968582;
		public static final int push_right_out = 2130968583;
		public static final int push_up_in = 2130968584;
		public static final int push_up_out = 2130968585;
	}

	/**
	 * These are array resource ids. The reader must use the getter that matches the element type
	 * declared for the array.
	 */
	public static final class array {
		public static final int ids = 2131361792;
		public static final int adBlockUrl = 2131361793;
	}

	/**
	 * These static final int values are copied into callers when the callers compile, so changing one
	 * here does not reach classes already compiled against the old value.
	 */
	public static final class attr {
		public static final int border_inside_color = 2130771969;
		public static final int border_outside_color = 2130771970;
		/**
		 * border_thickness has the lowest id of the three border attributes, which is why it sits at
		 * index 0 of R$styleable.roundedimageview.
		 */
		public static final int border_thickness = 2130771968;
		public static final int actionCustomBackIconBg = 2130771977;
		public static final int actionCustomBackIconSRC = 2130771976;
		public static final int actionCustomBackLogoBg = 2130771980;
		public static final int actionCustomBackLogoHeight = 2130771979;
		public static final int actionCustomBackLogoWidth = 2130771978;
		public static final int actionCustomBackTextStyle = 2130771981;
		public static final int actionCustomBackViewStyle = 2130771975;
		public static final int actionCustomRootViewBg = 2130771971;
		public static final int actionCustomRootViewPaddingL = 2130771973;
		public static final int actionCustomRootViewPaddingR = 2130771974;
		public static final int actionCustomRootViewStyle = 2130771972;
		public static final int actionCustomSpinnerBg = 2130771983;
		public static final int actionCustomSpinnerStyle = 2130771982;
		public static final int actionCustomSpinnerWidth = 2130771984;
		public static final int actionCustomTitleBg = 2130771986;
		public static final int actionCustomTitleStyle = 2130771985;
		public static final int actionCustomTitleWidth = 2130771987;
	}

	/**
	 * These are color resource ids. Resources.getColor throws Resources.NotFoundException when an id
	 * is absent from the packaged resource table, rather than returning a default.
	 */
	public static final class color {
		public static final int tb_munion_item_force = 2131165184;
		public static final int Turquoise4 = 2131165190;
		public static final int black = 2131165191;
		public static final int blue = 2131165186;
		public static final int darkRed = 2131165189;
		public static final int grayLight = 2131165192;
		public static final int green = 2131165185;
		public static final int limeGreen = 2131165187;
		public static final int orange = 2131165188;
		public static final int white = 2131165193;
		public static final int transparent = 2131165194;
		public static final int translucent = 2131165195;
		public static final int soft_input_split_color = 2131165196;
		public static final int soft_input_bg_color = 2131165197;
		public static final int contents_text = 2131165198;
		public static final int encode_view = 2131165199;
		public static final int help_button_view = 2131165200;
		public static final int help_view = 2131165201;
		public static final int possible_result_points = 2131165202;
		public static final int result_image_border = 2131165203;
		public static final int result_minor_text = 2131165204;
		public static final int result_points = 2131165205;
		public static final int result_text = 2131165206;
		public static final int result_view = 2131165207;
		public static final int sbc_header_text = 2131165208;
		public static final int sbc_header_view = 2131165209;
		public static final int sbc_list_item = 2131165210;
		public static final int sbc_layout_view = 2131165211;
		public static final int sbc_page_number_text = 2131165212;
		public static final int sbc_snippet_text = 2131165213;
		public static final int share_text = 2131165214;
		public static final int share_view = 2131165215;
		public static final int status_view = 2131165216;
		public static final int status_text = 2131165217;
		public static final int transparent_half = 2131165218;
		public static final int viewfinder_frame = 2131165219;
		public static final int viewfinder_laser = 2131165220;
		public static final int viewfinder_mask = 2131165221;
		public static final int corner_color_blue = 2131165222;
		/**
		 * The opacity ids are consecutive, but the suffix steps change. _45 is 2131165232 and _50 is
		 * 2131165233, and then _60 is 2131165234. An id therefore cannot be computed from a
		 * percentage.
		 */
		public static final int black_opacity_00 = 2131165223;
		public static final int black_opacity_05 = 2131165224;
		public static final int black_opacity_10 = 2131165225;
		public static final int black_opacity_15 = 2131165226;
		public static final int black_opacity_20 = 2131165227;
		public static final int black_opacity_25 = 2131165228;
		public static final int black_opacity_30 = 2131165229;
		public static final int black_opacity_35 = 2131165230;
		public static final int black_opacity_40 = 2131165231;
		public static final int black_opacity_45 = 2131165232;
		public static final int black_opacity_50 = 2131165233;
		public static final int black_opacity_60 = 2131165234;
		public static final int black_opacity_70 = 2131165235;
		public static final int black_opacity_80 = 2131165236;
		public static final int black_opacity_90 = 2131165237;
	}

	/**
	 * These are dimension ids. The size each one stands for lives in the resource table, and nothing
	 * here reads the number in the name.
	 */
	public static final class dimen {
		/**
		 * Ids do not follow the numeric suffix. layout_dp_100 is 2131296289, one above layout_dp_60 at
		 * 2131296288. layout_dp_10 (2131296266) follows layout_dp_9 by id, not layout_dp_1.
		 */
		public static final int layout_dp_100 = 2131296289;
		public static final int layout_dp_0 = 2131296256;
		public static final int layout_dp_10 = 2131296266;
		public static final int layout_dp_11 = 2131296267;
		public static final int layout_dp_12 = 2131296268;
		public static final int layout_dp_13 = 2131296269;
		public static final int layout_dp_14 = 2131296270;
		public static final int layout_dp_15 = 2131296271;
		public static final int layout_dp_16 = 2131296272;
		public static final int layout_dp_17 = 2131296273;
		public static final int layout_dp_18 = 2131296274;
		public static final int layout_dp_19 = 2131296275;
		public static final int layout_dp_1 = 2131296257;
		public static final int layout_dp_20 = 2131296276;
		public static final int layout_dp_21 = 2131296277;
		public static final int layout_dp_22 = 2131296278;
		public static final int layout_dp_23 = 2131296279;
		public static final int layout_dp_24 = 2131296280;
		public static final int layout_dp_25 = 2131296281;
		public static final int layout_dp_26 = 2131296282;
		public static final int layout_dp_27 = 2131296283;
		public static final int layout_dp_28 = 2131296284;
		public static final int layout_dp_29 = 2131296285;
		public static final int layout_dp_2 = 2131296258;
		public static final int layout_dp_30 = 2131296286;
		public static final int layout_dp_3 = 2131296259;
		public static final int layout_dp_4 = 2131296260;
		public static final int layout_dp_50 = 2131296287;
		public static final int layout_dp_5 = 2131296261;
		public static final int layout_dp_60 = 2131296288;
		public static final int layout_dp_6 = 2131296262;
		public static final int layout_dp_7 = 2131296263;
		public static final int layout_dp_8 = 2131296264;
		public static final int layout_dp_9 = 2131296265;
		public static final int font_size_10 = 2131296290;
		public static final int font_size_11 = 2131296291;
		public static final int font_size_12 = 2131296292;
		public static final int font_size_13 = 2131296293;
		public static final int font_size_14 = 2131296294;
		public static final int font_size_15 = 2131296295;
		public static final int font_size_16 = 2131296296;
		public static final int font_size_17 = 2131296297;
		public static final int font_size_18 = 2131296298;
		public static final int font_size_19 = 2131296299;
		public static final int font_size_20 = 2131296300;
		public static final int font_size_21 = 2131296301;
		public static final int font_size_22 = 2131296302;
		/**
		 * No font_size_23 or _24 exists. The ids go straight from _22 at 2131296302 to _25 at
		 * 2131296303.
		 */
		public static final int font_size_25 = 2131296303;
		public static final int font_size_30 = 2131296304;
		public static final int font_size_35 = 2131296305;
		public static final int font_size_40 = 2131296306;
		public static final int wheel_year_width = 2131296307;
		public static final int wheel_datetime_width = 2131296308;
		public static final int wheel_button_height = 2131296309;
		public static final int activity_horizontal_margin = 2131296310;
		public static final int activity_vertical_margin = 2131296311;
	}

	/**
	 * These are drawable ids, each distinct. A caller must pass one of these by name, because the
	 * ranges have gaps: apps_web_canscle is 2130837507, but back_icon is 2130837510.
	 */
	public static final class drawable {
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

	/**
	 * These are view ids. findViewById returns null when the id is not in the inflated hierarchy, so
	 * using an id from another layout fails only when the result is used.
	 */
	public static final class id {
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

	/**
	 * These are layout ids passed to inflate or setContentView. Every id that code looks up in an
	 * inflated layout must exist in that layout, or the lookup yields null.
	 */
	public static final class layout {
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

	public static final class raw {
		/**
		 * openRawResource returns an open stream, and the caller must close it.
		 */
		public static final int beep = 2131034112;
	}

	public static final class string {
		/**
		 * These are string ids. getString throws Resources.NotFoundException for an id missing at
		 * runtime; it does not return null.
		 */
		public static final int app_name = 2131099648;
		public static final int pull_listview_footer_hint_normal = 2131099696;
		public static final int pull_listview_footer_hint_ready = 2131099697;
		public static final int pull_listview_header_hint_loading = 2131099694;
		public static final int pull_listview_header_hint_normal = 2131099692;
		public static final int pull_listview_header_hint_ready = 2131099693;
		public static final int scan_text = 2131099689;
		public static final int soft_content_hint = 2131099683;
		public static final int soft_countdown_from = 2131099684;
		/**
		 * The host and port are both string resources, so the port must be parsed by the reader. A
		 * non-numeric value makes Integer.parseInt throw NumberFormatException.
		 */
		public static final int soft_audio_text_host = 2131099685;
		public static final int soft_audio_text_port = 2131099686;
		public static final int pull_listview_header_last_time = 2131099695;
		public static final int on_failure = 2131099691;
		public static final int setting_string = 2131099688;
		public static final int common_back = 2131099687;

		/**
		 * The dialog texts are declared message before title, but their ids run title 2131099698,
		 * message 2131099699, ok 2131099700, cancel 2131099701.
		 */
		public static final int myCustomDialog_message_text = 2131099699;
		public static final int myCustomDialog_title_text = 2131099698;
		public static final int myCustomDialog_ok_button_text = 2131099700;
		public static final int myCustomDialog_cancel_button_text = 2131099701;
		public static final int upgradeText = 2131099690;

		public static final int tb_munion_tip_download_prefix = 2131099649;

		public static final int zennotec_check_upgrade_failed = 2131099652;
		public static final int zennotec_check_upgrade_newest = 2131099651;
		public static final int zennotec_check_upgrade_title = 2131099650;
		public static final int zennotec_check_upgrade_yes = 2131099653;

		public static final int umeng_common_action_cancel = 2131099658;
		public static final int umeng_common_action_continue = 2131099657;
		public static final int umeng_common_action_info_exist = 2131099654;
		public static final int umeng_common_action_pause = 2131099656;
		public static final int umeng_common_download_failed = 2131099664;
		public static final int umeng_common_download_finish = 2131099665;
		public static final int umeng_common_download_notification_prefix = 2131099659;
		public static final int umeng_common_icon = 2131099668;
		public static final int umeng_common_info_interrupt = 2131099655;
		public static final int umeng_common_network_break_alert = 2131099663;
		public static final int umeng_common_patch_finish = 2131099666;
		public static final int umeng_common_pause_notification_prefix = 2131099660;
		public static final int umeng_common_silent_download_finish = 2131099667;
		public static final int umeng_common_start_download_notification = 2131099661;
		public static final int umeng_common_start_patch_notification = 2131099662;

		public static final int UMAppUpdate = 2131099677;
		public static final int UMBreak_Network = 2131099669;
		public static final int UMDialog_InstallAPK = 2131099681;
		public static final int UMGprsCondition = 2131099675;
		public static final int UMIgnore = 2131099679;
		public static final int UMNewVersion = 2131099671;
		public static final int UMNotNow = 2131099678;
		public static final int UMTargetSize = 2131099674;
		public static final int UMToast_IsUpdating = 2131099680;
		public static final int UMUpdateCheck = 2131099682;
		public static final int UMUpdateContent = 2131099672;
		public static final int UMUpdateNow = 2131099676;
		public static final int UMUpdateSize = 2131099673;
		public static final int UMUpdateTitle = 2131099670;
	}

	/**
	 * Style ids are a separate type from R$attr ids. actionCustomTitleStyle is 2131230731 here but
	 * 2130771985 as an attribute, so the two are never interchangeable.
	 */
	public static final class style {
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

	/**
	 * Each index constant is a position in the array that shares its prefix, and the array must list
	 * attribute ids in that order. Reading slot 0 of roundedimageview yields border_thickness, because
	 * R$attr.border_thickness is 2130771968, the first entry.
	 */
	public static final class styleable {
		public static final int roundedimageview_border_inside_color = 1;
		public static final int roundedimageview_border_outside_color = 2;
		public static final int roundedimageview_border_thickness = 0;
		public static final int[] roundedimageview = new int[]{2130771968, 2130771969, 2130771970};
		public static final int sherlockCustomView_actionCustomBackIconBg = 6;
		public static final int sherlockCustomView_actionCustomBackIconSRC = 5;
		public static final int sherlockCustomView_actionCustomBackLogoBg = 9;
		public static final int sherlockCustomView_actionCustomBackLogoHeight = 8;
		public static final int sherlockCustomView_actionCustomBackLogoWidth = 7;
		public static final int sherlockCustomView_actionCustomBackTextStyle = 10;
		public static final int sherlockCustomView_actionCustomBackViewStyle = 4;
		public static final int sherlockCustomView_actionCustomRootViewBg = 0;
		public static final int sherlockCustomView_actionCustomRootViewPaddingL = 2;
		public static final int sherlockCustomView_actionCustomRootViewPaddingR = 3;
		public static final int sherlockCustomView_actionCustomRootViewStyle = 1;
		public static final int sherlockCustomView_actionCustomSpinnerBg = 12;
		public static final int sherlockCustomView_actionCustomSpinnerStyle = 11;
		public static final int sherlockCustomView_actionCustomSpinnerWidth = 13;
		public static final int sherlockCustomView_actionCustomTitleBg = 15;
		public static final int sherlockCustomView_actionCustomTitleStyle = 14;
		public static final int sherlockCustomView_actionCustomTitleWidth = 16;
		/**
		 * As a worked example, actionCustomTitleWidth is index 16, the last slot, which holds
		 * 2130771987, the value of R$attr.actionCustomTitleWidth. Inserting an attribute into this
		 * array shifts every index after it.
		 */
		public static final int[] sherlockCustomView = new int[]{2130771971, 2130771972, 2130771973, 2130771974,
				2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982,
				2130771983, 2130771984, 2130771985, 2130771986, 2130771987};
	}
}
