/*
 * Fills the eight annotated view fields of a CalendarEdgeView by looking each id up under the
 * given root and casting the view to the field's type. Utils.findRequiredViewAsType throws
 * IllegalStateException, naming the quoted field, when an id is absent or the view has another
 * type.
 */
package com.selsalor.edgescreenreborn.calendaredge.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RequestPermissionView;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class CalendarEdgeView_ViewBinding implements Unbinder {
    

    /**
     * The root must already hold the inflated layout; CalendarEdgeView calls
     * ButterKnife.bind(this, this), so the panel itself is the root.
     */
    public CalendarEdgeView_ViewBinding(CalendarEdgeView calendarView, View view) {
        
        calendarView.permissionView = Utils.findRequiredViewAsType(view, R.id.permissionView, "field 'permissionView'", RequestPermissionView.class);
        calendarView.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        calendarView.btnEdit = Utils.findRequiredViewAsType(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        calendarView.tvNoEvent = Utils.findRequiredViewAsType(view, R.id.tv_no_event, "field 'tvNoEvent'", TextView.class);
        calendarView.tvUpdate = Utils.findRequiredViewAsType(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        calendarView.btnAdd = Utils.findRequiredViewAsType(view, R.id.btn_event_create, "field 'btnAdd'", AppCompatImageView.class);
        calendarView.roundConstrainView = Utils.findRequiredViewAsType(view, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
        calendarView.guildLine = Utils.findRequiredViewAsType(view, R.id.guideline, "field 'guildLine'", Guideline.class);
    }
    
    /**
     * Leaves every field set, so the bound views stay referenced after unbinding.
     */
    @Override public void unbind() {}
}
