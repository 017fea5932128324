package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
 * The tools of a quick tools edge: each icon on a round button, coloured w while the tool is on
 * and v otherwise, and its label, styled by the edge settings h (icon size p, label shown t, size
 * n, colour o); a tap calls f.e(pos). i caches the icon size's layout params until h changes.
 */
public class kt2 extends RecyclerView.Adapter<kt2.a> {
    public final Context d;
    public final ArrayList<mt2> e;
    public final m72 f;
    public rj2 h;
    public LinearLayout.LayoutParams i;

    public kt2(Context context, ArrayList<mt2> tools, rj2 settings, m72 listener) {
        this.d = context;
        this.e = tools;
        this.h = settings;
        this.f = listener;
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(R.layout.cv_item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        mt2 tool = e.get(position);
        if (i == null) {
            i = new LinearLayout.LayoutParams(rq2.n(h.p), rq2.n(h.p));
        }
        holder.F.setLayoutParams(i);
        int padding = rq2.n(h.p) / 5;
        holder.F.setPadding(padding, padding, padding, padding);
        GradientDrawable button = new GradientDrawable();
        button.setShape(GradientDrawable.OVAL);
        button.setColor(tool.s ? h.w : h.v);
        holder.F.setBackground(button);
        holder.F.setSelected(tool.s);
        if (TextUtils.isEmpty(tool.q)) {
            holder.F.setImageDrawable(tool.r);
        } else {
            xo.d(d).o(tool.q).D(holder.F);
        }
        holder.G.setVisibility(h.t ? View.VISIBLE : View.GONE);
        holder.G.setTextSize(h.n);
        holder.G.setTextColor(h.o);
        holder.G.setText(tool.o);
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
            this.F = view.findViewById(R.id.icon_tool);
            this.G = view.findViewById(R.id.tv_tool_name);
        }
    }
}
