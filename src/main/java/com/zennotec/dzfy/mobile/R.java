package com.zennotec.dzfy.mobile;

public final class R {
	/**
	 * Animation resource ids. Each value is laid out as 0x7f (the app package), then 0x04 (this
	 * package's anim type), then a 16-bit entry index. The values must equal those in the built
	 * resource table, or lookups hit another resource or throw Resources.NotFoundException.
	 */
	public static final class anim {
	    /**
	     * Entry indexes run without gaps from 0x0000 here to 0x000c at voice_to_icon, giving 13
	     * animations.
	     */
	    public static final int conference_slide_in_top=0x7f040000;
	    public static final int conference_slide_out_top=0x7f040001;
	    public static final int push_down_in=0x7f040002;
	    public static final int push_down_out=0x7f040003;
	    public static final int push_left_in=0x7f040004;
	    public static final int push_left_out=0x7f040005;
	    public static final int push_right_in=0x7f040006;
	    public static final int push_right_out=0x7f040007;
	    public static final int push_up_in=0x7f040008;
	    public static final int push_up_out=0x7f040009;
	    public static final int rotate=0x7f04000a;
	    public static final int voice_from_icon=0x7f04000b;
	    public static final int voice_to_icon=0x7f04000c;
	}

	/**
	 * Array resource ids, with type byte 0x0a.
	 */
	public static final class array {
	    /**
	     * Declaration order does not set the index. adBlockUrl is entry 1, while ids, declared after
	     * it, is entry 0.
	     */
	    public static final int adBlockUrl=0x7f0a0001;
	    public static final int ids=0x7f0a0000;
	}

	/**
	 * Attribute ids, with type byte 0x01. The R$styleable arrays hold these same numbers, so changing
	 * a value here means changing the matching array slot too.
	 */
	public static final class attr {
	    /**
	     * The actionCustom* attributes take entries 0x03 to 0x13, and the toolBar* ones take 0x14 and
	     * 0x15.
	     */
	    public static final int actionCustomBackIconBg=0x7f010009;
	    public static final int actionCustomBackIconSRC=0x7f010008;
	    public static final int actionCustomBackLogoBg=0x7f01000c;
	    public static final int actionCustomBackLogoHeight=0x7f01000b;
	    public static final int actionCustomBackLogoWidth=0x7f01000a;
	    public static final int actionCustomBackTextStyle=0x7f01000d;
	    public static final int actionCustomBackViewStyle=0x7f010007;
	    public static final int actionCustomRootViewBg=0x7f010003;
	    public static final int actionCustomRootViewPaddingL=0x7f010005;
	    public static final int actionCustomRootViewPaddingR=0x7f010006;
	    public static final int actionCustomRootViewStyle=0x7f010004;
	    public static final int actionCustomSpinnerBg=0x7f01000f;
	    public static final int actionCustomSpinnerStyle=0x7f01000e;
	    public static final int actionCustomSpinnerWidth=0x7f010010;
	    public static final int actionCustomTitleBg=0x7f010012;
	    public static final int actionCustomTitleStyle=0x7f010011;
	    public static final int actionCustomTitleWidth=0x7f010013;
	    public static final int toolBarTVDefaultStyle=0x7f010014;
	    public static final int toolBarTVFocusStyle=0x7f010015;

	    /**
	     * The explicit public constructor only makes the implicit default one visible in source. Every
	     * member is static.
	     */
	    public attr(){}
	      /**
	       * border_* hold the lowest entries, 0x00 to 0x02. R$styleable.roundedimageview lists them in
	       * that order.
	       */
	      public static final int border_thickness=0x7f010000;
	      public static final int border_inside_color=0x7f010001;
	      public static final int border_outside_color=0x7f010002;
	}

