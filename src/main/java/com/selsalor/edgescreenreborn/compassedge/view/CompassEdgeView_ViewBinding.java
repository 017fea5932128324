/*
 * Fills each bound field of CompassEdgeView by finding its id under the given root view and
 * casting it to the field's type; ButterKnife.bind in that view's constructor reaches this class.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the quoted
 * field, so every id must exist in both compass layouts. unbind does nothing, so the fields stay
 * set.
 */
package com.selsalor.edgescreenreborn.compassedge.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class CompassEdgeView_ViewBinding implements Unbinder {
    /**
     * For CompassEdgeView the root is the view itself, since its constructor passes itself as both
     * target and source.
     */
    public CompassEdgeView_ViewBinding(CompassEdgeView compassEdgeView, View view) {
        compassEdgeView.btnEdit = Utils.findRequiredViewAsType(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        compassEdgeView.roundConstrainView = Utils.findRequiredViewAsType(view, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
        compassEdgeView.guildLine = Utils.findRequiredViewAsType(view, R.id.guildLine, "field 'guildLine'", Guideline.class);
        compassEdgeView.compass_degreeCircle = Utils.findRequiredViewAsType(view, R.id.compass_degreeCircle, "field 'compass_degreeCircle'", AppCompatImageView.class);
        compassEdgeView.compass = Utils.findRequiredViewAsType(view, R.id.compass, "field 'compass'", AppCompatImageView.class);
        compassEdgeView.compass_tvResult = Utils.findRequiredViewAsType(view, R.id.compass_tvResult, "field 'compass_tvResult'", TextView.class);
        compassEdgeView.rulerView = Utils.findRequiredViewAsType(view, R.id.rulerView, "field 'rulerView'", RulerView.class);
        compassEdgeView.rulerViewUnitChange = Utils.findRequiredViewAsType(view, R.id.ruler_change_unit, "field 'rulerViewUnitChange'", TextView.class);
        compassEdgeView.btnChange = Utils.findRequiredViewAsType(view, R.id.btn_change, "field 'btnChange'", TextView.class);
        compassEdgeView.compassView = Utils.findRequiredViewAsType(view, R.id.compassView, "field 'compassView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
