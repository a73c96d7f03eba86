// Stand-in for the obfuscated RxJava name h.a.n (io.reactivex.ObservableEmitter).
package h.a;

import io.reactivex.ObservableEmitter;

public interface n<T> extends ObservableEmitter<T> {
}
