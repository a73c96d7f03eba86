// Stand-in for blankj AndroidUtilCode ObjectUtils (obfuscated name w).
package com.blankj.utilcode.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class w {
    /**
     * isEmpty(CharSequence).
     */
    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * isEmpty(Object): null, or an empty text, collection, map or array.
     */
    public static boolean b(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    /**
     * isEmpty(Collection).
     */
    public static boolean c(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * isNotEmpty(CharSequence).
     */
    public static boolean d(CharSequence text) {
        return !a(text);
    }

    /**
     * isNotEmpty(Object).
     */
    public static boolean e(Object obj) {
        return !b(obj);
    }

    /**
     * isNotEmpty(Collection).
     */
    public static boolean f(Collection<?> collection) {
        return !c(collection);
    }

    /**
     * toString(Object).
     */
    public static String g(Object obj) {
        return String.valueOf(obj);
    }
}
