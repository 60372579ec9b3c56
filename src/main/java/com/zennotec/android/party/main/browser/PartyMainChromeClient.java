/*
 * Chrome client for PartyMainActivity. Its only override forwards progress to the base, and its
 * constructor accepts only that activity type.
 */
package com.zennotec.android.party.main.browser;

import android.webkit.WebView;

import com.zennotec.android.party.main.activity.PartyMainActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class PartyMainChromeClient extends BasicXWebChromeClient {

    public PartyMainChromeClient(PartyMainActivity activity) {
        super(activity);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
