/*
 * Runs for any art load error, not only a missing picture. A null or empty currentPackageName
 * skips the lookup; otherwise rq2.x is asked for that package's icon, and a null answer falls back
 * to R.drawable.ic_music_art.
 */
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.functions.Consumer;

/**
 * A track without a picture shows its player's icon, or the placeholder art.
 */
public final class MusicArtErrorHandler implements Consumer<Throwable> {
    public final MusicEdgeView a;

    public MusicArtErrorHandler(MusicEdgeView view) {
        this.a = view;
    }

    @Override
    public void accept(Throwable error) {
        Drawable icon = a.currentPackageName == null || a.currentPackageName.isEmpty() ? null
                : rq2.x(a.context, a.currentPackageName, "");
        if (icon != null) {
            a.musicArt.setImageDrawable(icon);
        } else {
            a.musicArt.setImageResource(R.drawable.ic_music_art);
        }
    }
}
