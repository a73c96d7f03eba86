// Stand-in for blankj AndroidUtilCode ActivityUtils (obfuscated name a_2), over the activities that j0 tracks.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /**
     * getTopActivity: the last shown activity that is not finishing.
     */
    public static Activity h() {
        return j0.top();
    }

    /**
     * getTopActivity (the name another build uses).
     */
    public static Activity f() {
        return h();
    }

    /**
     * finishActivity(Activity).
     */
    public static void a(Activity activity) {
        activity.finish();
    }

    /**
     * finishActivity(Class): finishes every live activity of that class.
     */
    public static void c(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(j0.activities)) {
            if (activity.getClass().equals(clz)) activity.finish();
        }
    }

    /**
     * finishAllActivities, the most recent first.
     */
    public static void e() {
        List<Activity> list = new ArrayList<>(j0.activities);
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    /**
     * startActivity(Class), from the top activity or else from the Application as a new task.
     */
    public static void m(Class<? extends Activity> clz) {
        Activity top = h();
        Context context = top != null ? top : j0.a();
        Intent intent = new Intent(context, clz);
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
