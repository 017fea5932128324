package com.google.android.gms.dynamic;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A widget placed on a widget edge: a the time it was added (its key), b the app widget id,
 * c and d the provider's minimum width and height, e its order (-1 until arranged), f the height
 * it is shown at, g its label, j the edge's id.
 */
@Entity
public class jz2 {
    @PrimaryKey
    public long a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public String g;
    public long j;
}
