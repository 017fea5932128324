/*
 * Room entity for one shortcut; its key m is set by the caller rather than generated, and the two
 * @Ignore fields are rebuilt in memory after loading.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A shortcut on a shortcut (or WhatsApp) edge: m its id (the time it was added), n the edge's id,
 * o its place on the edge, p the label, q the package and r the activity that handles it, s a
 * custom icon's path (empty for the app's icon), t the intent as a URI string. l (the intent
 * parsed from t) and u (the icon) live in memory only.
 */
@Entity
public class xr2 {
    /**
     * Room has no column type for an Intent, so l is skipped and t is the stored form.
     */
    @Ignore
    public Intent l;
    @PrimaryKey
    public long m;
    public long n;
    public int o;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;
    @Ignore
    public Drawable u;
}
