/*
 * Holds a protobuf-lite style message made of two lists of longs and two message lists, one of at0
 * samples and one of tt0 tags. The static helpers change a given instance: each one first swaps
 * the target list for the result of cx0.k or cx0.l when the list reports itself immutable, and
 * only then appends or removes. Every instance starts with the same shared objects, tx0.m and
 * my0.m, so that swap has to come before any change. r is the per-operation dispatch used by the
 * cx0 base, and the static block registers the default instance with cx0.
 */
package com.google.android.gms.dynamic;

import java.util.List;

public final class rt0 extends cx0<rt0, qt0> implements fy0 {
    private static final rt0 DEFAULT_INSTANCE;
    private hx0 zza;
    private hx0 zze;
    private ix0<at0> zzf;
    private ix0<tt0> zzg;

    public static void addAllFirstLongs(rt0 metricBatch, Iterable iterable) {
        hx0 list = metricBatch.zza;
        // The l flag on the vv0 base marks the list as mutable; when it is false the list is
        // replaced before uv0.i adds the iterable's elements.
        if (!((vv0) list).l) {
            metricBatch.zza = cx0.k(list);
        }
        uv0.i(iterable, metricBatch.zza);
    }

    public static void clearFirstLongs(rt0 metricBatch) {
        // Resets the field to the shared tx0.m value rather than clearing in place, so other
        // instances that hold that object are left untouched.
        metricBatch.zza = tx0.m;
    }

    public static void addAllSecondLongs(rt0 metricBatch, Iterable iterable) {
        hx0 list = metricBatch.zze;
        if (!((vv0) list).l) {
            metricBatch.zze = cx0.k(list);
        }
        uv0.i(iterable, metricBatch.zze);
    }

    public static void clearSecondLongs(rt0 metricBatch) {
        metricBatch.zze = tx0.m;
    }

    public static void addAllSamples(rt0 metricBatch, Iterable iterable) {
        ix0 list = metricBatch.zzf;
        if (!list.zza()) {
            metricBatch.zzf = cx0.l(list);
        }
        uv0.i(iterable, metricBatch.zzf);
    }

    public static void removeSample(rt0 metricBatch, int i) {
        ix0 list = metricBatch.zzf;
        if (!list.zza()) {
            metricBatch.zzf = cx0.l(list);
        }
        // i must be a valid index into the replaced list.
        metricBatch.zzf.remove(i);
    }

    public static void addAllTags(rt0 metricBatch, Iterable iterable) {
        ix0 list = metricBatch.zzg;
        if (!list.zza()) {
            metricBatch.zzg = cx0.l(list);
        }
        uv0.i(iterable, metricBatch.zzg);
    }

    public static void removeTag(rt0 metricBatch, int i) {
        ix0 list = metricBatch.zzg;
        if (!list.zza()) {
            metricBatch.zzg = cx0.l(list);
        }
        metricBatch.zzg.remove(i);
    }

    @Override
    public final Object r(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: i of 1 yields the byte 1, 3 yields the ny0 schema info
        // naming at0 and tt0 as element classes, 4 a fresh rt0, 5 a new qt0 builder, 6 the default
        // instance, and any other value null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new ny0(DEFAULT_INSTANCE, "", new Object[]{"", "", "", at0.class, "", tt0.class});
        } else if (i2 == 3) {
            return new rt0();
        } else {
            if (i2 == 4) {
                return new qt0(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static qt0 newBuilder() {
        // Builders come from the default instance's m(), cast to qt0.
        return (qt0) DEFAULT_INSTANCE.m();
    }

    public static rt0 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static rt0 getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final int getTagsCount() {
        return this.zzg.size();
    }

    public final tt0 getTag(int i) {
        return this.zzg.get(i);
    }

    public final List<Long> getFirstLongs() {
        return this.zza;
    }

    public final int getFirstLongsCount() {
        return ((tx0) this.zza).size();
    }

    public final List<Long> getSecondLongs() {
        return this.zze;
    }

    public final int getSecondLongsCount() {
        return ((tx0) this.zze).size();
    }

    public final List<at0> getSamples() {
        return this.zzf;
    }

    public final int getSamplesCount() {
        return this.zzf.size();
    }

    public final at0 getSample(int i) {
        return this.zzf.get(i);
    }

    public final List<tt0> getTags() {
        return this.zzg;
    }

    static {
        // Registering through cx0.q ties this class to its default instance; getDefaultInstance
        // and newBuilder both rely on DEFAULT_INSTANCE being set here.
        rt0 metricBatch = new rt0();
        DEFAULT_INSTANCE = metricBatch;
        cx0.q(rt0.class, metricBatch);
    }

    public rt0() {
        // Both long fields share one tx0.m object and both message lists share my0.m, which is why
        // every mutator replaces a list before changing it.
        hx0 emptyLongs = tx0.m;
        this.zza = emptyLongs;
        this.zze = emptyLongs;
        ix0 emptyList = (ix0) my0.m;
        this.zzf = emptyList;
        this.zzg = emptyList;
    }
}
