package com.selsalor.edgescreenreborn.compassedge.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.google.android.gms.dynamic.ViewFinder;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class CompassEdgeView_ViewBinding implements Unbinder {
    public CompassEdgeView_ViewBinding(CompassEdgeView compassEdgeView, View view) {
        // The quoted name identifies the field if the id is absent, so both compass layouts must
        // contain every id listed here.
        compassEdgeView.btnEdit = ViewFinder.findRequiredView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        compassEdgeView.roundConstrainView = ViewFinder.findRequiredView(view, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
        compassEdgeView.guildLine = ViewFinder.findRequiredView(view, R.id.guildLine, "field 'guildLine'", Guideline.class);
        compassEdgeView.compass_degreeCircle = ViewFinder.findRequiredView(view, R.id.compass_degreeCircle, "field 'compass_degreeCircle'", AppCompatImageView.class);
        compassEdgeView.compass = ViewFinder.findRequiredView(view, R.id.compass, "field 'compass'", AppCompatImageView.class);
        compassEdgeView.compass_tvResult = ViewFinder.findRequiredView(view, R.id.compass_tvResult, "field 'compass_tvResult'", TextView.class);
        compassEdgeView.rulerView = ViewFinder.findRequiredView(view, R.id.rulerView, "field 'rulerView'", RulerView.class);
        compassEdgeView.rulerViewUnitChange = ViewFinder.findRequiredView(view, R.id.ruler_change_unit, "field 'rulerViewUnitChange'", TextView.class);
        compassEdgeView.btnChange = ViewFinder.findRequiredView(view, R.id.btn_change, "field 'btnChange'", TextView.class);
        compassEdgeView.compassView = ViewFinder.findRequiredView(view, R.id.compassView, "field 'compassView'", LinearLayout.class);
    }

    /**
     * Fields are not cleared here, so views stay referenced after unbinding.
     */
    @Override
    public void unbind() {
    }
}
