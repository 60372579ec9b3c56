package com.library.android.widget;

/**
 * These static final int values are copied into callers when the callers compile, so changing one
 * here does not reach classes already compiled against the old value.
 */
public final class R$attr {
	public static final int border_inside_color = 2130771969;
	public static final int border_outside_color = 2130771970;
	/**
	 * border_thickness has the lowest id of the three border attributes, which is why it sits at
	 * index 0 of R$styleable.roundedimageview.
	 */
	public static final int border_thickness = 2130771968;
	public static final int actionCustomBackIconBg = 2130771977;
	public static final int actionCustomBackIconSRC = 2130771976;
	public static final int actionCustomBackLogoBg = 2130771980;
	public static final int actionCustomBackLogoHeight = 2130771979;
	public static final int actionCustomBackLogoWidth = 2130771978;
	public static final int actionCustomBackTextStyle = 2130771981;
	public static final int actionCustomBackViewStyle = 2130771975;
	public static final int actionCustomRootViewBg = 2130771971;
	public static final int actionCustomRootViewPaddingL = 2130771973;
	public static final int actionCustomRootViewPaddingR = 2130771974;
	public static final int actionCustomRootViewStyle = 2130771972;
	public static final int actionCustomSpinnerBg = 2130771983;
	public static final int actionCustomSpinnerStyle = 2130771982;
	public static final int actionCustomSpinnerWidth = 2130771984;
	public static final int actionCustomTitleBg = 2130771986;
	public static final int actionCustomTitleStyle = 2130771985;
	public static final int actionCustomTitleWidth = 2130771987;
}
