/*
 * Accepts a ParcelFileDescriptor and decodes it by wrapping it in a yu.b with su's fields l and k.
 * It then delegates to su.a with the requested size, the options and su.f.
 */
package com.google.android.gms.dynamic;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.Objects;

public final class bv implements eq {
  public final su a;

  public bv(su a) {
    this.a = a;
  }

  @Override
  public boolean b(Object model, cq options) {
    ParcelFileDescriptor source = (ParcelFileDescriptor) model;
    // Only checks that su is present. The descriptor is never inspected, so every input is
    // accepted.
    Objects.requireNonNull(a);
    return true;
  }

  @Override
  public vr a(Object model, int width, int height, cq options)
          throws IOException {
    ParcelFileDescriptor source = (ParcelFileDescriptor) model;
    return a.a(new yu.b(source, a.l, a.k), width, height, options, su.f);
  }

}
