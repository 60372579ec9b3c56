package com.zennotec.android.dzfylibrary;

/**
 * Dimension resource IDs (type byte 0x09); the number in a name is a label, not the size. Read the
 * actual size through Resources.getDimension or getDimensionPixelSize. The entry index matches the
 * name only by chance for layout_dp_0 to layout_dp_30 (layout_dp_30 is 0x7F09001E). The pattern
 * breaks at layout_dp_50, which is 0x7F09001F (entry 31), and font_size_10 is 0x7F090022 (entry
 * 34). So never derive a dp or sp value from an ID, and never step from one size to the next by
 * adding to it. Declaration order also differs from ID order: height_top_bar 0x7F090038 comes
 * after padding_search_bar 0x7F090039.
 */
public final class R$dimen {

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
