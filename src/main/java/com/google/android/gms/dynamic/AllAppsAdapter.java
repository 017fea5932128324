/*
 * Builds each grid cell in code: a vertical LinearLayout with a square icon over a label of at
 * most two lines, bound to the o72 at that position. The list e is held by reference, so its owner
 * changes it and then notifies this adapter. Padding and icon size come from rq2.n.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The grid of the installed apps an edge editor picks from: icon and label; a tap calls
 * a.n(pos, app).
 */
public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.b> {
    public final Context d;
    public final ArrayList<o72> e;
    public final a f;

    public AllAppsAdapter(Context context, ArrayList<o72> apps, a listener) {
        this.d = context;
        this.e = apps;
        this.f = listener;
    }

    public interface a {
        void n(int pos, o72 app);
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public b onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(d);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = rq2.n(8);
        item.setPadding(pad, pad, pad, pad);
        // RecyclerView.LayoutParams with MATCH_PARENT width lets each cell fill its grid column.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(d);
        item.addView(icon, new LinearLayout.LayoutParams(rq2.n(48), rq2.n(48)));
        TextView label = new TextView(d);
        label.setGravity(Gravity.CENTER);
        label.setMaxLines(2);
        item.addView(label);
        return new b(item, icon, label);
    }

    @Override
    public void onBindViewHolder(b holder, int position) {
        o72 app = e.get(position);
        holder.F.setImageDrawable(app.t);
        holder.G.setText(app.p);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because items
            // may have moved since. NO_POSITION means the holder is no longer tied to an item, so
            // the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                f.n(pos, e.get(pos));
            }
        });
    }

    /**
     * Keeps the icon and label views so binding does no view lookups.
     */
    public static class b extends RecyclerView.ViewHolder {
        public final ImageView F;
        public final TextView G;

        public b(LinearLayout item, ImageView icon, TextView label) {
            super(item);
            this.F = icon;
            this.G = label;
        }
    }
}
