/*
 * RecyclerView adapter that shows one row per LightingAppItem in d, with an app icon, two text
 * labels, six colour swatches, a colour-count seek bar and an enable switch. onCreateViewHolder
 * inflates item_edge_lighting, and b looks up the row's child views once. onBindViewHolder copies
 * the item's values into those views and attaches listener objects that capture the row position
 * and the item. Every listener except the panel toggle also receives this adapter, so it can reach
 * the callback f and the helper M. M keeps the visible swatches in step with the item's colour
 * count.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.widget.EditableSeekBar;

import java.util.List;

public class mm2 extends RecyclerView.Adapter {

    /**
     * Receives the callbacks declared in a; it is set once in the constructor and never replaced.
     */
    public final a f;
    /**
     * Backing list: positions, stable ids and the item count are all read from it, so any change
     * to it must be followed by a RecyclerView notify call.
     */
    public List<LightingAppItem> d;
    public final Context e;
    /**
     * Glide options shared by every icon load in onBindViewHolder.
     */
    public final RequestOptions g;

    public mm2(List<LightingAppItem> items, Context context, a listener) {
        this.d = items;
        this.e = context;
        this.f = listener;
        g = new RequestOptions();
        // override(150) asks Glide to size each loaded icon to 150 by 150 pixels before it is
        // shown.
        g.override(150);
        // Stable ids require getItemId to return the same id for the same item across updates.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from item.a, so two items with equal a values would be treated as the same
        // row.
        return d.get(position).a;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position, and each distinct position inflates its own row.
        return position;
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new b(LayoutInflater.from(e).inflate(R.layout.item_edge_lighting, parent, false));
    }

    /**
     * Shows the first count swatches and hides the rest. For example, count 3 sets color1 to
     * color3 VISIBLE and color4 and color5 GONE, then breaks to the last line, which hides color6.
     * Count 6 shows all six and returns before that line. Any count outside 2 to 6, such as 0, 1
     * or 7, leaves every visibility as it was.
     */
    public final void M(int count, View color1, View color2, View color3, View color4, View color5, View color6) {
        switch (count) {
            case 2:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.GONE);
                color4.setVisibility(View.GONE);
                color5.setVisibility(View.GONE);
                break;
            case 3:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.GONE);
                color5.setVisibility(View.GONE);
                break;
            case 4:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.GONE);
                break;
            case 5:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.VISIBLE);
                break;
            case 6:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.VISIBLE);
                color6.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        // Reached only from cases 2 to 5, which break instead of returning.
        color6.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        b itemViewHolder = (b) viewHolder;
        LightingAppItem item = d.get(i);
        //set info app
        itemViewHolder.G.setText(item.b);
        itemViewHolder.H.setText(item.c);
        //set Icon
        if (TextUtils.isEmpty(item.m)) {
            itemViewHolder.F.setImageDrawable(item.n);
        } else {
            // Loads item.m with options g. If that request fails, the error request loads item.n
            // into the same ImageView instead.
            Glide.with(e).load(item.m).apply(g).error(Glide.with(e).load(item.n)).into(itemViewHolder.F);
        }

        //setup seekBar
        itemViewHolder.R.setOnEditableSeekBarChangeListener(new ColorCountChangeListener(this, itemViewHolder, item, i));
        //set color
        GradientDrawable drawable1 = (GradientDrawable) itemViewHolder.L.getBackground();
        // mutate() gives this swatch its own drawable state, so setColor does not recolour other
        // views whose backgrounds come from the same resource. Each of the six swatches repeats
        // this step before its colour is set.
        drawable1.mutate();
        drawable1.setColor(item.f);
        GradientDrawable drawable2 = (GradientDrawable) itemViewHolder.M.getBackground();
        drawable2.mutate();
        drawable2.setColor(item.g);
        GradientDrawable drawable3 = (GradientDrawable) itemViewHolder.N.getBackground();
        drawable3.mutate();
        drawable3.setColor(item.h);
        GradientDrawable drawable4 = (GradientDrawable) itemViewHolder.O.getBackground();
        drawable4.mutate();
        drawable4.setColor(item.i);
        GradientDrawable drawable5 = (GradientDrawable) itemViewHolder.P.getBackground();
        drawable5.mutate();
        drawable5.setColor(item.j);
        GradientDrawable drawable6 = (GradientDrawable) itemViewHolder.Q.getBackground();
        drawable6.mutate();
        drawable6.setColor(item.k);
        // The seek bar and M both get item.e, so when a row is bound the bar's value and the
        // number of visible swatches agree.
        itemViewHolder.R.setValue(item.e);

        M(item.e, itemViewHolder.L, itemViewHolder.M, itemViewHolder.N,
                itemViewHolder.O, itemViewHolder.P, itemViewHolder.Q);
        // The panel toggle gets only the holder, not the adapter or position.
        itemViewHolder.I.setOnClickListener(new ColorPanelToggleListener(itemViewHolder));
        // Each swatch has its own listener class, and each one is given the adapter, the bound
        // position i and the item.
        itemViewHolder.L.setOnClickListener(new LightingFirstColorClickListener(this, i, item));
        itemViewHolder.M.setOnClickListener(new LightingSecondColorClickListener(this, i, item));
        itemViewHolder.N.setOnClickListener(new LightingThirdColorClickListener(this, i, item));
        itemViewHolder.O.setOnClickListener(new LightingFourthColorClickListener(this, i, item));
        itemViewHolder.P.setOnClickListener(new LightingFifthColorClickListener(this, i, item));
        itemViewHolder.Q.setOnClickListener(new LightingSixthColorClickListener(this, i, item));
        //set enable
        itemViewHolder.S.setChecked(item.l);
        // The demo listener is given only the adapter and the position.
        itemViewHolder.J.setOnClickListener(new LightingDemoClickListener(this, i));
        itemViewHolder.K.setOnClickListener(new LightingToggleClickListener(this, item, itemViewHolder, i));
    }

    public interface a {
        // swatch number index (0 to 5) of the row at position was tapped
        void e(int position, LightingAppItem item, int index);

        // the row's colour count or its switch changed
        void h(LightingAppItem item);

        // the row's demo button
        void c(int position);
    }

    /**
     * Holds the row's child views, looked up once when the holder is created, so binding never
     * searches the layout again.
     */
    public static class b extends RecyclerView.ViewHolder {
        public EditableSeekBar R;
        public ImageView F;
        public TextView G;
        public TextView H;
        public View L;
        public View M;
        public View N;
        public View O;
        public View P;
        public View Q;
        public RelativeLayout K;
        public SwitchCompat S;
        public LinearLayout T;
        public TextView J;
        public TextView I;

        public b(View view) {
            super(view);
            // the field R hides the resource class, so ids are referenced with the full package
            F = view.findViewById(com.tools.reborn.edgescreen.R.id.icon_app);
            G = view.findViewById(com.tools.reborn.edgescreen.R.id.tv_app_name);
            H = view.findViewById(com.tools.reborn.edgescreen.R.id.tv_app_pack);
            J = view.findViewById(com.tools.reborn.edgescreen.R.id.btn_play_demo);
            I = view.findViewById(com.tools.reborn.edgescreen.R.id.hide_lighting_selection);
            K = view.findViewById(com.tools.reborn.edgescreen.R.id.rl_sellect_app_item);
            R = view.findViewById(com.tools.reborn.edgescreen.R.id.seekBar_num_color);
            L = view.findViewById(com.tools.reborn.edgescreen.R.id.color1);
            M = view.findViewById(com.tools.reborn.edgescreen.R.id.color2);
            N = view.findViewById(com.tools.reborn.edgescreen.R.id.color3);
            O = view.findViewById(com.tools.reborn.edgescreen.R.id.color4);
            P = view.findViewById(com.tools.reborn.edgescreen.R.id.color5);
            Q = view.findViewById(com.tools.reborn.edgescreen.R.id.color6);
            S = view.findViewById(com.tools.reborn.edgescreen.R.id.sw_enable_lighting);
            T = view.findViewById(com.tools.reborn.edgescreen.R.id.color_lighting_panel);
        }
    }
}
