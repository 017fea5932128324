/*
 * ListPopupWindow that remembers its list view in q once shown; c reports whether the popup is
 * open.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

// androidx.appcompat.widget.ListPopupWindow: c = isShowing, q = the list of the shown popup.
public class t3 extends ListPopupWindow {
    public ListView q;

    public t3(Context context) {
        super(context);
    }

    public boolean c() {
        return isShowing();
    }

    @Override
    public void show() {
        super.show();
        // getListView is null until show() builds the popup, so q is read after super.show() and
        // stays null before the first show.
        q = getListView();
    }
}
