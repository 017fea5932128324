/*
 * Each emitted settings value restyles the compass view in place: it rounds the container, sets
 * the background, sets the text colours of the buttons, result and ruler, and sets the text sizes,
 * then ends with a ruler redraw.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.compassedge.view.CompassEdgeView;

import io.reactivex.functions.Consumer;

/**
 * Styles the compass panel from its edge settings. Side 1 rounds the left corners at guideline u;
 * the other side rounds the right corners and mirrors the guideline.
 */
public final class CompassEdgeConsumer implements Consumer<rj2> {
    public final CompassEdgeView a;

    public CompassEdgeConsumer(CompassEdgeView view) {
        this.a = view;
    }

    @Override
    public void accept(rj2 style) {
        CompassEdgeView view = a;
        view.roundConstrainView.roundSide(view.waitingType, style.q, view.guildLine, style.u);
        view.roundConstrainView.setBackgroundColor(style.r);
        view.btnEdit.setTextColor(style.o);
        view.btnEdit.setBackgroundColor(style.v);
        view.compass_tvResult.setTextColor(style.o);
        // The result text is 6 sp larger than the rest: with n = 12 it gets 18 while the buttons
        // get 12.
        view.compass_tvResult.setTextSize(style.n + 6);
        view.btnChange.setTextColor(style.o);
        view.btnChange.setTextSize(style.n);
        view.rulerViewUnitChange.setTextColor(style.o);
        view.rulerViewUnitChange.setTextSize(style.n);
        view.rulerView.paint.setColor(style.o);
        // Paint takes pixels, not sp, so n is scaled by scaledDensity: n = 12 at 2.0 gives 24 px.
        // The invalidate below then redraws with the new paint.
        view.rulerView.paint.setTextSize(style.n * view.getResources().getDisplayMetrics().scaledDensity);
        view.rulerView.invalidate();
    }
}
