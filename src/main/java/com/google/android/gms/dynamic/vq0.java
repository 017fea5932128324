/*
 * Checked exception whose only job is to wrap another throwable as its cause.
 */
package com.google.android.gms.dynamic;

public final class vq0 extends Exception {
    public vq0(Throwable cause) {
        super(cause);
    }
}
