package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The apps of the dual apps panel: badged icon and label, sized and coloured by the edge's
 * settings h. A tap calls f.e(position) on the panel.
 */
public class sf2 extends RecyclerView.Adapter<sf2.a> {
    public final Context d;
    public final ArrayList<p72> e;
    public final m72 f;
    public rj2 h;
    /** The icon's size from h.p, made once. */
    public RelativeLayout.LayoutParams i;

    public sf2(Context context, ArrayList<p72> items, rj2 settings, m72 listener) {
        this.d = context;
        this.e = items;
        this.h = settings;
        this.f = listener;
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(R.layout.cv_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        p72 app = e.get(position);
        if (i == null) {
            i = new RelativeLayout.LayoutParams(rq2.n(h.p), rq2.n(h.p));
        }
        holder.F.setLayoutParams(i);
        holder.F.setImageDrawable(app.e);
        holder.G.setVisibility(h.t ? View.VISIBLE : View.GONE);
        holder.G.setTextSize(h.n);
        holder.G.setTextColor(h.o);
        holder.G.setText(app.d);
        holder.itemView.setOnClickListener(v -> f.e(holder.getAdapterPosition()));
    }

    public static class a extends RecyclerView.ViewHolder {
        public final ImageView F;
        public final TextView G;

        public a(View view) {
            super(view);
            this.F = view.findViewById(R.id.icon_app);
            this.G = view.findViewById(R.id.tv_app_name);
        }
    }
}
