/*
 * Tool adapter for the editor preview: it adds stable ids for dragging and replaces the tap action
 * with a popup menu.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The tools of a quick tools edge as its editor previews them. A tap opens a menu (rename, change
 * icon, remove) that calls g; a long press drags the tool to another place.
 */
public class EdgePreviewAdapter extends ToolEdgeAdapter implements SwapDragAdapter<ToolEdgeAdapter.a> {
    public final PreviewItemActionListener g;

    public EdgePreviewAdapter(Context context, ArrayList<mt2> tools, rj2 settings, PreviewItemActionListener listener) {
        super(context, tools, settings, null);
        this.g = listener;
        // the drag manager needs stable ids
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The tool's n serves as its id, so n must differ between the tools shown together.
        return e.get(position).n;
    }

    @Override
    public void b(int pos, View view) {
        if (pos != RecyclerView.NO_POSITION) {
            // The three entries are passed as string ids, and the chosen action goes to g with
            // pos; NO_POSITION taps are ignored.
            SwapDragAdapter.menu(d, view, pos, g, R.string.change_label_name, R.string.change_icon, R.string.remove_item);
        }
    }
}
