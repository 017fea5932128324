// Stand-in for androidx.room.EmptyResultSetException (room-rxjava2, not served here): a query for one row found none.
package com.google.android.gms.dynamic;

public class lh extends RuntimeException {
    public lh(String message) {
        super(message);
    }
}
