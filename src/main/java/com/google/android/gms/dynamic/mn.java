/*
 * Stops one piece of work by its spec id. Inside one database transaction it resets a RUNNING
 * state to ENQUEUED, asks the processor to stop the work, and logs whether the processor reported
 * a stop.
 */
package com.google.android.gms.dynamic;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

public class mn implements Runnable {
    public static final String l = Logger.tagWithPrefix("StopWorkRunnable");
    public WorkManagerImpl m;
    public String n;

    public mn(WorkManagerImpl processor, String workSpecId) {
        this.m = processor;
        this.n = workSpecId;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = m.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        // The finally block makes sure endTransaction() runs even if reading the state or stopping
        // throws. setTransactionSuccessful() is only reached when neither of them throws.
        try {
            // The state is changed only when it is RUNNING, so work in any other state keeps that
            // state.
            if (workSpecDao.getState(n) == WorkInfo.State.RUNNING) {
                workSpecDao.setState(WorkInfo.State.ENQUEUED, n);
            }
            // The stop request is made inside the transaction, so the state change is committed
            // only if this call returns without throwing.
            boolean stopWork = m.getProcessor().stopWork(n);
            Logger.get().debug(l, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", n, stopWork));
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
