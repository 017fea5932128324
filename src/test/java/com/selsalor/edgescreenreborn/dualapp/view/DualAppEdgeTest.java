/*
 * Checks the dual app panel, which lists launcher activities of another user profile and starts
 * them through LauncherApps. setUp adds a profile with id 10, registers one activity under it in
 * the shadow LauncherApps, clears the recorded starts and shows an edge of type DUAL_APP_EDGE_TAB.
 * The Launcher shadow overrides startMainActivity, so a tap is recorded instead of launching
 * anything. One test expects the panel to list the package and a tap to start its component. The
 * other sets the column seek bar to 2, saves, and expects a two-column grid.
 */
package com.selsalor.edgescreenreborn.dualapp.view;

import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.edge;
import static com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.UserManager;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.Steps;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DualAppEdgeTest.Launcher.class)
public class DualAppEdgeTest {
    /**
     * The launcher service, noting the activities it starts.
     */
    @Implements(LauncherApps.class)
    public static class Launcher extends ShadowLauncherApps {
        /**
         * The list is static, so it outlives each test; setUp clears it before every run, so
         * get(0) sees the first start made by the current test.
         */
        static final List<ComponentName> started = new ArrayList<>();

        @Implementation
        protected void startMainActivity(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
            started.add(component);
        }
    }

    /**
     * User handle 10 matches the profile id passed to addProfile in setUp, so the activity is
     * registered under that added profile.
     */
    static final UserHandle WORK = UserHandle.of(10);
    static final ComponentName CHAT = new ComponentName("com.example.chat", "com.example.chat.Main");

    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(AppRunner.app().getSystemService(UserManager.class)).addProfile(0, 10, "Work", 0);
        ActivityInfo info = new ActivityInfo();
        info.packageName = CHAT.getPackageName();
        info.name = CHAT.getClassName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = CHAT.getPackageName();
        // Reflection calls a constructor taking a Context and a LauncherActivityInfoInternal,
        // which pairs the ActivityInfo with the WORK user.
        LauncherActivityInfo chat = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, AppRunner.app()),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(info, null, WORK)));
        ((ShadowLauncherApps) Shadow.extract(AppRunner.app().getSystemService(LauncherApps.class))).addActivity(WORK, chat);
        Launcher.started.clear();
        AppRunner.startFromHome();
        edge("DUAL_APP_EDGE_TAB");
    }

    @Test
    public void panelListsTheOtherProfilesAppsAndATapStartsOne() throws Exception {
        DualAppEdgeView panel = open(DualAppEdgeView.class);
        assertEquals(1, panel.dualAppItems.size());
        assertEquals(CHAT.getPackageName(), panel.dualAppItems.get(0).c);

        // Steps.item gives the view at position 0, the only app listed.
        Steps.item(panel.mRecyclerView, 0).performClick();

        assertEquals(CHAT, Launcher.started.get(0));
    }

    @Test
    public void settingsSaveTheColumnsThatThePanelShows() throws Exception {
        DualSettingsActivity settings = (DualSettingsActivity) Steps.edit(open(DualAppEdgeView.class));
        SeekBar columns = settings.findViewById(R.id.seekColNumber);

        // setProgress alone does not call onStopTrackingTouch, so the test calls the attached
        // listener itself to run whatever the app does there.
        columns.setProgress(2);
        shadowOf(columns).getOnSeekBarChangeListener().onStopTrackingTouch(columns);
        String saved = Steps.save(settings.findViewById(R.id.tv_save_data));

        assertEquals(settings.getString(R.string.save_success), saved);
        DualAppEdgeView panel = open(DualAppEdgeView.class);
        // Progress 2 is expected to give a span count of 2 on the reopened panel's grid.
        assertEquals(2, ((GridLayoutManager) panel.mRecyclerView.getLayoutManager()).getSpanCount());
    }
}
