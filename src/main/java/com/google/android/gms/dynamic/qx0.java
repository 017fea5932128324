/*
 * Helper for list-valued fields stored at an offset inside a message object. a replaces the field
 * with an immutable form, choosing by the list's type: px0 lists supply their own through g, ky0
 * lists that are also ix0 are handled in place, lists already of the unmodifiable wrapper class
 * are left alone, and any other list is wrapped. b merges the list from a second message into the
 * first, first turning the target into a list that can grow.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class qx0 extends sx0 {
    /**
     * Runtime class of Collections.unmodifiableList output, used to recognise lists already
     * wrapped that way, which cannot be added to.
     */
    public static final Class<?> c = Collections.unmodifiableList(Collections.emptyList()).getClass();

    // Makes the list stored at the offset immutable.
    @Override
    public final void a(Object message, long offset) {
        Object unmodifiableList;
        List list = (List) mz0.m(message, offset);
        if (list instanceof px0) {
            unmodifiableList = ((px0) list).g();
        } else if (!c.isAssignableFrom(list.getClass())) {
            if (list instanceof ky0) {
                if (list instanceof ix0) {
                    ix0 protoList = (ix0) list;
                    // Calls a only when zza() returns true; either way the same list object stays
                    // in the field.
                    if (protoList.zza()) {
                        protoList.a();
                    }
                    return;
                }
            }
            unmodifiableList = Collections.unmodifiableList(list);
        } else {
            return;
        }
        mz0.e.p(message, offset, unmodifiableList);
    }

    // Appends the list stored in other to the one stored in message, copying it first when it cannot grow.
    @Override
    public final <E> void b(Object message, Object other, long offset) {
        List source = (List) mz0.m(other, offset);
        int size = source.size();
        List target = (List) mz0.m(message, offset);
        // An empty target is swapped for a new empty list of a matching kind, sized for the
        // source.
        if (target.isEmpty()) {
            if (target instanceof px0) {
                target = new ox0(size);
            } else if (target instanceof ky0 && (target instanceof ix0)) {
                target = ((ix0) target).k(size);
            } else {
                target = new ArrayList(size);
            }
            mz0.e.p(message, offset, target);
        } else {
            if (c.isAssignableFrom(target.getClass())) {
                ArrayList arrayList = new ArrayList(target.size() + size);
                arrayList.addAll(target);
                target = arrayList;
                mz0.e.p(message, offset, target);
            } else if (target instanceof hz0) {
                ox0 copy = new ox0(target.size() + size);
                copy.addAll(copy.size(), (hz0) target);
                target = copy;
                mz0.e.p(message, offset, target);
            } else if ((target instanceof ky0) && (target instanceof ix0)) {
                ix0 protoList = (ix0) target;
                if (!protoList.zza()) {
                    target = protoList.k(target.size() + size);
                    mz0.e.p(message, offset, target);
                }
            }
        }
        int targetSize = target.size();
        int sourceSize = source.size();
        // Elements are copied only when both lists are nonempty; for example, target [a] with
        // source [b, c] becomes [a, b, c].
        if (targetSize > 0 && sourceSize > 0) {
            target.addAll(source);
        }
        // When the target is empty, the source list object itself is stored in message, so both
        // messages then refer to the same list.
        if (targetSize > 0) {
            source = target;
        }
        mz0.e.p(message, offset, source);
    }
}
