package com.google.android.gms.dynamic;

import androidx.room.RoomSQLiteQuery;

/**
 * androidx.room.RoomSQLiteQuery (final): holds one; E = acquire.
 */
public final class th {
    public final RoomSQLiteQuery a;

    public th(RoomSQLiteQuery query) {
        this.a = query;
    }

    public static th E(String sql, int argCount) {
        return new th(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
