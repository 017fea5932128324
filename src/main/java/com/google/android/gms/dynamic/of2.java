package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/**
 * The widget DAO as the database hands it out; its members are in pf2.
 */
@Dao
public abstract class of2 extends pf2 {
    public of2(RoomDatabase db) {
        super(db);
    }
}
