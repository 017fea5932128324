/*
 * Weak reference to a Throwable that keeps a fixed hash and compares referents by identity, so it
 * can serve as a map or set key while its referent may be collected.
 */
package com.google.android.gms.dynamic;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class mn0 extends WeakReference<Throwable> {
    public final int a;

    public mn0(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // The identity hash is taken at construction, so hashCode stays the same after the
        // referent is cleared. A null referent throws here.
        this.a = System.identityHashCode(Objects.requireNonNull(referent, "The referent cannot be null"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != mn0.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        mn0 throwableReference = (mn0) obj;
        // Referents are compared with ==. Once both references are cleared, get() returns null for
        // each, so they are equal if their stored hashes match.
        return this.a == throwableReference.a && get() == throwableReference.get();
    }

    @Override
    public final int hashCode() {
        return this.a;
    }
}
