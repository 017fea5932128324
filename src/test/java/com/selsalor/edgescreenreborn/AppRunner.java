/*
 * Drives the app under Robolectric the way the system would. reset clears leftovers of an earlier
 * run. launch and start bring up activities. next and nextService pick up the activities and
 * services the app itself started. run, swipe and touch advance the main looper and feed input.
 * windows, window and snapshot read what is on screen. The static services list links nextService
 * to reset, so every service built here is destroyed before the next run. Tests call reset first,
 * then launch or startFromHome, then step with run or next.
 */
package com.selsalor.edgescreenreborn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;


import com.google.android.gms.dynamic.ActionDispatcher;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.selsalor.edgescreenreborn.edgemain.service.EdgeAccessibilityService;
import com.tools.reborn.edgescreen.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric as Android would: the launcher activity from the manifest, what
 * it starts, and the windows they show.
 */
public final class AppRunner {
    /**
     * The services started through this class.
     */
    static final List<ServiceController<? extends Service>> services = new ArrayList<>();

    private AppRunner() {
    }

    /**
     * Forgets the singletons of an earlier run in this class loader.
     */
    public static void reset() {
        // stops the services of an earlier run, so their windows and animations end with it
        for (ServiceController<? extends Service> service : services) {
            // A failure while destroying one service is swallowed, so the remaining services are
            // still destroyed and the list is still cleared.
            try {
                service.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        services.clear();
        // ends background work left by an earlier run, which would bring its singletons back
        Schedulers.shutdown();
        // Rx schedulers are restarted after shutdown so the new run can schedule work again.
        Schedulers.start();
        // These statics are cleared so no instance from the earlier run stays reachable through
        // them.
        CustomizePreference.c = null;
        DatabaseHelper.c = null;
        ActionDispatcher.instance = null;
        EdgeAccessibilityService.instance = null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the activity that the manifest names as the launcher.
     */
    public static Activity launch() throws Exception {
        // setPackage limits the query to this app's own launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        // The first match is used. If the manifest has no launcher activity, found is empty and
        // get(0) throws.
        main.setComponent(new ComponentName(app(), found.get(0).activityInfo.name));
        return start(main);
    }

    public static Activity start(Intent intent) throws Exception {
        // The intent must carry an explicit component, because its class name is loaded by
        // reflection. A class that is not an Activity fails in asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper, letting background work post back to it, until an activity is started
     * or the time runs out (on the looper's clock, or ten seconds); starts that activity.
     */
    public static Activity next(long millis) throws Exception {
        // There are two budgets: looper time in 50 ms steps, and ten real seconds. The loop ends
        // only when both have run out. For example, next(3000) takes at least 61 steps and then
        // keeps stepping until ten real seconds have passed, unless an activity turns up first.
        long deadline = System.currentTimeMillis() + 10000;
        for (long waited = 0; waited <= millis || System.currentTimeMillis() < deadline; waited += 50) {
            // getNextStartedActivity removes the intent it returns, so a started activity is
            // handed out only once.
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            // The real sleep gives background threads time to post to the main looper before it is
            // idled.
            Thread.sleep(20);
            // idleFor moves the looper's clock forward 50 ms and runs every task that falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return null;
    }

    /**
     * Creates and starts the next service that the app started, if any.
     */
    public static ServiceController<? extends Service> nextService() throws Exception {
        // This consumes the started-service intent, so each started service is built at most once.
        Intent intent = shadowOf(app()).getNextStartedService();
        if (intent == null) {
            return null;
        }
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        ServiceController<? extends Service> controller = Robolectric.buildService(type, intent);
        // The controller is recorded before it is started, so reset can destroy it even if
        // starting fails later.
        services.add(controller);
        return controller.create().startCommand(0, 1);
    }

    /**
     * Starts the app, turns the home screen's switch on and runs the service it starts.
     */
    public static ServiceController<? extends Service> startFromHome() throws Exception {
        launch();
        Activity home = next(3000);
        // next returns null if no activity starts, and this line then throws NullPointerException.
        home.findViewById(R.id.sw_enable_service).performClick();
        return nextService();
    }

    /**
     * A swipe along the waiting strip.
     */
    public static void swipe(View strip) {
        // All four events share the down time t, with event times 20 ms apart. The pointer moves
        // from y 100 to y 300 at x 10.
        long t = SystemClock.uptimeMillis();
        touch(strip, MotionEvent.ACTION_DOWN, 10, 100, t, t);
        touch(strip, MotionEvent.ACTION_MOVE, 10, 200, t, t + 20);
        touch(strip, MotionEvent.ACTION_MOVE, 10, 300, t, t + 40);
        touch(strip, MotionEvent.ACTION_UP, 10, 300, t, t + 60);
        // Idling runs whatever the gesture posted, such as animations or window changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void touch(View view, int action, float x, float y, long downTime, long eventTime) {
        // Meta state is 0. The event is recycled after dispatch, so the view must not keep it.
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The windows the app has on screen, activities' aside.
     */
    public static List<View> windows() {
        ShadowWindowManagerImpl shadow = Shadow.extract(app().getSystemService(WindowManager.class));
        List<View> windows = new ArrayList<>(shadow.getViews());
        // Activity windows are DecorViews and are dropped by class name, which leaves only views
        // the app added through WindowManager directly.
        windows.removeIf(view -> view.getClass().getName().endsWith(".DecorView"));
        return windows;
    }

    /**
     * The first window of that type, or null.
     */
    public static <T extends View> T window(Class<T> type) {
        for (View view : windows()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /**
     * Runs the main looper for that long, on its clock and on the real one (background work such
     * as Rx delays keeps real time), letting background work post back to it.
     */
    public static void run(long millis) throws Exception {
        // Steps are 50 ms each, so a length that is not a multiple of 50 rounds up: run(120) idles
        // three steps, 150 ms.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Writes what the view shows to target/screens/NAME.png.
     */
    public static File snapshot(View view, String name) throws Exception {
        // createBitmap rejects a zero size, so a view that has not been laid out is drawn into a 1
        // by 1 bitmap.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates it if it is missing.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The weather server replacement (stubs/weatherserver), started once on loopback.
     */
    static weatherserver.WeatherServer weather;

    /**
     * Starts the weather server replacement if it is not running and points the weather edge's
     * base address setting at it.
     */
    public static void weatherServer() throws Exception {
        if (weather == null) {
            // Port 0 lets the system pick a free port. The server is created once per class loader
            // and reused on later calls.
            weather = new weatherserver.WeatherServer(weatherserver.WeatherServer.PLACES, 0);
        }
        // The address is written on every call, even when the server already exists.
        CustomizePreference.e(app()).b.b("WEATHER_API_URL", weather.address());
    }
}
