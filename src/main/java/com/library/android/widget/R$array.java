package com.library.android.widget;

/**
 * These are array resource ids. The reader must use the getter that matches the element type
 * declared for the array.
 */
public final class R$array {
	public static final int ids = 2131361792;
	public static final int adBlockUrl = 2131361793;
}
