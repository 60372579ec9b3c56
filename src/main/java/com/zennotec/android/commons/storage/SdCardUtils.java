package com.zennotec.android.commons.storage;

import android.os.Environment;

/**
 * SD卡工具类. Unlike the library's checkSDcard(Context) checks, this one shows no toast: its
 * callers (the upgrade download) tell the user themselves.
 */
public class SdCardUtils {

    /** Only MEDIA_MOUNTED counts; read-only storage is not enough for a download. */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
