/*
 * Applies each style emitted for the recorder edge: card shape and colour, four text views, the
 * timer at double size, the record button's tint, and the permission prompt's colour, click
 * handling and visibility.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.TextView;

import com.selsalor.edgescreenreborn.voicerecorder.view.RecordEdgeView;

import io.reactivex.functions.Consumer;

/**
 * Styles the recorder panel with each stored style of its edge (v colours the record button), and
 * shows the permission prompt while recording is not granted; a tap on it asks like any tap.
 */
public final class RecorderStyleConsumer implements Consumer<rj2> {
    public final RecordEdgeView a;

    public RecorderStyleConsumer(RecordEdgeView view) {
        this.a = view;
    }

    @Override
    public void accept(rj2 style) {
        RecordEdgeView view = a;
        // The strip on the right (waiting type 1) puts the card on the right, rounded on its left.
        view.roundConstrainView.roundSide(view.waitingType, style.q, view.guildLine, style.u);
        view.roundConstrainView.setBackgroundColor(style.r);
        for (TextView text : new TextView[]{view.btnEdit, view.btnStop, view.btnPauseResume, view.permissionView}) {
            text.setTextColor(style.o);
            text.setTextSize(style.n);
        }
        view.txtTimer.setTextColor(style.o);
        // The timer's text is twice n, so 14 becomes 28.
        view.txtTimer.setTextSize(style.n * 2);
        // mutate() gives this button its own drawable state, so the tint does not spread to other
        // views that share the same background.
        view.recordButton.getBackground().mutate().setTint(style.v);
        // Forcing the alpha bits to full makes the prompt opaque even when r is translucent.
        view.permissionView.setBackgroundColor(style.r | 0xFF000000);
        view.permissionView.setOnClickListener(view);
        // Decided again on every style, so the prompt hides once rq2.h(context) turns false.
        view.permissionView.setVisibility(rq2.h(view.context) ? View.VISIBLE : View.GONE);
    }
}
