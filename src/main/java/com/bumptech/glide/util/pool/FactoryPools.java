package com.bumptech.glide.util.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Public APIs to create new pool instances.
 */
public final class FactoryPools {
  /**
   * Shared do-nothing resetter; c() casts it to any element type because it never touches its
   * argument.
   */
  private static final g_2<Object> a = new g_2<Object>() {
    @Override
    public void a(Object object) {
      // Do nothing.
    }
  };

  /**
   * Marker interface for pooled objects that track their own reuse.
   */
  public interface f_2 {
    /**
     * Returns a {@link c} for tracking proper reuse of pooled objects.
     */
    c b();
  }

  public interface g_2<T> {
    void a(T object);
  }

  public interface d_2<T> {
    T a();
  }

  /**
   * Pool wrapper: acquire falls back to the factory when the pool is empty, and release runs the
   * resetter before handing the object back.
   */
  private static final class e_2<T> implements androidx.core.h.e_2<T> {
    private final androidx.core.h.e_2<T> c;
    private final d_2<T> a;
    private final g_2<T> b;

    e_2(androidx.core.h.e_2<T> pool, d_2<T> factory, g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T b() {
      T result = c.b();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Self-tracking objects are marked in use on every acquire, whether pooled or newly created.
      if (result instanceof f_2) {
        ((f_2) result).b().b(false /*isReleased*/);
      }
      return result;
    }

    @Override
    public boolean a(T instance) {
      // Marked released before the resetter runs; the result is the wrapped pool's answer.
      if (instance instanceof f_2) {
        ((f_2) instance).b().b(true /*isReleased*/);
      }
      b.a(instance);
      return c.a(instance);
    }
  }

  /**
   * Returns a new {@link androidx.core.h.e_2} of bounded size using the given factory to create new
   * items when the pool is empty.
   *
   * @param size   The maximum number of items to keep in the pool.
   * @param factory The factory to use to create new objects when the pool is empty.
   * @param <T>     The type of item the pool will contain.
   */
  public static <T extends f_2> androidx.core.h.e_2<T> d(int size,
                                                          d_2<T> factory) {
    return a(new androidx.core.h.g_2<T>(size), factory);
  }

  public static <T> androidx.core.h.e_2<List<T>> e() {
    // Default capacity of 20 lists.
    return f(20);
  }

  public static <T> androidx.core.h.e_2<List<T>> f(int size) {
    return b(
        new androidx.core.h.g_2<List<T>>(size),
        new d_2<List<T>>() {
        @Override
        public List<T> a() {
          return new ArrayList<>();
        }
      },
        new g_2<List<T>>() {
        @Override
        public void a(List<T> object) {
          // Lists are cleared on release so a reused list always starts empty.
          object.clear();
        }
      });
  }

  private static <T extends f_2> androidx.core.h.e_2<T> a(
      androidx.core.h.e_2<T> pool,
      d_2<T> factory) {
    return b(pool, factory, FactoryPools.<T>c());
  }

  private static <T> androidx.core.h.e_2<T> b(
      androidx.core.h.e_2<T> pool,
      d_2<T> factory,
      g_2<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g_2<T> c() {
    return (g_2<T>) a;
  }
}
