/*
 * Contract for registering a typed listener for an event class together with an executor.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.Executor;

public interface qw1 {
    <T> void a(Class<T> eventType, Executor executor, ow1<? super T> listener);
}
