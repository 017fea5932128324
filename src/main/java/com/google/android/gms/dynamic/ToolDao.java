/*
 * A Room DAO for mt2 rows. Calling b and then c rewrites an edge's whole list; c alone only
 * replaces rows whose keys clash.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The DAO of the quick tools edges' tools (mt2 rows): a lists an edge's tools in order, b deletes
 * them, c stores a list.
 */
@Dao
public interface ToolDao {
    /**
     * Rows with the same l come back in no guaranteed order.
     */
    @Query("SELECT * FROM mt2 WHERE m = :edgeId ORDER BY l ASC")
    List<mt2> a(long edgeId);

    @Query("DELETE FROM mt2 WHERE m = :edgeId")
    void b(long edgeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void c(List<mt2> tools);
}
