package com.zennotec.android.dzfylibrary;

public final class R {
	/**
	 * Animation resource IDs of the form 0x7FTTEEEE with type byte 0x04. For example, push_down_in
	 * 2130968578 is 0x7F040002, entry 2.
	 */
	public static final class anim {

		/**
		 * 滑入动画
		 */
		public static final int push_down_in = 2130968578;

		/**
		 * 滑出动画
		 */
		public static final int push_down_out = 2130968579;

		/**
		 * 左滑入
		 */
		public static final int push_left_in = 2130968580;

		/**
		 * 左滑出
		 */
		public static final int push_left_out = 2130968581;

		/**
		 * 右滑入
		 */
		public static final int push_right_in = 2130968582;

		/**
		 * 右滑出
		 */
		public static final int push_right_out = 2130968583;

		/**
		 * 滑入动画
		 */
		public static final int push_up_in = 2130968584;

		/**
		 * 滑出动画
		 */
		public static final int push_up_out = 2130968585;

		/**
		 * 2130968587 is 0x7F04000B.
		 */
		public static final int voice_from_icon = 2130968587;

		public static final int voice_to_icon = 2130968588;

	}

	/**
	 * Array resource IDs use type byte 0x0A, so ids is 0x7F0A0000 and adBlockUrl is 0x7F0A0001.
	 */
	public static final class array {

		public static final int ids = 2131361792;

		/**
		 * 广告黑名单
		 */
		public static final int adBlockUrl = 2131361793;

	}

	/**
	 * Attribute IDs use type byte 0x01 and run from 0x7F010000 to 0x7F010013. R$styleable repeats
	 * these exact numbers in its int arrays, so a change here must be made there too. A name also used
	 * in R$style is a different resource with a different value: actionCustomRootViewStyle is
	 * 0x7F010004 here but 0x7F080007 as a style.
	 */
	public static final class attr {

		/**
		 * round imageview
		 */
		public static final int border_thickness = 2130771968;

		/**
		 * round imageview
		 */
		public static final int border_inside_color = 2130771969;

		/**
		 * round imageview
		 */
		public static final int border_outside_color = 2130771970;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomRootViewBg = 2130771971;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomRootViewStyle = 2130771972;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomRootViewPaddingL = 2130771973;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomRootViewPaddingR = 2130771974;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomBackViewStyle = 2130771975;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomBackIconSRC = 2130771976;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomBackIconBg = 2130771977;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomBackLogoWidth = 2130771978;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomBackLogoHeight = 2130771979;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomBackLogoBg = 2130771980;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomBackTextStyle = 2130771981;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomSpinnerStyle = 2130771982;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomSpinnerBg = 2130771983;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomSpinnerWidth = 2130771984;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomTitleStyle = 2130771985;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomTitleBg = 2130771986;

		/**
		 * ActionBar定制
		 */
		public static final int actionCustomTitleWidth = 2130771987;

	}

	/**
	 * These are color resource IDs (type byte 0x07), not ARGB values. Resolve them through Resources
	 * or ContextCompat before painting. Passing one straight to setTextColor would use its bits, e.g.
	 * 0x7F070007 for black, as the color. Declaration order does not follow ID order: sbc_list_item
	 * 0x7F07001A is declared after sbc_layout_view 0x7F07001B, and green through darkRed hold entries
	 * 1 to 5. Only the values matter, and each must match the packaged resource table.
	 */
	public static final class color {

		/**
		 * 2131165190 is 0x7F070006.
		 */
		public static final int Turquoise4 = 2131165190;

		/**
		 * 黑色
		 */
		public static final int black = 2131165191;

		/**
		 * 灰色
		 */
		public static final int grayLight = 2131165192;

		/**
		 * 白色
		 */
		public static final int white = 2131165193;

		/**
		 * 透明色
		 */
		public static final int transparent = 2131165194;

		/**
		 * 半透明色
		 */
		public static final int translucent = 2131165195;

