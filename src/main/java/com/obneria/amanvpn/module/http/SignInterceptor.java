package com.obneria.amanvpn.module.http;

import com.obneria.amanvpn.analytics.AppPrefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds what identifies the caller to every request, as headers: the login session and the device
 * ids. The server finds the user by the session.
 */
public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        AppPrefs prefs = AppPrefs.getInstance();
        // header replaces any value of the same name that the request already has.
        return chain.proceed(chain.request().newBuilder()
                .header("session", prefs.getSession())
                .header("device_id", orEmpty(prefs.getDeviceId()))
                .header("device_uuid", orEmpty(prefs.getDeviceUuid()))
                .build());
    }

    /**
     * Turns a missing id into an empty value, since OkHttp headers cannot take null.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
