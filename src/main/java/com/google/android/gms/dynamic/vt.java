/*
 * Model loader that returns the model itself as its data. It accepts every model, because b
 * returns true. Each load result pairs a ty key made from the model with a fetcher that hands the
 * same model straight back and reports LOCAL as its data source.
 */
package com.google.android.gms.dynamic;

public class vt<Model> implements nt<Model, Model> {
    public static final vt<?> a = new vt<>();


    /**
     * Fetcher with no I/O: it holds the model, so cleanup and cancel have nothing to release.
     */
    public static class b<Model> implements kq<Model> {
        public final Model l;

        public b(Model model) {
            this.l = model;
        }

        @Override
        public Class<Model> a() {
            // The data class is the model's runtime class, so a null model would throw here.
            return (Class<Model>) l.getClass();
        }

        @Override
        public void b() {
        }

        @Override
        public pp c() {
            return pp.LOCAL;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void e(bp ignored, kq.a<? super Model> callback) {
            // Delivers the model at once on the calling thread; the priority argument is not used.
            callback.f(this.l);
        }
    }

    public static class a<Model> implements ot<Model, Model> {
        public static final vt.a<?> a = new vt.a<>();

        @Deprecated
        public a() {
        }

        @Override
        public nt<Model, Model> b(rt ignored) {
            // Factory that ignores the rt argument and returns the one shared loader through an
            // unchecked cast.
            return (nt<Model, Model>) vt.a;
        }
    }

    @Deprecated
    public vt() {
    }

    @Override
    public nt.a<Model> a(Model model, int i, int i2, cq ignored) {
        return new nt.a<>(new ty(model), new b<>(model));
    }

    @Override
    public boolean b(Model model) {
        return true;
    }
}
