/*
 * Helpers that act on already running screens through views and Robolectric shadows, then advance
 * the looper with AppRunner.run so the app's posted work finishes before the caller asserts. The
 * dialog and menu helpers act on the latest dialog or popup, so a step must come right after the
 * action that opened it. reply consumes the pending for-result intent, so a requested activity
 * must be answered with reply once.
 */
package com.selsalor.edgescreenreborn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.reborn.edgescreen.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What a person does on the app's screens: taps list items and their menus, fills dialogs, and
 * answers the activities the app starts for a result.
 */
public final class Steps {
    private Steps() {
    }

    /**
     * Taps the panel's edit button and starts the editor it opens.
     */
    public static Activity edit(View panel) throws Exception {
        panel.findViewById(R.id.btn_edit).performClick();
        // The editor is looked up within 1000 ms of looper time, then half a second more is run so
        // its loading finishes.
        Activity editor = AppRunner.next(1000);
        AppRunner.run(500);
        return editor;
    }

    /**
     * The view of the list's item at that position, laid out.
     */
    public static View item(RecyclerView list, int position) {
        // Scrolling, then measuring and laying out at a fixed 1000 by 2000, makes sure a view
        // holder exists for the position. Without the layout pass,
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the item, then the entry of the menu it opens with that title.
     */
    public static void menu(RecyclerView list, int position, int title) {
        // The item is tapped first so its popup menu is the latest one shown.
        item(list, position).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Titles are compared as strings against the resource text, so a renamed string
            // changes which entry matches.
            if (menu.getItem(i).getTitle().toString().equals(AppRunner.app().getString(title))) {
                // The shadow's click listener is called directly, which runs the app's handler
                // without drawing the popup.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        // No matching title fails the test here, naming the text it looked for.
        throw new AssertionError("no menu entry " + AppRunner.app().getString(title));
    }

    /**
     * Types the texts into the fields of the dialog on top, in their order, and presses OK.
     */
    public static void answer(String... texts) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The fields come from a depth-first walk, so texts are assigned in tree order. There must
        // be at least as many fields as texts.
        List<EditText> fields = all(dialog.getWindow().getDecorView(), EditText.class);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        // button1 is the positive button of the dialog.
        dialog.findViewById(android.R.id.button1).performClick();
        AppRunner.run(100);
    }

    /**
     * Taps the save button; the text of the toast that ends the save.
     */
    public static String save(View button) throws Exception {
        // Resetting first makes sure the toast read below comes from this save and not from an
        // earlier one.
        ShadowToast.reset();
        button.performClick();
        // The loop checks for a toast up to 100 times, running 50 ms each time: at most 5000 ms.
        // If none appears, getTextOfLatestToast is read with no toast shown.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            AppRunner.run(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The views of that type in the tree, in their order.
     */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A view that matches is not searched further, so a match nested inside another match is
        // left out.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Starts the activity that the host last started for a result.
     */
    public static Activity requested(Activity host) throws Exception {
        // Peek leaves the for-result intent queued, so reply can still take it afterwards.
        return AppRunner.start(shadowOf(host).peekNextStartedActivityForResult().intent);
    }

    /**
     * Hands the host that result of the activity it last started for one.
     */
    public static void reply(Activity host, int code, Intent data) throws Exception {
        // getNextStartedActivityForResult removes the queued intent and passes it back with the
        // result.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, code, data);
        AppRunner.run(300);
    }

    /**
     * Hands the host the result that the activity it started finished with.
     */
    public static void reply(Activity host, Activity started) throws Exception {
        // The started activity must already have finished with a result, or the code and intent
        // read here are its defaults.
        reply(host, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }
}
