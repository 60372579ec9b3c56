/*
 * Computes a request signature. sign splits the query of the URL into a parameter map.
 * buildSignatureBase joins the method, the path, the sorted parameters and a body digest into a
 * string separated by line feeds. hmacSha256 keys HMAC-SHA256 with the token over that string, and
 * the base64 result is URL-encoded. Any failure is logged and sign returns null.
 */
package com.valvirex.sdk.signature;

import android.log.L;
import android.util.Log;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.internal.Util;

import okio.ByteString;

/**
 * Signs HTTP requests with HMAC-SHA256.
 */
public class RequestSigner {

    /**
     * Static, but baseUrl reads it when each instance is created, so setDevMode only changes
     * signers constructed afterwards.
     */
    private static boolean devMode = true;
    private String baseUrl =
            devMode ? "https://dev.service.example/api/rest/external/v3/"
                    : "https://cloud.service.example/api/rest/external/v3/";
    private String tag = RequestSigner.class.getSimpleName();

    public static void setDevMode(boolean mode) {
        devMode = mode;
    }

    /**
     * Build the signature base string: the method, the path after the base url, the sorted and
     * url-encoded parameters and the base64 SHA-256 digest of at most the first 100 bytes of the
     * body, separated by line feeds.
     */
    protected String buildSignatureBase(
            String path, Map<String, String> params, String body, String method) {
        StringBuffer signatureBase = new StringBuffer(method);
        signatureBase.append("\n");

        // path must start with baseUrl, because its length is simply cut off. A path shorter than
        // that throws StringIndexOutOfBoundsException, which sign turns into null.
        signatureBase.append(path.substring(baseUrl.length()));
        signatureBase.append("\n");

        // list to store sorted parameters string
        List<String> ps = new ArrayList<>(params.keySet());
        // Sorting the keys makes the parameter order independent of the map's iteration order.
        Collections.sort(ps);

        // append the url params of the request
        // as parameters in signature base string.
        for (String p : ps) {
            signatureBase.append(p);
            signatureBase.append("=");
            try {
                // Only values are URL-encoded. Keys are appended as they stand.
                signatureBase.append(URLEncoder.encode(params.get(p), "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
            signatureBase.append("&");
        }
        if (!ps.isEmpty()) {
            // Removes the trailing ampersand. For example, {b: "2", a: ""} becomes "a=&b=2".
            signatureBase.deleteCharAt(signatureBase.length() - 1);
        }

        signatureBase.append("\n");
        // compute the digest of request post body
        byte[] strBytes = new byte[0];
        try {
            // A null body throws NullPointerException here, which sign catches.
            strBytes = body.getBytes("utf-8");

            if (strBytes.length == 0) {

                // An empty body still adds the digest of zero bytes, so the last line is never
                // blank.
                signatureBase.append(Util.sha256(ByteString.decodeHex("")).base64());
            } else {
                // Only the first 100 bytes are hashed. A 150-byte body contributes bytes 0 to 99,
                // and the cut may fall inside a multibyte UTF-8 character.
                if (strBytes.length > 100) {
                    strBytes =
                            Arrays.copyOf(
                                    strBytes, 100);
                }
                Log.i(tag, "body is " + Util.sha256(ByteString.of(strBytes)).base64());

                // append the base64 digest of the request posted body
                signatureBase.append(Util.sha256(ByteString.of(strBytes)).base64());
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return signatureBase.toString();
    }

    private String hmacSha256(String value, String sign) throws SignatureException {

        try {
            // The key is the UTF-8 bytes of the token.
            SecretKeySpec key = new SecretKeySpec((sign).getBytes("UTF8"), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            byte[] bytes = mac.doFinal(value.getBytes("UTF8"));
            String signatureBase64 = new String(Base64.encode(bytes, 2), "UTF8");

            return signatureBase64;
        } catch (Exception e) {
            // Any failure, such as an unavailable algorithm, is rethrown as SignatureException
            // with the original message.
            throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
        }
    }

    public String sign(String body, String method, String token, String url) {

        try {

            Map<String, String> map = new HashMap<>();
            int index = url.indexOf("?");
            if (index >= 0) {
                // For "…/x?b=2&a=", the pairs are "b=2" and "a=".
                String[] keyValues = url.substring(index + 1).split("&");
                for (String keyValue : keyValues) {
                    // A limit of -1 keeps a trailing empty value, so "a=" maps a to "". Only the
                    // part before a second "=" is kept, so "k=1=2" maps k to "1". A repeated key
                    // keeps its last value.
                    String[] split = keyValue.split("=", -1);
                    map.put(split[0], split.length > 1 ? split[1] : "");
                }
            }

            String signatureBase =
                    buildSignatureBase(index >= 0 ? url.substring(0, index) : url, map, body, method);
            L.i(tag, signatureBase);

            String signature = hmacSha256(signatureBase, token);

            Log.i(tag, signature);

            String replace = signature.replace(" ", "+");
            Log.i(tag, "after replace signature = " + replace);

            // URL-encodes the base64 text, so "+", "/" and "=" become %2B, %2F and %3D.
            String encode = URLEncoder.encode(replace, "utf-8");

            return encode;

        } catch (Exception e) {

            L.e(tag, e.toString());
        }

        // Reached only after an exception, so callers must handle a null signature.
        return null;
    }
}
