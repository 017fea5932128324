/*
 * Runs on the settings loaded for the edge being edited. It keeps them in colorModel and applies
 * the background and left radii to the preview at once, then loads the contacts off the main
 * thread. Back on the main thread it builds the preview adapter, wraps it through the n42 manager,
 * attaches both to the grid, and only then wires the save button, so a save cannot start before
 * contactItems is set.
 */
package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.contactsedge.view.ContactsFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

/**
 * With the edge's settings loaded, styles the editor's preview like the panel, loads the edge's
 * contacts into it (drag to reorder) and turns on the save button.
 */
public final class ContactsSettingsLoadedConsumer implements Consumer<rj2> {
    public final ContactsFragment l;

    public ContactsSettingsLoadedConsumer(ContactsFragment contactsFragment) {
        this.l = contactsFragment;
    }

    @Override
    public void accept(rj2 settings) {
        ContactsFragment fragment = this.l;
        fragment.colorModel = settings;
        fragment.edgeView.setBackgroundColor(settings.r);
        // Only the left corners are rounded, both with q.
        fragment.edgeView.setTopLeftRadiusDp(settings.q);
        fragment.edgeView.setBottomLeftRadiusDp(settings.q);
        fragment.disposables.add(Single.fromCallable(() -> DatabaseHelper.a(fragment.context).b.contactDao().a(fragment.edgeModel.l))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(contacts -> {
                    fragment.contactItems = new ArrayList<>(contacts);
                    fragment.colorBinder = new ContactsPreviewAdapter(fragment.context, fragment.contactItems, settings, fragment);
                    // Fields o, r and z are set before the manager wraps the adapter or attaches
                    // to the list.
                    n42 dragManager = new n42();
                    dragManager.o = true;
                    dragManager.r = 300;
                    dragManager.z = 1;
                    fragment.selectionHelper = dragManager;
                    // contactAdapter is the wrapper, not colorBinder; the other listeners notify
                    // through contactAdapter, so their changes reach the preview by way of the
                    // manager.
                    fragment.contactAdapter = dragManager.createWrappedAdapter(fragment.colorBinder);
                    fragment.rvSelectedApp.setLayoutManager(new GridLayoutManager(fragment.context, settings.s));
                    fragment.rvSelectedApp.setAdapter(fragment.contactAdapter);
                    dragManager.attachRecyclerView(fragment.rvSelectedApp);
                    fragment.btnSave.setOnClickListener(fragment);
                }));
    }
}
