/*
 * Room DAO for jz2 rows. find lists one edge's widgets, and b inserts them, replacing any row with
 * the same key a. c updates and d deletes rows matched by primary key. a wraps find for table jz2
 * through EdgeSettingsDaoBase.e.
 */
package com.google.android.gms.dynamic;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import io.reactivex.Flowable;
import java.util.List;

/**
 * The DAO of the widgets on the widget edges (jz2 rows). a emits an edge's widgets in their
 * order, now and again after every change of the table.
 */
public abstract class WidgetDaoBase {
    public final RoomDatabase db;

    public WidgetDaoBase(RoomDatabase db) {
        this.db = db;
    }

    /**
     * "e = -1" is 0 for arranged rows and 1 for unarranged ones, so unarranged rows go last. Ties
     * sort by e, then by a. Example: e values 2, -1, 0 come out as 0, 2, -1.
     */
    @Query("SELECT * FROM jz2 WHERE j = :edgeId ORDER BY e = -1, e, a")
    public abstract List<jz2> find(long edgeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void b(List<jz2> widgets);

    @Update
    public abstract void c(List<jz2> widgets);

    @Delete
    public abstract void d(List<jz2> widgets);

    public Flowable<List<jz2>> a(long edgeId) {
        return EdgeSettingsDaoBase.e(db, "jz2", () -> find(edgeId));
    }
}
