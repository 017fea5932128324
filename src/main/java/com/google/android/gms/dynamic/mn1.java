/*
 * Item-click handler for the popup list of the nn1 in l. It works out the clicked item, passes it
 * to nn1.a, forwards the click to nn1's own listener if one is set, and then dismisses the popup.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.AdapterView;

public class mn1 implements AdapterView.OnItemClickListener {
    public final nn1 l;

    public mn1(nn1 spinnerCompat) {
        this.l = spinnerCompat;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Object item;
        // A negative position means no row was given, so the popup's selected item is used
        // instead, or null when popup.c() is false.
        if (position < 0) {
            t3 popup = this.l.o;
            item = !popup.c() ? null : popup.q.getSelectedItem();
        } else {
            item = this.l.getAdapter().getItem(position);
        }
        nn1.a(this.l, item);
        AdapterView.OnItemClickListener onItemClickListener = this.l.getOnItemClickListener();
        if (onItemClickListener != null) {
            // A missing view or a negative position is replaced with the popup's selected view,
            // position and id. When c() is false these become null, -1 and Long.MIN_VALUE.
            if (v == null || position < 0) {
                t3 viewPopup = this.l.o;
                v = !viewPopup.c() ? null : viewPopup.q.getSelectedView();
                t3 positionPopup = this.l.o;
                position = !positionPopup.c() ? -1 : positionPopup.q.getSelectedItemPosition();
                t3 idPopup = this.l.o;
                id = !idPopup.c() ? Long.MIN_VALUE : idPopup.q.getSelectedItemId();
            }
            onItemClickListener.onItemClick(this.l.o.q, v, position, id);
        }
        // The popup is dismissed even when no listener is registered.
        this.l.o.dismiss();
    }
}
