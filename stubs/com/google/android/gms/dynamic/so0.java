package com.google.android.gms.dynamic;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// Stand-in for a value of the measurement SDK's tag runtime, as mo0 uses it: b = undefined;
// q = copy, c/b/f = as string/boolean/number, d = its property names, m = call a method.
public interface so0 {
    so0 b = new so0() {
    };

    default so0 q() {
        return this;
    }

    default String c() {
        return "undefined";
    }

    default Boolean b() {
        return false;
    }

    default Double f() {
        return Double.NaN;
    }

    default Iterator<so0> d() {
        return Collections.emptyIterator();
    }

    default so0 m(String name, nt0 scope, List<so0> args) {
        throw new IllegalArgumentException(String.format("%s is not a function", name));
    }
}
