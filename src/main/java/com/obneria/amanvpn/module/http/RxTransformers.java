/*
 * Turns the server's reply envelope into the payload that observers receive, and turns every
 * failure into an ApiException with a code and a message for the user. applyTransformer wraps the
 * upstream in a custom Observable whose inner observer checks each reply's code, while
 * toApiException sorts client-side exceptions into the fixed codes. Screens and models then only
 * deal with ApiException.
 */
package com.obneria.amanvpn.module.http;

import com.google.gson.JsonParseException;
import com.obneria.amanvpn.base.BaseResponseBean;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.net.ssl.SSLException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public class RxTransformers {
    /**
     * 200 is the envelope code for success; 1000 to 1005 are codes made up on the client and never
     * come from a reply.
     */
    public static final int SUCCESS = 200;
    public static final int UNKNOWN_ERROR = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1004;
    public static final int SSL_ERROR = 1005;

    /**
     * Unwraps the envelope: a reply with code 200 hands its data on (null for the Void endpoints,
     * passed straight to the observer so that onSuccess still runs); any other code, and any
     * client error, ends the stream with an ApiException.
     */
    public static <T> ObservableTransformer<BaseResponseBean<T>, T> applyTransformer() {
        return upstream -> new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                // One inner observer per subscription, so the done flag and the disposable are
                // never shared between subscribers.
                upstream.subscribe(new Observer<BaseResponseBean<T>>() {
                    private Disposable upstreamDisposable;
                    private boolean done;

                    @Override
                    public void onSubscribe(Disposable d) {
                        upstreamDisposable = d;
                        // The downstream receives the upstream's own disposable, so disposing it
                        // cancels the request itself.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponseBean<T> response) {
                        // Once an error has been sent, later items are dropped so the downstream
                        // never sees events after a terminal one.
                        if (done) {
                            return;
                        }
                        if (response.getCode() == SUCCESS) {
                            observer.onNext(response.getData());
                        } else {
                            // done is set before dispose, so any onError or onComplete that the
                            // upstream still sends is ignored; e.g. a reply with code 401 ends the
                            // stream with ApiException(401, msg).
                            done = true;
                            upstreamDisposable.dispose();
                            observer.onError(new ApiException(response.getCode(), response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!done) {
                            done = true;
                            // Errors that were already an ApiException pass through unchanged; all
                            // others get mapped.
                            observer.onError(toApiException(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!done) {
                            done = true;
                            observer.onComplete();
                        }
                    }
                });
            }
        };
    }

    private static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // String.valueOf turns a null message into the text "null" instead of leaving it null.
        String message = String.valueOf(e.getMessage());
        if (e instanceof HttpException) {
            // The display text carries the HTTP status, e.g. a 502 reply gives "Server error 502"
            // with code 1003.
            return new ApiException(HTTP_ERROR, message, "Server error " + ((HttpException) e).code());
        } else if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, message, "Data error");
        } else if (e instanceof SSLException) {
            return new ApiException(SSL_ERROR, message, "Secure connection failed");
        } else if (e instanceof InterruptedIOException) {
            // Socket timeouts are InterruptedIOExceptions and end up here with code 1004.
            return new ApiException(TIMEOUT_ERROR, message, "Request timed out");
        } else if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, message, "Network error");
        }
        // Anything that is not one of the types above, such as a NullPointerException, gets code
        // 1000.
        return new ApiException(UNKNOWN_ERROR, message, "Unknown error");
    }
}
