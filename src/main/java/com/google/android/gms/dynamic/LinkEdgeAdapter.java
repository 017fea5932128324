/*
 * EdgeItemAdapter for links using the cv_item_link layout. Each cell shows the title b, with
 * either the built-in link icon or an image loaded with Glide from d.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The links of a link edge panel: icon and title.
 */
public class LinkEdgeAdapter extends EdgeItemAdapter<zn2> {
    public LinkEdgeAdapter(Context context, ArrayList<zn2> links, rj2 settings, EdgeItemClickListener listener) {
        super(context, links, settings, listener, R.layout.cv_item_link, R.id.icon_link, R.id.tv_link_name);
    }

    @Override
    public void bind(a holder, zn2 link) {
        holder.G.setText(link.b);
        // A null or empty d gives the built-in icon. Setting it explicitly also replaces any image
        // a recycled cell showed.
        if (TextUtils.isEmpty(link.d)) {
            holder.F.setImageResource(R.drawable.ic_link);
        } else {
            // Glide loads in the background and cancels an earlier load on the same view, so a
            // recycled cell does not end up showing an old image.
            Glide.with(d).load(link.d).into(holder.F);
        }
    }
}
