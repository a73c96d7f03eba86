// Stand-in for the obfuscated RxJava name h.a.f0.a_2 (io.reactivex.schedulers.Schedulers).
package h.a.f0;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    /** io() */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
