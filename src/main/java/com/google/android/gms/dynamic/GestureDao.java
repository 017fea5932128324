/*
 * Room DAO that declares no methods, so it gives access to nothing.
 */
package com.google.android.gms.dynamic;

import androidx.room.Dao;

@Dao
public interface GestureDao {
}
