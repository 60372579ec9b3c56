package com.zennotec.android.dzfylibrary;

/**
 * Array resource IDs use type byte 0x0A, so ids is 0x7F0A0000 and adBlockUrl is 0x7F0A0001.
 */
public final class R$array {

	public static final int ids = 2131361792;

	/**
	 * 广告黑名单
	 */
	public static final int adBlockUrl = 2131361793;

}
