package com.zennotec.asr_sdk.bean;

import android.content.Context;

/**
 * What the app hands to ASRManager.initConfig: its context, whose resources hold the speech
 * settings, and the recognition type (1: the realtime NLS service).
 */
public class ConfigBean {

    private Context context;
    private int type;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
