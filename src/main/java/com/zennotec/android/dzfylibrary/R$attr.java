package com.zennotec.android.dzfylibrary;

/**
 * Attribute IDs use type byte 0x01 and run from 0x7F010000 to 0x7F010013. R$styleable repeats
 * these exact numbers in its int arrays, so a change here must be made there too. A name also used
 * in R$style is a different resource with a different value: actionCustomRootViewStyle is
 * 0x7F010004 here but 0x7F080007 as a style.
 */
public final class R$attr {

	/**
	 * round imageview
	 */
	public static final int border_thickness = 2130771968;

	/**
	 * round imageview
	 */
	public static final int border_inside_color = 2130771969;

	/**
	 * round imageview
	 */
	public static final int border_outside_color = 2130771970;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomRootViewBg = 2130771971;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomRootViewStyle = 2130771972;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomRootViewPaddingL = 2130771973;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomRootViewPaddingR = 2130771974;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomBackViewStyle = 2130771975;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomBackIconSRC = 2130771976;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomBackIconBg = 2130771977;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomBackLogoWidth = 2130771978;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomBackLogoHeight = 2130771979;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomBackLogoBg = 2130771980;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomBackTextStyle = 2130771981;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomSpinnerStyle = 2130771982;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomSpinnerBg = 2130771983;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomSpinnerWidth = 2130771984;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomTitleStyle = 2130771985;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomTitleBg = 2130771986;

	/**
	 * ActionBar定制
	 */
	public static final int actionCustomTitleWidth = 2130771987;

}
