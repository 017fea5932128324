package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a generated message of the measurement SDK (an event: its params, name and two
// timestamps), as its builder bt0 uses it: D = a new instance, E/F/I = set/add/remove a param,
// J = set the name.
public final class ct0 {
    private final List<gt0> a = new ArrayList<>();
    private String b = "";
    private long c;
    private long d;

    public static ct0 D() {
        return new ct0();
    }

    public static void E(ct0 message, int index, gt0 value) {
        message.a.set(index, value);
    }

    public static void F(ct0 message, gt0 value) {
        message.a.add(value);
    }

    public static void I(ct0 message, int index) {
        message.a.remove(index);
    }

    public static void J(ct0 message, String value) {
        message.b = value;
    }

    public List<gt0> s() {
        return a;
    }

    public int t() {
        return a.size();
    }

    public gt0 u(int index) {
        return a.get(index);
    }

    public String v() {
        return b;
    }

    public long x() {
        return c;
    }

    public long z() {
        return d;
    }
}
