/*
 * Message type holding a repeated fu0 list zze and a nested xt0 zzf. Its default instance is
 * registered at class load, and both u and index 6 of r return it.
 */
package com.google.android.gms.dynamic;

import java.util.List;

public final class bu0 extends cx0<bu0, au0> implements fy0 {
  private static final bu0 zzg;
  private int zza;
  private xt0 zzf;
  /**
   * Starts as the shared my0.m instance rather than a new list for each message.
   */
  private ix0<fu0> zze = (ix0<fu0>) (ix0) my0.m;

  // Hooks used by the generated-message runtime, selected by method index.
  @Override
  public final Object r(int method, Object firstArg, Object secondArg) {
    switch (method - 1) {
      case 0: {
        return ((byte) 1);
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] fields =
                {"", "", fu0.class, ""};
        return new ny0(zzg, "", fields);
      }
      case 3: {
        return new bu0();
      }
      case 4: {
        return new au0();
      }
      case 5: {
        return zzg;
      }
    }
    return null;
  }

  public static bu0 u() {
    return zzg;
  }


  static {
    cx0.q(bu0.class, zzg = new bu0());
  }

  /**
   * Returns the stored list directly, not a copy.
   */
  public final List<fu0> s() {
    return zze;
  }


  public final xt0 t() {
    // Returns the xt0 default when zzf is null.
    return zzf == null ? xt0.u() : zzf;
  }
}
