/*
 * A Room DAO over su2 rows filtered by column q. The insert returns the generated row id, and the
 * delete matches its row by primary key.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * The DAO of the voice recordings (su2 rows): a adds one, b lists an edge's oldest first (the
 * recordings page shows them reversed, newest on top), c deletes one.
 */
@Dao
public interface VoiceRecordingDao {
    @Insert
    long a(su2 recording);

    /**
     * Without DESC the order is ascending by p.
     */
    @Query("SELECT * FROM su2 WHERE q = :edgeId ORDER BY p")
    List<su2> b(long edgeId);

    @Delete
    void c(su2 recording);
}
