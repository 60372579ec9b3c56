/*
 * Converts strings to and from Base64 with Android's codec. Each method encodes its input to UTF-8
 * bytes and uses the DEFAULT flags, and returns null when the input is null.
 */
package com.zennotec.android.dzfylibrary.appealargue.audio;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {
    public static String decode(String text){
        String ret = null;
        if(null != text){
            try {
                // The decoded bytes are turned back into text with the platform default charset.
                ret = new String(Base64.decode(text.getBytes("utf-8"),Base64.DEFAULT));
            } catch (UnsupportedEncodingException e1) {
            }
        }
        return ret;
    }
    public static String encode(String text){
        String ret = null;
        if(null != text){
            try {
                // With DEFAULT flags the encoder breaks the output into lines of 76 characters and
                // ends it with a newline.
                ret = new String(Base64.encode(text.getBytes("utf-8"),Base64.DEFAULT));
            } catch (UnsupportedEncodingException e) {
            }
        }
        return ret;
    }
}
