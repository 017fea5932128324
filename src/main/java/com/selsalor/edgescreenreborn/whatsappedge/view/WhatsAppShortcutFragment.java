/*
 * Turns a tap on an app in the inherited grid into a phone-number prompt. Confirming the prompt
 * calls addChat, which builds a new selected shortcut that opens a chat link for the number's
 * digits in the tapped app's package. addChat then appends that shortcut to the inherited selected
 * list and refreshes its adapter. Cancelling the prompt adds nothing. The context, edgeModel,
 * selectedShortcuts and selectedAdapter fields all come from ShortcutFragment.
 */
package com.selsalor.edgescreenreborn.whatsappedge.view;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.xr2;
import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutFragment;
import com.tools.reborn.edgescreen.R;

/**
 * Page 0 of the WhatsApp editor: the shortcut editor over WhatsApp chats. Its grid lists the
 * installed WhatsApp apps (ShortcutSourcesLoader); a tap asks for a phone number and adds a chat with it, which
 * opens https://wa.me/NUMBER in that app.
 */
public class WhatsAppShortcutFragment extends ShortcutFragment {

    @Override
    public void n(int position, o72 app) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_edittext_view, null);
        EditText number = view.findViewById(R.id.edt_input);
        // The phone input type only changes the keyboard, so the text can still hold plus signs,
        // spaces or dashes; addChat strips them.
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        // The OK lambda reads the EditText when the button is pressed, not when the dialog is
        // built, so it gets what was typed last.
        new AlertDialog.Builder(context)
                .setTitle(R.string.whatsapp_number)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> addChat(app, String.valueOf(number.getText())))
                .show();
    }

    /** Adds the chat with that number (its digits, country code first) in the app. */
    public void addChat(o72 app, String number) {
        // Every character that is not an ASCII digit is dropped, so "+1 (555) 010-2000" becomes
        // "15550102000".
        String digits = number.replaceAll("[^0-9]", "");
        // If nothing is left, for example a blank entry or one holding only "+", a toast is shown
        // and no shortcut is added.
        if (digits.isEmpty()) {
            Toast.makeText(context, R.string.can_not_create_shortcut, Toast.LENGTH_SHORT).show();
            return;
        }
        xr2 item = new xr2();
        item.m = System.currentTimeMillis();
        item.n = edgeModel.l;
        // p keeps the typed text, trimmed and with its formatting, while the intent below uses
        // only the digits.
        item.p = number.trim();
        item.q = app.q;
        item.r = app.r;
        item.s = "";
        // setPackage pins the view intent to app.q, so it resolves in that package and not in
        // whatever else handles the link.
        item.l = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + digits)).setPackage(app.q);
        // t is derived from l, so it must be set after l.
        item.t = item.l.toUri(0);
        // The new item goes to the end of the selected list, and notifyDataSetChanged redraws that
        // whole list.
        selectedShortcuts.add(item);
        selectedAdapter.notifyDataSetChanged();
    }
}
