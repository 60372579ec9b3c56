package com.library.android.widget.alipay;

/**
 * Values of the alipayAim extra that AlipayActivity matches to run authorization or payment.
 */
public class AlipayConstant {
    //支付宝操作目的为获取 authInfo信息
    public static final String AIM_TO_AUTH = "aimToAuth";

    //支付宝操作目的为支付
    public static final String AIM_TO_PAY = "aimToPay";
}
