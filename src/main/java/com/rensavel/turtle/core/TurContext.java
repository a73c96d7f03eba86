/*
 * Keeps the context passed to setContext in static state. When that context is the Application, it
 * also tracks the activity most recently created or resumed through lifecycle callbacks.
 * getActivity can return null when setContext got a non-Application context, when no activity is
 * alive, or once the tracked activity has been destroyed or collected.
 */
package com.rensavel.turtle.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the context given to init and, when that is the Application, the activity last brought
 * to the front, which the VPN consent request needs.
 */
public final class TurContext {
    /**
     * A strong static reference, so whatever context is passed is kept for the whole process.
     */
    private static Context context;
    /**
     * Weak, so tracking never keeps a dead activity alive. It starts empty, so getActivity returns
     * null until a callback sets it.
     */
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public static void setContext(Context ctx) {
        context = ctx;
        // Only an Application can register the callbacks. For any other context, the tracked
        // activity is left as it was.
        if (ctx instanceof Application) {
            ((Application) ctx).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                    // Set on creation too, so an activity is known even before its first resume.
                    activity = new WeakReference<>(a);
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                    // The last resumed activity wins. For example, A resumes, then B is created
                    // and resumed, and B is tracked; when B is destroyed the slot becomes null,
                    // not A, until A resumes again.
                    activity = new WeakReference<>(a);
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Compared by identity, so destroying any activity other than the tracked one
                    // leaves the slot unchanged.
                    if (activity.get() == a) {
                        activity = new WeakReference<>(null);
                    }
                }
            });
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Activity getActivity() {
        return activity.get();
    }
}
