/*
 * Binds a list of tools with ToolEdgeAdapter's holder and layout but without any edge style or
 * on/off state, and reports each tap by adapter position to the ActionListener.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * All the tools the quick tools editor can add, with their icons and labels; a tap calls
 * listener.onItemClick(pos).
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolEdgeAdapter.a> {
    public final Context context;
    /**
     * The caller's list, read on every count and bind, so changes to it need a notify call before
     * they show.
     */
    public final ArrayList<mt2> tools;
    public final ActionListener listener;

    public interface ActionListener {
        void onItemClick(int position);
    }

    public ToolsAdapter(Context context, ArrayList<mt2> tools, ActionListener listener) {
        this.context = context;
        this.tools = tools;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public ToolEdgeAdapter.a onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout and view ids as ToolEdgeAdapter, so both grids look alike.
        return new ToolEdgeAdapter.a(LayoutInflater.from(context).inflate(R.layout.cv_item_tool, parent, false), R.id.icon_tool, R.id.tv_tool_name);
    }

    @Override
    public void onBindViewHolder(ToolEdgeAdapter.a holder, int position) {
        mt2 tool = tools.get(position);
        GradientDrawable button = new GradientDrawable();
        button.setShape(GradientDrawable.OVAL);
        // One fixed colour for every tool, whatever the style or the tool's state.
        button.setColor(0xFF607D8B);
        holder.F.setBackground(button);
        // Always the drawable r; q is not consulted here.
        holder.F.setImageDrawable(tool.r);
        holder.G.setText(tool.o);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, so it stays right after inserts or moves;
            // NO_POSITION during a layout change is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos);
            }
        });
    }
}
