/*
 * Meant to run as a Callable in a stream. The metadata is fixed at construction and read only when
 * the task is called.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;
import android.media.MediaMetadata;

import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;

import java.util.concurrent.Callable;

/**
 * The track's picture from its metadata: album art, else art, else the display icon; fails when
 * it has none.
 */
public final class MusicArtLoadTask implements Callable<Bitmap> {
    public final MusicEdgeView a;
    public final MediaMetadata b;

    public MusicArtLoadTask(MusicEdgeView view, MediaMetadata metadata) {
        this.a = view;
        this.b = metadata;
    }

    @Override
    public Bitmap call() {
        // Keys are tried in this order and the first non-null bitmap wins, so album art is
        // preferred over art, and art over the display icon.
        for (String key : new String[]{MediaMetadata.METADATA_KEY_ALBUM_ART, MediaMetadata.METADATA_KEY_ART,
                MediaMetadata.METADATA_KEY_DISPLAY_ICON}) {
            Bitmap art = b.getBitmap(key);
            if (art != null) {
                return art;
            }
        }
        // Throwing sends the stream to its error path, where MusicArtErrorHandler picks a fallback
        // picture.
        throw new IllegalStateException("No art in the metadata");
    }
}
