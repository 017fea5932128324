/*
 * Registers a fake app whose activity answers ACTION_CREATE_SHORTCUT, plus a note activity for the
 * shortcut to open, then opens the shortcut panel's editor. Tapping the app starts the
 * create-shortcut activity for a result, and Steps.reply sends back its answer. The first answer
 * points at an app that is not installed and is refused with a toast. The second points at the
 * note activity with an icon that cannot be found. After saving, the panel holds only the second
 * shortcut, and launching it starts the note activity.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.Steps;
import com.tools.reborn.edgescreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShortcutEdgeTest {
    @Test
    public void createdShortcutIsAddedAndSavedOneNothingHandlesIsRefused() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
        ComponentName creator = new ComponentName("com.example.notes", "com.example.notes.CreateShortcut");
        ComponentName note = new ComponentName("com.example.notes", "com.example.notes.Note");
        shadowOf(AppRunner.app().getPackageManager()).addActivityIfNotPresent(creator);
        // The CREATE_SHORTCUT filter lets the editor offer this activity, which the test then uses
        // as row 0.
        shadowOf(AppRunner.app().getPackageManager()).addIntentFilterForActivity(creator,
                new IntentFilter(Intent.ACTION_CREATE_SHORTCUT));
        // The note activity is registered so its shortcut intent resolves. com.example.gone never
        // is, so the first reply has nothing to start.
        shadowOf(AppRunner.app().getPackageManager()).addActivityIfNotPresent(note);
        ShortcutSettingsActivity editor = (ShortcutSettingsActivity) Steps.edit(open(ShortcutEdgeView.class));
        ShortcutFragment page = editor.shortcutFragment;

        Steps.item(page.rvAllApp, 0).performClick();
        // The tap must start an activity for a result with ACTION_CREATE_SHORTCUT, so that the
        // replies below return to the editor.
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, shadowOf(editor).peekNextStartedActivityForResult().intent.getAction());
        Steps.reply(editor, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Gone")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent().setClassName("com.example.gone", "com.example.gone.A")));
        // A shortcut whose intent nothing can handle is not added; only this toast appears.
        assertEquals(editor.getString(R.string.can_not_create_shortcut), ShadowToast.getTextOfLatestToast());
        // A second request has to be started, because the first reply used up the pending result.
        Steps.item(page.rvAllApp, 0).performClick();
        // an icon resource that does not resolve leaves the shortcut without its icon
        Intent.ShortcutIconResource icon = new Intent.ShortcutIconResource();
        icon.packageName = AppRunner.app().getPackageName();
        // Written in the package:type/name form, but naming a drawable that does not exist.
        icon.resourceName = icon.packageName + ":drawable/no_such_icon";
        Steps.reply(editor, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Shopping")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent().setComponent(note))
                .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon));
        String saved = Steps.save(page.btnSave);

        assertEquals(editor.getString(R.string.save_success), saved);
        ShortcutEdgeView panel = open(ShortcutEdgeView.class);
        // One shortcut was saved; the refused one never joined the list.
        assertEquals(1, panel.shortcuts.size());
        assertEquals("Shopping", panel.shortcuts.get(0).p);
        panel.e(0);
        assertEquals(note, shadowOf(AppRunner.app()).getNextStartedActivity().getComponent());
    }
}