	/**
	 * Color resource ids, with type byte 0x07. They are resource ids, not ARGB values. Resolve them
	 * through Resources or ContextCompat before drawing, or the id itself is used as a colour.
	 */
	public static final class color {
	    /**
	     * Entry indexes span 0x00 to 0x4a with no gaps, 75 colours, but they do not follow the
	     * alphabetical order of this listing.
	     */
	    public static final int Turquoise4=0x7f070006;
	    public static final int bg_color_wheaten=0x7f070036;
	    public static final int black=0x7f070007;
	    /**
	     * The numeric suffix is part of the name only. The id gives no opacity; that lives in the
	     * colour resource it points to.
	     */
	    public static final int black_opacity_00=0x7f070027;
	    public static final int black_opacity_05=0x7f070028;
	    public static final int black_opacity_10=0x7f070029;
	    public static final int black_opacity_15=0x7f07002a;
	    public static final int black_opacity_20=0x7f07002b;
	    public static final int black_opacity_25=0x7f07002c;
	    public static final int black_opacity_30=0x7f07002d;
	    public static final int black_opacity_35=0x7f07002e;
	    public static final int black_opacity_40=0x7f07002f;
	    public static final int black_opacity_45=0x7f070030;
	    public static final int black_opacity_50=0x7f070031;
	    public static final int black_opacity_60=0x7f070032;
	    public static final int black_opacity_70=0x7f070033;
	    public static final int black_opacity_80=0x7f070034;
	    public static final int black_opacity_90=0x7f070035;
	    public static final int blue=0x7f070002;
	    public static final int btn_gray_normal=0x7f070037;
	    public static final int conference_title_bg=0x7f07004a;
	    public static final int contents_text=0x7f07000e;
	    public static final int corner_color_blue=0x7f070026;
	    public static final int cutting_line_color_wheaten=0x7f070038;
	    public static final int darkRed=0x7f070005;
	    public static final int encode_view=0x7f07000f;
	    public static final int grayLight=0x7f070008;
	    public static final int green=0x7f070001;
	    public static final int help_button_view=0x7f070010;
	    public static final int help_view=0x7f070011;
	    public static final int limeGreen=0x7f070003;
	    public static final int orange=0x7f070004;
	    public static final int possible_result_points=0x7f070012;
	    public static final int result_image_border=0x7f070013;
	    public static final int result_minor_text=0x7f070014;
	    public static final int result_points=0x7f070015;
	    public static final int result_text=0x7f070016;
	    public static final int result_view=0x7f070017;
	    public static final int sbc_header_text=0x7f070018;
	    public static final int sbc_header_view=0x7f070019;
	    public static final int sbc_list_item=0x7f07001a;
	    public static final int sbc_layout_view=0x7f07001b;
	    public static final int sbc_page_number_text=0x7f07001c;
	    public static final int sbc_snippet_text=0x7f07001d;
	    public static final int share_text=0x7f07001e;
	    public static final int share_view=0x7f07001f;
	    public static final int soft_input_bg_color=0x7f07000d;
	    public static final int soft_input_split_color=0x7f07000c;
	    public static final int status_text=0x7f070021;
	    public static final int status_view=0x7f070020;
	    /**
	     * This holds entry 0x0000, the first colour in the table.
	     */
	    public static final int tb_munion_item_force=0x7f070000;
	    public static final int title_bar_bg_color_blue=0x7f070045;
	    public static final int title_bar_bg_color_blue2=0x7f070046;
	    public static final int title_bar_bg_color_blue_half=0x7f070047;
	    public static final int title_bar_bg_color_opacity_00=0x7f07003a;
	    public static final int title_bar_bg_color_opacity_05=0x7f07003b;
	    public static final int title_bar_bg_color_opacity_10=0x7f07003c;
	    public static final int title_bar_bg_color_opacity_15=0x7f07003d;
	    public static final int title_bar_bg_color_opacity_20=0x7f07003e;
	    public static final int title_bar_bg_color_opacity_25=0x7f07003f;
	    public static final int title_bar_bg_color_opacity_30=0x7f070040;
	    public static final int title_bar_bg_color_opacity_35=0x7f070041;
	    public static final int title_bar_bg_color_opacity_40=0x7f070042;
	    public static final int title_bar_bg_color_opacity_45=0x7f070043;
	    public static final int title_bar_bg_color_opacity_50=0x7f070044;
	    public static final int title_bar_color_blue=0x7f070039;
	    public static final int tool_bar_text_color_blue=0x7f070049;
	    public static final int tool_bar_text_color_wheaten=0x7f070048;
	    public static final int translucent=0x7f07000b;
	    public static final int transparent=0x7f07000a;
	    public static final int transparent_half=0x7f070022;
	    public static final int viewfinder_frame=0x7f070023;
	    public static final int viewfinder_laser=0x7f070024;
	    public static final int viewfinder_mask=0x7f070025;
	    public static final int white=0x7f070009;
	}

	/**
	 * Dimension resource ids, with type byte 0x09. Read them through Resources.getDimension* so
	 * density scaling is applied. The ids themselves are not pixel sizes.
	 */
	public static final class dimen {
	    public static final int activity_horizontal_margin=0x7f090036;
	    public static final int activity_vertical_margin=0x7f090037;
	    public static final int call_button_padding_left=0x7f090040;
	    public static final int call_button_padding_right=0x7f090041;
	    public static final int call_button_padding_vertical=0x7f09003f;
	    public static final int field_margin_right=0x7f09003e;
	    public static final int field_textsize=0x7f09003d;
	    /**
	     * The font_size_N entries run 0x22 to 0x32. The number in the name is not the index:
	     * font_size_10 is entry 34.
	     */
	    public static final int font_size_10=0x7f090022;
	    public static final int font_size_11=0x7f090023;
	    public static final int font_size_12=0x7f090024;
	    public static final int font_size_13=0x7f090025;
	    public static final int font_size_14=0x7f090026;
	    public static final int font_size_15=0x7f090027;
	    public static final int font_size_16=0x7f090028;
	    public static final int font_size_17=0x7f090029;
	    public static final int font_size_18=0x7f09002a;
	    public static final int font_size_19=0x7f09002b;
	    public static final int font_size_20=0x7f09002c;
	    public static final int font_size_21=0x7f09002d;
	    public static final int font_size_22=0x7f09002e;
	    public static final int font_size_25=0x7f09002f;
	    public static final int font_size_30=0x7f090030;
	    public static final int font_size_35=0x7f090031;
	    public static final int font_size_40=0x7f090032;
	    public static final int height_row_weixin=0x7f09003a;
	    public static final int height_top_bar=0x7f090038;
	    public static final int image_thumbnail_size=0x7f090043;
	    public static final int image_thumbnail_spacing=0x7f090044;
	    /**
	     * For layout_dp_0 through layout_dp_30, the entry index equals the number in the name, e.g.
	     * layout_dp_30 = 0x1e = 30.
	     */
	    public static final int layout_dp_0=0x7f090000;
	    public static final int layout_dp_1=0x7f090001;
	    public static final int layout_dp_10=0x7f09000a;
	    public static final int layout_dp_100=0x7f090021;
	    public static final int layout_dp_11=0x7f09000b;
	    public static final int layout_dp_12=0x7f09000c;
	    public static final int layout_dp_13=0x7f09000d;
	    public static final int layout_dp_14=0x7f09000e;
	    public static final int layout_dp_15=0x7f09000f;
	    public static final int layout_dp_16=0x7f090010;
	    public static final int layout_dp_17=0x7f090011;
	    public static final int layout_dp_18=0x7f090012;
	    public static final int layout_dp_19=0x7f090013;
	    public static final int layout_dp_2=0x7f090002;
	    public static final int layout_dp_20=0x7f090014;
	    public static final int layout_dp_21=0x7f090015;
	    public static final int layout_dp_22=0x7f090016;
	    public static final int layout_dp_23=0x7f090017;
	    public static final int layout_dp_24=0x7f090018;
	    public static final int layout_dp_25=0x7f090019;
	    public static final int layout_dp_26=0x7f09001a;
	    public static final int layout_dp_27=0x7f09001b;
	    public static final int layout_dp_28=0x7f09001c;
	    public static final int layout_dp_29=0x7f09001d;
	    public static final int layout_dp_3=0x7f090003;
	    public static final int layout_dp_30=0x7f09001e;
	    public static final int layout_dp_4=0x7f090004;
	    public static final int layout_dp_5=0x7f090005;
	    /**
	     * From here on the match breaks. layout_dp_50 is entry 0x1f (31), layout_dp_60 is 0x20 (32),
	     * and layout_dp_100 is 0x21 (33).
	     */
	    public static final int layout_dp_50=0x7f09001f;
	    public static final int layout_dp_6=0x7f090006;
	    public static final int layout_dp_60=0x7f090020;
	    public static final int layout_dp_7=0x7f090007;
	    public static final int layout_dp_8=0x7f090008;
	    public static final int layout_dp_9=0x7f090009;
	    public static final int margin_chat_activity=0x7f09003c;
	    public static final int padding_search_bar=0x7f090039;
	    public static final int sidebar_text_size=0x7f090042;
	    public static final int size_avatar=0x7f09003b;
	    public static final int wheel_button_height=0x7f090035;
	    public static final int wheel_datetime_width=0x7f090034;
	    public static final int wheel_year_width=0x7f090033;
	}

