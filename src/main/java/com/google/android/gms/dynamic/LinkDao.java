/*
 * Room DAO over the zn2 table, with links grouped by edge id in column e.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The DAO of the link edges' links (zn2 rows): a lists an edge's links in order, b deletes them,
 * c stores a list.
 */
@Dao
public interface LinkDao {
    /**
     * Ordered by f ascending. An edge with no links gives an empty list.
     */
    @Query("SELECT * FROM zn2 WHERE e = :edgeId ORDER BY f ASC")
    List<zn2> a(long edgeId);

    @Query("DELETE FROM zn2 WHERE e = :edgeId")
    void b(long edgeId);

    /**
     * REPLACE overwrites a row with the same primary key instead of failing, so storing a list
     * twice does not duplicate it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void c(List<zn2> links);
}
