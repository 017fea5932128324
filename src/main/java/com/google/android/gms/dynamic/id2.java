/*
 * Submit handler of the rating dialog built by sd2.a. The rating and checkbox are read at click
 * time, and the checkbox state is passed to whichever callback is chosen. Example: 3.5 stars goes
 * to i, 4.0 goes to g.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

/**
 * Submit of the rating dialog: four stars or more go to g, fewer to i; then it closes.
 */
public final class id2 implements View.OnClickListener {
    public final sd2.a l;
    public final RatingBar m;
    public final CheckBox n;

    public id2(sd2.a builder, RatingBar ratingBar, CheckBox checkBox) {
        this.l = builder;
        this.m = ratingBar;
        this.n = checkBox;
    }

    @Override
    public void onClick(View view) {
        if (m.getRating() >= 4f) {
            l.g.a(n.isChecked());
        } else {
            l.i.a(n.isChecked());
        }
        l.b.dismiss();
    }
}
