package com.zennotec.asr_sdk;

import com.zennotec.asr_sdk.bean.ConfigBean;
import com.zennotec.asr_sdk.listener.ASRListener;
import com.zennotec.asr_sdk.listener.IASRSDK;

/**
 * Entry of the speech SDK: the app configures it once (initConfig, from Application.onCreate),
 * sets the access key, and takes one IASRSDK per listener.
 */
public class ASRManager {

    /** The realtime NLS service, the one recognition type this SDK speaks. */
    public static final int TYPE_REALTIME = 1;

    private static String akId;
    private static String akSecret;
    private static ConfigBean config;

    public static void setAkId(String id) {
        akId = id;
    }

    public static void setAkSecret(String secret) {
        akSecret = secret;
    }

    /** The check passes once initConfig has been given a context and a type this SDK serves. */
    public static boolean getCheckResult() {
        return config != null;
    }

    public static void initConfig(ConfigBean bean) {
        if (bean != null && bean.getContext() != null && bean.getType() == TYPE_REALTIME) {
            config = bean;
            Config.load(bean.getContext());
        }
    }

    static ConfigBean getConfig() {
        return config;
    }

    public static IASRSDK getInstance(ASRListener listener) {
        AliInsideSdk sdk = AliInsideSdk.getInstance(listener);
        if (akId != null) {
            sdk.ak_id = akId;
        }
        if (akSecret != null) {
            sdk.ak_secret = akSecret;
        }
        return sdk;
    }
}
