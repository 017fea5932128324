/*
 * Position i always shows labels[i], and that same number is passed to the listeners, so the
 * listeners and the array must agree on key order. Both e and f are the one CalculatorEdgeView
 * given to the constructor.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;
import com.tools.reborn.edgescreen.R;

/**
 * The calculator keypad: one key per label, styled by g (label colour o, text size n). A tap
 * reports the key's position to e, a long press to f.
 */
public class CalculatorKeypadAdapter extends RecyclerView.Adapter<CalculatorKeypadAdapter.a> {
    public final Context d;
    public final String[] labels;
    /**
     * Not final, so a new style takes effect on the next bind.
     */
    public rj2 g;
    public final CalculatorKeyClickListener e;
    public final CalculatorKeyLongClickListener f;

    public CalculatorKeypadAdapter(Context context, String[] labels, rj2 style, CalculatorEdgeView listener) {
        this.d = context;
        this.labels = labels;
        this.g = style;
        // One object serves both roles, so CalculatorEdgeView implements both listener interfaces.
        this.e = listener;
        this.f = listener;
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(R.layout.item_calculator_key, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        holder.t.setText(labels[position]);
        holder.t.setTextColor(g.o);
        // Keys are 6 sp larger than the style's text size.
        holder.t.setTextSize(g.n + 6);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public class a extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView t;

        public a(View view) {
            super(view);
            t = view.findViewById(R.id.tv_key);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder without a position, as during layout changes, reports nothing.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                e.e(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                f.c(getAdapterPosition());
            }
            // Always returns true, which consumes the long press so no click follows it.
            return true;
        }
    }
}
