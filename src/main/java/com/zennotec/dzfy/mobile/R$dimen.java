package com.zennotec.dzfy.mobile;

/**
 * Dimension resource ids, with type byte 0x09. Read them through Resources.getDimension* so
 * density scaling is applied. The ids themselves are not pixel sizes.
 */
public final class R$dimen {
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
