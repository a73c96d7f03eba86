// Stand-in for blankj AndroidUtilCode GsonUtils under its real name; the work is in o.
package com.blankj.utilcode.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils extends o {
    public static <T> T fromJson(String json, Type type) {
        return e(json, type);
    }

    public static Type getListType(Type type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    public static String toJson(Object object) {
        return i(object);
    }
}
