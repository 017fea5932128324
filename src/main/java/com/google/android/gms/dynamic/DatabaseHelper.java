/*
 * Builds the Room database file edge_screen.db lazily on the first call to a and returns the same
 * holder afterwards; it uses the application context, so it keeps no activity alive.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.room.Room;

import com.selsalor.edgescreenreborn.database.AppDatabase;

/**
 * Holds the app's one Room database: a(context) gives the instance, b the database.
 */
public class DatabaseHelper {
    public static DatabaseHelper c;
    public final AppDatabase b;

    public DatabaseHelper(Context context) {
        this.b = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "edge_screen.db").build();
    }

    /**
     * Synchronized, so concurrent first calls cannot build two databases on the same file.
     */
    public static synchronized DatabaseHelper a(Context context) {
        if (c == null) {
            c = new DatabaseHelper(context);
        }
        return c;
    }
}
