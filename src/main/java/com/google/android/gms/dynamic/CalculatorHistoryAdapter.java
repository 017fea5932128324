/*
 * Binds each CalculatorHistoryItem to a row, coloured and sized from the style f; M swaps in a new
 * list and redraws every row. The holder class a is inner, so a tap reads the adapter's current
 * list e and hands that item's expression to the view d.
 */
package com.google.android.gms.dynamic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The calculator history: each row shows an expression and its result; a tap puts the expression
 * back on the display.
 */
public class CalculatorHistoryAdapter extends RecyclerView.Adapter<CalculatorHistoryAdapter.a> {
    public final CalculatorEdgeView d;
    public List<CalculatorHistoryItem> e;
    public final rj2 f;

    public CalculatorHistoryAdapter(CalculatorEdgeView view, ArrayList<CalculatorHistoryItem> history, rj2 style) {
        this.d = view;
        this.e = history;
        this.f = style;
    }

    public void M(List<CalculatorHistoryItem> history) {
        e = history;
        // notifyDataSetChanged rebinds every row, since no finer change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new a(LayoutInflater.from(d.context).inflate(R.layout.item_calculator_history, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        CalculatorHistoryItem item = e.get(position);
        holder.t.setText(item.a);
        holder.u.setText(item.b);
        holder.t.setTextColor(f.o);
        holder.u.setTextColor(f.o);
        holder.t.setTextSize(f.n);
        // Sizes are in sp; the result is 2 sp larger than its expression.
        holder.u.setTextSize(f.n + 2);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so M may be given null.
        return e == null ? 0 : e.size();
    }

    public class a extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView t;
        public final TextView u;

        public a(View view) {
            super(view);
            t = view.findViewById(R.id.tv_history_expression);
            u = view.findViewById(R.id.tv_history_result);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // During layout changes or after removal the position is NO_POSITION, and the tap is
            // dropped.
            if (position != RecyclerView.NO_POSITION) {
                // the loaded expression is edited further, not cleared by the next key
                d.justEvaluated = false;
                d.setText(e.get(position).a);
            }
        }
    }
}
