/*
 * Adds no code of its own to qw2 beyond declaring TouchController.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The floating button (qw2).
 */
public class FloatingWaitingView extends qw2 implements TouchController {
    public FloatingWaitingView(Context context) {
        super(context);
    }
}
