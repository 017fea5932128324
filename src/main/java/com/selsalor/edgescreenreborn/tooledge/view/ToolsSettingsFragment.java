/*
 * Adds two colour rows to the shared style editor for the tools edge. rows() inflates
 * include_tool_colors into the list that holds tvSaveData, just before it, and keeps both rows;
 * load() then sets their click listeners and subscribes ru2 to the stored style. style() and
 * style(rj2) hold the style being edited, preview sends each change to ToolsSettingsActivity, and
 * grid() and edge() reach the tools page's views, or return null while toolFragment is unset.
 * rows() has to run before load(), because load() uses the two fields it fills.
 */
package com.selsalor.edgescreenreborn.tooledge.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.ru2;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;
import com.selsalor.edgescreenreborn.edgemain.customview.SettingsItem6;
import com.selsalor.edgescreenreborn.edgemain.view.EdgeStyleFragment;
import com.tools.reborn.edgescreen.R;
import io.reactivex.Single;

/**
 * Page 1 of the quick tools editor: how the edge looks, with the buttons' colours off and on
 * (bgColor1, bgColor2), shown at once on the tools page. ru2 shows the stored style.
 */
public class ToolsSettingsFragment extends EdgeStyleFragment {
    public SettingsItem6 bgColor1;
    public SettingsItem6 bgColor2;
    public rj2 edgeConfig;

    @Override
    public rj2 style() {
        return edgeConfig;
    }

    @Override
    public void style(rj2 style) {
        edgeConfig = style;
    }

    @Override
    public void preview(rj2 style) {
        ((ToolsSettingsActivity) getActivity()).updateEdgeSettings(style);
    }

    @Override
    public RecyclerView grid() {
        ToolFragment tools = ((ToolsSettingsActivity) getActivity()).toolFragment;
        return tools == null ? null : tools.rvSelectedApp;
    }

    @Override
    public RoundConstrainView edge() {
        ToolFragment tools = ((ToolsSettingsActivity) getActivity()).toolFragment;
        return tools == null ? null : tools.edgeView;
    }

    @Override
    public void rows(LayoutInflater inflater, View root) {
        ViewGroup list = (ViewGroup) tvSaveData.getParent();
        // Inserting at tvSaveData's own index places the rows just above it: if tvSaveData is
        // child 5, the rows go in at 5 and tvSaveData moves to 6.
        list.addView(inflater.inflate(R.layout.include_tool_colors, list, false), list.indexOfChild(tvSaveData));
        bgColor1 = root.findViewById(R.id.bg_color_1);
        bgColor2 = root.findViewById(R.id.bg_color_2);
    }

    @Override
    public void load(Single<rj2> stored) {
        bgColor1.setOnClickListener(this);
        bgColor2.setOnClickListener(this);
        stored.subscribe(new ru2(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bg_color_1) {
            // The picker starts from the current colour in edgeConfig.v, and the result is tied to
            // the row's id and the key BG_COLOR_1; the second row does the same with edgeConfig.w
            // and BG_COLOR_2.
            pickColor(this, R.id.bg_color_1, edgeConfig.v, "BG_COLOR_1");
        } else if (v.getId() == R.id.bg_color_2) {
            pickColor(this, R.id.bg_color_2, edgeConfig.w, "BG_COLOR_2");
        } else {
            // Every other view is handled by the shared editor's click handling.
            super.onClick(v);
        }
    }
}
