package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.room.Room;

import com.selsalor.edgescreenreborn.database.AppDatabase;

/**
 * Holds the app's one Room database: a(context) gives the instance, b the database.
 */
public class yd2 {
    public static yd2 c;
    public final AppDatabase b;

    public yd2(Context context) {
        this.b = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "edge_screen.db").build();
    }

    public static synchronized yd2 a(Context context) {
        if (c == null) {
            c = new yd2(context);
        }
        return c;
    }
}
