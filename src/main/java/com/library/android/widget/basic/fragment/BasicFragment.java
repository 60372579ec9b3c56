/*
 * An empty abstract class with no fields or methods, adding no behaviour to subclasses.
 */
package com.library.android.widget.basic.fragment;

public abstract class BasicFragment {
}
