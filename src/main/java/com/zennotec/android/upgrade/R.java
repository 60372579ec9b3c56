package com.zennotec.android.upgrade;

public final class R {
}
