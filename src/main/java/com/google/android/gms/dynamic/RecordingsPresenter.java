/*
 * Interface the recordings adapter calls into: item count, row model, tap and confirmed delete,
 * each addressed by adapter position.
 */
package com.google.android.gms.dynamic;

/**
 * The recordings list's presenter as its adapter (RecordingsAdapter) sees it: a the count, c a row, d a tap
 * (play, or stop the one playing), e a confirmed delete.
 */
public interface RecordingsPresenter {
    int a();

    su2 c(int position);

    void d(int position);

    void e(int position);
}
