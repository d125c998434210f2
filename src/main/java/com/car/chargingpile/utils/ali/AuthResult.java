package com.car.chargingpile.utils.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's authV2 result map. resultStatus, result and memo are read as PayResult reads
 * them; the result string is then split on "&" into key=value pairs, from which result_code
 * ("200" is success) and alipay_open_id are taken. With removeBrackets, a value wrapped in
 * double quotes, e.g. "200", has them stripped.
 */
public class AuthResult extends PayResult {
    private String resultCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        String result = getResult();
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
            } else if (name.equals("alipay_open_id")) {
                alipayOpenId = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
