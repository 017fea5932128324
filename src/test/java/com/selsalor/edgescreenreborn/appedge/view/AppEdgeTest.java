/*
 * Checks the app panel end to end. setUp starts the service from the home screen and registers a
 * fake launcher app. Each test stores items for the panel's edge with store, or loads them through
 * the editor, then opens the panel through EdgePanelsTest's helpers and asserts on its views. The
 * second and third tests save through the editor's save button and reopen the panel, so they check
 * what was persisted, not just what the editor shows.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.db;
import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.edge;
import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.off;
import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.dynamic.o72;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.Steps;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppEdgeTest {
    /**
     * A made-up component that exists only in the test package manager.
     */
    static final ComponentName MAPS = new ComponentName("com.example.maps", "com.example.maps.Main");

    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        // Overlay permission is granted before the service starts, so the service can add its
        // windows.
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
        // Registering MAPS with a MAIN and LAUNCHER filter makes it appear among the launchable
        // apps the editor lists.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(AppRunner.app().getPackageManager()).addActivityIfNotPresent(MAPS);
        shadowOf(AppRunner.app().getPackageManager()).addIntentFilterForActivity(MAPS, launcher);
    }

    /**
     * Builds the item for MAPS with label "Maps" and its package and class names.
     */
    static o72 maps() {
        o72 app = new o72();
        app.p = "Maps";
        app.q = MAPS.getPackageName();
        app.r = MAPS.getClassName();
        return app;
    }

    static void store(o72 item) throws Exception {
        // The item gets the APP_EDGE_TAB edge's l value and is written through the app-edge DAO
        // inside off, before the panel is opened.
        item.m = edge("APP_EDGE_TAB").l;
        off(() -> db().appEdgeDao().c(Collections.singletonList(item)));
    }

    @Test
    public void folderOpensOnTapAndLaunchesTheAppTappedInIt() throws Exception {
        // The folder item has n set to 1, name "Work" and a one-app list in o.
        o72 folder = new o72();
        folder.n = 1;
        folder.p = "Work";
        folder.o = new ArrayList<>(Collections.singletonList(maps()));
        store(folder);
        AppEdgeView panel = open(AppEdgeView.class);

        // Tapping the first panel item should show the folder view with its name. Tapping the app
        // inside should start MAPS and leave no EdgeView window.
        Steps.item(panel.mRecyclerView, 0).performClick();
        AppRunner.run(300);
        assertEquals(View.VISIBLE, panel.folderView.getVisibility());
        assertEquals("Work", panel.folderView.tvFolderName.getText().toString());
        Steps.item(panel.folderView.mRecyclerView, 0).performClick();

        assertEquals(MAPS, shadowOf(AppRunner.app()).getNextStartedActivity().getComponent());
        assertNull(AppRunner.window(EdgeView.class));
    }

    @Test
    public void appearanceSavedOnTheSettingsPageRestylesThePanel() throws Exception {
        store(maps());
        AppSettingsActivity editor = (AppSettingsActivity) Steps.edit(open(AppEdgeView.class));
        // Selecting the settings item moves the pager to the appearance page.
        editor.bottomNavigationView.setSelectedItemId(R.id.action_setting_edge);
        SeekBar columns = editor.findViewById(R.id.seekColNumber);

        ((CompoundButton) editor.findViewById(R.id.sw_hide_label)).setChecked(false);
        columns.setProgress(2);
        // setProgress only reports a progress change, so the stop-tracking callback is called by
        // hand as if the finger lifted.
        shadowOf(columns).getOnSeekBarChangeListener().onStopTrackingTouch(columns);
        editor.findViewById(R.id.tv_edge_color).performClick();
        AppRunner.run(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView presets = Steps.all(picker.getWindow().getDecorView(), GridView.class).get(0);
        // The picker's preset grid is read through its adapter. The view for preset index 3 is
        // built and its color panel is clicked, and its color is what the panel must show after
        // the save.
        ColorPanelView preset = Steps.all(presets.getAdapter().getView(3, null, presets), ColorPanelView.class).get(0);
        preset.performClick();
        picker.findViewById(android.R.id.button1).performClick();
        AppRunner.run(100);
        String saved = Steps.save(editor.findViewById(R.id.tv_save_data));

        assertEquals(editor.getString(R.string.save_success), saved);
        AppEdgeView panel = open(AppEdgeView.class);
        // The column seek bar was set to progress 2, and the reopened panel is expected to have a
        // span count of 2.
        assertEquals(2, ((GridLayoutManager) panel.mRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(preset.getColor(), panel.roundConstrainView.shape.getColor().getDefaultColor());
        assertEquals(View.GONE, Steps.item(panel.mRecyclerView, 0).findViewById(R.id.tv_app_name).getVisibility());
    }

    @Test
    public void editorAddsRenamesAndMakesAFolderThatThePanelShowsAfterSave() throws Exception {
        edge("APP_EDGE_TAB");
        AppSettingsActivity editor = (AppSettingsActivity) Steps.edit(open(AppEdgeView.class));
        AppFragment page = editor.appFragment;
        int maps = 0;
        // The loop scans the editor's app list for MAPS's package. setUp registered MAPS, so the
        // loop ends before running off the list.
        while (!page.allApps.get(maps).q.equals(MAPS.getPackageName())) {
            maps++;
        }

        Steps.item(page.rvAllApp, maps).performClick();
        // Tapping MAPS adds it as selected item 0, and the rename menu then applies to it.
        Steps.menu(page.rvSelectedApp, 0, R.string.change_label_name);
        Steps.answer("My maps");
        page.btnCreateFolder.performClick();
        AppRunner.run(300);
        // The folder editor is the activity the app editor started for a result. It is started
        // here and run for its loading.
        EditFolderActivity folder = (EditFolderActivity) Steps.requested(editor);
        AppRunner.run(300);
        folder.edtFolderName.setText("Work");
        // The same index is used in the folder editor's list, which assumes that list is in the
        // same order as the editor's app list.
        folder.lvApps.performItemClick(null, maps, maps);
        folder.btnSave.performClick();
        // The folder editor's result is handed back to the app editor before the save.
        Steps.reply(editor, folder);
        String saved = Steps.save(page.btnSave);

        assertEquals(editor.getString(R.string.save_success), saved);
        AppEdgeView panel = open(AppEdgeView.class);
        // After the save the panel holds the renamed app first and the folder second, with MAPS
        // inside the folder.
        assertEquals(2, panel.apps.size());
        assertEquals("My maps", panel.apps.get(0).p);
        assertEquals("Work", panel.apps.get(1).p);
        assertEquals(MAPS.getPackageName(), panel.apps.get(1).o.get(0).q);
    }
}
