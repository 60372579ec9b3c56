package com.zennotec.dzfy.mobile;

/**
 * Attribute ids, with type byte 0x01. The R$styleable arrays hold these same numbers, so changing
 * a value here means changing the matching array slot too.
 */
public final class R$attr {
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
    public R$attr(){}
      /**
       * border_* hold the lowest entries, 0x00 to 0x02. R$styleable.roundedimageview lists them in
       * that order.
       */
      public static final int border_thickness=0x7f010000;
      public static final int border_inside_color=0x7f010001;
      public static final int border_outside_color=0x7f010002;
}
