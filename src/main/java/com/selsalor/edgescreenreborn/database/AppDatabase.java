package com.selsalor.edgescreenreborn.database;

import androidx.room.Database;

import androidx.room.RoomDatabase;
import com.google.android.gms.dynamic.af2;
import com.google.android.gms.dynamic.do2;
import com.google.android.gms.dynamic.dc2;
import com.google.android.gms.dynamic.ee2;
import com.google.android.gms.dynamic.ef2;
import com.google.android.gms.dynamic.gf2;
import com.google.android.gms.dynamic.jz2;
import com.google.android.gms.dynamic.ke2;
import com.google.android.gms.dynamic.kf2;
import com.google.android.gms.dynamic.mt2;
import com.google.android.gms.dynamic.ne2;
import com.google.android.gms.dynamic.nt2;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.of2;
import com.google.android.gms.dynamic.pe2;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.su2;
import com.google.android.gms.dynamic.te2;
import com.google.android.gms.dynamic.xe2;
import com.google.android.gms.dynamic.xr2;
import com.google.android.gms.dynamic.zb2;
import com.google.android.gms.dynamic.zd2;
import com.google.android.gms.dynamic.zn2;

/**
 * Every accessor is abstract, so the concrete subclass supplies each DAO. Callers in this package
 * reach the instance as DatabaseHelper.a(context).b, for example to call u().
 */
@Database(entities = {EdgeModel.class, rj2.class, jz2.class, su2.class, zn2.class, zb2.class, mt2.class, xr2.class, o72.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract pe2 edgeEntityDao();

    public abstract ee2 appEdgeDao();

    public abstract te2 dualAppDao();

    public abstract zd2 p();

    public abstract ke2 shortcutDao();

    public abstract xe2 gestureDao();

    public abstract af2 themeDao();

    public abstract ef2 t();

    public abstract ne2 u();

    public abstract gf2 layoutDao();

    public abstract kf2 noteDao();

    public abstract of2 x();

    public abstract do2 linkDao();
    public abstract dc2 contactDao();
    public abstract nt2 toolDao();
}