		/**
		 * 软键盘输入板分隔线颜色
		 */
		public static final int soft_input_split_color = 2131165196;

		/**
		 * 软键盘输入板背景色
		 */
		public static final int soft_input_bg_color = 2131165197;

		/**
		 * 二维码内容字体颜色
		 */
		public static final int contents_text = 2131165198;

		/**
		 * 二维码编码视图背景色
		 */
		public static final int encode_view = 2131165199;

		/**
		 * 二维码扫描帮助按钮背景色
		 */
		public static final int help_button_view = 2131165200;

		/**
		 * 二维码扫描帮助视图颜色
		 */
		public static final int help_view = 2131165201;

		/**
		 * 二维码扫描可能结果点颜色
		 */
		public static final int possible_result_points = 2131165202;

		/**
		 * 二维码扫描结果显示图片边框颜色
		 */
		public static final int result_image_border = 2131165203;

		/**
		 * 二维码扫描结果显示详细信息字体颜色
		 */
		public static final int result_minor_text = 2131165204;

		/**
		 * 二维码扫描结果点颜色
		 */
		public static final int result_points = 2131165205;

		/**
		 * 二维码扫描结果显示字体颜色
		 */
		public static final int result_text = 2131165206;

		/**
		 * 二维码扫描结果显示背景色
		 */
		public static final int result_view = 2131165207;

		/**
		 * sbc标题字体颜色
		 */
		public static final int sbc_header_text = 2131165208;

		/**
		 * sbc标题背景色
		 */
		public static final int sbc_header_view = 2131165209;

		/**
		 * sbc布局背景色
		 */
		public static final int sbc_layout_view = 2131165211;

		/**
		 * sbc列表项颜色
		 */
		public static final int sbc_list_item = 2131165210;

		/**
		 * sbc页码字体颜色
		 */
		public static final int sbc_page_number_text = 2131165212;

		/**
		 * sbc摘要字体颜色
		 */
		public static final int sbc_snippet_text = 2131165213;

		/**
		 * 分享字体颜色
		 */
		public static final int share_text = 2131165214;

		/**
		 * 分享背景颜色
		 */
		public static final int share_view = 2131165215;

		/**
		 * 二维码扫描状态信息字体颜色
		 */
		public static final int status_text = 2131165217;

		/**
		 * 二维码扫描状态信息背景色
		 */
		public static final int status_view = 2131165216;

		/**
		 * 半透明背景色
		 */
		public static final int transparent_half = 2131165218;

		/**
		 * 二维码扫描取景框颜色
		 */
		public static final int viewfinder_frame = 2131165219;

		/**
		 * 二维码扫描直线颜色
		 */
		public static final int viewfinder_laser = 2131165220;

		/**
		 * 二维码扫描四周颜色
		 */
		public static final int viewfinder_mask = 2131165221;

		/**
		 * 二维码扫描四个角颜色
		 */
		public static final int corner_color_blue = 2131165222;

		/**
		 * 黑色00
		 */
		public static final int black_opacity_00 = 2131165223;

		/**
		 * 黑色05
		 */
		public static final int black_opacity_05 = 2131165224;

		/**
		 * 黑色10
		 */
		public static final int black_opacity_10 = 2131165225;

		/**
		 * 黑色15
		 */
		public static final int black_opacity_15 = 2131165226;

		/**
		 * 黑色20
		 */
		public static final int black_opacity_20 = 2131165227;

		/**
		 * 黑色25
		 */
		public static final int black_opacity_25 = 2131165228;

		/**
		 * 黑色30
		 */
		public static final int black_opacity_30 = 2131165229;

		/**
		 * 黑色35
		 */
		public static final int black_opacity_35 = 2131165230;

		/**
		 * 黑色40
		 */
		public static final int black_opacity_40 = 2131165231;

		/**
		 * 黑色45
		 */
		public static final int black_opacity_45 = 2131165232;

		/**
		 * 黑色50
		 */
		public static final int black_opacity_50 = 2131165233;

