/*
 * This class adds only a constructor, so rw2 must supply every TouchController method.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The edge strip (rw2).
 */
public class WaitingEdgeView extends rw2 implements TouchController {
    public WaitingEdgeView(Context context) {
        super(context);
    }
}
