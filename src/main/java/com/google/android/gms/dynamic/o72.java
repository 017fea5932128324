/*
 * Room entity for one item on an app edge; a folder (n = 1) keeps its apps in o through
 * FolderAppsConverter, and the loaded icon t is transient because Drawable is not Serializable.
 */
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An app (or, with n = 1, a folder of apps) on an edge: l its id, m its edge's id, n its type,
 * o a folder's apps, p the label, q the package, r the activity class, s a custom icon's path,
 * t the icon in memory (not saved). The app edges keep theirs as rows (AppEdgeDao), in the order of l.
 */
@Entity
public class o72 implements Serializable {
    /**
     * Inserting a row with l = 0 lets Room pick a new, larger id.
     */
    @PrimaryKey(autoGenerate = true)
    public long l;
    public long m;
    public int n;
    @TypeConverters(FolderAppsConverter.class)
    public ArrayList<o72> o;
    public String p;
    public String q;
    public String r;
    public String s;
    public transient Drawable t;
}
