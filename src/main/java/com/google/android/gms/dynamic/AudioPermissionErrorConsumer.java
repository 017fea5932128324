/*
 * Shows the save_err toast on the music settings activity's context when its permission request
 * ends in an error. The throwable is not shown, and nothing else changes.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.musicedgeview.view.ChooseAudioDefaultActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.functions.Consumer;

/**
 * A failed storage permission request of the music settings: the generic save-failed toast.
 */
public final class AudioPermissionErrorConsumer implements Consumer<Throwable> {
    public final ChooseAudioDefaultActivity l;

    public AudioPermissionErrorConsumer(ChooseAudioDefaultActivity activity) {
        this.l = activity;
    }

    @Override
    public void accept(Throwable error) {
        Toast.makeText(l.context, R.string.save_err, Toast.LENGTH_SHORT).show();
    }
}
