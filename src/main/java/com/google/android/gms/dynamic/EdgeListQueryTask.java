/*
 * A callable that runs a raw edge query and always releases the query afterwards.
 */
package com.google.android.gms.dynamic;

import androidx.room.RoomSQLiteQuery;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the edge list query through the DAO, then gives the query back to Room's pool.
 */
public final class EdgeListQueryTask implements Callable<List<EdgeModel>> {
    public final EdgeDao l;
    public final RoomSQLiteQuery m;

    public EdgeListQueryTask(EdgeDao dao, RoomSQLiteQuery query) {
        this.l = dao;
        this.m = query;
    }

    @Override
    public List<EdgeModel> call() {
        try {
            return l.d(m);
        } finally {
            // In finally, so the query is released even when the DAO throws; it must not be used
            // after call.
            m.release();
        }
    }
}