	/**
	 * Drawable resource ids, with type byte 0x02. The entries run 0x00 to 0xb5 in the alphabetical
	 * order of their names, 182 drawables with no gaps.
	 */
	public static final class drawable {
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

	/**
	 * View and item ids, with type byte 0x0b. Lookups such as findViewById match on the int value
	 * alone, so every value here must stay distinct and equal to the id compiled into the layouts.
	 */
	public static final class id {
	    /**
	     * Declaration order here is free and follows neither name nor value. Only the numbers count,
	     * from 0x0000 at auto_focus up to 0x00ef at backIB.
	     */
	    public static final int appealArguePLV=0x7f0b000e;
	    public static final int anTv = 0x7f0b003b;

	    public static final int conferencetv = 0x7f0b003c;
	    public static final int mic_state =  0x7f0b003d;
	    /**
	     * jy, qxjy, pbsp and qxpbsp hold entries 0x41 to 0x44, but they are declared out of that
	     * order: qxpbsp comes before pbsp.
	     */
	    public static final int jy=0x7f0b0041;
	    public static final int qxjy=0x7f0b0042;
	    /**
	     * ignore_step sits at 0x32, far from the 0x40s of its neighbours in this listing.
	     */
	    public static final int ignore_step=0x7f0b0032;
	    public static final int qxpbsp=0x7f0b0044;
	    public static final int button_layout_a=0x7f0b0045;
	    public static final int pbsp=0x7f0b0043;
	    public static final int switch_camera=0x7f0b003f;
	    public static final int switch_mic_mute=0x7f0b0040;
	    public static final int drop_call=0x7f0b003a;

