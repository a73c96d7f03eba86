// Stand-in for the obfuscated RxJava name h.a.l (io.reactivex.Observable): hands on to the served Observable.
package h.a;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class l<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public l(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /**
     * Lets Retrofit methods declared as l<R> use the call adapter that follows this one (RxJava2's
     * for Observable<R>), wrapping its result.
     */
    public static CallAdapter.Factory callAdapterFactory() {
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != l.class) {
                    return null;
                }
                Type inner = getParameterUpperBound(0, (ParameterizedType) returnType);
                @SuppressWarnings("unchecked")
                CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this,
                        TypeToken.getParameterized(Observable.class, inner).getType(), annotations);
                return new CallAdapter<Object, Object>() {
                    @Override
                    public Type responseType() {
                        return delegate.responseType();
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public Object adapt(Call<Object> call) {
                        return new l<>((Observable<Object>) delegate.adapt(call));
                    }
                };
            }
        };
    }
}
