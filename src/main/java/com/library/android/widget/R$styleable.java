package com.library.android.widget;

/**
 * Each index constant is a position in the array that shares its prefix, and the array must list
 * attribute ids in that order. Reading slot 0 of roundedimageview yields border_thickness, because
 * R$attr.border_thickness is 2130771968, the first entry.
 */
public final class R$styleable {
	public static final int roundedimageview_border_inside_color = 1;
	public static final int roundedimageview_border_outside_color = 2;
	public static final int roundedimageview_border_thickness = 0;
	public static final int[] roundedimageview = new int[]{2130771968, 2130771969, 2130771970};
	public static final int sherlockCustomView_actionCustomBackIconBg = 6;
	public static final int sherlockCustomView_actionCustomBackIconSRC = 5;
	public static final int sherlockCustomView_actionCustomBackLogoBg = 9;
	public static final int sherlockCustomView_actionCustomBackLogoHeight = 8;
	public static final int sherlockCustomView_actionCustomBackLogoWidth = 7;
	public static final int sherlockCustomView_actionCustomBackTextStyle = 10;
	public static final int sherlockCustomView_actionCustomBackViewStyle = 4;
	public static final int sherlockCustomView_actionCustomRootViewBg = 0;
	public static final int sherlockCustomView_actionCustomRootViewPaddingL = 2;
	public static final int sherlockCustomView_actionCustomRootViewPaddingR = 3;
	public static final int sherlockCustomView_actionCustomRootViewStyle = 1;
	public static final int sherlockCustomView_actionCustomSpinnerBg = 12;
	public static final int sherlockCustomView_actionCustomSpinnerStyle = 11;
	public static final int sherlockCustomView_actionCustomSpinnerWidth = 13;
	public static final int sherlockCustomView_actionCustomTitleBg = 15;
	public static final int sherlockCustomView_actionCustomTitleStyle = 14;
	public static final int sherlockCustomView_actionCustomTitleWidth = 16;
	/**
	 * As a worked example, actionCustomTitleWidth is index 16, the last slot, which holds
	 * 2130771987, the value of R$attr.actionCustomTitleWidth. Inserting an attribute into this
	 * array shifts every index after it.
	 */
	public static final int[] sherlockCustomView = new int[]{2130771971, 2130771972, 2130771973, 2130771974,
			2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982,
			2130771983, 2130771984, 2130771985, 2130771986, 2130771987};
}
