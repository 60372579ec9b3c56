package com.zennotec.dzfy.mobile;

/**
 * Animation resource ids. Each value is laid out as 0x7f (the app package), then 0x04 (this
 * package's anim type), then a 16-bit entry index. The values must equal those in the built
 * resource table, or lookups hit another resource or throw Resources.NotFoundException.
 */
public final class R$anim {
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
