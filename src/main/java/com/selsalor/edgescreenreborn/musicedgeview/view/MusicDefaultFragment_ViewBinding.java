/*
 * Fills the fragment's progress bar, loading label and list from the inflated view by id. A
 * missing view, or one of another type, makes findRequiredViewAsType throw with the field named in
 * its message. The empty unbind leaves these fields set.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;

public class MusicDefaultFragment_ViewBinding implements Unbinder {
    public MusicDefaultFragment_ViewBinding(MusicDefaultFragment fragment, View view) {
        fragment.progressLoading = Utils.findRequiredViewAsType(view, R.id.process_bar, "field 'progressLoading'", ProgressBar.class);
        fragment.tvLoading = Utils.findRequiredViewAsType(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_choose_app, "field 'recyclerView'", RecyclerView.class);
    }
    @Override public void unbind() {}
}
