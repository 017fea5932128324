/*
 * Handles ax0 messages for pw0: a accepts an event only when it is an ax0 instance, while b and c
 * cast the event to ax0 and read its zza extensions field.
 */
package com.google.android.gms.dynamic;

public final class qw0 extends pw0 {
    @Override // com.google.android.gms.dynamic.pw0
    public final boolean a(ey0 event) {
        return event instanceof ax0;
    }

    @Override // com.google.android.gms.dynamic.pw0
    public final tw0 b(Object event) {
        ax0 message = (ax0) event;
        tw0 extensions = message.zza;
        throw null;
    }

    @Override // com.google.android.gms.dynamic.pw0
    public final void c(Object event) {
        ax0 message = (ax0) event;
        tw0 extensions = message.zza;
        throw null;
    }
}
