/*
 * Runs a named command by looking the name up in the scope and calling the value found, if that
 * value is an mo0.
 */
package com.google.android.gms.dynamic;

import java.util.List;

public final class mp0 extends zo0 {
    @Override // com.google.android.gms.dynamic.zo0
    public final so0 a(String str, nt0 scope, List<so0> list) {
        // A null, empty or unknown name throws IllegalArgumentException before any lookup.
        if (str == null || str.isEmpty() || !scope.d(str)) {
            throw new IllegalArgumentException(String.format("Command not found: %s", str));
        }
        so0 value = scope.g(str);
        if (value instanceof mo0) {
            return ((mo0) value).a(scope, list);
        }
        // A name that is bound to a value other than an mo0 also throws.
        throw new IllegalArgumentException(String.format("Function %s is not defined", str));
    }
}
