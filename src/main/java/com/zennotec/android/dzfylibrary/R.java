package com.zennotec.android.dzfylibrary;

public final class R {

}
