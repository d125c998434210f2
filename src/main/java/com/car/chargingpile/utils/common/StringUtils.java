package com.car.chargingpile.utils.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

/** String and JSON helpers. */
public class StringUtils {
    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Top-level entries of a JSON object text; values are the org.json objects (JSONObject,
     * JSONArray, String, Number...), whose toString() is valid JSON for objects and arrays.
     * Keys keep the JSON order. Unparsable text gives an empty map.
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        try {
            return getMapForJson(new JSONObject(jsonStr));
        } catch (JSONException | NullPointerException e) {
            return new LinkedHashMap<>();
        }
    }

    public static Map<String, Object> getMapForJson(JSONObject jsonObject) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonObject.opt(key));
        }
        return map;
    }
}