	    public static final int begin=0x7f0b003e;
	    public static final int mic=0x7f0b0052;
	    public static final int switch_mic_mute_a=0x7f0b0048;
	    public static final int switch_call_module=0x7f0b0049;
	    public static final int remote_video_state=0x7f0b004a;
	    public static final int remote_audio_state=0x7f0b004b;
	    public static final int shared_content=0x7f0b004c;
	    public static final int number=0x7f0b004e;
	    public static final int pwd=0x7f0b004f;
	    public static final int userid=0x7f0b004d;
	    public static final int button_layout=0x7f0b0039;
	    public static final int drop_call_a=0x7f0b0046;
	    public static final int switch_camera_a=0x7f0b0047;
	    public static final int navigationFL=0x7f0b0036;
	    public static final int remote_video_view=0x7f0b0038;
	    public static final int person=0x7f0b0093;
	    public static final int eye_img=0x7f0b008f;
	    public static final int navigationBarFL=0x7f0b008d;
	    public static final int screen_close=0x7f0b008e;
	    public static final int negativeTV=0x7f0b008c;
	    public static final int positiveTV=0x7f0b008b;
	    public static final int titleTV=0x7f0b0089;
	    public static final int messageTV=0x7f0b008a;
	    public static final int customRootFL=0x7f0b00dc;
	    public static final int customRootLL=0x7f0b00de;
	    public static final int customTitleTV=0x7f0b00dd;
	    public static final int customBackLL=0x7f0b00df;
	    public static final int customBackIcon=0x7f0b00e0;
	    public static final int customBackLogo=0x7f0b00e1;
	    public static final int customBackText=0x7f0b00e2;
	    public static final int customBackCustomIV=0x7f0b00e3;
	    public static final int customSettingsIV=0x7f0b00e6;
	    public static final int customSettingsTV=0x7f0b00e5;
	    public static final int customSettingsLL=0x7f0b00e4;
	    public static final int customSettings2IV=0x7f0b00e9;
	    public static final int customSettings2TV=0x7f0b00e8;
	    public static final int customSettings2LL=0x7f0b00e7;
	    public static final int dialogViewFL=0x7f0b0088;
	    public static final int backResponseFL=0x7f0b00ee;
	    public static final int customCloseFL=0x7f0b00ec;
	    public static final int pic4=0x7f0b0026;
	    public static final int ad_image=0x7f0b00cb;
	    public static final int alipay=0x7f0b0060;
	    public static final int audioBtn=0x7f0b006e;
	    public static final int audioButton=0x7f0b0067;
	    public static final int audioCancelButton=0x7f0b0068;
	    public static final int audioContentET=0x7f0b0066;
	    public static final int audioIB=0x7f0b0078;
	    public static final int audioImageCancel=0x7f0b0099;
	    public static final int audioImageCounter=0x7f0b009c;
	    public static final int audioImageFrameLayout=0x7f0b0098;
	    public static final int audioImageLayout=0x7f0b009a;
	    public static final int audioLayout=0x7f0b006c;
	    public static final int audioSendButton=0x7f0b0069;
	    public static final int audioText=0x7f0b0011;
	    public static final int audioTextLayout=0x7f0b0010;
	    /**
	     * auto_focus holds entry 0x0000, the lowest id in this type.
	     */
	    public static final int auto_focus=0x7f0b0000;
	    public static final int backIB=0x7f0b00ef;
	    public static final int betweenButtonLine=0x7f0b005e;
	    public static final int camera=0x7f0b0051;
	    public static final int cameraIB=0x7f0b0075;
	    public static final int cancel=0x7f0b0056;
	    public static final int caseDetailIB=0x7f0b0086;
	    public static final int caseFL=0x7f0b0017;
	    public static final int caseProgressButton=0x7f0b007b;
	    public static final int caseTVDefault=0x7f0b0018;
	    public static final int caseTVFocus=0x7f0b0019;
	    public static final int ceshi=0x7f0b0050;
	    public static final int changeAudioBtn=0x7f0b0070;
	    public static final int changeFileBtn=0x7f0b0072;
	    public static final int changeKeyboardBtn=0x7f0b006d;
	    public static final int chatDescTV=0x7f0b000f;
	    public static final int chatting_click_area=0x7f0b00ba;
	    public static final int chatting_content_iv=0x7f0b00bb;
	    public static final int chatting_length_iv=0x7f0b00be;
	    public static final int chatting_size_iv=0x7f0b00bd;
	    public static final int chatting_status_btn=0x7f0b00c0;
	    public static final int chatting_video_data_area=0x7f0b00bc;
	    public static final int cloudMeetingIB=0x7f0b0085;
	    public static final int connect_wifi=0x7f0b0033;
	    public static final int container_status_btn=0x7f0b00bf;
	    public static final int content=0x7f0b0054;
	    public static final int contentET=0x7f0b0071;
	    public static final int content_frame=0x7f0b0013;
	    public static final int costToolsIB=0x7f0b007e;
	    public static final int customBack=0x7f0b00eb;
	    public static final int decibelProgressBar=0x7f0b009b;
	    /**
	     * decode, decode_failed, decode_succeeded, encode_failed and encode_succeeded take consecutive
	     * entries 0x01 to 0x05. As id-type values they are distinct ints, which lets them also serve
	     * as distinct message codes without colliding with other ids.
	     */
	    public static final int decode=0x7f0b0001;
	    public static final int decode_failed=0x7f0b0002;
	    public static final int decode_succeeded=0x7f0b0003;
	    public static final int dzsdFileIB=0x7f0b0081;
	    public static final int encode_failed=0x7f0b0004;
	    public static final int encode_succeeded=0x7f0b0005;
	    public static final int exchangeEvidenceIB=0x7f0b0084;
	    public static final int fileIB=0x7f0b0077;
	    public static final int fileLayout=0x7f0b0073;
	    public static final int fileTypeLL=0x7f0b0074;
	    public static final int fileTypeLL2=0x7f0b0083;
	    public static final int fileTypeLLAll=0x7f0b007d;
	    public static final int floatBallImg=0x7f0b0021;
	    public static final int floatBallText=0x7f0b0020;
	    public static final int focusLayout=0x7f0b006b;
	    public static final int humanisticConcernButton=0x7f0b007c;
	    public static final int image=0x7f0b0094;
	    public static final int imageView1=0x7f0b0059;
	    public static final int iv_sendPicture=0x7f0b00b6;
	    public static final int iv_unread_voice=0x7f0b00c4;
	    public static final int iv_userhead=0x7f0b00aa;
	    public static final int iv_voice=0x7f0b00c2;
	    public static final int iv_voiceFL=0x7f0b00c1;
	    public static final int keyboardLayout=0x7f0b006f;
	    public static final int launch_product_query=0x7f0b0006;
	    public static final int layout=0x7f0b0062;
	    public static final int layout1=0x7f0b0023;
	    public static final int legalCostsIB=0x7f0b0082;
	    public static final int ll_click_area=0x7f0b00b9;
	    public static final int ll_file_container=0x7f0b00ac;
	    public static final int ll_loading=0x7f0b00b7;
	    public static final int ll_location=0x7f0b00c8;
	    public static final int loadingIV=0x7f0b005a;
	    public static final int loopbackIV=0x7f0b0037;
	    public static final int maskLayerRelativeLayout=0x7f0b0058;
	    public static final int message=0x7f0b005c;
	    public static final int mineFL=0x7f0b001d;
	    public static final int mineTVDefault=0x7f0b001e;
	    public static final int mineTVFocus=0x7f0b001f;
	    public static final int msg_status=0x7f0b00c5;
	    public static final int negativeButton=0x7f0b005d;
	    public static final int net_state=0x7f0b0027;
	    public static final int net_wrong_ah=0x7f0b0028;
	    public static final int net_wrong_ajmc=0x7f0b0029;
	    public static final int pb_sending=0x7f0b00ad;
	    public static final int percentage=0x7f0b00b1;
	    public static final int photoIB=0x7f0b0076;
	    public static final int photoSliderFL=0x7f0b002a;
	    public static final int photoView=0x7f0b0057;
	    public static final int photoViewPager=0x7f0b006a;
	    public static final int pic=0x7f0b0065;
	    public static final int pic1=0x7f0b0024;
	    public static final int pic2=0x7f0b0090;
	    public static final int pic3=0x7f0b0092;
	    public static final int pic_lay=0x7f0b0025;
	    public static final int point1=0x7f0b002f;
	    public static final int point2=0x7f0b0030;
	    public static final int point3=0x7f0b0031;
	    public static final int positiveButton=0x7f0b005f;
	    public static final int previewView=0x7f0b0064;
	    public static final int preview_view=0x7f0b0034;
	    public static final int proceedingButton=0x7f0b007a;
	    public static final int progressBar=0x7f0b00b8;
	    /**
	     * quit, restart_preview and return_scan_result continue that low run at 0x07 to 0x09.
	     * search_book_contents_* take 0x0a and 0x0b.
	     */
	    public static final int quit=0x7f0b0007;
	    public static final int releaseUpToCancel=0x7f0b009e;
	    public static final int restart_preview=0x7f0b0008;
	    public static final int return_scan_result=0x7f0b0009;
	    public static final int riskAssessmentIB=0x7f0b0080;
	    public static final int riskAssessmentLayout=0x7f0b007f;
	    public static final int rl_picture=0x7f0b00c9;
	    public static final int rootViewLRL=0x7f0b000d;
	    public static final int row_rec_location=0x7f0b00b3;
	    public static final int row_recv_pic=0x7f0b00b5;
	    public static final int search_book_contents_failed=0x7f0b000a;
	    public static final int search_book_contents_succeeded=0x7f0b000b;
	    public static final int serviceFL=0x7f0b001a;
	    public static final int serviceTVDefault=0x7f0b001b;
	    public static final int serviceTVFocus=0x7f0b001c;
	    public static final int sherlockCustomTitle=0x7f0b00ea;
	    public static final int softInputMethodFL=0x7f0b0012;
	    public static final int sure=0x7f0b0055;
	    public static final int surface=0x7f0b0063;
	    public static final int swipeUpToCancel=0x7f0b009d;
	    public static final int systemUseButton=0x7f0b0079;
	    public static final int system_prompts=0x7f0b00ca;
	    public static final int text=0x7f0b0096;
	    public static final int textView1=0x7f0b005b;
	    public static final int textView2=0x7f0b0061;
	    public static final int time=0x7f0b0097;
	    public static final int timestamp=0x7f0b00a9;
	    public static final int title=0x7f0b0053;
	    public static final int title2=0x7f0b0095;
	    public static final int tv1=0x7f0b0091;
	    public static final int tv_ack=0x7f0b00c6;
	    public static final int tv_chatcontent=0x7f0b00b2;
	    public static final int tv_delivered=0x7f0b00c7;
	    public static final int tv_file_name=0x7f0b00ae;
	    public static final int tv_file_size=0x7f0b00af;
	    public static final int tv_file_state=0x7f0b00b0;
	    public static final int tv_length=0x7f0b00c3;
	    public static final int tv_location=0x7f0b00b4;
	    public static final int tv_userid=0x7f0b00ab;
	    public static final int umeng_common_icon_view=0x7f0b00cc;
	    public static final int umeng_common_notification=0x7f0b00d0;
	    public static final int umeng_common_notification_controller=0x7f0b00cd;
	    public static final int umeng_common_progress_bar=0x7f0b00d3;
	    public static final int umeng_common_progress_text=0x7f0b00d2;
	    public static final int umeng_common_rich_notification_cancel=0x7f0b00cf;
	    public static final int umeng_common_rich_notification_continue=0x7f0b00ce;
	    public static final int umeng_common_title=0x7f0b00d1;
	    public static final int umeng_update_content=0x7f0b00d7;
	    public static final int umeng_update_frame=0x7f0b00d4;
	    public static final int umeng_update_id_cancel=0x7f0b00da;
	    public static final int umeng_update_id_check=0x7f0b00d8;
	    public static final int umeng_update_id_close=0x7f0b00d6;
	    public static final int umeng_update_id_ignore=0x7f0b00db;
	    public static final int umeng_update_id_ok=0x7f0b00d9;
	    public static final int umeng_update_wifi_indicator=0x7f0b00d5;
	    public static final int upgradeFL=0x7f0b0014;
	    public static final int upgradePB=0x7f0b0016;
	    public static final int upgradeTV=0x7f0b0015;
	    public static final int video_fullView=0x7f0b002b;
	    public static final int viewfinder_view=0x7f0b0035;
	    public static final int webView1=0x7f0b002c;
	    public static final int webview=0x7f0b000c;
	    public static final int wel_use=0x7f0b002e;
	    public static final int welcomeLoadingIV=0x7f0b002d;
	    public static final int welcome_title=0x7f0b0022;
	    public static final int wsyjIB=0x7f0b0087;
	    public static final int xlistview_footer_content=0x7f0b009f;
	    public static final int xlistview_footer_hint_textview=0x7f0b00a1;
	    public static final int xlistview_footer_progressbar=0x7f0b00a0;
	    public static final int xlistview_header_arrow=0x7f0b00a7;
	    public static final int xlistview_header_content=0x7f0b00a2;
	    public static final int xlistview_header_hint_textview=0x7f0b00a4;
	    public static final int xlistview_header_last_time_hint=0x7f0b00a5;
	    public static final int xlistview_header_progressbar=0x7f0b00a8;
	    public static final int xlistview_header_text=0x7f0b00a3;
	    public static final int xlistview_header_time=0x7f0b00a6;
	    /**
	     * zxingNaviBarView is entry 0xed. The customClose/backResponse/backIB group fills 0xec to 0xef
	     * around it.
	     */
	    public static final int zxingNaviBarView=0x7f0b00ed;
	}

