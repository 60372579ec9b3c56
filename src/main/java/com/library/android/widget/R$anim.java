package com.library.android.widget;

/**
 * Each direction has an _in and an _out id. Refer to them by name, never by adding an offset to
 * another id.
 */
public final class R$anim {
	public static final int push_down_in = 2130968578;
	public static final int push_down_out = 2130968579;
	public static final int push_left_in = 2130968580;
	public static final int push_left_out = 2130968581;
	public static final int push_right_in = 2130968582;
	public static final int push_right_out = 2130968583;
	public static final int push_up_in = 2130968584;
	public static final int push_up_out = 2130968585;
}
