/*
 * Plugs DualAppItem into EdgeItemAdapter with the app layout. bind puts the stored badged drawable
 * e into the holder's image and the label d into its text, with no image loading.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The apps of the dual apps panel: badged icon and label.
 */
public class DualAppAdapter extends EdgeItemAdapter<DualAppItem> {
    public DualAppAdapter(Context context, ArrayList<DualAppItem> items, rj2 settings, EdgeItemClickListener listener) {
        super(context, items, settings, listener, R.layout.cv_item_app, R.id.icon_app, R.id.tv_app_name);
    }

    @Override
    public void bind(a holder, DualAppItem app) {
        holder.F.setImageDrawable(app.e);
        holder.G.setText(app.d);
    }
}
