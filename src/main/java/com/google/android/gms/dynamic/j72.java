package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The apps of a folder popup, styled as the edge's (settings h); a tap calls f.e(pos).
 */
public class j72 extends RecyclerView.Adapter<i72.a> {
    public final Context d;
    public final ArrayList<q72> e;
    public final m72 f;
    public final rj2 h;

    public j72(Context context, ArrayList<q72> apps, rj2 settings, m72 listener) {
        this.d = context;
        this.e = apps;
        this.h = settings;
        this.f = listener;
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public i72.a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new i72.a(LayoutInflater.from(d).inflate(R.layout.cv_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(i72.a holder, int position) {
        q72 app = e.get(position);
        holder.F.setLayoutParams(new RelativeLayout.LayoutParams(rq2.n(h.p), rq2.n(h.p)));
        holder.F.setImageDrawable(app.s);
        holder.G.setVisibility(h.t ? View.VISIBLE : View.GONE);
        holder.G.setTextSize(h.n);
        holder.G.setTextColor(h.o);
        holder.G.setText(app.r);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                f.e(pos);
            }
        });
    }
}
