/*
 * Lets implementers write short methods a and b, while Glide's DataRewinder methods rewindAndGet
 * and cleanup are routed to them by default methods. The nested factory routes build and
 * getDataClass the same way.
 */
package com.google.android.gms.dynamic;

import com.bumptech.glide.load.data.DataRewinder;

// com.bumptech.glide.load.data.DataRewinder: a = rewindAndGet, b = cleanup.
public interface lq<T> extends DataRewinder<T> {
    T a();

    void b();

    @Override
    default T rewindAndGet() {
        return a();
    }

    @Override
    default void cleanup() {
        b();
    }

    // com.bumptech.glide.load.data.DataRewinder.Factory: a = getDataClass, b = build.
    interface a<T> extends DataRewinder.Factory<T> {
        Class<T> a();

        lq<T> b(T data);

        @Override
        default DataRewinder<T> build(T data) {
            // b returns an lq, which is already a DataRewinder, so it is returned as it is.
            return b(data);
        }

        @Override
        default Class<T> getDataClass() {
            return a();
        }
    }
}
