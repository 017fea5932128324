package com.google.android.gms.dynamic;

import androidx.work.impl.WorkDatabase;

public class mn implements Runnable {
    public static final String l = ok.e("StopWorkRunnable");
    public hl m;
    public String n;

    public mn(hl processor, String workSpecId) {
        this.m = processor;
        this.n = workSpecId;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = m.f_2;
        ym workSpecDao = workDatabase.p();
        workDatabase.c();
        // The finally block makes sure g() runs even if reading the state or stopping throws. l()
        // is only reached when neither of them throws.
        try {
            // Only work that is RUNNING is moved back to ENQUEUED. Work in any other state keeps
            // its state.
            if (((zm) workSpecDao).e(n) == uk.RUNNING) {
                ((zm) workSpecDao).n(uk.ENQUEUED, n);
            }
            boolean stopWork = m.i.d(n);
            ok.c().a(l, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", n, stopWork));
            workDatabase.l();
        } finally {
            workDatabase.g();
        }
    }
}
