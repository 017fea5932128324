/*
 * Binds an edge's o72 items to icon-and-label cells through EdgeItemAdapter, with the layout and
 * view ids passed up. Whether a menu listener was given decides what a tap does: null means the
 * live panel, non-null means the editor with its item menu and dragging. Stable ids come from each
 * item's l.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;

/**
 * The apps and folders of an app edge. A folder without its own icon shows the folder icon. On
 * the panel a tap calls f.e(pos); in the editor (g set) it opens the item's menu (rename, edit a
 * folder, icon, remove: g.c, g.i, g.p, g.l) and a long press drags the item to another place.
 */
public class AppEdgeAdapter extends EdgeItemAdapter<o72> implements SwapDragAdapter<EdgeItemAdapter.a> {
    public final PreviewItemActionListener g;

    public AppEdgeAdapter(Context context, ArrayList<o72> apps, rj2 settings, EdgeItemClickListener tapListener, PreviewItemActionListener menuListener) {
        super(context, apps, settings, tapListener, R.layout.cv_item_app, R.id.icon_app, R.id.tv_app_name);
        this.g = menuListener;
        // the drag manager needs stable ids
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Two items with the same l would share one id, so l must be distinct within the list.
        return e.get(position).l;
    }

    @Override
    public void bind(a holder, o72 app) {
        holder.G.setText(app.p);
        // A custom icon path wins over everything else. Next, folders (n == 1) get the folder
        // icon, and any other item shows its own drawable t.
        if (!TextUtils.isEmpty(app.s)) {
            Glide.with(d).load(app.s).into(holder.F);
        } else if (app.n == 1) {
            holder.F.setImageResource(R.drawable.ic_folder);
        } else {
            holder.F.setImageDrawable(app.t);
        }
    }

    @Override
    public void b(int pos, View v) {
        // Ignored when the holder is no longer tied to an item.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        if (g == null) {
            f.e(pos);
            return;
        }
        PopupMenu menu = new PopupMenu(d, v);
        menu.getMenu().add(0, 0, 0, R.string.change_label_name);
        // Edit is offered for folders only, so menu id 1 never appears for a plain app.
        if (e.get(pos).n == 1) {
            menu.getMenu().add(0, 1, 1, R.string.edit_item);
        }
        menu.getMenu().add(0, 2, 2, R.string.change_icon);
        menu.getMenu().add(0, 3, 3, R.string.remove_item);
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    g.c(pos);
                    break;
                case 1:
                    g.i(pos);
                    break;
                case 2:
                    g.p(pos);
                    break;
                // Only id 3, remove, reaches the default branch, since the menu holds ids 0 to 3
                // and no others.
                default:
                    g.l(pos);
                    break;
            }
            return true;
        });
        menu.show();
    }

    @Override
    public boolean onCheckCanStartDrag(a holder, int position, int x, int y) {
        return g != null;
    }
}
