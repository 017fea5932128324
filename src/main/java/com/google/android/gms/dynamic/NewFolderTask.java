/*
 * Builds a new o72 with l set to the current time in milliseconds, n set to 1, p set to the folder
 * name resolved in the fragment's context and o set to an empty list. Nothing is stored; the
 * caller gets the object back.
 */
package com.google.android.gms.dynamic;

import com.selsalor.edgescreenreborn.appedge.view.AppFragment;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A new, empty folder for the app edge editor, under the default folder name.
 */
public final class NewFolderTask implements Callable<o72> {
    public final AppFragment l;

    public NewFolderTask(AppFragment appFragment) {
        this.l = appFragment;
    }

    @Override
    public o72 call() {
        o72 folder = new o72();
        folder.l = System.currentTimeMillis();
        folder.n = 1;
        folder.p = l.context.getString(R.string.folder_name);
        folder.o = new ArrayList<>();
        return folder;
    }
}
