/*
 * Continuation that receives app settings as a jv1 and returns a task. With settings, it passes
 * two tasks built from the held wr1's p field to b20.X0; with null settings, it logs a warning and
 * returns b20.P(null).
 */
package com.google.android.gms.dynamic;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class vr1 implements xf1 {
    public final wr1 b;
    public final Executor a;

    public vr1(wr1 crashHandler, Executor executor) {
        this.b = crashHandler;
        this.a = executor;
    }

    @Override
    public yf1 a(Object obj) {
        jv1 settings = (jv1) obj;
        if (settings != null) {
            // The second task is created with the executor given at construction.
            return b20.X0(Arrays.asList(new yf1[]{as1.b(this.b.p), this.b.p.n.h(this.a)}));
        }
        vq1.a.f("Received null app settings, cannot send reports at crash time.");
        return b20.P(null);
    }
}
