package com.google.android.gms.dynamic;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * The DAO of the edges (qj2 rows) and their order.
 */
public abstract class ae2 {
    @Query("SELECT * FROM EdgeModel ORDER BY sortOrder ASC")
    public abstract List<qj2> a();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long b(qj2 edge);

    @Delete
    public abstract void c(qj2 edge);

    @RawQuery
    public abstract List<qj2> d(SupportSQLiteQuery query);
}
