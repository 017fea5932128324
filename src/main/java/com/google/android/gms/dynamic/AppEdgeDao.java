/*
 * Room DAO keyed by edge id in column m. a returns rows ordered by id l, which follows insertion
 * order, and c returns the new ids in the order of its list.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The DAO of the app edges' apps and folders (o72 rows, m the edge's id): a lists an edge's in
 * their order, b deletes an edge's, c adds some and gives their new ids.
 */
@Dao
public interface AppEdgeDao {
    @Query("SELECT * FROM o72 WHERE m = :edgeId ORDER BY l")
    List<o72> a(long edgeId);

    @Query("DELETE FROM o72 WHERE m = :edgeId")
    void b(long edgeId);

    @Insert
    List<Long> c(List<o72> apps);
}
