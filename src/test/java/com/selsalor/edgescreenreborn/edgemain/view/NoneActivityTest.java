/*
 * Exercises NoneActivity, which does its work from the intent action and then finishes: toggling
 * the edge service, opening the edge panel, and showing the rating dialog. open builds the
 * activity with a chosen action through the full setup lifecycle. serviceRunning makes the shadow
 * ActivityManager list EdgeScreenService as running, which is how the tests switch between the off
 * and on branches. The checks cover finishing, stored preference values, started and stopped
 * services, toasts, started intents and the presence of the EdgeView window.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RatingBar;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.sd2;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;
import com.tools.reborn.edgescreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NoneActivityTest {
    @Before
    public void setUp() {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * setup() takes the activity through create, start and resume, so work done in any of those
     * has already run; the instance is returned even when it has already called finish.
     */
    static NoneActivity open(String action) {
        Intent intent = new Intent(AppRunner.app(), NoneActivity.class).setAction(action);
        return Robolectric.buildActivity(NoneActivity.class, intent).setup().get();
    }

    /**
     * Makes the system report the edge service as running.
     */
    static void serviceRunning() {
        // Only the service component is filled in, and the list replaces whatever the shadow held
        // before with this single entry.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(AppRunner.app(), EdgeScreenService.class);
        ActivityManager manager = (ActivityManager) AppRunner.app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setServices(Collections.singletonList(info));
    }

    @Test
    public void toggleShortcutStartsTheServiceWhenItIsOffAndStopsItWhenItRuns() {
        // With no running service reported, the shortcut must store true under ENABLE_SERVICE,
        // start EdgeScreenService and toast enable_service.
        NoneActivity activity = open("ACTION_SHORTCUT_ACTIVE_SERVICE");
        assertTrue(activity.isFinishing());
        // A default of false makes the assertion fail when the key was never written.
        assertTrue(CustomizePreference.e(activity).b("ENABLE_SERVICE", false));
        assertEquals(EdgeScreenService.class.getName(), shadowOf(AppRunner.app()).getNextStartedService().getComponent().getClassName());
        assertEquals(activity.getString(R.string.enable_service), ShadowToast.getTextOfLatestToast());

        // Once the service is reported running, the same action takes the other branch: false is
        // stored (the default true guards against no write), the service is stopped and
        // disable_service is toasted.
        serviceRunning();
        open("ACTION_SHORTCUT_ACTIVE_SERVICE");
        assertFalse(CustomizePreference.e(activity).b("ENABLE_SERVICE", true));
        assertEquals(EdgeScreenService.class.getName(), shadowOf(AppRunner.app()).getNextStoppedService().getComponent().getClassName());
        assertEquals(activity.getString(R.string.disable_service), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showShortcutOpensThePanelOfTheRunningService() throws Exception {
        // Starting the service and reporting it as running are separate steps, because the shadow
        // ActivityManager lists only what setServices gave it, not what startService started.
        AppRunner.app().startService(new Intent(AppRunner.app(), EdgeScreenService.class));
        AppRunner.nextService();
        serviceRunning();

        NoneActivity activity = open("ACTION_SHORTCUT_SHOWVIEW");
        // Runs the work posted to the main looper so the panel window exists before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertNotNull(AppRunner.window(EdgeView.class));
    }

    @Test
    public void showShortcutAsksToTurnTheServiceOnFirst() {
        // With no running service, the action only toasts enable_service_first and finishes; no
        // EdgeView window may appear.
        NoneActivity activity = open("ACTION_SHORTCUT_SHOWVIEW");

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.enable_service_first), ShadowToast.getTextOfLatestToast());
        assertNull(AppRunner.window(EdgeView.class));
    }

    @Test
    public void ratingDialogSendsHighRatingsToTheStoreAndRemembersTheBox() {
        // The dialog opens with its stars preset to 4.5, and a 4.5 rating counts as high enough to
        // go to the store.
        NoneActivity activity = open("ACTION_SHOW_RATTING");
        sd2 dialog = (sd2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RatingBar stars = dialog.findViewById(R.id.rating_bar);
        assertEquals(4.5f, stars.getRating(), 0f);

        ((CheckBox) dialog.findViewById(R.id.cb_show_again)).setChecked(true);
        // Confirming with 4.5 stars and the box ticked dismisses the dialog, finishes the
        // activity, opens the market details page for this package and stores true under
        // NEVER_SHOW_RATTING.
        dialog.findViewById(R.id.confirm_btn).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent store = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(CustomizePreference.e(activity).b("NEVER_SHOW_RATTING", false));
    }

    @Test
    public void ratingDialogLowRatingOrCancelOnlyCloses() {
        NoneActivity activity = open("ACTION_SHOW_RATTING");
        sd2 dialog = (sd2) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(2f);
        // With 2 stars, confirming only closes; getNextStartedActivity returns null when no
        // activity was started.
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());

        // A second instance checks that cancel also starts nothing.
        NoneActivity second = open("ACTION_SHOW_RATTING");
        ((sd2) ShadowDialog.getLatestDialog()).findViewById(R.id.cancel_btn).performClick();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
    }

    @Test
    public void leavingTheHomeScreenAsksForARatingUntilTheBoxSaysNever() throws Exception {
        // Pressing back on the home screen must start NoneActivity with the rating action. Ticking
        // the box and then cancelling must be enough to stop the next back press on a fresh
        // MainActivity from asking again.
        AppRunner.launch();
        AppRunner.next(3000).onBackPressed();
        Intent ask = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals("ACTION_SHOW_RATTING", ask.getAction());
        AppRunner.start(ask);
        sd2 dialog = (sd2) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_show_again)).setChecked(true);
        dialog.findViewById(R.id.cancel_btn).performClick();

        // The MainActivity is built directly rather than through launch, so the only thing that
        // can suppress the request is what the cancelled dialog stored.
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
    }
}
