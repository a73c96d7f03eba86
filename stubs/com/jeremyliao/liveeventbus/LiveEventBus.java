// Stand-in for LiveEventBus: one LiveData per key; an observer gets only the values posted after it subscribed.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Observable<?>> BUS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key) {
        return (Observable<T>) BUS.computeIfAbsent(key, k -> new Observable<>());
    }

    public static <T> Observable<T> get(String key, Class<T> type) {
        return get(key);
    }

    public static final class Observable<T> {
        private final MutableLiveData<T> data = new MutableLiveData<>();
        private final Map<Observer<T>, Observer<T>> wrappers = new HashMap<>();
        private int version;

        /**
         * Delivered on the main thread, each value on its own.
         */
        public void post(T value) {
            Runnable set = () -> {
                version++;
                data.setValue(value);
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                set.run();
            } else {
                new Handler(Looper.getMainLooper()).post(set);
            }
        }

        public void observe(LifecycleOwner owner, Observer<T> observer) {
            data.observe(owner, wrap(observer));
        }

        public void observeForever(Observer<T> observer) {
            data.observeForever(wrap(observer));
        }

        public void removeObserver(Observer<T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            if (wrapper != null) data.removeObserver(wrapper);
        }

        private Observer<T> wrap(Observer<T> observer) {
            int[] seen = {version};
            Observer<T> wrapper = value -> {
                if (version > seen[0]) {
                    seen[0] = version;
                    observer.onChanged(value);
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }
    }
}
