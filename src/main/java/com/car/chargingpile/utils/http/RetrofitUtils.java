/*
 * Turns any object into a JSON request body using a lazily created shared Gson, and logs the JSON
 * first; a null entity logs as {} but is sent as the JSON null.
 */
package com.car.chargingpile.utils.http;

import android.util.Log;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitUtils {
    private static Gson gson;
    public static RequestBody getBody(Object entity) {
        if (gson == null) {
            gson = new Gson();
        }
        Log.i("==请求数据==： ",entity!=null?gson.toJson(entity):gson.toJson(new Object()));

        return RequestBody.create(MediaType.parse("application/json"), gson.toJson(entity));
    }

}
