package com.zennotec.android.dzfylibrary;

/**
 * Only raw entry: 2131034112 is 0x7F050000, type 0x05, entry 0.
 */
public final class R$raw {

	/**
	 * beep
	 */
	public static final int beep = 2131034112;

}
