/*
 * Room entity for one edge; it is also Serializable, so it can travel in an Intent extra.
 */
package com.google.android.gms.dynamic;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One edge of the panel (table EdgeModel): l id, m title, p type key such as APP_EDGE_TAB;
 * sortOrder is its place in the panel. Passed between screens as the extra EDGE_MODEL.
 */
@Entity(tableName = "EdgeModel")
public class EdgeModel implements Serializable {
    /**
     * 0 means not yet stored; Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long l;
    public String m;
    public String p;
    public int sortOrder;
}
