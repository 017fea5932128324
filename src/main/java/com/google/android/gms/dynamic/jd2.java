/*
 * Cancel handler of the rating dialog. It passes the checkbox state to the builder's h callback,
 * then dismisses dialog b.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.CheckBox;

/**
 * Cancel of the rating dialog.
 */
public final class jd2 implements View.OnClickListener {
    public final sd2.a l;
    public final CheckBox m;

    public jd2(sd2.a builder, CheckBox checkBox) {
        this.l = builder;
        this.m = checkBox;
    }

    @Override
    public void onClick(View view) {
        l.h.a(m.isChecked());
        l.b.dismiss();
    }
}
