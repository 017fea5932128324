/*
 * Room entity for quick tool rows. The string fields start empty, not null. r and s are marked
 * @Ignore, so Room neither stores nor reads them and they stay at their defaults after a load.
 */
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A tool on a quick tools edge: n its id, l its place, m the edge's id, o the label, p the tool's
 * tag (one of QuickToolTags.a), q a picked icon's path (empty for the tool's own icon); r the tool's icon and
 * s whether a toggle is on are worked out each time it is shown.
 */
@Entity
public class mt2 {
    @PrimaryKey
    public long n;
    public int l;
    public long m;
    /**
     * Empty defaults mean a row built without these values still stores non-null text.
     */
    public String o = "";
    public String p = "";
    public String q = "";
    @Ignore
    public Drawable r;
    @Ignore
    public boolean s;
}
