/*
 * jr0 subclass that, when a() runs, reports the activity-started event for p to the listener
 * q.l.j. It passes p wrapped in ua0 along with the inherited value m.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;

import java.util.Objects;

public final class mr0 extends jr0 {
    public final Activity p;
    public final tr0 q;

    public mr0(tr0 task, Activity activity) {
        super(task.l, true);
        this.q = task;
        this.p = activity;
    }

    @Override // com.google.android.gms.dynamic.jr0
    public final void a() {
        cq0 listener = this.q.l.j;
        // A null listener throws NullPointerException with "null reference".
        Objects.requireNonNull(listener, "null reference");
        listener.onActivityStarted(new ua0<>(this.p), this.m);
    }
}
