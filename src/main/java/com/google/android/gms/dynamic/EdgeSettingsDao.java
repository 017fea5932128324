/*
 * Concrete Room DAO for edge settings; it passes its database to the base.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/**
 * The edge settings DAO as the database hands it out; its members are in EdgeSettingsDaoBase.
 */
@Dao
public abstract class EdgeSettingsDao extends EdgeSettingsDaoBase {
    public EdgeSettingsDao(RoomDatabase db) {
        // The base keeps db for the invalidation-tracker stream.
        super(db);
    }
}
