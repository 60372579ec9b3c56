package com.library.android.widget;

public final class R$raw {
	/**
	 * openRawResource returns an open stream, and the caller must close it.
	 */
	public static final int beep = 2131034112;
}
