package com.google.android.gms.dynamic;

import androidx.room.RoomDatabase;

/**
 * androidx.room.RoomDatabase.
 */
public abstract class rh extends RoomDatabase {
}
