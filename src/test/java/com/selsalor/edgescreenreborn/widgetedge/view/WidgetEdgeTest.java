/*
 * Exercises the widget edge in the running app. setUp installs two widget providers in the shadow
 * AppWidgetManager: a clock with no configure screen and notes with one. It then stores the edge
 * before each test. add() plays the part of the system widget picker: it binds the allocated id,
 * answers the pick and any configure screen, then waits. Results are checked in three places that
 * must agree: the settings list page, the rows stored for edge.l, and the panel's layout. shown()
 * flattens a layout into "id:height" pairs in display order, so one string comparison checks both
 * order and size.
 */
package com.selsalor.edgescreenreborn.widgetedge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.jz2;
import com.google.android.gms.dynamic.WidgetDaoBase;
import com.google.android.gms.dynamic.EdgeModel;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The widget edge in the running app: its panel in the edge window and its settings screen, with
 * two widget providers installed (a clock, and notes that have a configure screen).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetEdgeTest {
    /**
     * Provider infos built in setUp; add() binds to their provider component and answers a
     * configure screen only when they have one.
     */
    AppWidgetProviderInfo clock;
    AppWidgetProviderInfo notes;
    /**
     * The widget edge stored in setUp; its l is the key used to look up stored widget rows.
     */
    EdgeModel edge;

    /**
     * Builds a provider whose widget component is pkg.Widget and whose label is the package name.
     * A configure component, pkg.Configure, is set only when configure is true.
     */
    static AppWidgetProviderInfo provider(String pkg, int minHeight, boolean configure) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(pkg, pkg + ".Widget");
        info.minHeight = minHeight;
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = pkg;
        info.providerInfo.name = pkg + ".Widget";
        info.providerInfo.nonLocalizedLabel = pkg;
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.configure = configure ? new ComponentName(pkg, pkg + ".Configure") : null;
        return info;
    }

    static List<jz2> stored(EdgeModel edge) throws Exception {
        // Reads the edge's widget rows through the DAO's find, going through EdgePanelsTest.off.
        return EdgePanelsTest.off(() -> ((WidgetDaoBase) EdgePanelsTest.db().x()).find(edge.l));
    }

    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.startFromHome();
        // The tests expect the clock's 110 to be shown at 500 and the notes' 640 at 640.
        clock = provider("com.example.clock", 110, false);
        notes = provider("com.example.notes", 640, true);
        AppWidgetManager manager = AppWidgetManager.getInstance(AppRunner.app());
        shadowOf(manager).addInstalledProvider(clock);
        shadowOf(manager).addInstalledProvider(notes);
        edge = EdgePanelsTest.edge("WIDGET_EDGE_TAB");
    }

    /**
     * Swipes the strip, pages to the widget panel and waits for its widgets.
     */
    static WidgetEdgeView panel() throws Exception {
        return EdgePanelsTest.open(WidgetEdgeView.class);
    }

    /**
     * The ids and heights of the widgets that the layout shows, in their order.
     */
    static String shown(LinearLayout layout) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Every child is cast to AppWidgetHostView, so any other view in the layout throws.
            // Two widgets give, for example, "11:500 12:640", with the trailing space trimmed.
            text.append(((AppWidgetHostView) child).getAppWidgetId()).append(':').append(child.getLayoutParams().height).append(' ');
        }
        return text.toString().trim();
    }

    /**
     * Returns the first fragment of the type among the settings activity's fragments, and fails
     * the test when there is none.
     */
    static <T extends Fragment> T page(Activity settings, Class<T> type) {
        for (Fragment fragment : ((WidgetSettingsActivity) settings).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    Activity settingsFromPanel() throws Exception {
        panel().btnEdit.performClick();
        // The edit button has to start the settings screen within 500; the run after it lets its
        // pages load.
        Activity settings = AppRunner.next(500);
        AppRunner.run(500);
        return settings;
    }

    /**
     * Taps add; as the system picker does, binds the id the host allocated to the provider (none:
     * cancels), then answers the pick and the provider's configure screen; null when no picker opens.
     */
    static ShadowActivity.IntentForResult add(Activity settings, int id, AppWidgetProviderInfo info) throws Exception {
        ListWidgetFragment list = page(settings, ListWidgetFragment.class);
        // The id is set before the tap so the host hands out exactly this id, which the assertions
        // below compare against.
        shadowOf(list.widgetHost).setAppWidgetIdToAllocate(id);
        list.btnAddWidget.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // No pick intent means the screen refused to add a widget. That null return is how the
        // fourth-widget test sees the refusal.
        if (pick == null || !AppWidgetManager.ACTION_APPWIDGET_PICK.equals(pick.intent.getAction())) {
            return null;
        }
        // The pick must carry the id the host just allocated, with -1 when the extra is missing.
        assertEquals(id, pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        Intent result = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        if (info == null) {
            // The cancel result still carries the id.
            shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_CANCELED, result);
        } else {
            // The id is bound to the provider before the OK result, so the screen finds a provider
            // behind the id when it reads it.
            shadowOf(AppWidgetManager.getInstance(settings)).bindAppWidgetId(id, info.provider);
            shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, result);
            if (info.configure != null) {
                // Providers with a configure component must be sent to that screen next; it is
                // answered OK with the same id.
                ShadowActivity.IntentForResult configure = shadowOf(settings).getNextStartedActivityForResult();
                assertEquals(info.configure, configure.intent.getComponent());
                shadowOf(settings).receiveResult(configure.intent, Activity.RESULT_OK, result);
            }
        }
        // Lets the save and the relayout finish before the caller checks anything.
        AppRunner.run(400);
        return pick;
    }

    /**
     * The resize page's list, laid out.
     */
    static RecyclerView resizeList(Activity settings) {
        RecyclerView list = page(settings, ResizeWidgetFragment.class).mRecyclerViewSellectedApp;
        // The list is laid out first, so getChildAt returns its row views.
        EdgePanelsTest.layout(list);
        return list;
    }

    /**
     * Searches depth-first for a TextView whose text equals the given text exactly.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void editButtonOpensTheSettingsOfItsEdge() throws Exception {
        Activity settings = settingsFromPanel();

        assertEquals(WidgetSettingsActivity.class, settings.getClass());
        assertEquals(edge.l, ((EdgeModel) settings.getIntent().getSerializableExtra("EDGE_MODEL")).l);
        // Opening the settings screen closes the edge window.
        assertNull(AppRunner.window(EdgeView.class));
        // The resize page is handed the same edge as the panel.
        assertEquals(edge.l, page(settings, ResizeWidgetFragment.class).edgeModel.l);
    }

    @Test
    public void pickedWidgetsAreSavedAndShownInThePanel() throws Exception {
        Activity settings = settingsFromPanel();

        add(settings, 11, clock);
        add(settings, 12, notes);

        // Widgets appear in the order they were added, each with the height set up for its
        // provider.
        assertEquals("11:500 12:640", shown(page(settings, ListWidgetFragment.class).mainlayout));
        assertEquals(2, stored(edge).size());
        assertEquals("com.example.notes", stored(edge).get(1).g);
        assertEquals("11:500 12:640", shown(panel().mainLayout));
    }

    @Test
    public void cancelledPickAddsNothing() throws Exception {
        Activity settings = settingsFromPanel();

        // A non-null result means the picker did open; cancelling it must leave both the page and
        // storage empty.
        assertNotNull(add(settings, 11, null));

        assertEquals(0, page(settings, ListWidgetFragment.class).mainlayout.getChildCount());
        assertEquals(0, stored(edge).size());
    }

    @Test
    public void fourthWidgetIsRefusedWithoutAPurchase() throws Exception {
        Activity settings = settingsFromPanel();
        for (int id = 11; id <= 13; id++) {
            assertNotNull(add(settings, id, clock));
        }

        // The fourth add opens no picker, and the trial_support text appears on the settings
        // screen instead.
        assertNull(add(settings, 14, clock));
        AppRunner.run(300);

        assertEquals(3, stored(edge).size());
        assertTrue(showsText(settings.getWindow().getDecorView(), settings.getString(R.string.trial_support)));
    }

    @Test
    public void resizedAndReorderedWidgetsShowSoInThePanel() throws Exception {
        Activity settings = settingsFromPanel();
        add(settings, 11, clock);
        add(settings, 12, notes);
        ResizeWidgetFragment resize = page(settings, ResizeWidgetFragment.class);

        // Row 0 is the clock, id 11; one tap on higher takes it from 500 to 600, as the final
        // assert shows.
        resizeList(settings).getChildAt(0).findViewById(R.id.btn_higher).performClick();
        // Moving 0 to 1 puts the notes widget first before the floating button saves.
        resize.selectedAppAdapter.onMoveItem(0, 1);
        resize.floatingActionButton.performClick();
        AppRunner.run(400);

        assertEquals(settings.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // a widget added afterwards goes after the arranged ones
        add(settings, 13, clock);
        assertEquals("12:640 11:600 13:500", shown(panel().mainLayout));
    }

    @Test
    public void removedWidgetLeavesTheEdge() throws Exception {
        Activity settings = settingsFromPanel();
        add(settings, 11, clock);
        add(settings, 12, notes);
        ResizeWidgetFragment resize = page(settings, ResizeWidgetFragment.class);

        // Removes row 0, the clock, so only the notes widget, 12, should remain in every place
        // checked.
        resizeList(settings).getChildAt(0).findViewById(R.id.btn_remove).performClick();
        resize.floatingActionButton.performClick();
        AppRunner.run(400);

        assertEquals(1, stored(edge).size());
        assertEquals("12:640", shown(page(settings, ListWidgetFragment.class).mainlayout));
        assertEquals("12:640", shown(panel().mainLayout));
    }
}
