/*
 * Declares the fetcher calls. e loads data for a priority and hands it to the callback's f. b and
 * cancel end the work, and a and c describe the data.
 */
package com.google.android.gms.dynamic;

// Stands in for Glide's DataFetcher (a = getDataClass, b = cleanup, c = getDataSource,
// e = loadData), as bt and vt use it.
public interface kq<T> {
    Class<T> a();

    void b();

    void cancel();

    pp c();

    void e(bp priority, a<? super T> callback);

    // Glide's DataFetcher.DataCallback (f = onDataReady).
    interface a<T> {
        void f(T data);
    }
}
