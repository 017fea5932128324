package com.google.android.gms.dynamic;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A contact on a contacts edge: a its id (the order of the edge's contacts), b the edge's id,
 * c the name shown, d the phone number, e the contact's own photo Uri, f the photo shown (a
 * picked picture's path or e; none shows a placeholder).
 */
@Entity
public class zb2 {
    @PrimaryKey(autoGenerate = true)
    public long a;
    public long b;
    public String c;
    public String d;
    public String e;
    public String f;
}
