package com.obneria.amanvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.api.ApiServer;

/** Test helper: runs the app in Robolectric as a launcher tap would, against the API stand-in. */
public final class AppHost {
    /**
     * Shared across tests: startServer starts it once and then reuses it.
     */
    public static ApiServer server;
    /**
     * Holds every controller that start builds, so tests can drive or finish them later.
     */
    public static final List<ActivityController<?>> controllers = new ArrayList<>();

    private AppHost() {
    }

    /** Starts the API stand-in on a free port of this machine and points the app's hosts at it. */
    public static ApiServer startServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = ApiServer.start(0);
        }
        // Set on every call, even when the server was already running.
        System.setProperty(com.obneria.amanvpn.analytics.DomainMgr.HOST_PROPERTY, server.getBaseUrl());
        return server;
    }

    public static void simCountry(String iso) {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
    }

    /** The launcher activity of the manifest, created, started and resumed. */
    public static Activity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity; start would then throw
        // NullPointerException.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // An intent without a component (implicit) has no class name, so it fails here with
            // NullPointerException.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible in that order.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for {@code ms} of app time, letting background network calls land. */
    public static void run(long ms) {
        // Steps of 100 ms of looper time, rounded up: 1000 gives ten steps and 150 gives two. The
        // 5 ms real sleep lets background threads post their results.
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on with the loop.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the app for {@code ms}, starting each activity that the front one starts; returns the front one. */
    public static Activity follow(Activity front, long ms) {
        // Takes at most one started intent per 500 ms step; a second one waits for the next step.
        // 12000 ms gives 24 checks.
        for (long t = 0; t < ms; t += 500) {
            run(500);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Implicit intents, such as ones for other apps, are skipped.
            if (next != null && next.getComponent() != null) {
                front = start(next);
            }
        }
        return front;
    }

    /** The app started from the launcher against the stand-in, with a SIM of an open country, run to its main screen. */
    public static Activity toMainScreen() throws Exception {
        startServer();
        simCountry("us");
        return follow(launch(), 12000);
    }

    /** The older start (StartActivity) by its intent, with a SIM of an open country: its agreement accepted, run for {@code ms}. */
    public static Activity olderStart(long ms) throws Exception {
        startServer();
        simCountry("us");
        Activity start = start(new Intent(RuntimeEnvironment.getApplication(), com.obneria.amanvpn.ui.start.activity.StartActivity.class));
        run(2000);
        // The 2000 ms run gives the dialog time to show. If it is absent, dialog returns null and
        // this line throws. Clicking the subtitle accepts the agreement.
        dialog(start, "AgreementDialog").getDialog().findViewById(R.id.subtitle_text).performClick();
        return follow(start, ms);
    }

    /** The uncaught exceptions (each a crash of the app on a device) thrown on any thread while the work runs. */
    public static List<Throwable> crashes(Runnable work) {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Only threads without their own handler reach this one; the previous handler is restored
        // even if the work throws.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            work.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        return crashes;
    }

    /** The dialog fragment an activity shows under the tag. */
    public static DialogFragment dialog(Activity activity, String tag) {
        // Null when no fragment has the tag; throws ClassCastException if the activity is not a
        // FragmentActivity.
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The class and the visible texts of an activity's window. */
    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder(activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Hidden or gone views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("\n  ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The text of the latest toast, read from its view as the user sees it (null when none was shown). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        texts(toast.getView(), sb);
        return sb.toString().trim();
    }

    /** The solid colour that a state-dependent placeholder (a selector of shapes) shows now. */
    public static int fill(Drawable drawable) {
        // Assumes the current state is a GradientDrawable with a solid colour; getColor returns
        // null for a gradient fill, and this line then throws.
        return ((GradientDrawable) drawable.getCurrent()).getColor().getDefaultColor();
    }

    public static File savePng(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap throws on a zero size, as for a window that has not
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
