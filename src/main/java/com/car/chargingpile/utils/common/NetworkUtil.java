/*
 * Reports whether the device has a connected network, and uploads an image file as a blocking
 * multipart POST with OkHttp. isConnect reads the system ConnectivityManager. uploadFile builds a
 * new client on each call and posts the file to the URL from RetrofitHelper. It adds fixed appId
 * and clientId headers, plus the user's token when one is logged in. Problems during the call come
 * back as a returned failure text rather than an exception.
 */
package com.car.chargingpile.utils.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.http.RetrofitHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Connectivity check and blocking image upload. */
public class NetworkUtil {
    /**
     * Private constructor: the class holds only static helpers.
     */
    private NetworkUtil() {
    }

    /** True when there is an active, connected network. */
    @SuppressWarnings("deprecation")
    public static boolean isConnect(Context context) {
        // getSystemService may return null for this service, so the check below reports no
        // connection instead of throwing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Uploads file as multipart field "file" to the image upload URL, blocking the calling thread
     * (call it off the main thread). Returns the response body, or an error text on failure; never
     * null.
     */
    public static String uploadFile(File file) {
        // Each upload gets a new client with a 60-second limit for connect, read and write, so a
        // large image on a slow link has a minute for each phase.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        Request.Builder builder = new Request.Builder()
                .url(RetrofitHelper.getImageUpdateUrlPath())
                .post(body)
                .addHeader("appId", "1000")
                .addHeader("clientId", "1");
        // The token header goes out only for a logged-in user with a non-empty token; otherwise
        // the request carries just appId and clientId.
        if (CgUserManager.getInstance().isLogin()) {
            String token = CgUserManager.getInstance().getUser().getUserToken();
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader("UserToken", token);
            }
        }
        // try-with-resources closes the response and its body stream on every path out of the
        // block.
        try (Response response = client.newCall(builder.build()).execute()) {
            String result = response.body() != null ? response.body().string() : "";
            // An HTTP error whose body mentions "code" is returned as-is, so the caller can read
            // the server's own error. A 500 with an empty body instead returns the failure text
            // carrying 500.
            if (!response.isSuccessful() && !result.contains("code")) {
                return "上传失败(" + response.code() + ")";
            }
            return result;
        } catch (Exception e) {
            return "上传失败:" + e.getMessage();
        }
    }
}
