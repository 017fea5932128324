/*
 * Room DAO over table xr2, with column n holding the edge id and column o giving the order.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The DAO of the shortcut and WhatsApp edges' shortcuts (xr2 rows): a lists an edge's in their
 * order, b deletes an edge's, c stores some.
 */
@Dao
public interface ShortcutDao {
    @Query("SELECT * FROM xr2 WHERE n = :edgeId ORDER BY o")
    List<xr2> a(long edgeId);

    @Query("DELETE FROM xr2 WHERE n = :edgeId")
    void b(long edgeId);

    /**
     * REPLACE overwrites rows whose key already exists instead of failing, so storing the same
     * shortcuts again succeeds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void c(List<xr2> shortcuts);
}
