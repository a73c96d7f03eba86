/*
 * Builds Retrofit service objects on OkHttp clients that sign requests, decode responses and
 * retry, with a shared Gson instance and RxJava 2 call adapters. createService first looks for a
 * service in apiCache by class name. Otherwise it picks the base URL from the path: full URLs and
 * "my." or "/param" paths are used as given, log paths are joined to the log host, and anything
 * else to the API base from DomainMgr. The timeouts depend on whether the base URL is a login
 * endpoint.
 */
package com.obneria.amanvpn.analytics;

import android.util.ArrayMap;

import com.obneria.amanvpn.AppConfig;
import com.obneria.amanvpn.base.BaseMgr;
import com.obneria.amanvpn.module.gsonutils.MGson;
import com.obneria.amanvpn.module.http.EmptyBodyConverterFactory;
import com.obneria.amanvpn.module.http.ResponseDecodeInterceptor;
import com.obneria.amanvpn.module.http.RetryInterceptor;
import com.obneria.amanvpn.module.http.SignInterceptor;
import com.obneria.amanvpn.module.http.SslUtils;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitMgr extends BaseMgr {
    private static RetrofitMgr instance;

    private Retrofit.Builder newRetrofitBuilder(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // A base URL containing "v2/auth/" counts as a login request and gets 8000 ms timeouts
        // instead of 15000 ms.
        boolean isLogin = baseUrl.contains("v2/auth/");
        builder.client(buildOkHttpClient(isLogin, baseUrl));

        builder.baseUrl(baseUrl);
        // Retrofit tries converter factories in the order they are added, so the empty-body
        // converter gets the first chance at each response, before Gson.
        builder.addConverterFactory(new EmptyBodyConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create(getGson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder;
    }

    private Gson gson;

    private Gson getGson() {
        if (gson == null) {
            // Created on first use and then reused by every builder.
            gson = MGson.newGson();
        }
        return gson;
    }


    public static RetrofitMgr getInstance() {
        if (instance == null) {
            synchronized (RetrofitMgr.class) {
                if (instance == null) {
                    instance = new RetrofitMgr();
                }
            }
        }
        return instance;
    }


    private OkHttpClient buildOkHttpClient(boolean isLoginRequest, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Interceptors run in the order they are added: signing, then response decoding, then
        // retry; in debug builds the body logger comes last, so it logs the request after signing.
        builder.addInterceptor(new SignInterceptor());
        builder.addInterceptor(new ResponseDecodeInterceptor());
        builder.addInterceptor(new RetryInterceptor(0));

        builder.retryOnConnectionFailure(true);


        if (AppConfig.isDebug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        // For example, a login base URL gets 8000 ms and any other base URL gets 15000 ms, applied
        // alike to the read, write and connect timeouts.
        builder.readTimeout(isLoginRequest ? 8000L : 15000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(isLoginRequest ? 8000L : 15000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(isLoginRequest ? 8000L : 15000L, TimeUnit.MILLISECONDS);
        SslUtils.SslConfig sslConfig = SslUtils.createDefaultConfig();
        builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        return builder.build();
    }


    private Map<String, Object> apiCache = new ArrayMap<>();

    public <T> T createService(Class<T> clazz, String apiPath) {
        if (apiCache.containsKey(clazz.getName())) {
            return (T) apiCache.get(clazz.getName());
        } else {
            synchronized (RetrofitMgr.class) {
                // URLs containing "my." or "/param", or any full URL, are taken as full base URLs
                // without a host prefix.
                if (apiPath.contains("my.") || apiPath.contains("://")) {
                    // A path that already contains a scheme or "my." is used as the entire base
                    // URL, with no host added.
                    return newRetrofitBuilder(apiPath).build().create(clazz);
                } else if (apiPath.contains("v1/log/")) {
                    // The log host passes through DomainMgr.host, so a host set in its system
                    // property replaces it; for example, "v1/log/x" becomes that host followed by
                    // the path.
                    return newRetrofitBuilder(DomainMgr.getInstance().host("https://lg.primary-host.example/") + apiPath).build().create(clazz);
                } else if (apiPath.contains("v2/log/")) {
                    return newRetrofitBuilder(DomainMgr.getInstance().host("https://lg.primary-host.example/") + apiPath).build().create(clazz);
                } else if (apiPath.contains("/param")) {
                    // Parameter paths are used whole, which is how ReportMgr.uploadParams reaches
                    // each server URL it is given.
                    return newRetrofitBuilder(apiPath).build().create(clazz);
                } else {
                    // Any other path is appended to the current API base, so the primary or backup
                    // choice stored in AppPrefs applies when the service is built.
                    return newRetrofitBuilder(getBaseUrl() + apiPath).build().create(clazz);
                }
            }
        }
    }


    public String getBaseUrl() {
        // Reads DomainMgr on every call, so a changed domain setting affects services built after
        // the change.
        return DomainMgr.getInstance().getApiBaseUrl();
    }

}
