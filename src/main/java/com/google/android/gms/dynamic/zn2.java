/*
 * Room entity for one link; the caller assigns the id a, and the text fields start as empty
 * strings rather than null.
 */
package com.google.android.gms.dynamic;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A web link on a link edge: a its id, b the title, c the URL, d a custom icon's path (empty for
 * the default icon), e the edge's id, f its place on the edge.
 */
@Entity
public class zn2 {
    @PrimaryKey
    public long a;
    public String b = "";
    public String c = "";
    public String d = "";
    public long e;
    public int f;
}
