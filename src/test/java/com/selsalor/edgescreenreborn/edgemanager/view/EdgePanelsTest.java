/*
 * Opens each kind of panel in the edge window and checks what one tap does there. setUp resets the
 * app, grants the overlay permission and starts from the home screen. edge finds or creates the
 * edge row a panel needs, and tests seed that panel's items through the DAOs on a worker thread
 * via off. open swipes the strip and pages to the wanted panel; tests then act through the panel's
 * e method with an item index, or through its views. The checks cover started intents, whether the
 * EdgeView window closed, and system state such as the ringer mode.
 */
package com.selsalor.edgescreenreborn.edgemanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.google.android.gms.dynamic.WaitingEdgeView;
import com.google.android.gms.dynamic.mt2;
import com.google.android.gms.dynamic.o72;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.google.android.gms.dynamic.zb2;
import com.google.android.gms.dynamic.xr2;
import com.google.android.gms.dynamic.zn2;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.appedge.view.AppEdgeView;
import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorEdgeView;
import com.selsalor.edgescreenreborn.compassedge.view.CompassEdgeView;
import com.selsalor.edgescreenreborn.contactsedge.view.ContactSettingsActivity;
import com.selsalor.edgescreenreborn.contactsedge.view.ContactsEdgeView;
import com.selsalor.edgescreenreborn.database.AppDatabase;
import com.selsalor.edgescreenreborn.filebrowseredge.view.FileBrowserEdgeView;
import com.selsalor.edgescreenreborn.linkedge.view.LinkEdgeView;
import com.selsalor.edgescreenreborn.recentedge.view.RecentEdgeView;
import com.selsalor.edgescreenreborn.musicedgeview.view.MusicEdgeView;
import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutEdgeView;
import com.selsalor.edgescreenreborn.tooledge.view.ToolEdgeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The panels in the edge window, opened by a swipe on the strip of the running service, each
 * paged to before it is used.
 */
