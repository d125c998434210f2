package com.car.chargingpile.utils.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's authV2 result map. resultStatus, result and memo are read by key; the result
 * string is then split on "&" into key=value pairs, from which result_code ("200" is success),
 * auth_code, alipay_open_id and user_id are taken. With removeBrackets, a value wrapped in
 * double quotes, e.g. "200", has them stripped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (name.equals("result_code")) {
                resultCode = value;
            } else if (name.equals("auth_code")) {
                authCode = value;
            } else if (name.equals("alipay_open_id")) {
                alipayOpenId = value;
            } else if (name.equals("user_id")) {
                userId = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
