/*
 * Fills ContactsFragment's list, save button, edge background and add-contact button from the
 * inflated view by id. Utils.findRequiredViewAsType throws on a missing id or wrong type, so
 * fragment_select_contacts must contain all four. unbind is empty, leaving the fields set.
 */
package com.selsalor.edgescreenreborn.contactsedge.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.customview.RoundConstrainView;

public class ContactsFragment_ViewBinding implements Unbinder {
    public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
        target.rvSelectedApp = Utils.findRequiredViewAsType(source, R.id.rv_select_app, "field 'rvSelectedApp'", RecyclerView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
        target.edgeView = Utils.findRequiredViewAsType(source, R.id.edge_bg, "field 'edgeView'", RoundConstrainView.class);
        target.btnAddContacts = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'btnAddContacts'", TextView.class);
    }
    @Override public void unbind() {}
}
