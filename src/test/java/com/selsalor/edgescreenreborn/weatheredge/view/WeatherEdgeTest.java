/*
 * Drives the weather edge end to end under Robolectric, with a local weather server started by
 * AppRunner. Each test either adds the edge through the manager screens or stores it and pages the
 * edge window straight to WeatherEdgeView. The settings screen is then started on the very
 * EdgeModel that panel holds, so a key, place, unit or style chosen there is checked on the live
 * panel. Because the panel reloads on its own, most checks poll its text views through shows()
 * rather than reading them once.
 */
package com.selsalor.edgescreenreborn.weatheredge.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.EdgeModel;
import com.google.android.gms.dynamic.rj2;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;


/**
 * The weather edge, from the app's start, asking the weather server replacement on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherEdgeTest {
    @Before
    public void setUp() throws Exception {
        // Reset runs before the server and permissions are set up, so those settings apply to the
        // state it leaves behind.
        AppRunner.reset();
        AppRunner.weatherServer();
        // Settings.canDrawOverlays must report true for the edge window to open over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        // Both location permissions are granted in every test, so choosing the location source
        // never stops at a permission prompt.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Tests write keys with b.b(key, value) before the panel opens and read them back with b.a or
     * f, each with a default.
     */
    static CustomizePreference prefs() {
        return CustomizePreference.e(AppRunner.app());
    }

    /**
     * Starts the app with a weather edge stored, opens the edge window and pages to the panel.
     */
    static WeatherEdgeView openPanel() throws Exception {
        AppRunner.startFromHome();
        EdgePanelsTest.edge("WEATHER_EDGE_TAB");
        return EdgePanelsTest.open(WeatherEdgeView.class);
    }

    static WeatherSettingsActivity settings(WeatherEdgeView panel) throws Exception {
        // The panel's own edgeModel goes in as EDGE_MODEL, so whatever the screen saves is applied
        // to the edge this panel shows.
        Intent intent = new Intent(AppRunner.app(), WeatherSettingsActivity.class).putExtra("EDGE_MODEL", panel.edgeModel);
        WeatherSettingsActivity screen = (WeatherSettingsActivity) AppRunner.start(intent);
        // Gives the screen time to settle before a test taps it.
        AppRunner.run(600);
        return screen;
    }

    /**
     * Taps the view and answers the dialog it opens with that text.
     */
    static void type(Activity screen, int view, String text) {
        screen.findViewById(view).performClick();
        // Relies on the click opening its dialog at once; if it does not, getLatestDialog returns
        // an older dialog or null, and the cast or the field lookup fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_input)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Waits until the panel's view shows that text, and checks it does.
     */
    static void shows(TextView view, String text) throws Exception {
        // Polls at most 100 times, 50 each, and stops as soon as the text matches. The assert
        // below then fails with the last text shown, so a panel that never updates fails after
        // about 5000 of run time rather than hanging.
        for (int i = 0; i < 100 && !text.equals(view.getText().toString()); i++) {
            AppRunner.run(50);
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void weatherEdgeAddedInTheManagerOpensItsSettingsFromTheEditButton() throws Exception {
        AppRunner.launch();
        Activity home = AppRunner.next(3000);
        home.findViewById(R.id.row_edge_manager).performClick();
        EdgeManagerActivity manager = (EdgeManagerActivity) AppRunner.next(1000);
        AppRunner.run(300);
        manager.findViewById(R.id.floatingActionButton).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The final assert expects WEATHER_EDGE_TAB, so position 11 of the type list is the entry
        // that creates the weather edge.
        types.performItemClick(null, 11, 11);
        // Picking the save item triggers the save; the toast awaited below is the sign that it has
        // finished.
        manager.bottomNavigationView.setSelectedItemId(R.id.action_edge_save);
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++) {
            AppRunner.run(50);
        }
        // The edge service is turned on only after the edge is saved, so the window it opens
        // already holds the new panel.
        home.findViewById(R.id.sw_enable_service).performClick();
        AppRunner.nextService();
        WeatherEdgeView panel = EdgePanelsTest.open(WeatherEdgeView.class);

        panel.btnEdit.performClick();

        // The edit button starts its screen on the application context, which is why the intent is
        // read from the application's shadow.
        Intent edit = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(WeatherSettingsActivity.class.getName(), edit.getComponent().getClassName());
        WeatherSettingsActivity screen = (WeatherSettingsActivity) AppRunner.start(edit);
        assertEquals("WEATHER_EDGE_TAB", screen.edgeModel.p);
        assertEquals(screen.getString(R.string.weather_edge), screen.toolbar.getTitle().toString());
    }

    @Test
    public void keyAndCitySetInTheSettingsShowThatCitysWeather() throws Exception {
        WeatherEdgeView panel = openPanel();
        // no key yet: the service refuses
        for (int i = 0; i < 100 && !panel.tvDescription.getText().toString().contains("API key"); i++) {
            AppRunner.run(50);
        }
        assertTrue(panel.tvDescription.getText().toString().startsWith("Invalid API key"));
        WeatherSettingsActivity screen = settings(panel);

        // The key is typed before the city, so the request for London already carries a key the
        // server accepts.
        type(screen, R.id.api_button, "test-key");
        type(screen, R.id.weather_type_action, "London");

        shows(panel.tvPlace, "London");
        assertEquals("11°C", panel.tvTemperature.getText().toString());
        assertEquals("overcast clouds", panel.tvDescription.getText().toString());
    }

    @Test
    public void fahrenheitSwitchShowsTheTemperatureInFahrenheit() throws Exception {
        // Storing the key before the panel opens makes its very first load succeed, which shows Ha
        // Noi at 24°C.
        prefs().b.b("API_KEY", "test-key");
        WeatherEdgeView panel = openPanel();
        shows(panel.tvTemperature, "24°C");
        WeatherSettingsActivity screen = settings(panel);

        // The panel is expected to reload from the switch alone; no save button is pressed.
        screen.swUnit.performClick();

        // Ha Noi's 24.2 °C is 75.56 °F
        shows(panel.tvTemperature, "76°F");
        // The place does not change, so the switch changes only the unit and not the location that
        // was asked for.
        assertEquals("Ha Noi", panel.tvPlace.getText().toString());
    }

    @Test
    public void zipCodeChosenShowsItsPlace() throws Exception {
        prefs().b.b("API_KEY", "test-key");
        WeatherEdgeView panel = openPanel();
        WeatherSettingsActivity screen = settings(panel);

        // The zip radio must be chosen before typing, or 2000 would be taken as a city name.
        screen.findViewById(R.id.rd_zip).performClick();
        type(screen, R.id.weather_type_action, "2000");

        shows(panel.tvPlace, "Sydney");
        // The zip choice is stored under WEATHER_TYPE as 2, read with 0 as the default.
        assertEquals(2, prefs().f("WEATHER_TYPE", 0));
    }

    @Test
    public void locationChosenShowsTheNearestPlace() throws Exception {
        prefs().b.b("API_KEY", "test-key");
        LocationManager locations = (LocationManager) AppRunner.app().getSystemService(Context.LOCATION_SERVICE);
        // Location and the network provider are enabled before the panel opens, so the settings
        // screen finds a usable provider.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        WeatherEdgeView panel = openPanel();
        WeatherSettingsActivity screen = settings(panel);

        screen.findViewById(R.id.rd_location).performClick();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(35.4);
        here.setLongitude(139.4);
        // The fix carries the current time so it counts as fresh.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        // Lets the simulated fix reach the app's listener before the action button asks for the
        // place.
        AppRunner.run(100);
        screen.findViewById(R.id.weather_type_action).performClick();

        shows(panel.tvPlace, "Tokyo");
        // The latitude is stored as the string "35.4", not as a number.
        assertEquals("35.4", prefs().b.a("LOCATION_LAT", ""));
    }

    @Test
    public void unknownCityShowsTheServicesError() throws Exception {
        prefs().b.b("API_KEY", "test-key");
        // The unknown city is stored before the panel opens, so the first request made is already
        // the one that fails.
        prefs().b.b("WEATHER_TYPE_COUNTRY", "Atlantis");

        WeatherEdgeView panel = openPanel();

        shows(panel.tvDescription, "city not found");
        // An error leaves the temperature empty instead of keeping an older value.
        assertEquals("", panel.tvTemperature.getText().toString());
    }

    @Test
    public void styleSavedInTheSettingsRestylesThePanel() throws Exception {
        WeatherEdgeView panel = openPanel();
        WeatherSettingsActivity screen = settings(panel);

        // Calls the seek bar release handler directly with the progress and value, as a finger
        // lifting off the bar would: text size 20, corner radius 30.
        screen.getProgressOnActionUp(screen.seekTextSize, 20, 20f);
        screen.getProgressOnActionUp(screen.seekEdgeRadius, 30, 30f);
        // The view id tells the screen which of the three colours is being set.
        screen.onColorSelected(R.id.tv_label_color, 0xFFFFEB3B);
        screen.onColorSelected(R.id.tv_edge_color, 0xFF004D40);
        screen.onColorSelected(R.id.tv_extra_color, 0xFF6A1B9A);
        screen.btnSaveData.performClick();
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++) {
            AppRunner.run(50);
        }
        // Extra time for the saved style to reach the open panel after the toast has appeared.
        AppRunner.run(500);

        assertEquals(screen.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The size is in sp, so at a scaled density of 2 the expected text size is 40 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, panel.getResources().getDisplayMetrics());
        assertEquals(px, panel.tvPlace.getTextSize(), 0.01f);
        assertEquals(0xFFFFEB3B, panel.tvPlace.getCurrentTextColor());
        assertEquals(0xFF004D40, panel.roundConstrainView.shape.getColor().getDefaultColor());
        // The radius is in dp: at density 2, 30 becomes 60 px in the first corner radius.
        assertEquals(30 * panel.getResources().getDisplayMetrics().density, panel.roundConstrainView.radii[0], 0.01f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void largestTextSizeKeepsTheTemperatureOnOneLine() throws Exception {
        prefs().b.b("API_KEY", "test-key");
        // False gives Fahrenheit, which is why 76°F is expected without touching the switch.
        prefs().h("WEATHER_UNIT", false);
        AppRunner.startFromHome();
        EdgeModel edge = EdgePanelsTest.edge("WEATHER_EDGE_TAB");
        // The edge's style row, taken from edge.l, has n raised to 30 and is written through the
        // database before the panel opens, so the panel loads it at its first draw.
        rj2 style = new rj2(edge.l);
        style.n = 30;
        EdgePanelsTest.off(() -> {
            EdgePanelsTest.db().u().a(style);
            return null;
        });
        WeatherEdgeView panel = EdgePanelsTest.open(WeatherEdgeView.class);

        shows(panel.tvTemperature, "76°F");
        // Native graphics mode makes text measuring real, so one line here means the temperature
        // did not wrap.
        assertEquals(1, panel.tvTemperature.getLineCount());
    }
}
