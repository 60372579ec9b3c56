/*
 * Static front for an encryption implementation that can be swapped. setCryptanalysis installs the
 * implementation. encrypt runs it and then escapes "=", "+" and "&" in the result, and decrypt
 * undoes that escaping before running it. Until an implementation is set, encrypt and decrypt
 * throw NullPointerException.
 */
package com.library.android.widget.basic.common;

/**
 * 请注意，微件中几乎全部是传加密后的值
 */
public class BasicCryptanalysis {
	
	public static ICryptanalysis cryptanalysis;
	
	public static ICryptanalysis getCryptanalysis() {
		return cryptanalysis;
	}

	public static void setCryptanalysis(ICryptanalysis cryptanalysis) {
		BasicCryptanalysis.cryptanalysis = cryptanalysis;
	}
	
	/**
	 * 加密
	 * @param str
	 * @return
	 */
	public static String encrypt(String str) {
		return replaceSpecSymbToSign(new String(getCryptanalysis().encrypt(str)));
	}

	/**
	 * 解密
	 * @param str
	 * @return
	 */
	public static String decrypt(String str) {
		str = replaceSignToSpecSymb(str);
		return new String(getCryptanalysis().decrypt(str));
	}
	
	public static interface ICryptanalysis{
		String encrypt(String str);
		String decrypt(String str);
	}
	
	/**
	 * 替换参数中的特殊字符（"="、"+"、"&"）为转义形式
	 */
	public static String replaceSpecSymbToSign(String str){
		// replaceAll takes regular expressions, and the backslashes make each symbol literal, so
		// "a+b=" becomes "a%2Bb%3D".
		str = str.replaceAll("\\=", "%3D");
		str = str.replaceAll("\\+", "%2B");
		str = str.replaceAll("\\&", "%26");
		
		return str;
	}
	
	/**
	 * 解密时，要把转义形式还原为"="、"+"、"&"。
	 */
	public static String replaceSignToSpecSymb(String str){
		// Undoes the same three pairs. A literal "%3D" that was already in the text before
		// encryption would also turn into "=".
		str = str.replaceAll("\\%3D", "=");
		str = str.replaceAll("\\%2B", "+");
		str = str.replaceAll("\\%26", "&");
		
		return str;
	}
}
