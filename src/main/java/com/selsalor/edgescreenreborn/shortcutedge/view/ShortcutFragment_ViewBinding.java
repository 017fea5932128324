package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.vn;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

/**
 * fragment_select_shortcut, inflated in ShortcutFragment.V, must contain all five ids, because
 * binding runs right after that inflate.
 */
public class ShortcutFragment_ViewBinding implements Unbinder {
    public ShortcutFragment_ViewBinding(ShortcutFragment shortcutFragment, View view) {
        shortcutFragment.progressLoading = vn.b(view, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        shortcutFragment.rvAllApp = vn.b(view, R.id.rv_all_app, "field 'rvAllApp'", RecyclerView.class);
        shortcutFragment.rvSelectedApp = vn.b(view, R.id.rv_select_app, "field 'rvSelectedApp'", RecyclerView.class);
        shortcutFragment.btnSave = vn.b(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        shortcutFragment.edgeView = vn.b(view, R.id.edge_bg, "field 'edgeView'", RoundConstrainView.class);
    }
    @Override public void unbind() {}
}
