/*
 * Thread factory, shared through INSTANCE, that gives every thread it creates the name
 * heartbeat-information-executor.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.ThreadFactory;

public final class rw1 implements ThreadFactory {
    public static final rw1 INSTANCE = new rw1();

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = uw1.a;
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
