package com.zennotec.android.upgrade;

public final class R$style {
	/**
	 * The value must match the DialogTransparent style in the built package.
	 */
	public static final int DialogTransparent = 2131230720;
}
