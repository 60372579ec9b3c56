/*
 * Reads resultStatus, result and memo from the answer map, then splits result on '&' into
 * key=value fields to pick out result_code and auth_code.
 */
package com.library.android.widget.alipay;

import java.util.Map;

/**
 * The SDK's answer to an authorisation: resultStatus, memo and result, whose "&"-joined fields
 * give result_code and auth_code (quoted values lose their quotes when removeBrackets is set).
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // Without a result string there is nothing to split, so both codes stay null.
        if (result == null) {
            return;
        }
        for (String field : result.split("&")) {
            // Fields without '=' are skipped; only the first '=' splits, so a value may contain
            // '=' itself.
            int eq = field.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = field.substring(eq + 1);
            // Drops one pair of surrounding quotes, turning "abc" into abc; a value that is a lone
            // quote character is kept as it is.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = field.substring(0, eq);
            // Other keys are ignored, and if a key repeats, its later value wins.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
