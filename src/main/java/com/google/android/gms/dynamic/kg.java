package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * androidx.recyclerview.widget.DefaultItemAnimator.
 */
public class kg extends DefaultItemAnimator {
}
