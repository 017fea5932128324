package com.google.android.gms.dynamic;

public class qv1 implements tv1 {
    public final tv1[] a;
    public final rv1 b;

    public qv1(int depth, tv1... filters) {
        this.a = filters;
        this.b = new rv1(depth);
    }

    @Override
    public StackTraceElement[] a(StackTraceElement[] stackTrace) {
        // Traces of 1024 frames or fewer are returned as they are.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }

        // Each filter is tried on the original trace until one gets it down to the limit.
        StackTraceElement[] result = stackTrace;
        for (tv1 filter : a) {
            if (result.length <= 1024) {
                break;
            }

            // Filters do not chain: each one gets the original trace, not the previous result.
            result = filter.a(stackTrace);
        }

        // If no filter got under 1024 frames, b handles the last result.
        return result.length > 1024 ? b.a(result) : result;
    }
}
