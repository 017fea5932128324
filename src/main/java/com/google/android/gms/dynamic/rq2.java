/*
 * Static helpers for the screens and the edge service: permission and capability checks, a
 * running-service lookup, local broadcasts, snackbars, dp conversion, drawable-to-bitmap, package
 * icons and fade animations. None keeps state; each reads the given Context or the system and
 * returns at once.
 */
package com.google.android.gms.dynamic;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Device and permission helpers shared by the screens and the service.
 */
public final class rq2 {
    /**
     * Whether the app may read notifications (its notification listener is enabled).
     */
    public static boolean B(Context context) {
        // getEnabledListenerPackages lists the packages whose notification listener is on; this
        // package being in that list is the whole test.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean C(Context context) {
        // True only when CALL_PHONE is already granted; unlike f and h, it answers "granted"
        // rather than "missing".
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether overlays use the system error window type, which only works before Android O.
     */
    public static boolean F() {
        // Decided by SDK level alone: true up to API 25, false from 26 on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * Whether ads are removed by a purchase. There is no billing here, so it answers unpaid.
     */
    public static boolean G(CustomizePreference preference) {
        return false;
    }

    /**
     * Scans every running service, with Integer.MAX_VALUE as the limit, and compares fully
     * qualified class names; from API 26 getRunningServices returns only the caller's own
     * services, which still covers this app's service.
     */
    public static boolean I(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the action as a local broadcast.
     */
    public static void V(String action, Context context) {
        // LocalBroadcastManager delivers only inside this process, to receivers registered through
        // it, such as AppGridEdgeView's.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    public static void X(String message, View view) {
        // Snackbar.make climbs from the view to a suitable parent and throws if it finds none, so
        // the view must be attached.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Whether calendar reading is not yet granted.
     */
    public static boolean f(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether sound recording, or saving it to the shared storage, is not yet granted.
     */
    public static boolean h(Context context) {
        // True when either permission is missing, so a caller has to request both together.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Pixels of a size in dp.
     */
    public static int n(int dp) {
        // Uses the system display metrics, not a context's; for example 8 dp at density 2.75 gives
        // round(22.0) = 22 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Bitmap o(Drawable drawable) {
        // A BitmapDrawable that holds a bitmap returns that same bitmap, without a copy, so it
        // stays shared with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size; a
        // ColorDrawable reports -1, and max(1, …) turns that into 1 × 1 instead of letting
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable itself, so a shared drawable keeps the bitmap's size
        // afterwards.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The icon of an activity, or of the app when no activity class is given; null when the app
     * is gone.
     */
    public static Drawable x(Context context, String packageName, String className) {
        PackageManager pm = context.getPackageManager();
        try {
            // A null or empty class name asks for the application icon; otherwise the named
            // activity's icon.
            if (TextUtils.isEmpty(className)) {
                return pm.getApplicationIcon(packageName);
            }
            return pm.getActivityIcon(new ComponentName(packageName, className));
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException covers both a missing package and a missing activity, so
            // either case gives null.
            return null;
        }
    }

    /**
     * Shows the views with a fade-in of the given length.
     */
    public static void f0(long duration, View... views) {
        for (View view : views) {
            // Alpha drops to 0 before the view turns visible so it does not flash at full opacity;
            // the null listener clears any end listener left on this view's animator.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration).setListener(null);
        }
    }

    /**
     * Fades the views out over the given length, then takes them out of the layout.
     */
    public static void hideWithAnimation(long duration, View... views) {
        for (View view : views) {
            // The view turns GONE only when the fade ends, so it keeps its space while fading; its
            // alpha stays 0 until f0 resets it.
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE));
        }
    }

    /**
     * Whether the files cannot be read yet.
     */
    public static boolean needsStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the device has Samsung's SEM platform (its window flags are then set through the
     * sem* methods).
     */
    public static boolean hasSemApi() {
        try {
            // Reads the static SEM_PLATFORM_INT field of Build.VERSION by reflection; where it
            // does not exist, getField throws and the catch answers false, the same as for a value
            // of 0 or less.
            return Build.VERSION.class.getField("SEM_PLATFORM_INT").getInt(null) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The last probe for Samsung's 3D surface transition, asked only when its feature flags cannot
     * be read: without them the effect is not assumed.
     */
    public static boolean supportsSurfaceEffects() {
        return false;
    }

    /**
     * Whether the edge lighting window may be shown: it is an overlay.
     */
    public static boolean canShowEdgeLighting(Context context) {
        // Before API 23 the overlay permission comes with installation, so only M and later ask
        // Settings.canDrawOverlays.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
