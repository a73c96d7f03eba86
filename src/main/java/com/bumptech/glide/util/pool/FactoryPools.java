package com.bumptech.glide.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Public APIs to create new pool instances.
 */
public final class FactoryPools {
  /**
   * Shared do-nothing resetter; emptyResetter() casts it to any element type because it never
   * touches its argument.
   */
  private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * Marker interface for pooled objects that track their own reuse.
   */
  public interface Poolable {
    /**
     * Returns a {@link StateVerifier} for tracking proper reuse of pooled objects.
     */
    StateVerifier getVerifier();
  }

  /**
   * Puts a released object back into a reusable state before it re-enters the pool.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Makes a new object whenever the wrapped pool has none to hand out.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * Pool wrapper: acquire falls back to the factory when the pool is empty, and release runs the
   * resetter before handing the object back.
   */
  private static final class FactoryPool<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // When the pool is empty, the factory is used instead of returning null.
      if (result == null) {
        result = factory.create();
        // Logging is gated on the "FactoryPools" tag, so creations appear only when verbose
        // logging is on for that tag.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Self-tracking objects are marked in use on every acquire, whether pooled or newly created.
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false /*isReleased*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // Marked released before the resetter runs; the result is the wrapped pool's answer.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true /*isReleased*/);
      }
      resetter.reset(instance);
      // The object is reset even if the pool then refuses it, for example when all size slots are
      // already taken.
      return pool.release(instance);
    }
  }

  /**
   * Returns a new {@link Pools.Pool} of bounded size using the given factory to create new items
   * when the pool is empty.
   *
   * @param size   The maximum number of items to keep in the pool.
   * @param factory The factory to use to create new objects when the pool is empty.
   * @param <T>     The type of item the pool will contain.
   */
  public static <T extends Poolable> Pools.Pool<T> threadSafe(int size,
                                                          Factory<T> factory) {
    // SynchronizedPool locks around acquire and release, and at most size released objects are
    // kept.
    return build(new Pools.SynchronizedPool<T>(size), factory);
  }

  public static <T> Pools.Pool<List<T>> threadSafeList() {
    // Default capacity of 20 lists.
    return threadSafeList(20);
  }

  /**
   * Pools ArrayLists of any element type; size bounds how many idle lists are kept.
   */
  public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
    return build(
        new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
        @Override
        public List<T> create() {
          return new ArrayList<>();
        }
      },
        new Resetter<List<T>>() {
        @Override
        public void reset(List<T> object) {
          // Lists are cleared on release so a reused list always starts empty.
          object.clear();
        }
      });
  }

  /**
   * Only Poolable types get the no-op resetter here; other types must supply their own resetter.
   */
  private static <T extends Poolable> Pools.Pool<T> build(
      Pools.Pool<T> pool,
      Factory<T> factory) {
    // The verifier flag of a Poolable is handled by FactoryPool itself, so nothing else needs
    // resetting.
    return build(pool, factory, FactoryPools.<T>emptyResetter());
  }

  private static <T> Pools.Pool<T> build(
      Pools.Pool<T> pool,
      Factory<T> factory,
      Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> emptyResetter() {
    return (Resetter<T>) EMPTY_RESETTER;
  }
}
