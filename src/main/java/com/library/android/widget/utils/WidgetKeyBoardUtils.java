/*
 * Opens and closes the soft keyboard through InputMethodManager. It also checks or strips
 * characters that fall outside a set of allowed code ranges. containsEmoji and filterEmoji both
 * use isEmojiCharacter as their per-char test, so changing those ranges changes both.
 */
package com.library.android.widget.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘控制（打开/关闭）工具类
 */
public class WidgetKeyBoardUtils {

    /**
     * 隐藏软键盘
     */
    public static void hide(Context ctx, View v) {
        InputMethodManager inputManger = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input method reports it is not active.
        if (inputManger.isActive()) {
            inputManger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hide(View v) {
        hide(v.getContext(), v);
    }

    /**
     * 显示软键盘
     */
    public static void show(Context ctx, View v) {
        InputMethodManager m = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(v, 0);
    }

    /**
     * 显示软键盘 (show keyboard )
     */
    public static void show(View v) {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        v.requestFocusFromTouch();
        show(v.getContext(), v);
    }

    /* 判断字符是否为emoji表情  */
    public static boolean isEmojiCharacter(char codePoint) {
        // A char is flagged when it lies outside every listed range. 'A' (0x41) falls in
        // 0x20..0xD7FF and is kept. A surrogate half such as 0xD83D sits between 0xD7FF and 0xE000
        // and is flagged, so every character outside the basic plane counts. So does a control
        // char such as 0x1.
        return !((codePoint == 0x0)
                || (codePoint == 0x9)
                || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    /* 字符串如果包含emoji表情，则返回true */
    public static boolean containsEmoji(String src) {
        boolean isEmoji = false;
        // Stops at the first flagged char. An empty string returns false.
        for (char codePoint : src.toCharArray()) {
            if (isEmojiCharacter(codePoint)) {
                isEmoji = true;
                break;
            }
        }
        return isEmoji;
    }

    /* 过滤emoji 或者 其他非文字类型的字符 */
    public static String filterEmoji(String src) {
        String rtn = "";
        int len = src.length();
        StringBuilder buf = null;
        for (int i = 0; i < len; i++) {
            char codePoint = src.charAt(i);
            // For example, "a" followed by a two-char surrogate pair keeps only the "a".
            if (!isEmojiCharacter(codePoint)) { //保留非emoji字符
                if (buf == null) {
                    buf = new StringBuilder(src.length());
                }
                buf.append(codePoint);
            }
        }
        // When no char is kept the result is "". When every char is kept the original string
        // object is returned.
        if (buf == null)
            rtn = "";
        else if (buf.length() == len)//这里的意义在于尽可能少的toString，因为会重新生成字符串
            rtn = src;
        else
            rtn = buf.toString();
        return rtn;
    }
}
