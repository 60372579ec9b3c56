/*
 * Helpers for API responses: parseJson turns the body into a JSONObject, and the getters read its
 * code, message and data fields, each one accepting a null object. isSuccess compares the code
 * field with SUCCESS_CODE.
 */
package com.zennotec.android.commons.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zennotec.android.commons.log.AppLog;

/**
 * 
 * 解析api返回的JSON响应结果
 * 
 *
 */
public class JsonResult {
    private static final String TAG = JsonResult.class.getSimpleName();

    public static String SUCCESS_CODE = "1";

    /**
     * 解析响应数据为JSONObject
     */
    public static JSONObject parseJson(String result) {
        JSONObject jj = null;
        try {
            jj = JSON.parseObject(result);
        } catch (Exception e) {
            // Malformed input is logged and null is returned, which isSuccess then treats as
            // failure.
            AppLog.errorWithMessageAndThrowable(TAG, "解析JSON数据出错", e);
        }
        return jj;
    }

    /**
     * 判断响应数据是否成功,成功则返回true
     */
    public static boolean isSuccess(JSONObject res) {
        String code = getCode(res);
        // The constant is on the left, so a null response or a missing code compares false instead
        // of throwing.
        return SUCCESS_CODE.equals(code);
    }

    /**
     * 获取响应代码
     */
    public static String getCode(JSONObject res) {
        if (res != null) {
            return res.getString("code");
        }
        return null;
    }

    /**
     * 获取响应消息
     */
    public static String getMessage(JSONObject res) {
        if (res != null && res.containsKey("message")) {
            return res.getString("message");
        }
        return null;
    }

    /**
     * 获取响应数据
     */
    public static Object getData(JSONObject res) {
        if (res != null && res.containsKey("data")) {
            return res.get("data");
        }
        // Missing data yields an empty string rather than null.
        return "";
    }
}
