/*
 * Identity function on rj2, shared as the single instance l; a map step through it passes each
 * style on unchanged.
 */
package com.google.android.gms.dynamic;

import io.reactivex.functions.Function;

/**
 * The music panel takes its edge's stored style as it is.
 */
public final class MusicStyleMapper implements Function<rj2, rj2> {
    public static final MusicStyleMapper l = new MusicStyleMapper();

    @Override
    public rj2 apply(rj2 style) {
        return style;
    }
}
