/*
 * RecyclerView adapter that shows each xr2 item as an app cell with an icon and an optional name
 * label. Icon size, label visibility, text size and colour come from the rj2 settings in h. Clicks
 * are passed to the listener through PanelItemClickListener. Item ids come from each item's m
 * field, so the adapter reports stable ids.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

public class vr2 extends RecyclerView.Adapter {

    public final Context d;
    public final ArrayList<xr2> e;
    public final EdgeItemClickListener f;
    public rj2 h;
    public final RequestOptions j;
    /**
     * Layout params taken from the first bound icon view, sized once, then set on every later
     * icon; while this is non-null, a change to h.p does not change the icon size.
     */
    public RelativeLayout.LayoutParams i;
    public long g = 0;

    public vr2(Context context, ArrayList<xr2> items, rj2 settings, EdgeItemClickListener listener) {
        this.d = context;
        this.e = items;
        this.h = settings;
        this.f = listener;
        RequestOptions options = new RequestOptions();
        // Glide scales requests with these options to 150 by 150 pixels, since override(int) sets
        // both width and height.
        options.override(150);
        this.j = options;
        // Stable ids require each item's m to be unique in the list, because getItemId returns it.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return this.e.size();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        a appVH = (a) holder;
        xr2 itemInfo = this.e.get(position);

        // The size is computed only on the first bind; later binds reuse the same params object.
        if (this.i == null) {
            int size = rq2.n(this.h.p);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) appVH.F.getLayoutParams();
            this.i = layoutParams;
            layoutParams.width = size;
            layoutParams.height = size;
        }
        appVH.F.setLayoutParams(this.i);

        // When h.t is false, the label is set to GONE, so it takes no space in the cell.
        if (this.h.t) {
            appVH.G.setVisibility(View.VISIBLE);

            appVH.G.setTextSize(this.h.n);
            appVH.G.setTextColor(this.h.o);
            appVH.G.setText(itemInfo.p);
        } else {
            appVH.G.setVisibility(View.GONE);
        }

        // A null or empty s shows drawable u directly; otherwise Glide loads s and falls back to
        // loading u if that request fails.
        if (TextUtils.isEmpty(itemInfo.s)) {
            appVH.F.setImageDrawable(itemInfo.u);
        } else {
            Glide.with(this.d)
                    .load(itemInfo.s)
                    .apply(this.j)
                    .error(Glide.with(this.d).load(itemInfo.u))
                    .into(appVH.F);
        }

        appVH.itemView.setOnTouchListener(PressDimTouchListener.l);
        // The listener keeps the position as it was at bind time, not the holder's current adapter
        // position.
        appVH.itemView.setOnClickListener(new PanelItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(this.d).inflate(R.layout.cv_item_app, parent, false));
    }

    @Override
    public long getItemId(int i) {
        return this.e.get(i).m;
    }

    /**
     * Holder that looks up the icon and name views once, so each bind does not call findViewById
     * again.
     */
    public static class a extends RecyclerView.ViewHolder {
        public ImageView F;
        public TextView G;

        public a(View view) {
            super(view);
            this.F = (ImageView) view.findViewById(R.id.icon_app);
            this.G = (TextView) view.findViewById(R.id.tv_app_name);
        }
    }
}