		/**
		 * 黑色60
		 */
		public static final int black_opacity_60 = 2131165234;

		/**
		 * 黑色70
		 */
		public static final int black_opacity_70 = 2131165235;

		/**
		 * 黑色80
		 */
		public static final int black_opacity_80 = 2131165236;

		/**
		 * 黑色90
		 */
		public static final int black_opacity_90 = 2131165237;

		/**
		 * 背景色
		 */
		public static final int bg_color_wheaten = 2131165238;

		/**
		 * 灰色按钮常态颜色
		 */
		public static final int btn_gray_normal = 2131165239;

		/**
		 * 蓝色
		 */
		public static final int blue = 2131165186;

		/**
		 * 绿色
		 */
		public static final int green = 2131165185;

		/**
		 * 橙色
		 */
		public static final int orange = 2131165188;

		/**
		 * 酸橙绿
		 */
		public static final int limeGreen = 2131165187;

		/**
		 * 暗红色
		 */
		public static final int darkRed = 2131165189;

		/**
		 * Lowest color ID in this class, 2131165184 = 0x7F070000.
		 */
		public static final int tb_munion_item_force = 2131165184;

	}

	/**
	 * Dimension resource IDs (type byte 0x09); the number in a name is a label, not the size. Read the
	 * actual size through Resources.getDimension or getDimensionPixelSize. The entry index matches the
	 * name only by chance for layout_dp_0 to layout_dp_30 (layout_dp_30 is 0x7F09001E). The pattern
	 * breaks at layout_dp_50, which is 0x7F09001F (entry 31), and font_size_10 is 0x7F090022 (entry
	 * 34). So never derive a dp or sp value from an ID, and never step from one size to the next by
	 * adding to it. Declaration order also differs from ID order: height_top_bar 0x7F090038 comes
	 * after padding_search_bar 0x7F090039.
	 */
	public static final class dimen {

		/**
		 * 字体大小10
		 */
		public static final int font_size_10 = 2131296290;

		/**
		 * 字体大小11
		 */
		public static final int font_size_11 = 2131296291;

		/**
		 * 字体大小12
		 */
		public static final int font_size_12 = 2131296292;

		/**
		 * 字体大小13
		 */
		public static final int font_size_13 = 2131296293;

		/**
		 * 字体大小14
		 */
		public static final int font_size_14 = 2131296294;

		/**
		 * 字体大小15
		 */
		public static final int font_size_15 = 2131296295;

		/**
		 * 字体大小16
		 */
		public static final int font_size_16 = 2131296296;

		/**
		 * 字体大小17
		 */
		public static final int font_size_17 = 2131296297;

		/**
		 * 字体大小18
		 */
		public static final int font_size_18 = 2131296298;

		/**
		 * 字体大小19
		 */
		public static final int font_size_19 = 2131296299;

		/**
		 * 字体大小20
		 */
		public static final int font_size_20 = 2131296300;

		/**
		 * 字体大小21
		 */
		public static final int font_size_21 = 2131296301;

		/**
		 * 字体大小22
		 */
		public static final int font_size_22 = 2131296302;

		/**
		 * 字体大小25
		 */
		public static final int font_size_25 = 2131296303;

		/**
		 * 字体大小30
		 */
		public static final int font_size_30 = 2131296304;

		/**
		 * 字体大小35
		 */
		public static final int font_size_35 = 2131296305;

		/**
		 * 字体大小40
		 */
		public static final int font_size_40 = 2131296306;

		/**
		 * 年份滚轮宽
		 */
		public static final int wheel_year_width = 2131296307;

		/**
		 * 日期时间控件宽
		 */
		public static final int wheel_datetime_width = 2131296308;

		/**
		 * 按钮高度
		 */
		public static final int wheel_button_height = 2131296309;

		/**
		 * Activity水平边距
		 */
		public static final int activity_horizontal_margin = 2131296310;

