package com.zennotec.asr_sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's persisted flags, in the preferences of the context that ASRManager was configured
 * with.
 */
public class SharedPrefsUtil {

    private static final String NAME = "asr_sdk";
    private static final String CREATE_VOCABULARY = "createVocabulary";

    private static SharedPreferences prefs() {
        return ASRManager.getConfig().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isCreateVocabulary() {
        return prefs().getBoolean(CREATE_VOCABULARY, false);
    }

    public static void setCreateVocabulary(boolean created) {
        prefs().edit().putBoolean(CREATE_VOCABULARY, created).apply();
    }
}
