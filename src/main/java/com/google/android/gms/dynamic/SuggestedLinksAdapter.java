/*
 * Reuses LinkEdgeAdapter with a new default rj2 and null as the last argument, and overrides the
 * click hook b so that taps reach the editor's callback g.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The grid of suggested links a link edge's editor picks from; a tap calls g.i(pos).
 */
public class SuggestedLinksAdapter extends LinkEdgeAdapter {
    public final a g;

    public SuggestedLinksAdapter(Context context, ArrayList<zn2> links, a listener) {
        super(context, links, new rj2(), null);
        this.g = listener;
        // dark titles on the editor's light page
        h.o = 0xFF212121;
    }

    public interface a {
        void i(int pos);
    }

    @Override
    public void b(int pos, View view) {
        // NO_POSITION means the holder has no current position, so such a tap is dropped.
        if (pos != RecyclerView.NO_POSITION) {
            g.i(pos);
        }
    }
}
