/*
 * Passes the tool layout and view ids to EdgeItemAdapter and binds each tool. The icon gets
 * padding scaled from the style and an oval background whose colour and selected state follow
 * tool.s. The image comes from either a drawable or a source Glide loads.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The tools of a quick tools edge: each icon on a round button, coloured w while the tool is on
 * and v otherwise, and its label.
 */
public class ToolEdgeAdapter extends EdgeItemAdapter<mt2> {
    public ToolEdgeAdapter(Context context, ArrayList<mt2> tools, rj2 settings, EdgeItemClickListener listener) {
        super(context, tools, settings, listener, R.layout.cv_item_tool, R.id.icon_tool, R.id.tv_tool_name);
    }

    @Override
    public void bind(a holder, mt2 tool) {
        // One fifth of rq2.n(h.p): if rq2.n returns 50, each side gets 10, which shrinks the icon
        // inside its round button.
        int padding = rq2.n(h.p) / 5;
        holder.F.setPadding(padding, padding, padding, padding);
        // A new drawable on every bind, so recycled holders never share or keep another tool's
        // colour.
        GradientDrawable button = new GradientDrawable();
        button.setShape(GradientDrawable.OVAL);
        button.setColor(tool.s ? h.w : h.v);
        holder.F.setBackground(button);
        // The selected state follows tool.s, so drawables that react to state change along with
        // it.
        holder.F.setSelected(tool.s);
        // TextUtils.isEmpty treats null like "", so a missing q falls back to the drawable r.
        if (TextUtils.isEmpty(tool.q)) {
            holder.F.setImageDrawable(tool.r);
        } else {
            Glide.with(d).load(tool.q).into(holder.F);
        }
        holder.G.setText(tool.o);
    }
}
