/*
 * Creates settings entries tied to one Uri. a and b box the default value and return an xu0 or yu0
 * that holds this object, the name and that default.
 */
package com.google.android.gms.dynamic;

import android.net.Uri;

public final class bv0  {

  public final Uri a;

  public bv0(Uri uri) {
    this.a = uri;
  }

  public final dv0<Long> a(String name, long defaultValue) {
    Long defValue = Long.valueOf(defaultValue);

    return new xu0(this, name, defValue);
  }

  public final dv0<Boolean> b(String name, boolean defaultValue) {
    Boolean defValue = Boolean.valueOf(defaultValue);

    return new yu0(this, name, defValue);
  }

}
