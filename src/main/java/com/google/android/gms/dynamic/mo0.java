/*
 * Abstract base for named values that can be called. It keeps its name in l and a string-keyed
 * property map in m, and subclasses do the call in a(scope, args).
 */
package com.google.android.gms.dynamic;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class mo0 implements so0, oo0 {
    public final String l;
    public final Map<String, so0> m = new HashMap<>();

    public abstract so0 a(nt0 scope, List<so0> list);

    public mo0(String str) {
        this.l = str;
    }

    @Override
    public final boolean i(String str) {
        return this.m.containsKey(str);
    }

    @Override
    public final so0 l(String str) {
        // A missing key returns so0.b, not null.
        return this.m.containsKey(str) ? this.m.get(str) : so0.b;
    }

    @Override
    public final void e(String str, so0 value) {
        // Storing null removes the key, so the map never holds null values.
        if (value == null) {
            this.m.remove(str);
        } else {
            this.m.put(str, value);
        }
    }

    @Override
    public final Iterator<so0> d() {
        // Iterates over the property names only, each one wrapped by no0.
        return new no0(this.m.keySet().iterator());
    }

    @Override
    public so0 q() {
        return this;
    }

    @Override
    public final String c() {
        return this.l;
    }

    @Override
    public final Boolean b() {
        // These values are fixed: b() is always true and f() is always NaN, whatever the name or
        // properties.
        return true;
    }

    @Override
    public final Double f() {
        return Double.NaN;
    }

    @Override
    public final so0 m(String str, nt0 scope, List<so0> list) {
        // "toString" returns the name as a wo0. Any other method name is passed to b20.i1 together
        // with this object, the scope and the arguments.
        if ("toString".equals(str)) {
            return new wo0(this.l);
        }
        return b20.i1(this, new wo0(str), scope, list);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two objects are equal only when both are mo0 and have equal non-null names. An object
        // with a null name equals only itself.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof mo0)) {
            return false;
        }
        String str = this.l;
        String str2 = ((mo0) obj).l;
        return str != null ? str.equals(str2) : false;
    }

    @Override
    public final int hashCode() {
        String str = this.l;
        // A null name hashes to 0, which matches the equals rule above.
        return 0 + (str == null ? 0 : str.hashCode());
    }
}
