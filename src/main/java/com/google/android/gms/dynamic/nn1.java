/*
 * AutoCompleteTextView that owns a t3 list popup made from the same context, plus a static helper
 * a that writes an item's selection string into the field.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

// Stands in for Material's MaterialAutoCompleteTextView (newer than the Material served here):
// o = its popup, a = updateText.
public class nn1 extends AppCompatAutoCompleteTextView {
    public final t3 o;

    public nn1(Context context) {
        super(context);
        o = new t3(context);
    }

    public static void a(nn1 view, Object item) {
        // Passing false to setText turns filtering off, so writing the chosen item does not reopen
        // the suggestion list.
        view.setText(view.convertSelectionToString(item), false);
    }
}
