/*
 * Reuses LinkEdgeAdapter's binding of links with the edge settings, passing null as its fourth
 * argument. It adds stable ids and a tap handler, b, that opens SwapDragAdapter.menu with three
 * string entries reporting to g.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The links of a link edge as its editor previews them. A tap opens a menu (edit, change icon,
 * remove) that calls g; a long press drags the link to another place.
 */
public class LinkPreviewAdapter extends LinkEdgeAdapter implements SwapDragAdapter<LinkEdgeAdapter.a> {
    public final PreviewItemActionListener g;

    public LinkPreviewAdapter(Context context, ArrayList<zn2> links, rj2 settings, PreviewItemActionListener listener) {
        super(context, links, settings, null);
        this.g = listener;
        // the drag manager needs stable ids
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The link's a field serves as its id, so two links with equal a would share one id.
        return e.get(position).a;
    }

    @Override
    public void b(int pos, View view) {
        // A holder that is no longer bound reports NO_POSITION, and that tap is ignored.
        if (pos != RecyclerView.NO_POSITION) {
            SwapDragAdapter.menu(d, view, pos, g, R.string.edit_item, R.string.change_icon, R.string.remove_item);
        }
    }
}
