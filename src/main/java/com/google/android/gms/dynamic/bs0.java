/*
 * Message type with four optional fields. Methods s, u, w and y test presence bits 1, 2, 4 and 8
 * in zza; C is the only method here that sets a bit, setting bit 8 together with zzh. Methods t
 * and v return default instances in place of null nested messages.
 */
package com.google.android.gms.dynamic;

public final class bs0 extends cx0<bs0, as0> implements fy0 {
  private static final bs0 zzi;
  private int zza;
  private ls0 zze;
  private fs0 zzf;
  private boolean zzg;
  private String zzh = "";

  // Hooks used by the generated-message runtime, selected by method index.
  @Override
  public final Object r(int method, Object firstArg, Object secondArg) {
    // Method index 1 returns byte 1, 3 returns a descriptor built from the default instance and
    // the field array, 4 returns a new message, 5 returns a builder and 6 returns the default
    // instance. Index 2 and any other index return null.
    switch (method - 1) {
      case 0: {
        return ((byte) 1);
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] fields =
                {"", "", "", "", ""};
        return new ny0(zzi, "", fields);
      }
      case 3: {
        return new bs0();
      }
      case 4: {
        return new as0(null);
      }
      case 5: {
        return zzi;
      }
    }

    return null;
  }

  public static bs0 A() {
    return zzi;
  }

  public static bs0 B() {
    return zzi;
  }

  /**
   * Sets bit 8 so that y() reports zzh as present.
   */
  public static void C(bs0 message, String value) {

    message.zza |= 8;
    message.zzh = value;
  }

  static {
    // Creates the single default instance and registers it with cx0 when the class loads. A, B and
    // index 6 of r all return this instance.
    cx0.q(bs0.class, zzi = new bs0());
  }

  public final boolean s() {
    return (zza & 1) != 0;
  }

  public final ls0 t() {
    return zze == null ? ls0.A() : zze;
  }

  public final boolean u() {
    return (zza & 2) != 0;
  }

  public final fs0 v() {
    return zzf == null ? fs0.C() : zzf;
  }

  public final boolean w() {
    return (zza & 4) != 0;
  }

  public final boolean x() {
    return zzg;
  }

  public final boolean y() {
    return (zza & 8) != 0;
  }

  public final String z() {
    return zzh;
  }
}
