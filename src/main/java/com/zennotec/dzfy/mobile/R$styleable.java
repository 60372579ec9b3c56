package com.zennotec.dzfy.mobile;

/**
 * Attribute groups for obtainStyledAttributes. Each int[] lists R$attr ids, and each Name_attr
 * constant is that attribute's position in the array. It is not an attribute id.
 */
public final class R$styleable {
    public R$styleable() {}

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