		/**
		 * Activity垂直边距
		 */
		public static final int activity_vertical_margin = 2131296311;

		/**
		 * 搜索栏内边距
		 */
		public static final int padding_search_bar = 2131296313;

		/**
		 * 顶部栏高度
		 */
		public static final int height_top_bar = 2131296312;

		/**
		 * 每个条目的高度
		 */
		public static final int height_row_weixin = 2131296314;

		/**
		 * 头像大小
		 */
		public static final int size_avatar = 2131296315;

		/**
		 * 聊天Activity边距
		 */
		public static final int margin_chat_activity = 2131296316;

		/**
		 * Field控件字体大小
		 */
		public static final int field_textsize = 2131296317;

		/**
		 * Field控件右边距
		 */
		public static final int field_margin_right = 2131296318;

		/**
		 * 呼叫按钮垂直内边距
		 */
		public static final int call_button_padding_vertical = 2131296319;

		/**
		 * 呼叫按钮左内边距
		 */
		public static final int call_button_padding_left = 2131296320;

		/**
		 * 呼叫按钮右内边距
		 */
		public static final int call_button_padding_right = 2131296321;

		/**
		 * 侧边栏文字大小
		 */
		public static final int sidebar_text_size = 2131296322;

		/**
		 * 缩略图大小
		 */
		public static final int image_thumbnail_size = 2131296323;

		/**
		 * 缩略图间隔
		 */
		public static final int image_thumbnail_spacing = 2131296324;

		/**
		 * 布局中dp0
		 */
		public static final int layout_dp_0 = 2131296256;

		/**
		 * 布局中dp1
		 */
		public static final int layout_dp_1 = 2131296257;

		/**
		 * 布局中dp2
		 */
		public static final int layout_dp_2 = 2131296258;

		/**
		 * 布局中dp3
		 */
		public static final int layout_dp_3 = 2131296259;

		/**
		 * 布局中dp4
		 */
		public static final int layout_dp_4 = 2131296260;

		/**
		 * 布局中dp5
		 */
		public static final int layout_dp_5 = 2131296261;

		/**
		 * 布局中dp6
		 */
		public static final int layout_dp_6 = 2131296262;

		/**
		 * 布局中dp7
		 */
		public static final int layout_dp_7 = 2131296263;

		/**
		 * 布局中dp8
		 */
		public static final int layout_dp_8 = 2131296264;

		/**
		 * 布局中dp9
		 */
		public static final int layout_dp_9 = 2131296265;

		/**
		 * 布局中dp10
		 */
		public static final int layout_dp_10 = 2131296266;

		/**
		 * 布局中dp11
		 */
		public static final int layout_dp_11 = 2131296267;

		/**
		 * 布局中dp12
		 */
		public static final int layout_dp_12 = 2131296268;

		/**
		 * 布局中dp13
		 */
		public static final int layout_dp_13 = 2131296269;

		/**
		 * 布局中dp14
		 */
		public static final int layout_dp_14 = 2131296270;

		/**
		 * 布局中dp15
		 */
		public static final int layout_dp_15 = 2131296271;

		/**
		 * 布局中dp16
		 */
		public static final int layout_dp_16 = 2131296272;

		/**
		 * 布局中dp17
		 */
		public static final int layout_dp_17 = 2131296273;

		/**
		 * 布局中dp18
		 */
		public static final int layout_dp_18 = 2131296274;

		/**
		 * 布局中dp19
		 */
		public static final int layout_dp_19 = 2131296275;

		/**
		 * 布局中dp20
		 */
		public static final int layout_dp_20 = 2131296276;

		/**
		 * 布局中dp21
		 */
		public static final int layout_dp_21 = 2131296277;

		/**
		 * 布局中dp22
		 */
		public static final int layout_dp_22 = 2131296278;

		/**
		 * 布局中dp23
		 */
		public static final int layout_dp_23 = 2131296279;

		/**
		 * 布局中dp24
		 */
		public static final int layout_dp_24 = 2131296280;

