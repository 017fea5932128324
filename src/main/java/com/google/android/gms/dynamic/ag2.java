/*
 * Holds the shared NoOpListener instance as a z50 in field a.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.edgemain.view.NoOpListener;

public final class ag2 {
    public static final z50 a = NoOpListener.instance;
}
