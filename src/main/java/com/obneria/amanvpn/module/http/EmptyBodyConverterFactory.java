package com.obneria.amanvpn.module.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives null for an empty response body and hands every other body to the next converter (Gson).
 */
public class EmptyBodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Only a declared length of 0 gives null; -1, an unknown length, still goes to the next
        // converter.
        return body -> body.contentLength() == 0 ? null : next.convert(body);
    }
}
