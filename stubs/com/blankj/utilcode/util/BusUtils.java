// Stand-in for blankj AndroidUtilCode BusUtils under its real name: a registered object's methods marked @Bus(tag) are
// called for posts of that tag. The served BusUtils knows a subscriber only from the registrations that its Gradle build
// plugin writes into BusUtils.init(), which is empty in the served aar, so it would call no subscriber here.
package com.blankj.utilcode.util;

import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BusUtils {
    /**
     * Marks a subscriber method (no parameter or one) for a tag. A sticky one also gets the last
     * sticky post of its tag when registered; MAIN runs it on the main thread.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Bus {
        String tag();

        boolean sticky() default false;

        ThreadMode threadMode() default ThreadMode.POSTING;
    }

    public enum ThreadMode {
        MAIN, POSTING
    }

    private static final Map<Object, List<Method>> SUBSCRIBERS = new LinkedHashMap<>();
    private static final Map<String, Object> STICKY = new HashMap<>();

    public static void register(Object bus) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = bus.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Bus.class) && method.getParameterTypes().length <= 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        Map<String, Object> sticky;
        synchronized (SUBSCRIBERS) {
            SUBSCRIBERS.put(bus, methods);
            sticky = new HashMap<>(STICKY);
        }
        for (Method method : methods) {
            Bus b = method.getAnnotation(Bus.class);
            if (b.sticky() && sticky.containsKey(b.tag())) invoke(bus, method, sticky.get(b.tag()));
        }
    }

    public static void unregister(Object bus) {
        synchronized (SUBSCRIBERS) {
            SUBSCRIBERS.remove(bus);
        }
    }

    public static void post(String tag, Object arg) {
        List<Map.Entry<Object, List<Method>>> subscribers;
        synchronized (SUBSCRIBERS) {
            subscribers = new ArrayList<>(SUBSCRIBERS.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : subscribers) {
            for (Method method : entry.getValue()) {
                if (method.getAnnotation(Bus.class).tag().equals(tag)) invoke(entry.getKey(), method, arg);
            }
        }
    }

    /**
     * Posted now and kept for sticky subscribers registered later.
     */
    public static void postSticky(String tag, Object arg) {
        synchronized (SUBSCRIBERS) {
            STICKY.put(tag, arg);
        }
        post(tag, arg);
    }

    private static void invoke(Object bus, Method method, Object arg) {
        Runnable call = () -> {
            try {
                if (method.getParameterTypes().length == 0) {
                    method.invoke(bus);
                } else {
                    method.invoke(bus, arg);
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                Log.e("BusUtils", "cannot call " + method + " with " + arg, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            }
        };
        if (method.getAnnotation(Bus.class).threadMode() == ThreadMode.MAIN) {
            ThreadUtils.runOnUiThread(call);
        } else {
            call.run();
        }
    }
}
