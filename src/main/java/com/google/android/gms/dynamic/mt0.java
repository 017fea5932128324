/*
 * Predicate that returns true for 1, mapped to ot0.RADS, and for 2, mapped to ot0.PROVISIONING,
 * and false for any other value.
 */
package com.google.android.gms.dynamic;

public final class mt0 implements fx0 {
    public static final fx0 a = new mt0();

    @Override
    public final boolean a(int i) {
        ot0 type;
        if (i != 1) {
            type = i != 2 ? null : ot0.PROVISIONING;
        } else {
            type = ot0.RADS;
        }
        return type != null;
    }
}
