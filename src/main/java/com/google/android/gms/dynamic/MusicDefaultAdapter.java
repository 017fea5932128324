/*
 * Binds the o72 list from MediaButtonAppsLoader. It reads and writes the chosen default through
 * CustomizePreference's store e.b, under the keys PACKET_ACTIVE_MEDIA_DEFAULT and
 * COMPONENT_ACTIVE_MEDIA_DEFAULT.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The players to choose the music edge's default from. A tap stores the player's media button
 * receiver, tells the music panels, and marks it.
 */
public class MusicDefaultAdapter extends RecyclerView.Adapter<MusicDefaultAdapter.a> {
    public final Context c;
    public final ArrayList<o72> d;
    public final CustomizePreference e;

    public MusicDefaultAdapter(Context context, ArrayList<o72> apps) {
        c = context;
        d = apps;
        e = CustomizePreference.e(context);
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(c).inflate(R.layout.item_music_app, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        o72 app = d.get(position);
        holder.t.setImageDrawable(app.t);
        holder.u.setText(app.p);
        // A row is checked only when both its package and its receiver class match the stored
        // pair. With nothing stored, both read as empty strings, which no loaded package name
        // matches. Two receivers of the same app are told apart by r.
        holder.v.setChecked(app.q.equals(e.b.a("PACKET_ACTIVE_MEDIA_DEFAULT", ""))
                && app.r.equals(e.b.a("COMPONENT_ACTIVE_MEDIA_DEFAULT", "")));
        holder.itemView.setOnClickListener(v -> {
            // Both keys are written before rq2.V sends ACTION_UPDATE_MUSIC_DEFAULT, so anything
            // reacting to it reads the new pair.
            e.b.b("PACKET_ACTIVE_MEDIA_DEFAULT", app.q);
            e.b.b("COMPONENT_ACTIVE_MEDIA_DEFAULT", app.r);
            rq2.V("ACTION_UPDATE_MUSIC_DEFAULT", c);
            // The whole list is redrawn because the row checked before, wherever it sits, must
            // lose its mark.
            notifyDataSetChanged();
            Toast.makeText(c, c.getString(R.string.music_default_chosen, app.p), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    public static class a extends RecyclerView.ViewHolder {
        public final ImageView t;
        public final TextView u;
        public final RadioButton v;

        public a(View view) {
            super(view);
            t = view.findViewById(R.id.iv_app_icon);
            u = view.findViewById(R.id.tv_app_name);
            v = view.findViewById(R.id.rb_app_default);
        }
    }
}