		/**
		 * 布局中dp25
		 */
		public static final int layout_dp_25 = 2131296281;

		/**
		 * 布局中dp26
		 */
		public static final int layout_dp_26 = 2131296282;

		/**
		 * 布局中dp27
		 */
		public static final int layout_dp_27 = 2131296283;

		/**
		 * 布局中dp28
		 */
		public static final int layout_dp_28 = 2131296284;

		/**
		 * 布局中dp29
		 */
		public static final int layout_dp_29 = 2131296285;

		/**
		 * 布局中dp30
		 */
		public static final int layout_dp_30 = 2131296286;

		/**
		 * 布局中dp50
		 */
		public static final int layout_dp_50 = 2131296287;

		/**
		 * 布局中dp60
		 */
		public static final int layout_dp_60 = 2131296288;

		/**
		 * 布局中dp100
		 */
		public static final int layout_dp_100 = 2131296289;

	}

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
	public static final class drawable {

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

	/**
	 * View IDs (type byte 0x0B) for findViewById. A lookup finds a view only if the inflated layout
	 * declares that android:id; otherwise findViewById returns null. Many names differ only slightly
	 * but are separate IDs, so a swap silently finds the wrong view or none at all.
	 */
	public static final class id {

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

	/**
	 * Layout resource IDs (type byte 0x03), used with setContentView or LayoutInflater.inflate. Each
	 * field name equals its layout file name, so renaming one means renaming the other to match. Views
	 * found in a layout must use the R$id values declared in that file.
	 */
	public static final class layout {

		/**
		 * activity_error.xml
		 */
		public static final int activity_error = 2130903044;

		/**
		 * dialog_mask_layer.xml
		 */
		public static final int dialog_mask_layer = 2130903065;

		/**
		 * dialog_normal_layout.xml
		 */
		public static final int dialog_normal_layout = 2130903066;

		/**
		 * tb_munion_aditem.xml
		 */
		public static final int tb_munion_aditem = 2130903098;

		/**
		 * zennotec_upgrade_dialog.xml
		 */
		public static final int zennotec_upgrade_dialog = 2130903099;

		/**
		 * umeng_common_download_notification.xml
		 */
		public static final int umeng_common_download_notification = 2130903100;

		/**
		 * umeng_update_dialog.xml
		 */
		public static final int umeng_update_dialog = 2130903101;

		/**
		 * row_received_file.xml
		 */
		public static final int row_received_file = 2130903084;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-对方发送给我的语音<br>
		 */
		public static final int row_received_voice = 2130903090;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-我发送的位置<br>
		 */
		public static final int row_sent_location = 2130903092;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-我发送的图片<br>
		 */
		public static final int row_sent_picture = 2130903094;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-我发送的语音<br>
		 */
		public static final int row_sent_voice = 2130903096;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-系统提醒<br>
		 */
		public static final int row_system_prompts_common = 2130903097;

		/**
		 * activity_appealargue.xml
		 */
		public static final int activity_appealargue = 2130903041;

		/**
		 * notification_show.xml
		 */
		public static final int notification_show = 2130903080;

		/**
		 * pull_listview_footer.xml
		 */
		public static final int pull_listview_footer = 2130903082;

		/**
		 * pull_listview_header.xml
		 */
		public static final int pull_listview_header = 2130903083;

		/**
		 * dialog_pay_choose.xml
		 */
		public static final int dialog_pay_choose = 2130903067;

		/**
		 * activity_dzfy_web.xml
		 */
		public static final int activity_dzfy_web = 2130903043;

		/**
		 * activity_intelligent_answer.xml
		 */
		public static final int activity_intelligent_answer = 2130903046;

		/**
		 * row_received_ia_message.xml
		 */
		public static final int row_received_ia_message = 2130903085;

		/**
		 * include_dialog_view.xml
		 */
		public static final int include_dialog_view = 2130903075;

		/**
		 * include_navigation_bar.xml
		 */
		public static final int include_navigation_bar = 2130903076;

