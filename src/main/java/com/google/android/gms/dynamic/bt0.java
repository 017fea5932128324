/*
 * Builder for ct0. Reads delegate to the held message m. Each mutator (p, q, r, t) first calls j()
 * and clears n when n is set, then applies its change through a static ct0 helper and returns this
 * for chaining.
 */
package com.google.android.gms.dynamic;

import java.util.Collections;
import java.util.List;

public final class bt0 extends yw0<ct0, bt0> implements fy0 {

  public bt0() {
    super(ct0.D());
  }

  public bt0(us0 unused) {
    this();
  }

  public final List<gt0> m() {
    // Wraps the list so callers cannot change the message's entries through the returned view.
    return Collections.unmodifiableList(((ct0) m).s());
  }

  public final int n() {
    return ((ct0) m).t();
  }

  public final gt0 o(int index) {
    return ((ct0) m).u(index);
  }


  public final bt0 p(int index, gt0 value) {
    // The same guard comes before every mutator below, so j() runs once before the first write
    // after n is set.
    if (n) {
      j();
      n = false;
    }
    ct0.E((ct0) m, index, (gt0) value);
    return this;
  }

  public final bt0 q(ft0 builderForValue) {
    if (n) {
      j();
      n = false;
    }
    ct0 message = (ct0) m;
    // The passed builder is built with f() first, so the message stores the built value and not
    // the builder.
    gt0 item = builderForValue.f();
    ct0.F(message, item);
    return this;
  }

  public final bt0 r(int index) {
    if (n) {
      j();
      n = false;
    }
    ct0.I((ct0) m, index);
    return this;
  }

  public final String s() {
    return ((ct0) m).v();
  }

  public final bt0 t(String value) {
    if (n) {
      j();
      n = false;
    }
    ct0.J((ct0) m, value);
    return this;
  }

  public final long u() {
    return ((ct0) m).x();
  }

  public final long v() {
    return ((ct0) m).z();
  }
}
