package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The links of a link edge panel: icon and title styled by the edge settings h (icon size p,
 * title shown t, size n, colour o); a tap calls f.e(pos). i caches the icon size's layout params
 * until h changes.
 */
public class xn2 extends RecyclerView.Adapter<xn2.a> {
    public final Context d;
    public final ArrayList<zn2> e;
    public final m72 f;
    public rj2 h;
    public LinearLayout.LayoutParams i;

    public xn2(Context context, ArrayList<zn2> links, rj2 settings, m72 listener) {
        this.d = context;
        this.e = links;
        this.h = settings;
        this.f = listener;
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(R.layout.cv_item_link, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        zn2 link = e.get(position);
        if (i == null) {
            i = new LinearLayout.LayoutParams(rq2.n(h.p), rq2.n(h.p));
        }
        holder.F.setLayoutParams(i);
        holder.G.setVisibility(h.t ? View.VISIBLE : View.GONE);
        holder.G.setTextSize(h.n);
        holder.G.setTextColor(h.o);
        holder.G.setText(link.b);
        if (TextUtils.isEmpty(link.d)) {
            holder.F.setImageResource(R.drawable.ic_link);
        } else {
            xo.d(d).o(link.d).D(holder.F);
        }
        holder.itemView.setOnClickListener(v -> b(holder.getAdapterPosition(), v));
    }

    /** A tap on the item at pos. */
    public void b(int pos, View view) {
        if (pos != RecyclerView.NO_POSITION) {
            f.e(pos);
        }
    }

    public static class a extends AbstractDraggableItemViewHolder {
        public final ImageView F;
        public final TextView G;

        public a(View view) {
            super(view);
            this.F = view.findViewById(R.id.icon_link);
            this.G = view.findViewById(R.id.tv_link_name);
        }
    }
}
