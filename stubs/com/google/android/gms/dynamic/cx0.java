package com.google.android.gms.dynamic;

// Stand-in for GeneratedMessageLite of the measurement SDK's protobuf-lite: r = dynamicMethod
// (1 to 6: is initialized, set it, message info, new instance, new builder, default instance),
// q = registerDefaultInstance (nothing here looks one up), k and l = mutableCopy,
// m = createBuilder.
public abstract class cx0<M, B> {
    public abstract Object r(int method, Object firstArg, Object secondArg);

    public static void q(Class<?> type, cx0<?, ?> defaultInstance) {
    }

    /**
     * Copies into a list of default capacity, while protobuf-lite's mutableCopy asks for 10 when
     * empty, else twice the size.
     */
    public static hx0 k(hx0 list) {
        tx0 copy = new tx0();
        copy.addAll(list);
        return copy;
    }

    public static <E> ix0<E> l(ix0<E> list) {
        int size = list.size();
        return list.k(size == 0 ? 10 : size * 2);
    }

    @SuppressWarnings("unchecked")
    public final B m() {
        return (B) r(5, null, null);
    }
}
