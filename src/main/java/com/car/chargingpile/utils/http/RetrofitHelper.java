/*
 * Builds Retrofit service proxies for the app's JSON API and runs their Rx calls off the main
 * thread. getService goes through getRetrofit, which picks the base URL (the explicit argument,
 * else the API default via server) and builds a fresh OkHttpClient in getOkHttpClient. That
 * client's interceptor adds JSON, login-token and app headers to each request. The static logging
 * interceptor is shared by every client built here. The do* methods subscribe on the io scheduler
 * and observe on the Android main thread, so callbacks run on the UI thread.
 */
package com.car.chargingpile.utils.http;

import android.text.TextUtils;
import android.util.Log;

import com.car.chargingpile.bean.resp.BaseResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.utils.common.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static final String TAG = RetrofitHelper.class.getName();
    /**
     * Root address returned by getBaseUrl, unless the server property replaces it.
     */
    private static String base = "https://app.chargepile.example/";
    private static String baseImageUrl = "http://img.chargepile.example/";
    /**
     * Default API root; server swaps it for the property value plus "api/".
     */
    private static String baseUrl = "https://app.chargepile.example/api/";
    private static HttpLoggingInterceptor loggingInterceptor;
    private static volatile RetrofitHelper instance;
    /**
     * Holds the Retrofit most recently built by getRetrofit; each getService call replaces it.
     */
    private Retrofit mRetrofit;

    static {
        // Each log line is URL-decoded as UTF-8 before output, so percent-encoded query parameters
        // print readably; the same text goes to both logcat and LogUtil.
        RetrofitHelper.loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(final String message) {
                String tParam;
                try {
                    tParam = URLDecoder.decode(message, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    tParam = null;
                }
                Log.d("OKHttp-----", tParam);
                LogUtil.i("OKHttp-----", tParam);
            }
        });
    }

    /**
     * Double-checked locking on the class; instance is volatile, so a thread that skips the lock
     * never sees a half-built object.
     */
    public static RetrofitHelper getInstance() {
        if (RetrofitHelper.instance == null) {
            synchronized (RetrofitHelper.class) {
                if (RetrofitHelper.instance == null) {
                    RetrofitHelper.instance = new RetrofitHelper();
                }
            }
        }
        return RetrofitHelper.instance;
    }

    public <T> T getService(final Class<T> clazz) {
        return this.getService(clazz, null);
    }

    /**
     * A null or empty tBaseUrl selects the default API root; Retrofit rejects a base URL that does
     * not end in '/'.
     */
    public <T> T getService(final Class<T> clazz, final String tBaseUrl) {
        return this.getRetrofit(tBaseUrl).create(clazz);
    }

    private OkHttpClient getOkHttpClient() {
        // BASIC logs only the request and response lines, not headers or bodies; the level is set
        // on the shared interceptor.
        RetrofitHelper.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Read, connect and write timeouts are three minutes each.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(3L, TimeUnit.MINUTES).addInterceptor(RetrofitHelper.loggingInterceptor).connectTimeout(3L, TimeUnit.MINUTES).writeTimeout(3L, TimeUnit.MINUTES);
        // Interceptors run in the order they were added, so logging sees the request before these
        // headers are added.
        builder.addInterceptor(chain -> {
            final Request.Builder newBuilder = chain.request().newBuilder();
            newBuilder.addHeader("Content-Type", "application/json").addHeader("Accept", "application/json");
            if (CgUserManager.getInstance().isLogin()) {
                String token = CgUserManager.getInstance().getUser().getUserToken();
                // only log whether a token exists, never its value
                Log.d("getUserToken == ", "" + !TextUtils.isEmpty(token));
                // UserToken is sent only when a user is logged in and the token is non-empty;
                // otherwise the request goes without it.
                if (!TextUtils.isEmpty(token)) {
                    newBuilder.addHeader("UserToken", token);
                }
            }
            newBuilder.addHeader("appId", "1000");
            newBuilder.addHeader("clientId", "1");
            return chain.proceed(newBuilder.build());
        });
        return builder.build();
    }

    private Retrofit getRetrofit(String tBaseUrl) {
        String url;
        if (tBaseUrl == null || tBaseUrl.equals("")) {
            url = RetrofitHelper.server(RetrofitHelper.baseUrl, "api/");
        } else {
            url = tBaseUrl;
        }
        // A new OkHttpClient and Retrofit are built on every call, so a server property set later
        // applies to services created after it.
        return this.mRetrofit = new Retrofit.Builder().baseUrl(url).client(this.getOkHttpClient()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    public static String getBaseImageUrl() {
        return RetrofitHelper.server(RetrofitHelper.baseImageUrl, "");
    }

    public static String getBaseUrl() {
        return RetrofitHelper.server(RetrofitHelper.base, "");
    }

    public static String getImageUpdateUrlPath() {
        return RetrofitHelper.server(RetrofitHelper.baseUrl, "api/") + "common/uploadImage";
    }

    /**
     * The Java system property chargingpile.server (e.g. "http://127.0.0.1:8080/", such as the
     * stand-in server under stubs/server) replaces the base, image and API addresses; the API one is
     * it plus "api/". It is read on every call, so it can be set after this class is loaded. Unset or
     * blank keeps the given default.
     */
    private static String server(final String fallback, final String suffix) {
        String server = System.getProperty("chargingpile.server");
        if (server == null || server.trim().isEmpty()) {
            return fallback;
        }
        server = server.trim();
        return (server.endsWith("/") ? server : server + "/") + suffix;
    }

    /**
     * Posts o to path s after RetrofitUtils.getBody serializes it to JSON.
     */
    public void doRequest(final String s, final Object o, final ApiSubscriberCallBack<BaseResp> apiSubscriberCallBack) {
        // request on the io thread, deliver the result on the main thread
        getInstance().getService(ApiService.class).postBean(s, RetrofitUtils.getBody(o)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apiSubscriberCallBack);
    }

    public void doGet(final String s, final Map<String, String> map, final ApiSubscriberCallBack<BaseResp> apiSubscriberCallBack) {
        // Same threading as doRequest, passing the path and map to ApiService.getBean.
        getInstance().getService(ApiService.class).getBean(s, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apiSubscriberCallBack);
    }

    public <T> void doRequest(Observable<T> observabl, ApiSubscriberCallBack apiSubscriberCallBack) {
        // Applies the same io/main threading to any observable; the raw callback type skips the
        // generic check against T.
        observabl.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apiSubscriberCallBack);

    }

}
