// Stand-in for AndroidAutoSize's AutoSize: adapts each CustomAdapt activity when it is created, telling the adapt listener.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    public static void initCompatMultiProcess(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // AutoSize also adapts other activities, to the design size given in the manifest;
                // this stub leaves them at the system density.
                if (!(activity instanceof CustomAdapt)) return;
                CustomAdapt adapt = (CustomAdapt) activity;
                onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
                if (listener != null) listener.onAdaptBefore(activity, activity);
                AutoSizeCompat.autoConvertDensity(activity.getResources(), adapt.getSizeInDp(), adapt.isBaseOnWidth());
                if (listener != null) listener.onAdaptAfter(activity, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
