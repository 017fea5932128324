/*
 * Fills ContactsEdgeView's list, edit button, rounded container and guideline from the source view
 * by id. Utils.findRequiredViewAsType throws on a missing id or wrong type, so both layouts the
 * view may inflate must contain all four ids. unbind is empty, leaving the fields set.
 */
package com.selsalor.edgescreenreborn.contactsedge.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class ContactsEdgeView_ViewBinding implements Unbinder {
    public ContactsEdgeView_ViewBinding(ContactsEdgeView target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        target.roundConstrainView = Utils.findRequiredViewAsType(source, R.id.rounded_view, "field 'roundConstrainView'", RoundConstrainView.class);
        target.guildLine = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guildLine'", Guideline.class);
    }
    @Override public void unbind() {}
}
