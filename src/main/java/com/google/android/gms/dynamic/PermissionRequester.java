/*
 * A request takes three steps. f() checks the permissions and, if any is missing, files its
 * emitter in h under a fresh id and starts the activity with that id. The activity then calls b
 * with that id and the outcome, and b removes the entry and completes the Single. h and i are
 * static, so every request shares one table and counter, guarded by the class lock.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.selsalor.edgescreenreborn.RequestPermissionActivity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * A runtime-permission request. The builder a names the permissions and the dialog's texts; f()
 * gives a Single that emits true when all of them are granted and false when one is refused.
 * Missing permissions are asked for by RequestPermissionActivity, which answers through b.
 */
public final class PermissionRequester {
    public static final int REQUEST_CODE = 1503;
    /** The requests waiting for RequestPermissionActivity, by the id it is started with. */
    public static final SparseArray<SingleEmitter<Boolean>> h = new SparseArray<>();
    /**
     * The last id handed out. Ids start at 1 and grow by one under the class lock in f().
     */
    public static int i;

    /** Hands the result of request id to the Single waiting for it. */
    public static synchronized void b(int id, boolean granted) {
        SingleEmitter<Boolean> emitter = h.get(id);
        // The entry is removed before onSuccess because onSuccess on an Rx emitter also runs its
        // cancellable, which calls b again with the same id; that second call then finds nothing.
        // An unknown id, or one already answered, does nothing.
        h.remove(id);
        if (emitter != null) {
            emitter.onSuccess(granted);
        }
    }

    /**
     * Returns true only when every permission is granted. An empty array counts as all granted, so
     * a request that names none emits true without starting the activity.
     */
    public static boolean d(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class a {
        /** title, message and denied-message string ids; e and f the two button labels. */
        public int a;
        public int b;
        public int d;
        public int e;
        public int f;
        public String[] c = new String[0];
        /** On a refusal, offer to open the app's settings. */
        public boolean g;

        public a d(int title) {
            a = title;
            return this;
        }

        public a c(int message) {
            b = message;
            return this;
        }

        /** The first call names the button that opens the settings, the second the cancel one. */
        public a a(int label) {
            // a(x).a(y) gives e = x and f = y, and a third call replaces f. A label of 0 leaves e
            // unset, so the next call fills e again.
            if (e == 0) {
                e = label;
            } else {
                f = label;
            }
            return this;
        }

        public a b(int deniedMessage) {
            d = deniedMessage;
            return this;
        }

        /**
         * NEW_TASK is needed because f() starts the activity from the application context, not
         * from an activity.
         */
        public Intent e(Context context) {
            return new Intent(context, RequestPermissionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("permissions", c)
                    .putExtra("title", a)
                    .putExtra("message", b)
                    .putExtra("denied", d)
                    .putExtra("positive", e)
                    .putExtra("negative", f)
                    .putExtra("settings", g);
        }

        public Single<Boolean> f() {
            return Single.<Boolean>create(emitter -> {
                // No caller passes a context, so the request runs in the application's.
                Context context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                // An exception from the reflective lookup above is thrown inside create, and
                // RxJava delivers it as onError.
                if (PermissionRequester.d(context, c)) {
                    emitter.onSuccess(true);
                    return;
                }
                int id;
                // The increment and the put happen under the same lock that b takes, so b never
                // sees a half-registered request.
                synchronized (PermissionRequester.class) {
                    id = ++i;
                    h.put(id, emitter);
                }
                // Disposing before an answer arrives removes the entry, so h does not keep
                // abandoned emitters; the false it passes goes to an emitter already disposed and
                // is dropped.
                emitter.setCancellable(() -> PermissionRequester.b(id, false));
                context.startActivity(e(context).putExtra("id", id));
            });
        }
    }
}
