package com.library.android.widget;

public final class R {
}
