package com.google.android.gms.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.tools.reborn.edgescreen.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The apps and folders of an app edge, styled by the edge settings h (icon size p, labels shown t,
 * size n, colour o); i caches the icon size's layout params until h changes. A folder without its
 * own icon shows the folder icon. On the panel a tap calls f.e(pos); in the editor (g set) it
 * opens the item's menu (rename, edit a folder, icon, remove: g.c, g.i, g.p, g.l) and a long
 * press drags the item to another place.
 */
public class i72 extends RecyclerView.Adapter<i72.a> implements DraggableItemAdapter<i72.a> {
    public final Context d;
    public final ArrayList<o72> e;
    public final m72 f;
    public final n72 g;
    public rj2 h;
    public RelativeLayout.LayoutParams i;

    public i72(Context context, ArrayList<o72> apps, rj2 settings, m72 tapListener, n72 menuListener) {
        this.d = context;
        this.e = apps;
        this.h = settings;
        this.f = tapListener;
        this.g = menuListener;
        // the drag manager needs stable ids
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return e.size();
    }

    @Override
    public long getItemId(int position) {
        return e.get(position).l;
    }

    @Override
    public a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(d).inflate(R.layout.cv_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(a holder, int position) {
        o72 app = e.get(position);
        if (i == null) {
            i = new RelativeLayout.LayoutParams(rq2.n(h.p), rq2.n(h.p));
        }
        holder.F.setLayoutParams(i);
        holder.G.setVisibility(h.t ? View.VISIBLE : View.GONE);
        holder.G.setTextSize(h.n);
        holder.G.setTextColor(h.o);
        holder.G.setText(app.p);
        if (!TextUtils.isEmpty(app.s)) {
            xo.d(d).o(app.s).D(holder.F);
        } else if (app.n == 1) {
            holder.F.setImageResource(R.drawable.ic_folder);
        } else {
            holder.F.setImageDrawable(app.t);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (g == null) {
                f.e(pos);
                return;
            }
            PopupMenu menu = new PopupMenu(d, v);
            menu.getMenu().add(0, 0, 0, R.string.change_label_name);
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
                    default:
                        g.l(pos);
                        break;
                }
                return true;
            });
            menu.show();
        });
    }

    @Override
    public boolean onCheckCanStartDrag(a holder, int position, int x, int y) {
        return g != null;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(a holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // the drag manager moves items in swap mode
        Collections.swap(e, fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    public static class a extends AbstractDraggableItemViewHolder {
        public final ImageView F;
        public final TextView G;

        public a(View view) {
            super(view);
            this.F = view.findViewById(R.id.icon_app);
            this.G = view.findViewById(R.id.tv_app_name);
        }
    }
}
