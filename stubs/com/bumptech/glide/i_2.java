// Stand-in for Glide's RequestBuilder (obfuscated name i_2): loads a URL or file on a worker thread and sets the image on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.q.a;
import com.bumptech.glide.q.j.g_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class i_2<T> extends a<i_2<T>> {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<ImageView, i_2<?>> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;

    i_2(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /**
     * apply: the options' placeholder, error image and transformation win where set.
     */
    public i_2<T> a(a<?> options) {
        take(options);
        return this;
    }

    /**
     * into(ImageView): a later request for the same view wins over this one.
     */
    public void v0(ImageView view) {
        synchronized (CURRENT) {
            CURRENT.put(view, this);
        }
        if (placeholderId != 0) view.setImageResource(placeholderId);
        load(drawable -> {
            synchronized (CURRENT) {
                if (CURRENT.get(view) != this) return;
                CURRENT.remove(view);
            }
            if (drawable != null) {
                view.setImageDrawable(drawable);
            } else if (errorId != 0) {
                view.setImageResource(errorId);
            }
        });
    }

    /**
     * into(ImageView) (the name another build uses).
     */
    public void t0(ImageView view) {
        v0(view);
    }

    /**
     * into(Target): the target gets the image once it is loaded; nothing on failure.
     */
    @SuppressWarnings("unchecked")
    public void s0(g_2<T> target) {
        load(drawable -> {
            if (drawable != null) target.b((T) drawable, null);
        });
    }

    private void load(Consumer<Drawable> done) {
        if (model instanceof Drawable) {
            done.accept((Drawable) model);
        } else if (model instanceof Integer) {
            done.accept(context.getDrawable((Integer) model));
        } else {
            String url = (String) model;
            Handler main = new Handler(Looper.getMainLooper());
            WORKER.execute(() -> {
                Bitmap bitmap = fetch(url);
                main.post(() -> done.accept(bitmap == null ? null : round(bitmap)));
            });
        }
    }

    private Drawable round(Bitmap bitmap) {
        if (transformation == null) return new BitmapDrawable(context.getResources(), bitmap);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCornerRadius(transformation.radius);
        return drawable;
    }

    private static Bitmap fetch(String url) {
        if (url == null || url.isEmpty()) return null;
        try (InputStream in = url.startsWith("/") ? new FileInputStream(url) : new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
