/*
 * Protobuf-lite style message with one long, two strings, a long, a float and a double. It records
 * which fields have been set as bits in zza. Static methods on the class set or clear individual
 * fields, together with their presence bits. Callers can check presence through the boolean
 * accessors. Generic operations go through r, which returns the default instance, a fresh
 * instance, a builder or schema info.
 */
package com.google.android.gms.dynamic;

public final class vt0 extends cx0<vt0, ut0> implements fy0 {
    private static final vt0 zzk;
    /**
     * Presence bits: 1 for zze, 2 for zzf, 4 for zzg, 8 for zzh and 32 for zzj.
     */
    private int zza;
    private long zzh;
    private float zzi;
    private long zze;
    private double zzj;
    private String zzf = "";
    private String zzg = "";

    static {
        // The shared default instance is registered with cx0 before any other code in the class
        // can use it.
        vt0 defaultInstance = new vt0();
        zzk = defaultInstance;
        cx0.q(vt0.class, defaultInstance);
    }

    @Override
    public final Object r(int i, Object obj, Object obj2) {
        // i is one-based, so for example i = 4 gives ordinal 3 and returns a new empty message,
        // while unlisted values return null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            // Returning 1 reports the message as always initialized.
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new vt0();
            }
            if (ordinal == 4) {
                return new ut0((tt0) null);
            }
            if (ordinal != 5) {
                return null;
            }
            return zzk;
        }
        return new ny0(zzk, "", new Object[]{"", "", "", "", "", "", ""});
    }

    public static ut0 B() {
        // A builder is created from the default instance through cx0's m().
        return (ut0) zzk.m();
    }

    public static vt0 C() {
        return zzk;
    }

    public static void D(vt0 message, long value) {
        message.zza |= 1;
        message.zze = value;
    }

    public static void E(vt0 message, String value) {
        // getClass() throws NullPointerException on a null value before the presence bit or the
        // field is changed.
        value.getClass();
        message.zza |= 2;
        message.zzf = value;
    }

    public static void F(vt0 message, String value) {
        value.getClass();
        message.zza |= 4;
        message.zzg = value;
    }

    public static void G(vt0 message) {
        // -5 is every bit except 4, so only zzg's presence bit is cleared and the string goes back
        // to the default's value.
        message.zza &= -5;
        message.zzg = zzk.zzg;
    }

    public static void H(vt0 message, long value) {
        message.zza |= 8;
        message.zzh = value;
    }

    public static void I(vt0 message) {
        // -9 clears only bit 8, the presence bit for zzh.
        message.zza &= -9;
        message.zzh = 0L;
    }

    public static void J(vt0 message, double value) {
        message.zza |= 32;
        message.zzj = value;
    }

    public static void K(vt0 message) {
        // -33 clears only bit 32, the presence bit for zzj.
        message.zza &= -33;
        message.zzj = 0.0d;
    }

    public final double A() {
        return this.zzj;
    }

    /**
     * True once D has set zze, even if the value set was 0.
     */
    public final boolean s() {
        return (this.zza & 1) != 0;
    }

    public final long t() {
        return this.zze;
    }

    public final String u() {
        return this.zzf;
    }

    public final boolean v() {
        return (this.zza & 4) != 0;
    }

    public final String w() {
        return this.zzg;
    }

    public final boolean x() {
        return (this.zza & 8) != 0;
    }

    public final long y() {
        return this.zzh;
    }

    public final boolean z() {
        return (this.zza & 32) != 0;
    }
}