	/**
	 * Layout resource ids, with type byte 0x03, for inflation or setContentView. Entries run 0x00 to
	 * 0x40 in alphabetical name order, 65 layouts, so adding one shifts every later id in a rebuilt
	 * table.
	 */
	public static final class layout {
	    /**
	     * activity_alipay is entry 0, the first name alphabetically.
	     */
	    public static final int activity_alipay=0x7f030000;
	    public static final int activity_appealargue=0x7f030001;
	    public static final int activity_conference=0x7f030002;
	    public static final int activity_dzfy_web=0x7f030003;
	    public static final int activity_error=0x7f030004;
	    public static final int activity_hook=0x7f030005;
	    public static final int activity_intelligent_answer=0x7f030006;
	    public static final int activity_login=0x7f030007;
	    public static final int activity_main=0x7f030008;
	    /**
	     * The misspellings in names such as activity_my_serivce, activity_protal and
	     * fragement_soft_audio_text must stay as they are. They have to match the layout file names
	     * exactly.
	     */
	    public static final int activity_my_serivce=0x7f030009;
	    public static final int activity_network_disconnected=0x7f03000a;
	    public static final int activity_photo_slider=0x7f03000b;
	    public static final int activity_portal_hook=0x7f03000c;
	    public static final int activity_protal=0x7f03000d;
	    public static final int activity_video_player=0x7f03000e;
	    public static final int activity_webapp=0x7f03000f;
	    public static final int activity_welcome=0x7f030010;
	    public static final int activity_wifi_remind=0x7f030011;
	    public static final int activity_zxing_capture=0x7f030012;
	    public static final int adapter_soft_audio_decibel=0x7f030013;
	    public static final int call_fragment_layout=0x7f030014;
	    public static final int ceshi=0x7f030015;
	    public static final int conference_title=0x7f030016;
	    public static final int confirm_dialog=0x7f030017;
	    public static final int container_photo_slider=0x7f030018;
	    public static final int dialog_mask_layer=0x7f030019;
	    public static final int dialog_normal_layout=0x7f03001a;
	    public static final int dialog_pay_choose=0x7f03001b;
	    public static final int face_scanning=0x7f03001c;
	    public static final int fragement_soft_audio_text=0x7f03001d;
	    public static final int fragment_photo_slider=0x7f03001e;
	    public static final int fragment_soft_input_method=0x7f03001f;
	    public static final int fragment_soft_input_method_ia=0x7f030020;
	    public static final int fragment_soft_input_method_judge=0x7f030021;
	    public static final int fragment_soft_input_method_party=0x7f030022;
	    public static final int include_dialog_view=0x7f030023;
	    public static final int include_navigation_bar=0x7f030024;
	    public static final int item_close_screen=0x7f030025;
	    public static final int item_net_error=0x7f030026;
	    public static final int meeting_person=0x7f030027;
	    public static final int notification_show=0x7f030028;
	    public static final int popwin_soft_audio=0x7f030029;
	    public static final int pull_listview_footer=0x7f03002a;
	    public static final int pull_listview_header=0x7f03002b;
	    public static final int row_received_file=0x7f03002c;
	    public static final int row_received_ia_message=0x7f03002d;
	    public static final int row_received_location=0x7f03002e;
	    public static final int row_received_message=0x7f03002f;
	    public static final int row_received_picture=0x7f030030;
	    public static final int row_received_video=0x7f030031;
	    public static final int row_received_voice=0x7f030032;
	    public static final int row_sent_file=0x7f030033;
	    public static final int row_sent_location=0x7f030034;
	    public static final int row_sent_message=0x7f030035;
	    public static final int row_sent_picture=0x7f030036;
	    public static final int row_sent_video=0x7f030037;
	    public static final int row_sent_voice=0x7f030038;
	    public static final int row_system_prompts_common=0x7f030039;
	    public static final int tb_munion_aditem=0x7f03003a;
	    public static final int zennotec_upgrade_dialog=0x7f03003b;
	    public static final int umeng_common_download_notification=0x7f03003c;
	    public static final int umeng_update_dialog=0x7f03003d;
	    public static final int widget_action_bar_custom2_view=0x7f03003e;
	    public static final int widget_action_bar_custom_view=0x7f03003f;
	    /**
	     * widget_zxing_navi_bar_view is entry 0x40 = 64, the last layout.
	     */
	    public static final int widget_zxing_navi_bar_view=0x7f030040;
	}

