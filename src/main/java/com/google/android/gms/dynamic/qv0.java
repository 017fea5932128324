package com.google.android.gms.dynamic;

// Drops suppressed exceptions instead of attaching them.
public final class qv0 extends mv0 {
    /**
     * Does nothing, so the suppressed throwable is dropped and the primary one is left unchanged.
     */
    @Override // com.google.android.gms.dynamic.mv0
    public final void a(Throwable throwable, Throwable suppressed) {
    }
}
