/*
 * Lazily creates one instance that encrypts text with AES in CBC mode with PKCS5 padding. It uses
 * the key and IV fields as bytes and returns the ciphertext as Base64 text.
 */
package com.zennotec.android.conference.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/** 采用AES进行加密 **/

public class AesEncryptor {

    private  String secretKey = "YOUR_AES_KEY_16B";
    private  String iv = "0392039203920300";// 密钥偏移量
    private static AesEncryptor instance = null;

    private AesEncryptor() {
    }

    public static AesEncryptor getInstance() {
        if (instance == null) {
            instance = new AesEncryptor();
        }
        return instance;
    }

    // 加密
    public String encrypt(String sSrc) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV bytes use the platform default charset. The key must be 16, 24 or 32
        // bytes and the IV 16 bytes, or init throws.
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        // Padding rounds up to whole 16-byte blocks: a 5-byte input becomes 16 bytes, or 24 Base64
        // characters, and a 16-byte input becomes 32 bytes, or 44 characters.
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));

        return new String(Base64.encodeBase64(encrypted)); // base64编码
    }
}
