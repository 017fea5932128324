/*
 * Applies each emitted style to the browser panel's container, texts, back button and action view,
 * and builds a new file adapter from it. It then shows either the permission view or the folder
 * listing. The c flag limits the rq2.V call to the first style; b is the edge given to the
 * permission view.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.TextView;

import com.selsalor.edgescreenreborn.filebrowseredge.view.FileBrowserEdgeView;

import io.reactivex.functions.Consumer;

/**
 * Styles the file browser panel with each stored style of its edge, then shows the permission
 * prompt while storage cannot be read, else lists the current folder. The first time it also has
 * the service build the file popups (copy/move, details/delete) the panel's actions open.
 */
public final class ViewModelConsumer implements Consumer<rj2> {
    public final FileBrowserEdgeView a;
    public final EdgeModel b;
    /**
     * Starts false; the first accept sets it and nothing clears it.
     */
    public boolean c;

    public ViewModelConsumer(FileBrowserEdgeView view, EdgeModel edgeModel) {
        this.a = view;
        this.b = edgeModel;
    }

    @Override
    public void accept(rj2 style) {
        FileBrowserEdgeView view = a;
        if (!c) {
            c = true;
            rq2.V("ACTION_CREATE_FILE_EDGE", view.context);
        }
        view.roundConstrainView.roundSide(view.waitingType, style.q, view.guildLine, style.u);
        view.roundConstrainView.setBackgroundColor(style.r);
        // The same colour o and size n go to all three texts, so they always match.
        for (TextView text : new TextView[]{view.btnEdit, view.btnNewFolder, view.tvNoFile}) {
            text.setTextColor(style.o);
            text.setTextSize(style.n);
        }
        view.btnBack.setColorFilter(style.o);
        view.browserActionView.a(style);
        view.permissionConfig = style;
        // A new adapter for each style, so the rows drawn with the old colours go away.
        view.adapter = new FileAdapter(style, view);
        view.mRecyclerView.setAdapter(view.adapter);
        // Checked on every emission, so access granted later shows the listing when the next style
        // arrives.
        boolean denied = rq2.needsStoragePermission(view.context);
        view.permissionView.setVisibility(denied ? View.VISIBLE : View.GONE);
        // Hidden before either branch, so neither starts with an old empty-folder notice.
        view.tvNoFile.setVisibility(View.GONE);
        if (denied) {
            view.permissionView.setActionEvent(view.actionEvent);
            view.permissionView.setupPermission(style, "SAMPLEDEV_MYFILE_EDGE", b);
            // Returns before listing, so no folder is read without access.
            return;
        }
        // FileViewState.currentDirectory is a static field, so every instance lists the same
        // folder.
        view.loadDirectory(FileViewState.currentDirectory);
    }
}
