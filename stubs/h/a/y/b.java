// Stand-in for the obfuscated RxJava name h.a.y.b (io.reactivex.disposables.Disposable).
package h.a.y;

import io.reactivex.disposables.Disposable;

public interface b extends Disposable {
    /** The served Disposable seen as this type. */
    static b a(Disposable d) {
        if (d instanceof b) {
            return (b) d;
        }
        return new b() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
