/*
 * Makes the signature pieces of the vocabulary calls from UTF-8 text: an HTTP date in GMT, the
 * Base64 MD5 of a body, and the Base64 HMAC-SHA1 of a string under a key. A missing algorithm is
 * rethrown as IllegalStateException and a rejected key as IllegalArgumentException.
 */
package com.zennotec.asr_sdk.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Pieces of the vocabulary calls' signature: the HTTP date, the body's MD5 and the HMAC-SHA1 of
 * the string to sign, both Base64.
 */
public class ToolsUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String toGMTString(Date date) {
        // Locale.US keeps the day and month names in English on any device. A new format is made
        // on each call, since SimpleDateFormat keeps state between uses.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    public static String MD5Base64(String s) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8));
            // The 16-byte MD5 becomes 24 Base64 characters. NO_WRAP keeps out a trailing newline
            // that would corrupt a header value.
            return Base64.encodeToString(md5, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String HMACSha1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(UTF8), "HmacSHA1"));
            // HMAC-SHA1 gives 20 bytes, which become 28 Base64 characters.
            return Base64.encodeToString(mac.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
