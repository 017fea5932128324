package com.google.android.gms.dynamic;

/**
 * Stand-in for androidx.room.EmptyResultSetException (room-rxjava2, which no registry here
 * serves): a query that must return a row found none.
 */
public class lh extends RuntimeException {
    public lh(String message) {
        super(message);
    }
}
