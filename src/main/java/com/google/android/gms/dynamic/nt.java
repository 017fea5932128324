/*
 * Loader contract: a builds the load data, a key plus a fetcher, for one model at a width, height
 * and options; b tells whether a model can be handled at all.
 */
package com.google.android.gms.dynamic;

// Stands in for Glide's ModelLoader (a = buildLoadData, b = handles), as bt, st and vt use it.
public interface nt<Model, Data> {
    a<Data> a(Model model, int width, int height, cq options);

    boolean b(Model model);

    // Glide's ModelLoader.LoadData: the key and the fetcher of one load.
    class a<Data> {
        public a(ty key, kq<Data> fetcher) {
        }
    }
}
