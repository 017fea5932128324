package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The apps of the dual apps panel: badged icon and label.
 */
public class sf2 extends EdgeItemAdapter<p72> {
    public sf2(Context context, ArrayList<p72> items, rj2 settings, m72 listener) {
        super(context, items, settings, listener, R.layout.cv_item_app, R.id.icon_app, R.id.tv_app_name);
    }

    @Override
    public void bind(a holder, p72 app) {
        holder.F.setImageDrawable(app.e);
        holder.G.setText(app.d);
    }
}
