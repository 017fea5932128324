/*
 * Runs for every settings value the panel observes. It restyles the container at once, then
 * queries the edge's contacts on an io thread and, back on the main thread, rebuilds the grid with
 * the settings' column count. The query joins the view's disposables so it is cancelled with them.
 * The adapter is created once; later emissions reuse it, swap its settings and replace its list.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsEdgeView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

/**
 * Styles the contacts panel with each settings row emitted for its edge, then loads the edge's
 * contacts into the panel's list.
 */
public final class ContactsEdgeStyleConsumer implements Consumer<rj2> {
    public final ContactsEdgeView l;
    public final EdgeModel m;

    public ContactsEdgeStyleConsumer(ContactsEdgeView contactsEdgeView, EdgeModel edgeModel) {
        this.l = contactsEdgeView;
        this.m = edgeModel;
    }

    @Override
    public void accept(rj2 settings) {
        ContactsEdgeView view = this.l;
        view.roundConstrainView.roundSide(view.waitingType, settings.q, view.guildLine, settings.u);
        view.roundConstrainView.setBackgroundColor(settings.r);
        view.btnEdit.setTextColor(settings.o);
        // Each emission starts one more query; m.l is the edge id passed to the DAO.
        view.disposables.add(Single.fromCallable(() -> view.database.b.contactDao().a(m.l)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    view.contactItems = new ArrayList<>(contacts);
                    // A new GridLayoutManager is set every time, so a changed column count s takes
                    // effect.
                    view.mRecyclerView.setLayoutManager(new GridLayoutManager(view.context, settings.s));
                    // On the first load, view.contactItems goes to a new adapter. On later loads
                    // the existing adapter's own list e is cleared and refilled, and every row is
                    // rebound with notifyDataSetChanged.
                    if (view.edgeAdapter == null) {
                        view.edgeAdapter = new ContactsEdgeAdapter(view.context, view.contactItems, settings, view);
                        view.mRecyclerView.setAdapter(view.edgeAdapter);
                        return;
                    }
                    view.edgeAdapter.i = null;
                    view.edgeAdapter.h = settings;
                    view.edgeAdapter.e.clear();
                    view.edgeAdapter.e.addAll(view.contactItems);
                    view.edgeAdapter.notifyDataSetChanged();
                }));
    }
}
