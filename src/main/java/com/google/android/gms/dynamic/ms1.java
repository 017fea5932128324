/*
 * Shutdown hook for one named executor. It asks for an orderly shutdown, waits up to the given
 * timeout, and forces an immediate shutdown if the executor has not finished.
 */
package com.google.android.gms.dynamic;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ms1 extends nr1 {
    public final long n;
    public final TimeUnit o;
    public final String l;
    public final ExecutorService m;

    public ms1(String name, ExecutorService executor, long timeout, TimeUnit timeUnit) {
        super();
        this.l = name;
        this.m = executor;
        this.n = timeout;
        this.o = timeUnit;
    }

    @Override
    public void a() {
        try {
            vq1 logger = vq1.a;
            logger.b("Executing shutdown hook for " + l);
            m.shutdown();
            // awaitTermination returns false when the timeout runs out with tasks still active,
            // and shutdownNow is called only in that case.
            if (!m.awaitTermination(n, o)) {
                logger.b(l + " did not shut down in the allocated time. Requesting immediate shutdown.");
                m.shutdownNow();
            }
        } catch (InterruptedException unused) {
            vq1.a.b(String.format(Locale.US, "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.", l));
            m.shutdownNow();
        }
    }
}
