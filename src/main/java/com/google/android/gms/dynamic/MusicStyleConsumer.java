/*
 * Applies one style, each time the stream emits one, to every part of the music panel: card shape
 * and colour, text colour and size, icon tints and the time view's paint. It then keeps the style
 * as the permission callback and builds a fresh queue adapter with it, so queue rows created from
 * then on use the same style.
 */
package com.google.android.gms.dynamic;

import android.widget.ImageView;
import android.widget.TextView;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;

import io.reactivex.functions.Consumer;

/**
 * Styles the music panel with each stored style of its edge; the style also goes to the
 * permission prompt and to a new queue list.
 */
public final class MusicStyleConsumer implements Consumer<rj2> {
    public final MusicEdgeView a;

    public MusicStyleConsumer(MusicEdgeView view) {
        this.a = view;
    }

    @Override
    public void accept(rj2 style) {
        MusicEdgeView view = a;
        // The strip on the right (waiting type 1) puts the card on the right, rounded on its left.
        view.roundConstrainView.roundSide(view.waitingType, style.q, view.guildLine, style.u);
        view.roundConstrainView.setBackgroundColor(style.r);
        for (TextView text : new TextView[]{view.btnEdit, view.musicTitle, view.musicArtist, view.permissionView}) {
            text.setTextColor(style.o);
            text.setTextSize(style.n);
        }
        // Comes after the loop because the loop gave the title size n like the others; this raises
        // it by two, e.g. n 12 gives a title of 14.
        view.musicTitle.setTextSize(style.n + 2);
        view.musicTimeView.textPaint.setColor(style.o);
        // The time view paints with its own Paint, so the new colour shows only after a redraw.
        view.musicTimeView.invalidate();
        for (ImageView icon : new ImageView[]{view.btnPrev, view.btnPlayPause, view.btnNext, view.btnDown, view.btnUp}) {
            icon.setColorFilter(style.o);
        }
        view.permissionCallback = style;
        // A new adapter for every style, rather than an update of the old one, so every queue row
        // is bound again with the new colours.
        view.musicAdapter = new MusicQueueAdapter(view, style);
        view.mRecyclerViewMusic.setAdapter(view.musicAdapter);
    }
}
