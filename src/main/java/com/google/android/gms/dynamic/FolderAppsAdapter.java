/*
 * EdgeItemAdapter for folder apps using the cv_item_app layout. The base class inflates rows and
 * handles clicks; bind only fills the icon and label.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The apps of a folder popup, styled as the edge's (settings h).
 */
public class FolderAppsAdapter extends EdgeItemAdapter<FolderAppItem> {
    public FolderAppsAdapter(Context context, ArrayList<FolderAppItem> apps, rj2 settings, EdgeItemClickListener listener) {
        super(context, apps, settings, listener, R.layout.cv_item_app, R.id.icon_app, R.id.tv_app_name);
    }

    @Override
    public void bind(a holder, FolderAppItem app) {
        holder.F.setImageDrawable(app.s);
        holder.G.setText(app.r);
    }
}
