/*
 * Success end of the art load: the Bitmap from MusicArtLoadTask goes into musicArt. A track
 * without a picture goes to MusicArtErrorHandler instead.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;

import io.reactivex.functions.Consumer;

/**
 * Shows the track's picture.
 */
public final class MusicArtConsumer implements Consumer<Bitmap> {
    public final MusicEdgeView a;

    public MusicArtConsumer(MusicEdgeView view) {
        this.a = view;
    }

    @Override
    public void accept(Bitmap art) {
        a.musicArt.setImageBitmap(art);
    }
}
