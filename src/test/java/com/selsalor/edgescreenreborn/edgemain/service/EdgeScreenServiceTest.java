/*
 * Exercises the edge screen service through its windows, local broadcasts and stored settings.
 * Most tests write settings first, then start the service through startFromHome, which keeps the
 * controller and the running EdgeScreenService in fields. They then swipe the waiting strip, touch
 * the floating button or send broadcasts, and check which windows AppRunner reports. Other tests
 * cover the notification stop action, rotation, edge lighting, the notch, the backgrounds and the
 * home screen switches.
 */
package com.selsalor.edgescreenreborn.edgemain.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.dynamic.EdgeLightingView;
import com.google.android.gms.dynamic.FloatingWaitingView;
import com.google.android.gms.dynamic.NotchView;
import com.google.android.gms.dynamic.WaitingEdgeView;
import com.google.android.gms.dynamic.CustomizePreference;
import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.edgemain.view.ScreenCaptureActivity;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EdgeScreenServiceTest {
    /**
     * Set by startFromHome or, in the home switch tests, from AppRunner.nextService(); the stop
     * tests use it to deliver the start command and to destroy the service.
     */
    ServiceController<? extends android.app.Service> controller;
    EdgeScreenService service;

    @Before
    public void setUp() {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
    }

    void startFromHome() throws Exception {
        controller = AppRunner.startFromHome();
        service = (EdgeScreenService) controller.get();
    }

    static CustomizePreference settings() {
        return CustomizePreference.e(AppRunner.app());
    }

    static void swipe(View strip) {
        AppRunner.swipe(strip);
    }

    static void idle() {
        // Runs every task already due on the main looper; delayed tasks that are not yet due stay
        // queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void send(Intent intent) {
        // LocalBroadcastManager.sendBroadcast only queues delivery on the main thread, so the idle
        // after it lets receivers run before the caller's assertions.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
        idle();
    }

    @Test
    public void homeSwitchStartsTheServiceWithItsNotificationAndStrip() throws Exception {
        startFromHome();

        // The start from home is expected to store ENABLE_SERVICE as true and to post a foreground
        // notification with exactly one action, which the stop tests later use.
        assertTrue(settings().b("ENABLE_SERVICE", false));
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(1, notification.actions.length);
        assertTrue(AppRunner.window(WaitingEdgeView.class).isAttachedToWindow());
    }

    @Test
    public void swipeOnTheStripOpensThePanelOverItsBackgroundAndClosingBringsTheStripBack() throws Exception {
        startFromHome();
        WaitingEdgeView strip = AppRunner.window(WaitingEdgeView.class);

        swipe(strip);

        EdgeView panel = AppRunner.window(EdgeView.class);
        assertNotNull(panel);
        // While the panel is open the background view is attached and the strip is detached; both
        // swap back once the panel closes.
        assertTrue(service.backgroundView.isAttachedToWindow());
        assertFalse(strip.isAttachedToWindow());

        // After u() and a 600 ms run, the panel window must be gone, the background detached and
        // the same strip object attached again.
        panel.u();
        AppRunner.run(600);

        assertNull(AppRunner.window(EdgeView.class));
        assertFalse(service.backgroundView.isAttachedToWindow());
        assertTrue(strip.isAttachedToWindow());
    }

    @Test
    public void fullScreenPanelOpensWithoutItsBackgroundAndClosingBringsTheStripBack() throws Exception {
        // With EDGE_FULL_SCREEN stored as true before the start, the swipe must not attach the
        // background view.
        settings().h("EDGE_FULL_SCREEN", true);
        startFromHome();
        WaitingEdgeView strip = AppRunner.window(WaitingEdgeView.class);

        swipe(strip);
        assertFalse(service.backgroundView.isAttachedToWindow());
        AppRunner.window(EdgeView.class).u();
        AppRunner.run(600);

        assertNull(AppRunner.window(EdgeView.class));
        assertTrue(strip.isAttachedToWindow());
    }

    @Test
    public void tapOnTheFloatingButtonOpensThePanel() throws Exception {
        settings().h("ENABLE_ASSISTIVE_TOUCH", true);
        // Assistive touch replaces the strip, so no WaitingEdgeView window is expected; a tap must
        // open the panel under CLICK_ACTION 1.
        settings().j("CLICK_ACTION", 1);
        startFromHome();
        FloatingWaitingView button = AppRunner.window(FloatingWaitingView.class);
        assertNull(AppRunner.window(WaitingEdgeView.class));

        long t = SystemClock.uptimeMillis();
        // Down and up at (5, 5), 30 ms apart and with no movement, form the tap.
        AppRunner.touch(button, MotionEvent.ACTION_DOWN, 5, 5, t, t);
        AppRunner.touch(button, MotionEvent.ACTION_UP, 5, 5, t, t + 30);
        idle();

        assertNotNull(AppRunner.window(EdgeView.class));
    }

    @Test
    public void eachGestureActionReachesTheAccessibilityService() throws Exception {
        EdgeAccessibilityService accessibility = Robolectric.setupService(EdgeAccessibilityService.class);
        // The test assigns the static instance itself, so the app's gesture code reaches this
        // service.
        EdgeAccessibilityService.instance = accessibility;
        startFromHome();
        // Each pair maps a stored SWIPE_ACTION value to the global action that one swipe must
        // perform; for example, 3 maps to GLOBAL_ACTION_HOME.
        int[][] actions = {
                {2, AccessibilityService.GLOBAL_ACTION_BACK},
                {3, AccessibilityService.GLOBAL_ACTION_HOME},
                {4, AccessibilityService.GLOBAL_ACTION_RECENTS},
                {5, AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS},
                {6, AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS},
                {7, AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN},
                {8, AccessibilityService.GLOBAL_ACTION_POWER_DIALOG},
                {10, AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT},
                {11, AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN}};
        for (int[] action : actions) {
            settings().j("SWIPE_ACTION", action[0]);
            // The broadcast follows every write so that the running service is told of the new
            // SWIPE_ACTION before the swipe.
            send(new Intent("GESTURE_ACTION_UPDATE"));
            swipe(AppRunner.window(WaitingEdgeView.class));
            // Only the last recorded action is compared, so each swipe must add its own new entry.
            assertEquals(Integer.valueOf(action[1]),
                    shadowOf(accessibility).getGlobalActionsPerformed().get(shadowOf(accessibility).getGlobalActionsPerformed().size() - 1));
        }
        // Nine pairs must give exactly nine actions, so no swipe performed an extra action, and no
        // panel window opened on any of them.
        assertEquals(actions.length, shadowOf(accessibility).getGlobalActionsPerformed().size());
        assertNull(AppRunner.window(EdgeView.class));
    }

    @Test
    public void imageBackgroundShows() throws Exception {
        startFromHome();
        // A 4 by 4 PNG is written into the app's files directory, and its path is stored under
        // control_background_path before BACKGROUND_TYPE is set to 4.
        File image = new File(AppRunner.app().getFilesDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        settings().b.b("control_background_path", image.getPath());
        settings().j("BACKGROUND_TYPE", 4);
        send(new Intent("ACTION_UPDATE_BG_TYPE"));
        AppRunner.run(500);

        // After the update broadcast and a 500 ms run, type 4 must put a BitmapDrawable on the
        // background view.
        assertTrue(service.backgroundView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void blurBackgroundAsksForScreenCaptureThenShowsTheCaptureBlurred() throws Exception {
        settings().j("BACKGROUND_TYPE", 3);
        startFromHome();

        swipe(AppRunner.window(WaitingEdgeView.class));

        // With BACKGROUND_TYPE 3 the swipe must both start ScreenCaptureActivity and open the
        // panel window.
        Intent consent = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(ScreenCaptureActivity.class.getName(), consent.getComponent().getClassName());
        assertNotNull(AppRunner.window(EdgeView.class));

        // the recorder hands over a capture: black left half, white right half
        android.graphics.Bitmap capture = android.graphics.Bitmap.createBitmap(40, 4, android.graphics.Bitmap.Config.ARGB_8888);
        capture.eraseColor(0xFF000000);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 4; y++) {
                capture.setPixel(x, y, 0xFFFFFFFF);
            }
        }
        // processBitmap is called directly with the capture, so no screen recording takes place in
        // the test.
        service.processBitmap(capture);
        AppRunner.run(300);

        android.graphics.Bitmap shown = ((BitmapDrawable) service.backgroundView.getDrawable()).getBitmap();
        // Masking with 0xFF keeps the blue channel. Column 20, the first white column, sits beside
        // black, so after blurring it must lie strictly between 0 and 255. Column 39, at the far
        // right, must stay at 255. The reads also require the shown bitmap to be at least 40
        // pixels wide.
        int edge = shown.getPixel(20, 2) & 0xFF;
        assertTrue(edge > 0 && edge < 255);
        assertEquals(0xFF, shown.getPixel(39, 2) & 0xFF);
    }

    @Test
    public void rotationRebuildsThePanelForTheNewSize() throws Exception {
        startFromHome();
        // For example, a stored width of 1080 and height of 1920 must become widthPx 1920 and
        // heightPx 1080 after the switch to landscape.
        int width = settings().f("SCREEN_WIDTH", 0);
        int height = settings().f("SCREEN_HEIGHT", 0);
        EdgeView before = service.edgeView;

        // The application and the service configurations are both set to landscape before the
        // broadcast, so either context reports the new orientation.
        AppRunner.app().getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        service.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        AppRunner.app().sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        AppRunner.run(100);

        // A new EdgeView object is expected, not the old one resized.
        assertNotSame(before, service.edgeView);
        assertEquals(height, service.widthPx);
        assertEquals(width, service.heightPx);
    }

    @Test
    public void edgeLightingShowsAndHidesAfterItsTime() throws Exception {
        // A lighting time of 100 is stored before the start; after ten seconds of delayed tasks
        // run on the main looper, the lighting window must be gone.
        settings().j("EDGE_LIGHTING_TIME", 100);
        startFromHome();

        send(new Intent("ENABLE_EDGE_LIGHTING"));
        assertTrue(AppRunner.window(EdgeLightingView.class).isAttachedToWindow());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertNull(AppRunner.window(EdgeLightingView.class));
    }

    @Test
    public void notchToggles() throws Exception {
        settings().h("s9navigation.ENABLE_XNOTCH", true);
        startFromHome();
        assertNotNull(AppRunner.window(NotchView.class));

        send(new Intent("s9navigation.ACTION_UPDATE_XNOTCH_ADD_REMOVE")
                .putExtra("s9navigation.ACTION_UPDATE_XNOTCH_ADD_REMOVE", false));
        assertNull(AppRunner.window(NotchView.class));
    }

    @Test
    public void stopFromTheNotificationRemovesEveryWindow() throws Exception {
        startFromHome();
        swipe(AppRunner.window(WaitingEdgeView.class));
        Notification notification = shadowOf(service).getLastForegroundNotification();

        // getSavedIntent reads the intent wrapped in the action's PendingIntent, which is then
        // delivered as a start command with flags 0 and start id 2.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The stop must call stopSelf and store ENABLE_SERVICE as false; destroy and idle then let
        // teardown remove every window.
        assertFalse(settings().b("ENABLE_SERVICE", true));
        controller.destroy();
        idle();

        assertTrue(AppRunner.windows().isEmpty());
    }

    @Test
    public void homeSwitchShowsTheServiceStoppedFromTheNotificationWhenTheHomeScreenComesBack() throws Exception {
        org.robolectric.android.controller.ActivityController<com.selsalor.edgescreenreborn.edgemain.view.MainActivity> home =
                Robolectric.buildActivity(com.selsalor.edgescreenreborn.edgemain.view.MainActivity.class).setup();
        android.widget.CompoundButton sw = home.get().findViewById(com.tools.reborn.edgescreen.R.id.sw_enable_service);
        sw.performClick();
        controller = AppRunner.nextService();
        service = (EdgeScreenService) controller.get();
        // The home activity is paused and stopped before the stop action, so restarting and
        // resuming it is what must bring the switch back to unchecked.
        home.pause().stop();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        controller.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        home.restart().start().resume();

        assertFalse(sw.isChecked());
        sw.performClick();
        // A second tap must start EdgeScreenService again.
        assertEquals(EdgeScreenService.class.getName(), shadowOf(AppRunner.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void homeNotchSwitchShowsAndRemovesTheNotch() throws Exception {
        AppRunner.launch();
        android.app.Activity home = AppRunner.next(3000);
        home.findViewById(com.tools.reborn.edgescreen.R.id.sw_enable_service).performClick();
        controller = AppRunner.nextService();
        // After reset the notch is off, so no NotchView exists until its switch is tapped.
        assertNull(AppRunner.window(NotchView.class));

        home.findViewById(com.tools.reborn.edgescreen.R.id.sw_notch).performClick();
        idle();
        // The first tap must store s9navigation.ENABLE_XNOTCH as true and show the notch; the
        // second tap must remove it.
        assertTrue(settings().b("s9navigation.ENABLE_XNOTCH", false));
        assertNotNull(AppRunner.window(NotchView.class));

        home.findViewById(com.tools.reborn.edgescreen.R.id.sw_notch).performClick();
        idle();
        assertNull(AppRunner.window(NotchView.class));
    }
}