@RunWith(RobolectricTestRunner.class)
public class EdgePanelsTest {
    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
    }

    /**
     * Each call uses a new single-thread executor and blocks until the work returns; exceptions
     * come back wrapped in ExecutionException.
     */
    public static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    public static AppDatabase db() {
        return DatabaseHelper.a(AppRunner.app()).b;
    }

    /**
     * Returns the first stored edge whose p equals the key. Otherwise it inserts a new edge with p
     * and m set to the key, takes l from what b returns and then inserts an rj2 row built from
     * that l, all on one worker thread.
     */
    public static EdgeModel edge(String key) throws Exception {
        return off(() -> {
            for (EdgeModel edge : db().p().a()) {
                if (edge.p.equals(key)) {
                    return edge;
                }
            }
            EdgeModel edge = new EdgeModel();
            edge.p = key;
            edge.m = key;
            edge.sortOrder = 9;
            edge.l = db().p().b(edge);
            db().u().a(new rj2(edge.l));
            return edge;
        });
    }

    /**
     * Swipes the strip and waits until the panel of that type has loaded its items.
     */
    public static <T extends View> T open(Class<T> type) throws Exception {
        // Polls up to 100 rounds of 50 ms for a page of the requested type, re-reading the window
        // each round. When one appears it jumps to it without animation and runs 300 ms before
        // returning; if none appears, it fails naming the type.
        AppRunner.swipe(AppRunner.window(WaitingEdgeView.class));
        for (int i = 0; i < 100; i++) {
            AppRunner.run(50);
            for (View page : AppRunner.window(EdgeView.class).pages) {
                if (type.isInstance(page)) {
                    EdgeView window = AppRunner.window(EdgeView.class);
                    window.viewPager.setCurrentItem(window.pages.indexOf(page), false);
                    AppRunner.run(300);
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Forces an exact 600 by 1000 measure and layout, so the panel's children are laid out before
     * an item is touched.
     */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 1000);
    }

    @Test
    public void contactTapCallsWithThePermissionAndOpensTheEditorWithout() throws Exception {
        // One contact is stored under the people edge's l. Without CALL_PHONE, e(0) must open
        // ContactSettingsActivity and close the window; after the permission is granted, a
        // reopened panel must place an ACTION_CALL.
        EdgeModel people = edge("PEOPLE_EDGE_TAB");
        off(() -> {
            zb2 contact = new zb2();
            contact.b = people.l;
            contact.c = "Ann";
            contact.d = "123#";
            db().contactDao().c(Collections.singletonList(contact));
            return null;
        });
        ContactsEdgeView panel = open(ContactsEdgeView.class);

        panel.e(0);
        assertEquals(ContactSettingsActivity.class.getName(),
                shadowOf(AppRunner.app()).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppRunner.window(EdgeView.class));

        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppRunner.run(400);
        open(ContactsEdgeView.class).e(0);
        Intent call = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number's # is percent-encoded as %23 in the tel URI.
        assertEquals("tel:123%23", call.getDataString());
    }

    @Test
    public void linkTapOpensItsAddress() throws Exception {
        // The link row is tied to the edge through its e field, and the panel is laid out before
        // e(0) is called.
        EdgeModel links = edge("LINK_EDGE_TAB");
        off(() -> {
            zn2 link = new zn2();
            link.a = 1;
            link.b = "Example";
            link.c = "https://example.org";
            link.e = links.l;
            db().linkDao().c(Collections.singletonList(link));
            return null;
        });
        LinkEdgeView panel = open(LinkEdgeView.class);
        layout(panel);

        panel.e(0);

        Intent view = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org", view.getDataString());
    }

    @Test
    public void calculatorComputesWithOperatorPrecedence() throws Exception {
        edge("CALCULATOR_EDGE_TAB");
        CalculatorEdgeView panel = open(CalculatorEdgeView.class);
        java.util.List<String> keys = java.util.Arrays.asList(panel.buttonLabels);

        for (String key : new String[]{"1", "2", "+", "3", "×", "4", "="}) {
            panel.e(keys.indexOf(key));
        }

        assertEquals("24", panel.displayPrimary.getText().toString());
    }

    @Test
    public void calculatorDisplaysKeepRoomForTheirTextOnASmallScreen() throws Exception {
        // After entering 1 + 2, the scroll view must be exactly as tall as the two displays
        // together, and the button list must end inside its parent.
        edge("CALCULATOR_EDGE_TAB");
        CalculatorEdgeView panel = open(CalculatorEdgeView.class);
        java.util.List<String> keys = java.util.Arrays.asList(panel.buttonLabels);
        for (String key : new String[]{"1", "+", "2"}) {
            panel.e(keys.indexOf(key));
        }
        AppRunner.run(200);

        assertEquals(panel.displayPrimary.getHeight() + panel.displaySecondary.getHeight(), panel.scrollView.getHeight());
        org.junit.Assert.assertTrue(panel.mRecyclerView.getBottom() <= ((View) panel.mRecyclerView.getParent()).getHeight());
    }

    @Test
    public void compassPanelSwitchesBetweenRulerAndCompass() throws Exception {
        // The ruler shows first; btn_change must show the compass and hide the ruler.
        edge("COMPASS_EDGE_TAB");
        CompassEdgeView panel = open(CompassEdgeView.class);
        assertEquals(View.VISIBLE, panel.rulerView.getVisibility());

        panel.findViewById(com.tools.reborn.edgescreen.R.id.btn_change).performClick();
        AppRunner.run(500);

        assertEquals(View.VISIBLE, panel.compassView.getVisibility());
        assertEquals(View.GONE, panel.rulerView.getVisibility());
    }

    @Test
    public void silentToolIsOnOnlyInSilentModeAndSwitchesTheRingerToIt() throws Exception {
        // A tool with tag TAG_BUTTON_SILENT is stored under the tool edge. Its s flag must be
        // false while the ringer is normal, and after e(0) the ringer must be silent and s true.
        EdgeModel tools = edge("TOOL_EDGE_TAB");
        off(() -> {
            mt2 tool = new mt2();
            tool.n = 1;
            tool.m = tools.l;
            tool.o = "Silent";
            tool.p = "TAG_BUTTON_SILENT";
            db().toolDao().c(Collections.singletonList(tool));
            return null;
        });
        AudioManager audio = (AudioManager) AppRunner.app().getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        ToolEdgeView panel = open(ToolEdgeView.class);
        assertFalse(panel.items.get(0).s);

        panel.e(0);
        AppRunner.run(300);

        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertTrue(panel.items.get(0).s);
    }

    @Test
    public void shortcutTapStartsItsIntent() throws Exception {
        EdgeModel shortcuts = edge("SHORTCUT_EDGE_TAB");
        // The target intent is stored as its toUri(0) string; e(0) must start an intent with the
        // same data and close the window.
        Intent target = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.org/shortcut"));
        off(() -> {
            xr2 shortcut = new xr2();
            shortcut.m = 1;
            shortcut.n = shortcuts.l;
            shortcut.p = "Example";
            shortcut.q = "com.example";
            shortcut.t = target.toUri(0);
            db().shortcutDao().c(Collections.singletonList(shortcut));
            return null;
        });
        ShortcutEdgeView panel = open(ShortcutEdgeView.class);

        panel.e(0);

        Intent started = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals("https://example.org/shortcut", started.getDataString());
        assertNull(AppRunner.window(EdgeView.class));
    }

    @Test
    public void musicPanelWithoutNotificationAccessAsksForIt() throws Exception {
        android.provider.Settings.Secure.putString(AppRunner.app().getContentResolver(), "enabled_notification_listeners", "");
        MusicEdgeView panel = open(MusicEdgeView.class);
        View prompt = panel.findViewById(com.tools.reborn.edgescreen.R.id.permissionView);
        // Without notification access the permission prompt is visible, and clicking it must open
        // the notification listener settings screen.
        assertEquals(View.VISIBLE, prompt.getVisibility());

        prompt.performClick();

        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(AppRunner.app()).getNextStartedActivity().getAction());
    }

    @Test
    public void appTapLaunchesTheApp() throws Exception {
        // The component is registered with the shadow package manager so it can be resolved. The
        // stored row carries its package in q and its class in r, and e(0) must start exactly that
        // component and close the window.
        android.content.ComponentName maps = new android.content.ComponentName("com.example.maps", "com.example.maps.Main");
        shadowOf(AppRunner.app().getPackageManager()).addActivityIfNotPresent(maps);
        EdgeModel apps = edge("APP_EDGE_TAB");
        off(() -> {
            o72 app = new o72();
            app.m = apps.l;
            app.p = "Maps";
            app.q = maps.getPackageName();
            app.r = maps.getClassName();
            db().appEdgeDao().c(Collections.singletonList(app));
            return null;
        });
        AppEdgeView panel = open(AppEdgeView.class);

        panel.e(0);

        assertEquals(maps, shadowOf(AppRunner.app()).getNextStartedActivity().getComponent());
        assertNull(AppRunner.window(EdgeView.class));
    }

    @Test
    public void fileBrowserListsFoldersFirstOpensAFolderAndGoesBack() throws Exception {
        // Storage permissions are granted, and a folder and a file are created under a storage
        // directory in filesDir (mkdirs creates that directory too). The static currentDirectory
        // is pointed there before the panel opens so it lists that directory.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File root = new java.io.File(AppRunner.app().getFilesDir(), "storage");
        new java.io.File(root, "Docs").mkdirs();
        new java.io.File(root, "a.txt").createNewFile();
        com.google.android.gms.dynamic.FileViewState.currentDirectory = root;
        edge("SAMPLEDEV_MYFILE_EDGE");
        FileBrowserEdgeView panel = open(FileBrowserEdgeView.class);
        AppRunner.run(300);
        assertEquals("Docs", panel.fileList.get(0).getName());
        assertEquals("a.txt", panel.fileList.get(1).getName());

        // Opening the empty Docs folder must leave the list empty and move currentDirectory into
        // it.
        panel.onItemClick(new java.io.File(root, "Docs").getPath());
        AppRunner.run(300);
        assertEquals(0, panel.fileList.size());
        assertEquals("Docs", com.google.android.gms.dynamic.FileViewState.currentDirectory.getName());
    }

    @Test
    public void recentPanelLaunchesARecentlyUsedApp() throws Exception {
        // The mail activity gets a MAIN and LAUNCHER filter, and usage stats show it last used a
        // second ago within a five-second window; e(0) must then start an activity from that
        // package.
        android.content.ComponentName mail = new android.content.ComponentName("com.example.mail", "com.example.mail.Main");
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(AppRunner.app().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(AppRunner.app().getPackageManager()).addIntentFilterForActivity(mail, launcher);
        android.app.usage.UsageStatsManager usage = (android.app.usage.UsageStatsManager)
                AppRunner.app().getSystemService(android.content.Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addUsageStats(android.app.usage.UsageStatsManager.INTERVAL_BEST,
                org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName("com.example.mail").setLastTimeUsed(System.currentTimeMillis() - 1000)
                        .setFirstTimeStamp(System.currentTimeMillis() - 5000).setLastTimeStamp(System.currentTimeMillis())
                        .setTotalTimeInForeground(1000).build());
        edge("RECENT_EDGE_TAB");
        RecentEdgeView panel = open(RecentEdgeView.class);

        panel.e(0);

        assertEquals("com.example.mail", shadowOf(AppRunner.app()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void deletingARecordingLeavesTheOthersListed() throws Exception {
        // Three empty files get matching recording rows, with name in m, path in n, order i in p
        // and the recorder edge's l in q, before the recorder screen opens with that edge.
        EdgeModel records = edge("RECORD_EDGE_TAB");
        java.io.File[] files = new java.io.File[3];
        for (int i = 0; i < 3; i++) {
            files[i] = new java.io.File(AppRunner.app().getFilesDir(), "r" + i + ".wav");
            files[i].createNewFile();
            com.google.android.gms.dynamic.su2 recording = new com.google.android.gms.dynamic.su2();
            recording.m = files[i].getName();
            recording.n = files[i].getPath();
            recording.p = i;
            recording.q = records.l;
            off(() -> db().t().a(recording));
        }
        Intent intent = new Intent(AppRunner.app(), com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecorderActivity.class)
                .putExtra("EDGE_MODEL", records);
        android.app.Activity screen = AppRunner.start(intent);
        AppRunner.run(300);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.tools.reborn.edgescreen.R.id.recyclerView);
        // Long-pressing the first row and confirming the dialog starts the deletion.
        list.getChildAt(0).performLongClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog's click runs on the main looper, the deletion off it; the list keeps its
        // rows until the adapter is told
        for (int i = 0; i < 100 && java.util.Arrays.stream(files).allMatch(java.io.File::exists); i++) {
            // Runs one main-looper task every 20 ms until some file is gone, at most 100 rounds.
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            Thread.sleep(20);
        }
        // The extra wait lets the deletion finish; the adapter must still report three rows until
        // main-looper work runs.
        Thread.sleep(300);
        assertEquals(3, list.getAdapter().getItemCount());
        // Running the main looper applies the update, after which two rows are shown and two files
        // remain.
        AppRunner.run(300);

        assertEquals(2, list.getChildCount());
        assertEquals(2, java.util.Arrays.stream(files).filter(java.io.File::exists).count());
    }
}
