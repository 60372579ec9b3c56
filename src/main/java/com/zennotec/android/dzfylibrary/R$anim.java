package com.zennotec.android.dzfylibrary;

/**
 * Animation resource IDs of the form 0x7FTTEEEE with type byte 0x04. For example, push_down_in
 * 2130968578 is 0x7F040002, entry 2.
 */
public final class R$anim {

	/**
	 * 滑入动画
	 */
	public static final int push_down_in = 2130968578;

	/**
	 * 滑出动画
	 */
	public static final int push_down_out = 2130968579;

	/**
	 * 左滑入
	 */
	public static final int push_left_in = 2130968580;

	/**
	 * 左滑出
	 */
	public static final int push_left_out = 2130968581;

	/**
	 * 右滑入
	 */
	public static final int push_right_in = 2130968582;

	/**
	 * 右滑出
	 */
	public static final int push_right_out = 2130968583;

	/**
	 * 滑入动画
	 */
	public static final int push_up_in = 2130968584;

	/**
	 * 滑出动画
	 */
	public static final int push_up_out = 2130968585;

	/**
	 * 2130968587 is 0x7F04000B.
	 */
	public static final int voice_from_icon = 2130968587;

	public static final int voice_to_icon = 2130968588;

}
