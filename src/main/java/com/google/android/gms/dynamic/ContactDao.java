/*
 * Room implements the three methods. All of them match rows on column b, the edge id, and the list
 * comes back sorted by column a, so callers control the order through a.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The DAO of the contacts edges' contacts (zb2 rows): a lists an edge's in their order, b deletes
 * an edge's, c adds some.
 */
@Dao
public interface ContactDao {
    @Query("SELECT * FROM zb2 WHERE b = :edgeId ORDER BY a")
    List<zb2> a(long edgeId);

    @Query("DELETE FROM zb2 WHERE b = :edgeId")
    void b(long edgeId);

    @Insert
    void c(List<zb2> contacts);
}
