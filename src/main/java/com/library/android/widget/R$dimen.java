package com.library.android.widget;

/**
 * These are dimension ids. The size each one stands for lives in the resource table, and nothing
 * here reads the number in the name.
 */
public final class R$dimen {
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
