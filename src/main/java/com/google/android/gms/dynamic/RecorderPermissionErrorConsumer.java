/*
 * Whatever the Throwable, shows the short save_err toast from the recorder activity's context;
 * nothing is retried or logged.
 */
package com.google.android.gms.dynamic;

import android.widget.Toast;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecorderActivity;
import com.tools.reborn.edgescreen.R;
import io.reactivex.functions.Consumer;

/**
 * A failed permission request of the recorder screen: the generic save-failed toast.
 */
public final class RecorderPermissionErrorConsumer implements Consumer<Throwable> {
    public final VoiceRecorderActivity a;

    public RecorderPermissionErrorConsumer(VoiceRecorderActivity activity) {
        this.a = activity;
    }

    @Override
    public void accept(Throwable error) {
        Toast.makeText(a.context, R.string.save_err, Toast.LENGTH_SHORT).show();
    }
}
