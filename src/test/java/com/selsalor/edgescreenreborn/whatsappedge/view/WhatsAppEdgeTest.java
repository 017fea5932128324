/*
 * One end-to-end test of the WhatsApp edge. A WhatsApp launcher activity is registered with the
 * package manager, and the shortcut edge is deleted, since its panel shares ShortcutEdgeView and
 * would be opened instead. Steps.edit then leads from the panel to WhatsAppSettingsActivity.
 * There, text with no digits is refused with a toast and a phone number is saved as the panel's
 * only shortcut. Tapping that shortcut starts a wa.me chat addressed to the com.whatsapp package.
 */
package com.selsalor.edgescreenreborn.whatsappedge.view;

import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.db;
import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.edge;
import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.off;
import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.dynamic.EdgeModel;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.Steps;
import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutEdgeView;
import com.tools.reborn.edgescreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppEdgeTest {
    @Test
    public void numberIsAddedANonNumberRefusedAndATapOpensTheChatInTheApp() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // With the activity and its MAIN/LAUNCHER filter registered, a launcher query finds
        // com.whatsapp installed.
        shadowOf(AppRunner.app().getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(AppRunner.app().getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        // the shortcut edge's panel is of the same type: only the WhatsApp edge stays
        EdgeModel shortcuts = edge("SHORTCUT_EDGE_TAB");
        off(() -> {
            db().p().c(shortcuts);
            return null;
        });
        edge("WHATSAPP_EDGE_TAB");
        WhatsAppSettingsActivity editor = (WhatsAppSettingsActivity) Steps.edit(open(ShortcutEdgeView.class));
        WhatsAppShortcutFragment page = editor.shortcutFragment;

        Steps.item(page.rvAllApp, 0).performClick();
        // Text with no digits is refused with a toast, and the tap below can then open the same
        // number dialog again.
        Steps.answer("none");
        assertEquals(editor.getString(R.string.can_not_create_shortcut), ShadowToast.getTextOfLatestToast());
        Steps.item(page.rvAllApp, 0).performClick();
        Steps.answer("+49 151 234");
        String saved = Steps.save(page.btnSave);

        assertEquals(editor.getString(R.string.save_success), saved);
        ShortcutEdgeView panel = open(ShortcutEdgeView.class);
        assertEquals(1, panel.shortcuts.size());
        // The shortcut keeps the number as it was typed, with its plus sign and spaces.
        assertEquals("+49 151 234", panel.shortcuts.get(0).p);
        Steps.item(panel.mRecyclerView, 0).performClick();
        Intent chat = shadowOf(AppRunner.app()).getNextStartedActivity();
        // Only the digits of "+49 151 234" remain in the link: 49151234.
        assertEquals("https://wa.me/49151234", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }
}
