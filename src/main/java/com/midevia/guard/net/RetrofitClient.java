/*
 * Builds one shared Retrofit service on first use and hands it to every caller. Each request first
 * passes an interceptor that reads the token from the USER preferences at send time, then the
 * error interceptor. Because the token is read per request, a token saved after the client was
 * built still applies. Answers are parsed by Gson and returned as RxJava 3 types.
 */
package com.midevia.guard.net;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.midevia.guard.net.interceptor.HandleErrorInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. Its base URL is the setting guard.baseUrl (a system property) or the
 * product's server; every request carries the stored token.
 */
public class RetrofitClient {
    /**
     * Read once when the class loads, so changing the property later has no effect; Retrofit
     * requires the value to end with a slash.
     */
    public static final String BASE_URL = System.getProperty("guard.baseUrl", "http://api.app.example/");
    /**
     * volatile so the double check in getInstance never hands out a half-built client.
     */
    private static volatile RetrofitClient instance;
    private final APIService api;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    String token = SPUtils.getInstance("USER").getString("TOKEN");
                    // With no stored token or an empty one, the request goes out without an
                    // Authorization header.
                    if (!StringUtils.isEmpty(token)) {
                        builder.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(builder.build());
                })
                .addInterceptor(new HandleErrorInterceptor())
                .build();
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }
}
