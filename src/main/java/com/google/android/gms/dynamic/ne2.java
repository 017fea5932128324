package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/**
 * The edge settings DAO as the database hands it out; its members are in oe2.
 */
@Dao
public abstract class ne2 extends oe2 {
    public ne2(RoomDatabase db) {
        super(db);
    }
}
