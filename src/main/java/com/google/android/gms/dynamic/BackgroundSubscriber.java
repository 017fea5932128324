/*
 * Puts each delivered bitmap into the service's backgroundView. darkerBackground is read at each
 * delivery, so a change of the flag applies from the next image on.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

import io.reactivex.functions.Consumer;

/**
 * A loaded background image: shown in the background view, darkened when BG_DARKER is on.
 */
public class BackgroundSubscriber implements Consumer<Bitmap> {
    public final EdgeScreenService l;

    public BackgroundSubscriber(EdgeScreenService service) {
        this.l = service;
    }

    @Override
    public void accept(Bitmap bitmap) {
        l.backgroundView.setImageBitmap(l.darkerBackground ? l.applyColorFilter(bitmap) : bitmap);
    }
}
