package com.library.android.widget;

/**
 * These are color resource ids. Resources.getColor throws Resources.NotFoundException when an id
 * is absent from the packaged resource table, rather than returning a default.
 */
public final class R$color {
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
