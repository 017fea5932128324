/*
 * Callbacks the presenter uses to push changes back to the list, each naming a row by its
 * position.
 */
package com.google.android.gms.dynamic;

/**
 * The recordings list as its presenter (EdgeRecordingsPresenter) sees it: N0 redraws a row, O0 follows the playback
 * of a row that has started.
 */
public interface RecordingsViewHost {
    void N0(Integer position);

    void O0(Integer position);
}
