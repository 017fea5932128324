/*
 * Declares the Room database: nine entity classes at schema version 1 with no exported schema,
 * plus one abstract accessor per DAO type through which callers reach each table's queries.
 * Because the version is fixed at 1, a change to any listed entity needs a version bump and a
 * migration before existing installs can open the database.
 */
package com.selsalor.edgescreenreborn.database;

import androidx.room.Database;

import androidx.room.RoomDatabase;
import com.google.android.gms.dynamic.ThemeDao;
import com.google.android.gms.dynamic.LinkDao;
import com.google.android.gms.dynamic.ContactDao;
import com.google.android.gms.dynamic.AppEdgeDao;
import com.google.android.gms.dynamic.VoiceRecordingDao;
import com.google.android.gms.dynamic.LayoutDao;
import com.google.android.gms.dynamic.jz2;
import com.google.android.gms.dynamic.ShortcutDao;
import com.google.android.gms.dynamic.NoteDao;
import com.google.android.gms.dynamic.mt2;
import com.google.android.gms.dynamic.EdgeSettingsDao;
import com.google.android.gms.dynamic.ToolDao;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.WidgetDao;
import com.google.android.gms.dynamic.EdgeEntityDao;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.su2;
import com.google.android.gms.dynamic.DualAppDao;
import com.google.android.gms.dynamic.GestureDao;
import com.google.android.gms.dynamic.xr2;
import com.google.android.gms.dynamic.zb2;
import com.google.android.gms.dynamic.EdgeListDao;
import com.google.android.gms.dynamic.zn2;

/**
 * Every accessor is abstract, so the concrete subclass supplies each DAO. Callers in this package
 * reach the instance as DatabaseHelper.a(context).b, for example to call u().
 */
@Database(entities = {EdgeModel.class, rj2.class, jz2.class, su2.class, zn2.class, zb2.class, mt2.class, xr2.class, o72.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Each accessor takes no arguments and is only declared here, so the database instance decides
    // what each call returns.
    public abstract EdgeEntityDao edgeEntityDao();

    public abstract AppEdgeDao appEdgeDao();

    public abstract DualAppDao dualAppDao();

    public abstract EdgeListDao p();

    public abstract ShortcutDao shortcutDao();

    public abstract GestureDao gestureDao();

    public abstract ThemeDao themeDao();

    public abstract VoiceRecordingDao t();

    // Both dual-app screens reach their edge settings through this accessor: the panel view calls
    // c(key) and the settings screen calls b(key), each with the edge model's l value as the key.
    public abstract EdgeSettingsDao u();

    public abstract LayoutDao layoutDao();

    public abstract NoteDao noteDao();

    public abstract WidgetDao x();

    public abstract LinkDao linkDao();
    public abstract ContactDao contactDao();
    public abstract ToolDao toolDao();
}
