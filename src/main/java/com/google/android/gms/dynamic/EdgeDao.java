/*
 * Room DAO for edge rows: a list read, insert-or-replace, delete and a raw query.
 */
package com.google.android.gms.dynamic;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * The DAO of the edges (EdgeModel rows) and their order.
 */
public abstract class EdgeDao {
    /**
     * Rows come back in panel order.
     */
    @Query("SELECT * FROM EdgeModel ORDER BY sortOrder ASC")
    public abstract List<EdgeModel> a();

    /**
     * Returns the row id; an edge with l of 0 gets a generated id, while one with a stored id
     * replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long b(EdgeModel edge);

    @Delete
    public abstract void c(EdgeModel edge);

    /**
     * The caller supplies the SQL; EdgeListQueryTask runs it.
     */
    @RawQuery
    public abstract List<EdgeModel> d(SupportSQLiteQuery query);
}
