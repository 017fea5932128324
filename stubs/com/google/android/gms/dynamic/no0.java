package com.google.android.gms.dynamic;

import java.util.Iterator;

// Stand-in for the measurement SDK's tag runtime's iterator over property names as string values.
public final class no0 implements Iterator<so0> {
    public final Iterator<String> a;

    public no0(Iterator<String> names) {
        this.a = names;
    }

    @Override
    public boolean hasNext() {
        return a.hasNext();
    }

    @Override
    public so0 next() {
        return new wo0(a.next());
    }
}
