/*
 * True when the text is neither null nor of length zero.
 */
package android.utils;

import android.text.TextUtils;

public class BaseUtils {

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }
}
