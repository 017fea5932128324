/*
 * Size-bounded cache built on az that measures each resource with its b() value and counts a null
 * resource as 1. When az calls c with a key and a resource, the resource goes to the listener's
 * f_2.a with true, provided both a listener and a resource are present.
 */
package com.google.android.gms.dynamic;

public class vs extends az implements ws {

    public ws.a d;

    public vs(long j) {
        super(j);
    }

    @Override
    public int b(Object obj) {
        vr resource = (vr) obj;
        return resource == null ? 1 : resource.b();
    }

    @Override
    public void c(Object obj, Object obj2) {
        zp key = (zp) obj;
        vr resource = (vr) obj2;
        ws.a listener = this.d;
        if (listener != null) {
            if (resource == null) {
                return;
            }
            ((kr) listener).f_2.a(resource, true);
        }
    }
}
