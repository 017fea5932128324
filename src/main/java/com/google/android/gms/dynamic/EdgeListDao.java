package com.google.android.gms.dynamic;

import androidx.room.Dao;

/**
 * The edge list DAO as the database hands it out; its members are in EdgeDao.
 */
@Dao
public abstract class EdgeListDao extends EdgeDao {
}
