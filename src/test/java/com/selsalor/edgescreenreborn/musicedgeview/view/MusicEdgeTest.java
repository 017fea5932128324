/*
 * Tests the music edge panel with the app's RemoteControllerService listed in
 * enabled_notification_listeners, so the app holds notification access. The first test fakes a
 * playing session whose binder is a proxy, then checks that the panel shows the track and passes
 * its button presses on. The second has no session, so play first opens the default-player chooser
 * and then broadcasts to the chosen receiver. The third checks that repeated presses register one
 * session listener. The last calls the listener's onNotificationPosted directly and watches the
 * local lighting broadcasts.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selsalor.edgescreenreborn.AppRunner;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgePanelsTest;
import com.selsalor.edgescreenreborn.musicedgeview.service.RemoteControllerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The music panel with notification access, and the notification listener that gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicEdgeTest {
    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        ShadowSettings.setCanDrawOverlays(true);
        // This secure setting holds the flattened names of the listeners that have notification
        // access. MediaSessionManager checks it before it gives out sessions.
        Settings.Secure.putString(AppRunner.app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(AppRunner.app(), RemoteControllerService.class).flattenToString());
        AppRunner.startFromHome();
    }

    @Test
    public void panelShowsThePlayingSessionsTrackAndSendsItPlayPauseAndNext() throws Exception {
        List<Integer> keys = new ArrayList<>();
        // the player's end of its session, which takes the keys sent to it
        ISessionController player = (ISessionController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendMediaButton":
                            // The KeyEvent is the second argument. Only ACTION_DOWN is recorded,
                            // so each tap counts once even if the up half also arrives.
                            KeyEvent key = (KeyEvent) args[1];
                            if (key.getAction() == KeyEvent.ACTION_DOWN) {
                                keys.add(key.getKeyCode());
                            }
                            return true;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return method.getReturnType() == boolean.class ? (Object) false : null;
                    }
                });
        // A Token holding the proxy makes every transport call of this controller reach the proxy.
        MediaController controller = new MediaController(AppRunner.app(), new MediaSession.Token(Process.myUid(), player));
        shadowOf(controller).setPackageName("com.example.player");
        // STATE_PLAYING at position 1000 ms with speed 1 marks this session as the one playing.
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 1000, 1).build());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").putLong(MediaMetadata.METADATA_KEY_DURATION, 200000).build());
        // Registering the controller with the shadow session manager makes it one of the active
        // sessions the panel can find.
        shadowOf(AppRunner.app().getSystemService(MediaSessionManager.class)).addController(controller);

        MusicEdgeView panel = EdgePanelsTest.open(MusicEdgeView.class);
        assertEquals("Song", panel.musicTitle.getText().toString());
        assertEquals("Band", panel.musicArtist.getText().toString());
        panel.btnPlayPause.performClick();
        panel.btnNext.performClick();
        AppRunner.run(100);

        // Play/pause reaches the player as KEYCODE_HEADSETHOOK and next as KEYCODE_MEDIA_NEXT, in
        // the order tapped.
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_NEXT), keys);
    }

    @Test
    public void withoutASessionTheDefaultPlayerChosenInTheChooserGetsTheMediaButton() throws Exception {
        ComponentName player = new ComponentName("com.example.player", "com.example.player.MediaButtonReceiver");
        // Registers a receiver for ACTION_MEDIA_BUTTON, so the chooser can list this player.
        shadowOf(AppRunner.app().getPackageManager()).addReceiverIfNotPresent(player);
        shadowOf(AppRunner.app().getPackageManager()).addIntentFilterForReceiver(player, new IntentFilter(Intent.ACTION_MEDIA_BUTTON));
        // with no player chosen the button opens the chooser
        EdgePanelsTest.open(MusicEdgeView.class).btnPlayPause.performClick();
        ChooseAudioDefaultActivity chooser = (ChooseAudioDefaultActivity) AppRunner.next(1000);
        AppRunner.run(500);
        MusicDefaultFragment players = null;
        // Picks the player list page out of the chooser's fragments. If none exists, players stays
        // null and the layout call below fails.
        for (Fragment page : chooser.getSupportFragmentManager().getFragments()) {
            if (page instanceof MusicDefaultFragment) {
                players = (MusicDefaultFragment) page;
            }
        }
        EdgePanelsTest.layout(players.recyclerView);
        // Tapping the first row makes that player the default for later presses.
        players.recyclerView.getChildAt(0).performClick();

        EdgePanelsTest.open(MusicEdgeView.class).btnPlayPause.performClick();

        List<Intent> sent = shadowOf(AppRunner.app()).getBroadcastIntents();
        // Only the newest broadcast is checked. It must be aimed at the chosen receiver and carry
        // KEYCODE_HEADSETHOOK.
        Intent up = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_BUTTON, up.getAction());
        assertEquals(player, up.getComponent());
        assertEquals(KeyEvent.KEYCODE_HEADSETHOOK, ((KeyEvent) up.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
    }

    @Test
    public void mediaKeysWithoutASessionLeaveOneSessionListener() throws Exception {
        MusicEdgeView panel = EdgePanelsTest.open(MusicEdgeView.class);
        panel.btnPlayPause.performClick();
        panel.btnPlayPause.performClick();

        // The shadow keeps its session listeners in a private static set, read here by reflection.
        // Two presses must leave exactly one entry, not one per press.
        Field listeners = ShadowMediaSessionManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertEquals(1, ((Set<?>) listeners.get(null)).size());
    }

    /**
     * Builds a bare notification for pkg with the given flags, id 1, no tag and post time 0, as
     * the listener would be handed it.
     */
    static StatusBarNotification posted(String pkg, int flags) {
        Notification notification = new Notification();
        notification.flags = flags;
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    @Test
    public void notificationListenerAsksToLightTheEdgeForANewNotificationButNotAnOngoingOne() throws Exception {
        List<String> lit = new ArrayList<>();
        // Records the PACKAGE_NAME extra of every lighting request sent on the local broadcast
        // manager.
        LocalBroadcastManager.getInstance(AppRunner.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                lit.add(intent.getStringExtra("PACKAGE_NAME"));
            }
        }, new IntentFilter("EDGE_LIGHTING_NEW_NOTIFICATION"));
        // The service is built and created directly, so the test calls its callbacks itself.
        RemoteControllerService listener = Robolectric.buildService(RemoteControllerService.class).create().get();

        listener.onNotificationPosted(posted("com.example.chat", 0));
        listener.onNotificationPosted(posted("com.example.player", Notification.FLAG_ONGOING_EVENT));
        AppRunner.run(100);

        // Only the chat notification asks for lighting. The one flagged FLAG_ONGOING_EVENT is
        // skipped.
        assertEquals(Arrays.asList("com.example.chat"), lit);
    }
}
