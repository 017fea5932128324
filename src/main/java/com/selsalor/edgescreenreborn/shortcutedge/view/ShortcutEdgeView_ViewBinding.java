/*
 * Fills ShortcutEdgeView's four @BindView fields from the inflated layout by id, checking each
 * against its declared type. A missing id or wrong view type throws while the view is being
 * constructed, not when the field is first used.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class ShortcutEdgeView_ViewBinding implements Unbinder {
    public ShortcutEdgeView_ViewBinding(ShortcutEdgeView shortcutEdgeView, View view) {
        shortcutEdgeView.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        shortcutEdgeView.btnEdit = Utils.findRequiredViewAsType(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        shortcutEdgeView.roundConstrainView = Utils.findRequiredViewAsType(view, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
        shortcutEdgeView.guildLine = Utils.findRequiredViewAsType(view, R.id.guideline, "field 'guildLine'", Guideline.class);
    }
    /**
     * unbind() leaves all four fields pointing at their views.
     */
    @Override public void unbind() {}
}
