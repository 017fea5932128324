package com.google.android.gms.dynamic;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A voice recording: l its id, m the file name, n the file path, o the length in ms, p the time
 * it was added, q the edge's id.
 */
@Entity
public class su2 {
    @PrimaryKey(autoGenerate = true)
    public long l;
    public String m;
    public String n;
    public long o;
    public long p;
    public long q;
}
