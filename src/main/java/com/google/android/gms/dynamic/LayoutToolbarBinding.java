/*
 * Wraps the views of layout_toolbar, found by id under a root that must be the Toolbar itself.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tools.reborn.edgescreen.R;

/**
 * View binding of layout_toolbar: a the toolbar, b its back button, c its title.
 */
public final class LayoutToolbarBinding {
    public final Toolbar a;
    public final TextView b;
    public final TextView c;

    public LayoutToolbarBinding(Toolbar toolbar, TextView back, TextView title) {
        this.a = toolbar;
        this.b = back;
        this.c = title;
    }

    public static LayoutToolbarBinding a(View view) {
        // A root that is not a Toolbar makes this cast throw ClassCastException. A missing id
        // leaves that field null rather than failing.
        Toolbar toolbar = (Toolbar) view;
        return new LayoutToolbarBinding(toolbar, toolbar.findViewById(R.id.toolbar_btn_back), toolbar.findViewById(R.id.toolbar_title));
    }
}
