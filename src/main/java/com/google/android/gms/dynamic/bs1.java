/*
 * Deferred task that passes its stored timestamp and key to n.j.d.c unless n.o is non-null and its
 * flag d is set. It returns null in both cases.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.Callable;

public class bs1 implements Callable {
  public final long l;
  public final String m;
  public final as1 n;

  public bs1(as1 owner, long timestamp, String key) {
    n = owner;
    l = timestamp;
    m = key;
  }

  @Override
  public Object call() {
    js1 current = n.o;
    boolean cancelled = current != null && current.d.get();
    if (!cancelled) {
      n.j.d.c(l, m);
    }
    return null;
  }
}
