/*
 * Binds contacts into the shared EdgeItemAdapter layout. The superclass gets the contact layout
 * and the ids of its photo and name views, and bind fills the holder's F image and G text for each
 * item.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The contacts of a contacts edge: photo (f, else a placeholder) and name (c).
 */
public class ContactsEdgeAdapter extends EdgeItemAdapter<zb2> {
    public final RequestOptions j;

    public ContactsEdgeAdapter(Context context, ArrayList<zb2> items, rj2 settings, EdgeItemClickListener listener) {
        super(context, items, settings, listener, R.layout.cv_item_contact, R.id.iv_contact_photo, R.id.tv_contact_name);
        // One set of Glide options is shared by every bind; override(150) loads photos at 150 by
        // 150 pixels rather than at their full size.
        this.j = new RequestOptions();
        this.j.override(150);
        // the drag manager of the editor's preview needs stable ids; new contacts have id 0
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the object's identity, not its stored id, so unsaved contacts still
        // differ, and each id follows its object when the list is reordered.
        return System.identityHashCode(e.get(position));
    }

    @Override
    public void bind(a holder, zb2 item) {
        holder.G.setText(item.c);
        // A null or empty photo uri skips Glide and shows the placeholder directly; a load that
        // fails falls back to the same placeholder through error().
        if (TextUtils.isEmpty(item.f)) {
            holder.F.setImageResource(R.drawable.ic_contact);
        } else {
            Glide.with(d).load(item.f).apply(j).error(Glide.with(d).load(d.getDrawable(R.drawable.ic_contact))).into(holder.F);
        }
    }
}
