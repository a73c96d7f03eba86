// Stand-in for blankj AndroidUtilCode GsonUtils (obfuscated name o).
package com.blankj.utilcode.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class o {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /**
     * fromJson(json, Class).
     */
    public static <T> T d(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * fromJson(json, Type).
     */
    public static <T> T e(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * toJson.
     */
    public static String i(Object object) {
        return GSON.toJson(object);
    }
}
