package com.google.android.gms.dynamic;

import androidx.room.Dao;

/**
 * The edge list DAO as the database hands it out; its members are in ae2.
 */
@Dao
public abstract class zd2 extends ae2 {
}