		/**
		 * widget_action_bar_custom_view.xml
		 */
		public static final int widget_action_bar_custom_view = 2130903103;

		/**
		 * widget_action_bar_custom2_view.xml
		 */
		public static final int widget_action_bar_custom2_view = 2130903102;

		/**
		 * row_received_location.xml
		 */
		public static final int row_received_location = 2130903086;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-对方发送给我的图片<br>
		 */
		public static final int row_received_picture = 2130903088;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-对方发送给我的视屏<br>
		 */
		public static final int row_received_video = 2130903089;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-对方发送给我的消息<br>
		 */
		public static final int row_received_message = 2130903087;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-我发送的文件<br>
		 */
		public static final int row_sent_file = 2130903091;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-我发送的视频<br>
		 */
		public static final int row_sent_video = 2130903095;

		/**
		 * <b>@Description</b> 聊天会话列表-ListItem-我发送的消息<br>
		 */
		public static final int row_sent_message = 2130903093;

		/**
		 * 2130903049 is 0x7F030009. The spelling is kept because it must equal the layout file name.
		 */
		public static final int activity_my_serivce = 2130903049;

		/**
		 * activity_photo_slider.xml
		 */
		public static final int activity_photo_slider = 2130903051;

		/**
		 * container_photo_slider.xml
		 */
		public static final int container_photo_slider = 2130903064;

		/**
		 * <b>@Description</b> 录音动画<br>
		 */
		public static final int adapter_soft_audio_decibel = 2130903059;

		/**
		 * 2130903069 is 0x7F03001D. The spelling is kept because it must equal the layout file name.
		 */
		public static final int fragement_soft_audio_text = 2130903069;

		/**
		 * <b>@Description</b> 查看大图<br>
		 */
		public static final int fragment_photo_slider = 2130903070;

		/**
		 * <b>@Description</b> 软键盘输入板<br>
		 */
		public static final int fragment_soft_input_method = 2130903071;

		/**
		 * <b>@Description</b> 智能回答输入面板<br>
		 */
		public static final int fragment_soft_input_method_ia = 2130903072;

		/**
		 * <b>@Description</b> 法官输入面板<br>
		 */
		public static final int fragment_soft_input_method_judge = 2130903073;

		/**
		 * <b>@Description</b> 当事人输入面板<br>
		 */
		public static final int fragment_soft_input_method_party = 2130903074;

		/**
		 * <b>@Description</b> 录音面板<br>
		 */
		public static final int popwin_soft_audio = 2130903081;

		/**
		 * activity_zxing_capture.xml
		 */
		public static final int activity_zxing_capture = 2130903058;

	}

	/**
	 * Only raw entry: 2131034112 is 0x7F050000, type 0x05, entry 0.
	 */
	public static final class raw {

		/**
		 * beep
		 */
		public static final int beep = 2131034112;

	}

	/**
	 * String resource IDs (type byte 0x06). Resolve them with getString, or pass them to an overload
	 * that takes an int resource ID, such as TextView.setText(int). Concatenating or String.valueOf on
	 * a field yields the number, e.g. 2131099648, instead of the text. The host and port entries are
	 * strings too, so a numeric port has to be parsed.
	 */
	public static final class string {

		/**
		 * Lowest string ID, 2131099648 = 0x7F060000.
		 */
		public static final int app_name = 2131099648;

		/**
		 * 2131099705 is 0x7F060039, the highest string entry here. The spelling must equal the
		 * resource name.
		 */
		public static final int connect_failuer_toast = 2131099705;

		/**
		 * 发送失败
		 */
		public static final int send_fail = 2131099704;

		/**
		 * 2131099677 is 0x7F06001D.
		 */
		public static final int UMAppUpdate = 2131099677;

		/**
		 * BreakNetworkTips
		 */
		public static final int UMBreak_Network = 2131099669;

		/**
		 * DialogInstallAPK
		 */
		public static final int UMDialog_InstallAPK = 2131099681;