	/**
	 * Raw resource ids, with type byte 0x05.
	 */
	public static final class raw {
	    /**
	     * beep is the only raw resource, entry 0.
	     */
	    public static final int beep=0x7f050000;

	}

	/**
	 * String resource ids, with type byte 0x06. Pass them to getString or setText(int). Concatenating
	 * the int prints the number rather than the text.
	 */
	public static final class string {
	    /**
	     * Uppercase UM* names come first here, but the entry indexes do not follow that order.
	     * app_name is entry 0x00, while the UM* strings sit at 0x15 to 0x22.
	     */
	    public static final int UMAppUpdate=0x7f06001d;
	    public static final int UMBreak_Network=0x7f060015;
	    public static final int UMDialog_InstallAPK=0x7f060021;
	    public static final int UMGprsCondition=0x7f06001b;
	    public static final int UMIgnore=0x7f06001f;
	    public static final int UMNewVersion=0x7f060017;
	    public static final int UMNotNow=0x7f06001e;
	    public static final int UMTargetSize=0x7f06001a;
	    public static final int UMToast_IsUpdating=0x7f060020;
	    public static final int UMUpdateCheck=0x7f060022;
	    public static final int UMUpdateContent=0x7f060018;
	    public static final int UMUpdateNow=0x7f06001c;
	    public static final int UMUpdateSize=0x7f060019;
	    public static final int UMUpdateTitle=0x7f060016;
	    /**
	     * app_name holds entry 0x0000.
	     */
	    public static final int app_name=0x7f060000;
	    public static final int common_back=0x7f060027;
	    /**
	     * The spelling "failuer" is part of the resource name and must match the string key exactly.
	     */
	    public static final int connect_failuer_toast=0x7f060039;
	    public static final int myCustomDialog_cancel_button_text=0x7f060035;
	    public static final int myCustomDialog_message_text=0x7f060033;
	    public static final int myCustomDialog_ok_button_text=0x7f060034;
	    public static final int myCustomDialog_title_text=0x7f060032;
	    public static final int on_failure=0x7f06002b;
	    public static final int pull_listview_footer_hint_normal=0x7f060030;
	    public static final int pull_listview_footer_hint_ready=0x7f060031;
	    public static final int pull_listview_header_hint_loading=0x7f06002e;
	    public static final int pull_listview_header_hint_normal=0x7f06002c;
	    public static final int pull_listview_header_hint_ready=0x7f06002d;
	    public static final int pull_listview_header_last_time=0x7f06002f;
	    public static final int scan_text=0x7f060029;
	    public static final int send_fail=0x7f060038;
	    public static final int setting_string=0x7f060028;
	    public static final int soft_audio_text_host=0x7f060025;
	    public static final int soft_audio_text_port=0x7f060026;
	    public static final int soft_content_hint=0x7f060023;
	    public static final int soft_countdown_from=0x7f060024;
	    public static final int tb_munion_tip_download_prefix=0x7f060001;
	    public static final int text_ack_msg=0x7f060036;
	    public static final int text_delivered_msg=0x7f060037;
	    public static final int zennotec_check_upgrade_failed=0x7f060004;
	    public static final int zennotec_check_upgrade_newest=0x7f060003;
	    public static final int zennotec_check_upgrade_title=0x7f060002;
	    public static final int zennotec_check_upgrade_yes=0x7f060005;
	    public static final int title_bar_icon_text=0x7f06003a;
	    public static final int tool_bar_case_text=0x7f06003b;
	    public static final int tool_bar_mine_text=0x7f06003d;
	    public static final int tool_bar_service_text=0x7f06003c;
	    public static final int umeng_common_action_cancel=0x7f06000a;
	    public static final int umeng_common_action_continue=0x7f060009;
	    public static final int umeng_common_action_info_exist=0x7f060006;
	    public static final int umeng_common_action_pause=0x7f060008;
	    public static final int umeng_common_download_failed=0x7f060010;
	    public static final int umeng_common_download_finish=0x7f060011;
	    public static final int umeng_common_download_notification_prefix=0x7f06000b;
	    public static final int umeng_common_icon=0x7f060014;
	    public static final int umeng_common_info_interrupt=0x7f060007;
	    public static final int umeng_common_network_break_alert=0x7f06000f;
	    public static final int umeng_common_patch_finish=0x7f060012;
	    public static final int umeng_common_pause_notification_prefix=0x7f06000c;
	    public static final int umeng_common_silent_download_finish=0x7f060013;
	    public static final int umeng_common_start_download_notification=0x7f06000d;
	    public static final int umeng_common_start_patch_notification=0x7f06000e;
	    public static final int upgradeText=0x7f06002a;
	}

