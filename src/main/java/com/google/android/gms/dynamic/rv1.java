/*
 * Trims stack traces to at most maxDepth elements by keeping the start and the end of the trace;
 * an array of that length or shorter is returned as the same array.
 */
package com.google.android.gms.dynamic;

public class rv1 implements tv1 {
    public final int maxDepth;

    public rv1(int i) {
        this.maxDepth = i;
    }

    @Override
    public StackTraceElement[] a(StackTraceElement[] stackTraceElementArr) {
        int length = stackTraceElementArr.length;
        int i = this.maxDepth;
        if (length <= i) {
            return stackTraceElementArr;
        }
        // The head keeps the extra element when maxDepth is odd: maxDepth 5 on 10 frames copies
        // frames 0 to 2 and then frames 8 and 9.
        int i2 = i / 2;
        int i3 = i - i2;
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[i];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, i3);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - i2, stackTraceElementArr2, i3, i2);
        return stackTraceElementArr2;
    }
}
