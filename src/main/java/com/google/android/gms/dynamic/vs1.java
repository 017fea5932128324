/*
 * Passes a finished task's outcome to the held callback: the result goes to b on success, and the
 * exception goes to a otherwise. It always returns null.
 */
package com.google.android.gms.dynamic;

public class vs1 implements rf1 {
    public final zf1 a;

    public vs1(zf1 callback) {
        this.a = callback;
    }

    @Override
    public Object a(yf1 task) {
        if (task.l()) {
            this.a.b(task.i());
        } else {
            Exception exception = task.h();
            this.a.a(exception);
        }
        return null;
    }
}
