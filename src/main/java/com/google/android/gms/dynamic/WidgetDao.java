/*
 * Abstract @Dao type for Room to implement; it only hands the database up to WidgetDaoBase.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/**
 * The widget DAO as the database hands it out; its members are in WidgetDaoBase.
 */
@Dao
public abstract class WidgetDao extends WidgetDaoBase {
    public WidgetDao(RoomDatabase db) {
        super(db);
    }
}
