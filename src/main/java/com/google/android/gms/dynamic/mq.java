/*
 * Registry that maps classes to lq.a factories. The map starts empty. The default factory a wraps
 * any object in b, which hands the object back unchanged, and b's b() does nothing.
 */
package com.google.android.gms.dynamic;

import java.util.HashMap;
import java.util.Map;

public class mq {
    public static final lq.a<?> a = new lq.a<Object>() {
        @Override
        public Class<Object> a() {
            // The default factory has no class, so asking it for one throws
            // UnsupportedOperationException.
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public lq<Object> b(Object obj) {
            return new b(obj);
        }
    };
    public final Map<Class<?>, lq.a<?>> b = new HashMap<>();

    public static final class b implements lq<Object> {
        public final Object a;

        public b(Object obj) {
            this.a = obj;
        }

        @Override
        public Object a() {
            return this.a;
        }

        @Override
        public void b() {
        }
    }
}
