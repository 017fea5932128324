/*
 * Room entity for one edge's look, keyed by the edge's own id rather than a generated one; a new
 * row starts from the defaults below.
 */
package com.google.android.gms.dynamic;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Display settings of one edge, keyed by the edge's id l: n text size, o label colour, p icon
 * size, q corner radius, r edge colour, s columns, t show labels, u guideline, v and w background
 * colours.
 */
@Entity
public class rj2 implements Serializable {
    @PrimaryKey
    public long l;
    public int n = 12;
    public int o = 0xFFFFFFFF;
    public int p = 48;
    public int q = 16;
    /**
     * An alpha of 0xCC is 204 of 255, about 80% opaque.
     */
    public int r = 0xCC212121;
    public int s = 4;
    public boolean t = true;
    public float u = 0.5f;
    public int v = 0xFF263238;
    public int w = 0xFF37474F;

    public rj2() {
    }

    @Ignore
    public rj2(long id) {
        this.l = id;
    }
}
