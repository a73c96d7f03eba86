// Stand-in for the obfuscated RxJava name h.a.s (io.reactivex.Observer), whose onSubscribe takes h.a.y.b.
package h.a;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface s<T> extends Observer<T> {
    void onSubscribe(h.a.y.b d);

    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(h.a.y.b.a(d));
    }
}
