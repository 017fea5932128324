/*
 * Reuses ContactsEdgeAdapter's binding but passes it no click listener. Instead b, called with an
 * adapter position and the tapped view, opens a three-entry menu through SwapDragAdapter.menu,
 * which reports the choice to g.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The contacts editor's preview of the edge: as the panel, but a tap opens the item's menu
 * (rename, photo, remove: g.c, g.p, g.l) and a long press drags the contact to another place.
 */
public class ContactsPreviewAdapter extends ContactsEdgeAdapter implements SwapDragAdapter<ContactsEdgeAdapter.a> {
    public final PreviewItemActionListener g;

    public ContactsPreviewAdapter(Context context, ArrayList<zb2> items, rj2 settings, PreviewItemActionListener listener) {
        super(context, items, settings, null);
        this.g = listener;
    }

    @Override
    public void b(int pos, View view) {
        // RecyclerView gives NO_POSITION for an item that was removed or is mid-layout; such taps
        // are dropped.
        if (pos != RecyclerView.NO_POSITION) {
            SwapDragAdapter.menu(d, view, pos, g, R.string.change_label_name, R.string.contact_photo, R.string.contact_remove);
        }
    }
}
