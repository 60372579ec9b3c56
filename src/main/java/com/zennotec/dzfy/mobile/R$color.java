package com.zennotec.dzfy.mobile;

/**
 * Color resource ids, with type byte 0x07. They are resource ids, not ARGB values. Resolve them
 * through Resources or ContextCompat before drawing, or the id itself is used as a colour.
 */
public final class R$color {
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
