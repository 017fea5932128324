package com.selsalor.edgescreenreborn.database;

import com.google.android.gms.dynamic.af2;
import com.google.android.gms.dynamic.ee2;
import com.google.android.gms.dynamic.ef2;
import com.google.android.gms.dynamic.gf2;
import com.google.android.gms.dynamic.ke2;
import com.google.android.gms.dynamic.kf2;
import com.google.android.gms.dynamic.ne2;
import com.google.android.gms.dynamic.of2;
import com.google.android.gms.dynamic.pe2;
import com.google.android.gms.dynamic.rh;
import com.google.android.gms.dynamic.te2;
import com.google.android.gms.dynamic.xe2;
import com.google.android.gms.dynamic.zd2;

/**
 * Every accessor is abstract, so the concrete subclass supplies each DAO. Callers in this package
 * reach the instance as yd2.a(context).b, for example to call edgeDatabaseDao().
 */
public abstract class AppDatabase extends rh {
    public abstract pe2 edgeEntityDao();

    public abstract ee2 appEdgeDao();

    public abstract te2 dualAppDao();

    public abstract zd2 settingsDao();

    public abstract ke2 shortcutDao();

    public abstract xe2 gestureDao();

    public abstract af2 themeDao();

    public abstract ef2 colorDao();

    public abstract ne2 edgeDatabaseDao();

    public abstract gf2 layoutDao();

    public abstract kf2 noteDao();

    public abstract of2 historyDao();
}
