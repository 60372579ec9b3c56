package com.library.android.widget.browser.utils;

import android.util.Base64;

import com.library.android.widget.basic.config.WidgetsPropertiesUtils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The encoding of the credentials handed to the other app when it is launched: DES in CBC mode
 * with PKCS5 padding, the key also serving as IV, the result in Base64, so that the Android and
 * iOS builds of that app read the same text. The key is the setting "otherApp.des.key" of
 * widgets/widgets-config.properties (eight bytes or more; the first eight are used).
 */
public class CoreDESAndroidIOS {

	public static final String DES_KEY_PROPERTY = "otherApp.des.key";

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	public static String encode(String data) throws Exception {
		byte[] key = WidgetsPropertiesUtils.getProperty(DES_KEY_PROPERTY).getBytes(UTF_8);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
				new IvParameterSpec(key, 0, 8));
		return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
	}
}