	/**
	 * Style resource ids, with type byte 0x08. Entries span 0x00 to 0x26.
	 */
	public static final class style {
		 /**
		  * The dialog_* text styles take entries 0x01 to 0x04, right after DialogTransparent at 0x00.
		  */
		 public static final int dialog_cancelButtonText=0x7f080003;
	     public static final int dialog_messageText=0x7f080002;
	     public static final int dialog_okButtonText=0x7f080004;
	     public static final int dialog_titleText=0x7f080001;
     
	     public static final int chat_text_date_style = 0x7f080010;
	     public static final int chat_text_name_style=0x7f080011;
	     public static final int chat_content_date_style=0x7f080012;
	     //自定义ActionBar主题样式
	     public static final int actionCustomRootViewStyle=0x7f080007;
	     /**
	      * These style names repeat R$attr names, e.g. actionCustomBackViewStyle is 0x7f080008 here
	      * but 0x7f010007 in R$attr. The attr is the slot a theme fills, and this id is a style that
	      * can be set into it. They are different numbers and cannot be swapped.
	      */
	     public static final int actionCustomBackViewStyle=0x7f080008;
	     public static final int actionCustomBackTextStyle=0x7f080009;
	     public static final int actionCustomSpinnerStyle=0x7f08000a;
	     public static final int actionCustomTitleStyle=0x7f08000b;
	     //工具栏主页风格
	     public static final int toolBarTVDefaultStyle=0x7f080018;
	     public static final int toolBarTVFocusStyle=0x7f080019;