		/**
		 * GprsCondition
		 */
		public static final int UMGprsCondition = 2131099675;

		/**
		 * UMIgnore
		 */
		public static final int UMIgnore = 2131099679;

		/**
		 * newVersion
		 */
		public static final int UMNewVersion = 2131099671;

		/**
		 * UMNotNow
		 */
		public static final int UMNotNow = 2131099678;

		/**
		 * UpdateContent
		 */
		public static final int UMUpdateContent = 2131099672;

		/**
		 * UpdateNow
		 */
		public static final int UMUpdateNow = 2131099676;

		/**
		 * TargetSize
		 */
		public static final int UMTargetSize = 2131099674;

		/**
		 * UpdateSize
		 */
		public static final int UMUpdateSize = 2131099673;

		/**
		 * UpdateTitle
		 */
		public static final int UMUpdateTitle = 2131099670;

		/**
		 * ToastIsUpdating
		 */
		public static final int UMToast_IsUpdating = 2131099680;

		/**
		 * UMUpdateCheck
		 */
		public static final int UMUpdateCheck = 2131099682;

		/**
		 * back
		 */
		public static final int common_back = 2131099687;

		/**
		 * 取消
		 */
		public static final int myCustomDialog_cancel_button_text = 2131099701;

		/**
		 * 信息
		 */
		public static final int myCustomDialog_message_text = 2131099699;

		/**
		 * 确认
		 */
		public static final int myCustomDialog_ok_button_text = 2131099700;

		/**
		 * 提示
		 */
		public static final int myCustomDialog_title_text = 2131099698;

		/**
		 * on_failure
		 */
		public static final int on_failure = 2131099691;

		/**
		 * pull_listview_footer_hint_normal
		 */
		public static final int pull_listview_footer_hint_normal = 2131099696;

		/**
		 * pull_listview_footer_hint_ready
		 */
		public static final int pull_listview_footer_hint_ready = 2131099697;

		/**
		 * pull_listview_header_hint_loading
		 */
		public static final int pull_listview_header_hint_loading = 2131099694;

		/**
		 * pull_listview_header_hint_normal
		 */
		public static final int pull_listview_header_hint_normal = 2131099692;

		/**
		 * pull_listview_header_hint_ready
		 */
		public static final int pull_listview_header_hint_ready = 2131099693;

		/**
		 * pull_listview_header_last_time
		 */
		public static final int pull_listview_header_last_time = 2131099695;

		/**
		 * scan_text
		 */
		public static final int scan_text = 2131099689;

		/**
		 * setting_string
		 */
		public static final int setting_string = 2131099688;

		/**
		 * 2131099690 is 0x7F06002A.
		 */
		public static final int upgradeText = 2131099690;

		/**
		 * 2131099649 is 0x7F060001.
		 */
		public static final int tb_munion_tip_download_prefix = 2131099649;

		/**
		 * soft_audio_text_host
		 */
		public static final int soft_audio_text_host = 2131099685;

		/**
		 * soft_audio_text_port
		 */
		public static final int soft_audio_text_port = 2131099686;

		/**
		 * soft_content_hint
		 */
		public static final int soft_content_hint = 2131099683;

		/**
		 * soft_countdown_from
		 */
		public static final int soft_countdown_from = 2131099684;

		/**
		 * text_ack_msg 0x7F060036 and text_delivered_msg 0x7F060037 are separate strings.
		 */
		public static final int text_ack_msg = 2131099702;

		public static final int text_delivered_msg = 2131099703;

		/**
		 * zennotec_check_upgrade_failed
		 */
		public static final int zennotec_check_upgrade_failed = 2131099652;

		/**
		 * zennotec_check_upgrade_newest
		 */
		public static final int zennotec_check_upgrade_newest = 2131099651;

		/**
		 * zennotec_check_upgrade_title
		 */
		public static final int zennotec_check_upgrade_title = 2131099650;

