// Stand-in for the obfuscated RxJava name h.a.y.a_2 (io.reactivex.disposables.CompositeDisposable).
package h.a.y;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** add */
    public boolean b(Disposable d) {
        return disposables.add(d);
    }

    /** dispose */
    public void d() {
        disposables.dispose();
    }
}
