/*
 * Loads one edge's recordings, plays one at a time and starts deletes. b reloads h on the main
 * thread and refreshes the adapter. d and f keep i and the fragment's MediaPlayer in step. Every
 * play or delete goes through f first, so at most one row is ever marked as playing.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.Toast;

import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecordFragment;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of one edge's recordings: h the rows (oldest first; the list shows them reversed),
 * played through the fragment's MediaPlayer; i the row playing, or -1.
 */
public final class EdgeRecordingsPresenter implements RecordingsPresenter {
    public final VoiceRecordFragment a;
    public final Context c;
    public final DatabaseHelper d;
    public final EdgeModel e;
    public final List<su2> h = new ArrayList<>();
    /**
     * -1 when nothing is playing.
     */
    public int i = -1;

    public EdgeRecordingsPresenter(RecordingsViewHost view, Context context, EdgeModel edgeModel) {
        this.a = (VoiceRecordFragment) view;
        this.c = context;
        this.d = DatabaseHelper.a(context);
        this.e = edgeModel;
    }

    /** Reloads the rows off the main thread, then shows them; any thread may call it. */
    public void b() {
        // The rows for this edge's id, e.l.
        Single.fromCallable(() -> d.b.t().b(e.l))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    // Cleared and refilled only on the main thread, where the adapter reads it.
                    h.clear();
                    h.addAll(rows);
                    a.adapter.notifyDataSetChanged();
                }, Throwable::printStackTrace);
    }

    @Override
    public int a() {
        return h.size();
    }

    @Override
    public su2 c(int position) {
        return h.get(position);
    }

    @Override
    public void d(int position) {
        int playing = f();
        // Tapping the row that was playing only stops it, so the row works as a toggle.
        if (playing == position) {
            return;
        }
        MediaPlayer player = a.mediaPlayer;
        try {
            // f has just reset the player, which setDataSource needs.
            player.setDataSource(h.get(position).n);
            player.prepare();
            // When the clip ends, f resets the player and redraws the row.
            player.setOnCompletionListener(done -> f());
            player.start();
            // The row is marked as playing only after start succeeds.
            i = position;
            a.O0(position);
        } catch (Exception error) {
            // On failure the player is reset, and i stays -1 as f left it.
            player.reset();
            Toast.makeText(c, R.string.err_when_load_db, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void e(int position) {
        // Playback stops before the file goes to vu2, which runs on a background thread with its
        // position.
        f();
        AsyncTask.execute(new vu2(this, new File(h.get(position).n), position));
    }

    /** Stops the playback, if any, and redraws its row; gives the row that was playing, or -1. */
    public int f() {
        int playing = i;
        // Reset even when nothing is playing, so the player is always idle afterwards.
        a.mediaPlayer.reset();
        i = -1;
        if (playing >= 0) {
            a.N0(playing);
        }
        return playing;
    }
}
