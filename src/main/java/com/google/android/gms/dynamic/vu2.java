/*
 * Runnable that deletes a recording file. On success, it removes the recording at index n from the
 * DAO, then calls the presenter's b(). On failure, it logs an error and leaves the database and
 * the list untouched.
 */
package com.google.android.gms.dynamic;

import android.util.Log;

import java.io.File;
import java.util.Objects;

public final class vu2 implements Runnable {
    public final EdgeRecordingsPresenter l;
    public final File m;
    public final int n;

    public vu2(EdgeRecordingsPresenter presenter, File file, int i) {
        this.l = presenter;
        this.m = file;
        this.n = i;
    }

    @Override
    public final void run() {
        EdgeRecordingsPresenter presenter = this.l;
        File file = this.m;
        int i = this.n;
        Objects.requireNonNull(presenter);
        // The database row is removed only after the file is gone, so a failed delete never leaves
        // a row without its file removed as well.
        if (file.delete()) {
            VoiceRecordingDao dao = presenter.d.b.t();
            // The index is read when the task runs, so presenter.h must still hold the matching
            // recording at position n at that time.
            su2 recording = presenter.h.get(i);
            dao.c(recording);
            presenter.b();
            return;
        }
        Log.e("PlayListPresenterImpl", "File deletion failed");
    }
}
