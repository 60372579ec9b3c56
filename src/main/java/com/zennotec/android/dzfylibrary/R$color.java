package com.zennotec.android.dzfylibrary;

/**
 * These are color resource IDs (type byte 0x07), not ARGB values. Resolve them through Resources
 * or ContextCompat before painting. Passing one straight to setTextColor would use its bits, e.g.
 * 0x7F070007 for black, as the color. Declaration order does not follow ID order: sbc_list_item
 * 0x7F07001A is declared after sbc_layout_view 0x7F07001B, and green through darkRed hold entries
 * 1 to 5. Only the values matter, and each must match the packaged resource table.
 */
public final class R$color {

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