	     /**
	      * APPTheme (0x1b) and AppBaseTheme (0x1a) are adjacent entries. Their declaration order here
	      * does not matter.
	      */
	     public static final int APPTheme=0x7f08001b;
	     public static final int AlipayTheme=0x7f08001c;
	     public static final int AlipayTitleStyle=0x7f080014;
	     public static final int AppBaseTheme=0x7f08001a;
	     public static final int AppealArgueTheme=0x7f080025;
	     public static final int Dialog=0x7f080005;
	     public static final int DialogTransparent=0x7f080000;
	     public static final int Dialog_Fullscreen=0x7f080006;
	     public static final int ErrorTheme=0x7f080024;
	     public static final int HookTheme=0x7f08001d;
	     public static final int HookTitleStyle=0x7f080015;
	     public static final int LoginTheme=0x7f080020;
	     public static final int MainTheme=0x7f080022;
	     public static final int PhotoSliderTheme=0x7f080026;
	     public static final int PortalHookTheme=0x7f08001f;
	     public static final int PortalHookTitleStyle=0x7f080017;
	     public static final int PortalTheme=0x7f08001e;
	     public static final int PortalTitleStyle=0x7f080016;
	     public static final int QRCodeTheme=0x7f080021;
	     public static final int TitleStyle=0x7f080013;
	     public static final int WebappTheme=0x7f080023;
	     public static final int WidgetTheme_Light_Dark=0x7f08000f;
	     public static final int core_video_common_tv_style=0x7f08000c;
	     public static final int core_video_time_duration_tv_style=0x7f08000d;
	     public static final int core_video_title_tv_style=0x7f08000e;
	}

	/**
	 * Attribute groups for obtainStyledAttributes. Each int[] lists R$attr ids, and each Name_attr
	 * constant is that attribute's position in the array. It is not an attribute id.
	 */
	public static final class styleable {
	    public styleable() {}

	    /**
	     * Slot k must hold the attr named by the index constant equal to k. Here slot 0 = 0x7f010003 =
	     * R$attr.actionCustomRootViewBg and slot 16 = 0x7f010013 = actionCustomTitleWidth. The ids are
	     * kept in ascending order, as the attribute lookup behind obtainStyledAttributes expects.
	     */
	    public static final int[] sherlockCustomView = {
	            0x7f010003, 0x7f010004, 0x7f010005,
	            0x7f010006, 0x7f010007, 0x7f010008,
	            0x7f010009, 0x7f01000a, 0x7f01000b,
	            0x7f01000c, 0x7f01000d, 0x7f01000e,
	            0x7f01000f, 0x7f010010, 0x7f010011,
	            0x7f010012, 0x7f010013
	    };
	    /**
	     * The border_* attrs are in ascending order: thickness 0x7f010000, inside colour 0x7f010001,
	     * outside colour 0x7f010002.
	     */
	    public static final int[] roundedimageview = {
	            0x7f010000,0x7f010001,0x7f010002
	    };
	    /**
	     * These indexes read slots of the TypedArray returned for sherlockCustomView. Reordering the
	     * array without renumbering them reads the wrong attribute.
	     */
	    public static final int sherlockCustomView_actionCustomRootViewBg=0;
	    public static final int sherlockCustomView_actionCustomRootViewStyle=1;
	    public static final int sherlockCustomView_actionCustomRootViewPaddingL=2;
	    public static final int sherlockCustomView_actionCustomRootViewPaddingR=3;
	    public static final int sherlockCustomView_actionCustomBackViewStyle=4;
	    public static final int sherlockCustomView_actionCustomBackIconSRC=5;
	    public static final int sherlockCustomView_actionCustomBackIconBg=6;
	    public static final int sherlockCustomView_actionCustomBackLogoWidth=7;
	    public static final int sherlockCustomView_actionCustomBackLogoHeight=8;
	    public static final int sherlockCustomView_actionCustomBackLogoBg=9;
	    public static final int sherlockCustomView_actionCustomBackTextStyle=10;
	    /**
	     * Index 11 is the spinner style, 0x7f01000e. Index 12, the spinner background, is 0x7f01000f,
	     * one id above, just as in R$attr.
	     */
	    public static final int sherlockCustomView_actionCustomSpinnerStyle=11;
	    public static final int sherlockCustomView_actionCustomSpinnerBg=12;
	    public static final int sherlockCustomView_actionCustomSpinnerWidth=13;
	    public static final int sherlockCustomView_actionCustomTitleStyle=14;
	    public static final int sherlockCustomView_actionCustomTitleBg=15;
	    public static final int sherlockCustomView_actionCustomTitleWidth=16;

	    /**
	     * These are positions 0 to 2 in roundedimageview, not the attr ids 0x7f010000 to 0x7f010002,
	     * though for this group the low bytes happen to coincide.
	     */
	    public static final int roundedimageview_border_thickness=0;
	    public static final int roundedimageview_border_inside_color=1;
	    public static final int roundedimageview_border_outside_color=2;

	    /**
	     * Two attrs, both ascending: 0x7f010014 is toolBarTVDefaultStyle and 0x7f010015 is
	     * toolBarTVFocusStyle.
	     */
	    public static final int[] mainActivity = {
	            0x7f010014, 0x7f010015
	    };
	    /**
	     * Index 0 is the default style and index 1 the focus style, matching the order of
	     * mainActivity.
	     */
	    public static final int mainActivity_toolBarTVDefaultStyle=0;
	    public static final int mainActivity_toolBarTVFocusStyle=1;
	}
}
