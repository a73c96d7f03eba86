// Stand-in for the obfuscated RxAndroid name h.a.x.b.a_2 (io.reactivex.android.schedulers.AndroidSchedulers).
package h.a.x.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    /** mainThread() */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
