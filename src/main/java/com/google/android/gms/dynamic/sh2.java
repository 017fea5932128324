package com.google.android.gms.dynamic;

import android.content.Context;

import com.selsalor.edgescreenreborn.database.AppDatabase;
import com.tools.reborn.edgescreen.R;

import java.util.concurrent.Callable;

/**
 * First-run setup: stores one edge for each key, in the given order, with default settings.
 */
public final class sh2 implements Callable<Object> {
    public final Context l;
    public final String[] m;

    public sh2(Context context, String[] keys) {
        this.l = context;
        this.m = keys;
    }

    @Override
    public Object call() {
        AppDatabase database = yd2.a(l).b;
        for (int i = 0; i < m.length; i++) {
            qj2 edge = new qj2();
            edge.p = m[i];
            edge.m = l.getString(a(m[i]));
            edge.sortOrder = i;
            edge.l = database.p().b(edge);
            database.u().a(new rj2(edge.l));
        }
        return null;
    }

    /**
     * The title of an edge type key.
     */
    public static int a(String key) {
        switch (key) {
            case "SHORTCUT_EDGE_TAB":
                return R.string.shortcut_edge;
            case "SAMPLEDEV_MUSIC_EDGE":
                return R.string.music_edge;
            case "TOOL_EDGE_TAB":
                return R.string.quick_tool_edge;
            case "PEOPLE_EDGE_TAB":
                return R.string.contact_edge;
            default:
                return R.string.app_edge;
        }
    }
}