		/**
		 * zennotec_check_upgrade_yes
		 */
		public static final int zennotec_check_upgrade_yes = 2131099653;

		/**
		 * umeng_common_action_cancel
		 */
		public static final int umeng_common_action_cancel = 2131099658;

		/**
		 * umeng_common_action_continue
		 */
		public static final int umeng_common_action_continue = 2131099657;

		/**
		 * umeng_common_action_info_exist
		 */
		public static final int umeng_common_action_info_exist = 2131099654;

		/**
		 * umeng_common_action_pause
		 */
		public static final int umeng_common_action_pause = 2131099656;

		/**
		 * umeng_common_download_failed
		 */
		public static final int umeng_common_download_failed = 2131099664;

		/**
		 * umeng_common_download_finish
		 */
		public static final int umeng_common_download_finish = 2131099665;

		/**
		 * umeng_common_download_notification_prefix
		 */
		public static final int umeng_common_download_notification_prefix = 2131099659;

		/**
		 * umeng_common_icon
		 */
		public static final int umeng_common_icon = 2131099668;

		/**
		 * umeng_common_info_interrupt
		 */
		public static final int umeng_common_info_interrupt = 2131099655;

		/**
		 * umeng_common_network_break_alert
		 */
		public static final int umeng_common_network_break_alert = 2131099663;

		/**
		 * umeng_common_patch_finish
		 */
		public static final int umeng_common_patch_finish = 2131099666;

		/**
		 * umeng_common_pause_notification_prefix
		 */
		public static final int umeng_common_pause_notification_prefix = 2131099660;

		/**
		 * umeng_common_silent_download_finish
		 */
		public static final int umeng_common_silent_download_finish = 2131099667;

		/**
		 * umeng_common_start_download_notification
		 */
		public static final int umeng_common_start_download_notification = 2131099661;

		/**
		 * umeng_common_start_patch_notification
		 */
		public static final int umeng_common_start_patch_notification = 2131099662;

	}

	/**
	 * Style resource IDs (type byte 0x08). Names shared with R$attr are different resources:
	 * actionCustomTitleStyle is 0x7F08000B here and 0x7F010011 there. Pass these where a style or
	 * theme resource is expected.
	 */
	public static final class style {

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

	/**
	 * Each int[] lists R$attr IDs in ascending order, and each int constant is a position in its
	 * array. So roundedimageview_border_thickness 0 reads {2130771968, …}[0], which is
	 * R$attr.border_thickness 0x7F010000. The sherlockCustomView indices 0 to 16 likewise match
	 * 2130771971 to 2130771987. Adding, removing or reordering an attribute means updating both the
	 * array and every index, or a TypedArray read returns another attribute's value.
	 */
	public static final class styleable {

		/**
		 * round imageview
		 */
		public static final int roundedimageview_border_inside_color = 1;

		/**
		 * round imageview
		 */
		public static final int roundedimageview_border_outside_color = 2;

		/**
		 * round imageview
		 */
		public static final int roundedimageview_border_thickness = 0;

		/**
		 * roundedimageview 
		 */
		public static final int[] roundedimageview = { 2130771968, 2130771969, 2130771970 };

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomRootViewBg = 0;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomRootViewStyle = 1;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomRootViewPaddingL = 2;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomRootViewPaddingR = 3;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomBackViewStyle = 4;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomBackIconSRC = 5;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomBackIconBg = 6;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomBackLogoWidth = 7;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomBackLogoHeight = 8;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomBackLogoBg = 9;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomBackTextStyle = 10;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomSpinnerStyle = 11;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomSpinnerBg = 12;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomSpinnerWidth = 13;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomTitleStyle = 14;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomTitleBg = 15;

		/**
		 * ActionBar定制
		 */
		public static final int sherlockCustomView_actionCustomTitleWidth = 16;

		/**
		 * sherlockCustomView
		 */
		public static final int[] sherlockCustomView = { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975,
				2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
				2130771985, 2130771986, 2130771987 };

	}
}
