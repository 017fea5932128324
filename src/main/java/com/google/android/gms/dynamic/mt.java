/*
 * Size-limited cache keyed by b objects that hold a model, a width and a height, stored in an az
 * created with the given size. Keys evicted by az are offered back to a static pool, and b.a takes
 * keys from that pool before creating new ones.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

public class mt<A, B> {
  public final az<b<A>, B> a;

  public mt(long size) {
    a = new az(size) {
      // returns an evicted key to the shared pool
      @Override
      public void c(Object key, Object value) {
        mt.b evictedKey = (mt.b) key;
        Objects.requireNonNull(evictedKey);
        Queue pool = mt.b.a;
        // The pool is static and shared by all caches, so every access to it locks on the queue
        // itself.
        synchronized (pool) {
          pool.offer(evictedKey);
        }
      }
    };
  }

  public static final class b<A> {
    public static final Queue<b<?>> a;
    public int b;
    public int c;
    public A d;

    static {
      char[] hexChars = dz.a_4;
      a = new ArrayDeque<>(0);
    }

    /**
     * A pooled key is refilled with the new model, width and height, so no value from its earlier
     * use remains.
     */
    public static <A> b<A> a(A model, int width, int height) {
      b<A> result;

      synchronized (a) {
        result = (b<A>) a.poll();
      }
      if (result == null) {
        result = new b<A>();
      }
      result.d = model;
      result.c = width;
      result.b = height;
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (other instanceof b) {
        b<?> key = (b<?>) other;
        // Equality requires the same width, height and an equal model. A key with a null model
        // throws here.
        return c == key.c
            && b == key.b
            && d.equals(key.d);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, height 2 and width 3 give 31*2+3 = 65, then 65*31 = 2015 plus the model's
      // hash.
      int result = (31 * b) + c;
      return (31 * result) + d.hashCode();
    }
  }
}
