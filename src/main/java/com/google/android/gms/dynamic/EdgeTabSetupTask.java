/*
 * Seeds the database with a default set of edges and holds the table that maps an edge type key to
 * a title string and a settings screen. call inserts one EdgeModel per key, with its index as
 * sortOrder, then a default settings row keyed by the id the insert returned. a and c look keys up
 * in table b; the reset dialog also uses a for titles.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.selsalor.edgescreenreborn.appedge.view.AppSettingsActivity;
import com.selsalor.edgescreenreborn.calendaredge.view.CalendarSettingsActivity;
import com.selsalor.edgescreenreborn.calculatoredgeview.view.CalculatorSettingsActivity;
import com.selsalor.edgescreenreborn.contactsedge.view.ContactSettingsActivity;
import com.selsalor.edgescreenreborn.database.AppDatabase;
import com.selsalor.edgescreenreborn.dualapp.view.DualSettingsActivity;
import com.selsalor.edgescreenreborn.linkedge.view.LinkSettingsActivity;
import com.selsalor.edgescreenreborn.recentedge.view.RecentSettingsActivity;
import com.selsalor.edgescreenreborn.tooledge.view.ToolsSettingsActivity;
import com.selsalor.edgescreenreborn.shortcutedge.view.ShortcutSettingsActivity;
import com.selsalor.edgescreenreborn.whatsappedge.view.WhatsAppSettingsActivity;
import com.selsalor.edgescreenreborn.musicedgeview.view.ChooseAudioDefaultActivity;
import com.selsalor.edgescreenreborn.filebrowseredge.view.FileExploreSettingsActivity;
import com.selsalor.edgescreenreborn.voicerecorder.view.VoiceRecorderActivity;
import com.selsalor.edgescreenreborn.weatheredge.view.WeatherSettingsActivity;
import com.selsalor.edgescreenreborn.widgetedge.view.WidgetSettingsActivity;
import com.tools.reborn.edgescreen.R;

import java.util.concurrent.Callable;

/**
 * First-run setup: stores one edge for each key, in the given order, with default settings.
 */
public final class EdgeTabSetupTask implements Callable<Object> {
    /**
     * Used both for the database and for the title strings.
     */
    public final Context l;
    /**
     * Type keys in panel order.
     */
    public final String[] m;

    public EdgeTabSetupTask(Context context, String[] keys) {
        this.l = context;
        this.m = keys;
    }

    @Override
    public Object call() {
        AppDatabase database = DatabaseHelper.a(l).b;
        for (int i = 0; i < m.length; i++) {
            EdgeModel edge = new EdgeModel();
            edge.p = m[i];
            // An unknown key gets the app edge title through a.
            edge.m = l.getString(a(m[i]));
            // The index becomes the panel order, so the order of the keys is the order of the
            // panel.
            edge.sortOrder = i;
            // The insert's row id is written back before the settings row is made, so the settings
            // belong to the new edge.
            edge.l = database.p().b(edge);
            // One default settings row per edge, keyed by its new id.
            database.u().a(new rj2(edge.l));
        }
        return null;
    }

    /**
     * The edge types in the order of the manager's picker: type key, title, and the settings
     * screen a card opens with EDGE_MODEL (null while that screen is not in the build).
     */
    public static final Object[][] b = {
            {"APP_EDGE_TAB", R.string.app_edge, AppSettingsActivity.class},
            {"SHORTCUT_EDGE_TAB", R.string.shortcut_edge, ShortcutSettingsActivity.class},
            {"PEOPLE_EDGE_TAB", R.string.contact_edge, ContactSettingsActivity.class},
            {"WHATSAPP_EDGE_TAB", R.string.whats_app_edge, WhatsAppSettingsActivity.class},
            {"SAMPLEDEV_MUSIC_EDGE", R.string.music_edge, ChooseAudioDefaultActivity.class},
            {"CALCULATOR_EDGE_TAB", R.string.calculator_edge, CalculatorSettingsActivity.class},
            {"TOOL_EDGE_TAB", R.string.quick_tool_edge, ToolsSettingsActivity.class},
            {"RECENT_EDGE_TAB", R.string.recent_edge, RecentSettingsActivity.class},
            {"COMPASS_EDGE_TAB", R.string.tools_edge, CalculatorSettingsActivity.class},
            {"RECORD_EDGE_TAB", R.string.record_panel, VoiceRecorderActivity.class},
            {"LINK_EDGE_TAB", R.string.link_panel, LinkSettingsActivity.class},
            {"WEATHER_EDGE_TAB", R.string.weather_edge, WeatherSettingsActivity.class},
            {"CALENDAR_EDGE_TAB", R.string.calendar_edge, CalendarSettingsActivity.class},
            {"WIDGET_EDGE_TAB", R.string.widget_edge, WidgetSettingsActivity.class},
            {"SAMPLEDEV_MYFILE_EDGE", R.string.file_edge, FileExploreSettingsActivity.class},
            {"DUAL_APP_EDGE_TAB", R.string.dual_app_edge, DualSettingsActivity.class}
    };

    /**
     * The title of an edge type key; an unknown key reads as the app edge.
     */
    public static int a(String key) {
        // "TOOL_EDGE_TAB" is row 6 and gives R.string.quick_tool_edge; "X" gives -1, so row 0 and
        // R.string.app_edge.
        int row = c(key);
        // The cast unboxes the Integer in the table's second column.
        return (int) b[row < 0 ? 0 : row][1];
    }

    /**
     * The row of b holding a type key, or -1.
     */
    public static int c(String key) {
        // A linear scan where the first match wins; a null key matches nothing, since
        // String.equals(null) is false.
        for (int i = 0; i < b.length; i++) {
            if (b[i][0].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
