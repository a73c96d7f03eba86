package com.obneria.amanvpn.module.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The place where reply bodies are decoded before Gson reads them. The server sends plain JSON, so
 * the reply passes unchanged.
 */
public class ResponseDecodeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Returns the reply as the chain gives it, with the body unread.
        return chain.proceed(chain.request());
    }
}
