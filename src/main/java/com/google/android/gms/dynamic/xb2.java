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
 * The contacts of a contacts edge: photo (f, else a placeholder) and name (c), sized and coloured
 * by the edge's settings h. A tap calls f.e(position) on the panel.
 */
public class xb2 extends RecyclerView.Adapter<xb2.a> {
    public final Context d;
    public final ArrayList<zb2> e;
    public final m72 f;
    public rj2 h;
    /** The photo's size from h.p, made once; cleared when h changes. */
    public LinearLayout.LayoutParams i;
    public final ov j;

    public xb2(Context context, ArrayList<zb2> items, rj2 settings, m72 listener) {
        this.d = context;
        this.e = items;
        this.h = settings;
        this.f = listener;
        this.j = new ov();
        this.j.b(150);
        // the drag manager of the editor's preview needs stable ids; new contacts have id 0
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(e.get(position));
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(R.layout.cv_item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        zb2 item = e.get(position);
        if (i == null) {
            int size = rq2.n(h.p);
            i = new LinearLayout.LayoutParams(size, size);
        }
        holder.u.setLayoutParams(i);
        holder.v.setVisibility(h.t ? View.VISIBLE : View.GONE);
        holder.v.setTextSize(h.n);
        holder.v.setTextColor(h.o);
        holder.v.setText(item.c);
        if (TextUtils.isEmpty(item.f)) {
            holder.u.setImageResource(R.drawable.ic_contact);
        } else {
            xo.d(d).o(item.f).L(j).A(xo.d(d).n(d.getDrawable(R.drawable.ic_contact))).D(holder.u);
        }
        holder.itemView.setOnClickListener(v -> f.e(holder.getAdapterPosition()));
    }

    public static class a extends AbstractDraggableItemViewHolder {
        public final ImageView u;
        public final TextView v;

        public a(View view) {
            super(view);
            u = view.findViewById(R.id.iv_contact_photo);
            v = view.findViewById(R.id.tv_contact_name);
        }
    }
}
