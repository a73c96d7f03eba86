package com.obneria.amanvpn.module.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again, up to maxRetries more times, when it fails with an IOException.
 */
public class RetryInterceptor implements Interceptor {
    private final int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // retry counts failures, so maxRetries 2 sends at most 3 times and 0 or less sends once.
        // An HTTP error reply returns at once.
        for (int retry = 0; ; retry++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (retry >= maxRetries) {
                    throw e;
                }
            }
        }
    }
}
