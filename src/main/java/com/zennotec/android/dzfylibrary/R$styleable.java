package com.zennotec.android.dzfylibrary;

/**
 * Each int[] lists R$attr IDs in ascending order, and each int constant is a position in its
 * array. So roundedimageview_border_thickness 0 reads {2130771968, …}[0], which is
 * R$attr.border_thickness 0x7F010000. The sherlockCustomView indices 0 to 16 likewise match
 * 2130771971 to 2130771987. Adding, removing or reordering an attribute means updating both the
 * array and every index, or a TypedArray read returns another attribute's value.
 */
public final class R$styleable {

	/**
	 * round imageview
	 */
	public static final int roundedimageview_border_inside_color = 1;

	/**
	 * round imageview
	 */
	public static final int roundedimageview_border_outside_color = 2;

	/**
	 * round imageview
	 */
	public static final int roundedimageview_border_thickness = 0;

	/**
	 * roundedimageview 
	 */
	public static final int[] roundedimageview = { 2130771968, 2130771969, 2130771970 };

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomRootViewBg = 0;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomRootViewStyle = 1;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomRootViewPaddingL = 2;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomRootViewPaddingR = 3;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomBackViewStyle = 4;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomBackIconSRC = 5;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomBackIconBg = 6;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomBackLogoWidth = 7;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomBackLogoHeight = 8;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomBackLogoBg = 9;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomBackTextStyle = 10;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomSpinnerStyle = 11;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomSpinnerBg = 12;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomSpinnerWidth = 13;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomTitleStyle = 14;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomTitleBg = 15;

	/**
	 * ActionBar定制
	 */
	public static final int sherlockCustomView_actionCustomTitleWidth = 16;

	/**
	 * sherlockCustomView
	 */
	public static final int[] sherlockCustomView = { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975,
			2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
			2130771985, 2130771986, 2130771987 };

}
