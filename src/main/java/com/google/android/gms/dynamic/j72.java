package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The apps of a folder popup, styled as the edge's (settings h).
 */
public class j72 extends EdgeItemAdapter<q72> {
    public j72(Context context, ArrayList<q72> apps, rj2 settings, m72 listener) {
        super(context, apps, settings, listener, R.layout.cv_item_app, R.id.icon_app, R.id.tv_app_name);
    }

    @Override
    public void bind(a holder, q72 app) {
        holder.F.setImageDrawable(app.s);
        holder.G.setText(app.r);
    }
}
