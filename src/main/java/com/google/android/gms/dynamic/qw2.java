/*
 * Shows a draggable floating button in an overlay window and turns touches on it into the edge
 * screen service's click, double-click and long-press actions. The constructor reads size, radius,
 * idle opacity, vibration and tap mode from CustomizePreference, builds a layered background and
 * listens for configuration changes. l adds the view with the layout parameters from w, and m or g
 * remove it. While a finger drags, onTouch moves the window directly; on release it clamps the
 * position to the screen, starts the snap animation in d through v, and schedules the fade to idle
 * opacity. The window layout parameters R are taken from the view on each touch and then shared by
 * dragging, clamping, snapping and the position saved to preferences when a snap finishes.
 */
package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

public class qw2 extends RoundedClipView implements View.OnTouchListener, WaitingViewController {
    /**
     * Receiver of taps; every callback that uses it casts it to EdgeScreenService.
     */
    public WaitingSwipeEventListener f0;
    public Context G;
    public String F = "AssistiveWaitingView";
    public WindowManager Q;
    public CustomizePreference S;
    /**
     * Window layout params captured from the view on each touch; dragging, clamping, snapping and
     * saving all edit this same object.
     */
    public WindowManager.LayoutParams R;
    /**
     * U and T hold the screen height and width in pixels from getAndSetScreenSize; V holds the
     * status bar height.
     */
    public int U, T, V;

    /**
     * When true, a release within 250 ms counts as a click and the gesture detector's single and
     * double taps are ignored; when false, taps wait for the detector, and press and release
     * runnables are posted.
     */
    public boolean L = true;
    /**
     * M is true once the button has faded to idle opacity; O is set by a fling, so the following
     * release is not treated as a click.
     */
    public boolean M = false, O = false;
    /**
     * Window position (H, I) and raw touch point (J, K) at ACTION_DOWN; drag offsets are measured
     * from them.
     */
    public int H, I;
    public float K, J;
    /**
     * True while a touch is in progress, which stops the idle fade from running in the middle of a
     * gesture.
     */
    public boolean N;
    /**
     * Time of the last ACTION_DOWN, used to measure how long a tap lasted.
     */
    public long c0 = 0L;
    public GestureDetector b0;
    public d a0;

    /**
     * Button side in pixels; it is also the window width and height and the margin used when
     * snapping.
     */
    public int P;
    /**
     * Alpha the button fades to when idle.
     */
    public float W;
    public final Handler d0 = new Handler();
    /**
     * Vibration flag passed through to every handleAction call.
     */
    public boolean e0 = true;

    /**
     * Idle-fade task, posted 3800 ms after the view is added or released and removed on each
     * ACTION_DOWN.
     */
    public final Runnable g0 = new Runnable() {
        @Override
        public void run() {
            if (!N) {
                x();
            }
        }
    };

    /**
     * Fades to idle opacity over 500 ms; M keeps a repeated call from restarting the animation
     * until ACTION_DOWN clears it.
     */
    public void x() {
        if (!M) {
            animate().alpha(W).setDuration(500L);
            M = true;
        }
    }

    public qw2(Context context) {
        super(context);
        this.G = context;
        a0 = new d();
        Q = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        b0 = new GestureDetector(context, new c());
        S = CustomizePreference.e(context);
        LayerDrawable layerDrawable = null;
        // create a new GradientDrawable for each layer
        try {
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
            backgroundDrawable.setColor(ResourcesCompat.getColor(context.getResources(), com.tools.reborn.edgescreen.R.color.black_transparent, null));
            GradientDrawable layer0 = new GradientDrawable();
            layer0.setShape(GradientDrawable.OVAL);
            layer0.setColor(ResourcesCompat.getColor(context.getResources(), com.tools.reborn.edgescreen.R.color.white_transparent, null));
            GradientDrawable layer1 = new GradientDrawable();
            layer1.setShape(GradientDrawable.OVAL);
            layer1.setColor(ResourcesCompat.getColor(context.getResources(), com.tools.reborn.edgescreen.R.color.white_transparent, null));
            GradientDrawable layer2 = new GradientDrawable();
            layer2.setShape(GradientDrawable.OVAL);
            layer2.setColor(ResourcesCompat.getColor(context.getResources(), com.tools.reborn.edgescreen.R.color.white_transparent, null));

            // Layer 0 is the rectangular background that c later recolors; the three white ovals
            // sit on top of it.
            Drawable[] layers = new Drawable[4];
            layers[0] = backgroundDrawable;
            layers[1] = layer0;
            layers[2] = layer1;
            layers[3] = layer2;

            layerDrawable = new LayerDrawable(layers);
            // Insets of 10, 20 and 31 px shrink each oval further, giving concentric rings inside
            // the button.
            layerDrawable.setLayerInset(1, 10, 10, 10, 10);
            layerDrawable.setLayerInset(2, 20, 20, 20, 20);
            layerDrawable.setLayerInset(3, 31, 31, 31, 31);
        } catch (Exception e) {
            // The floating_icon resource is cast to LayerDrawable, so it must be a layer list.
            layerDrawable = (LayerDrawable) context.getResources().getDrawable(com.tools.reborn.edgescreen.R.drawable.floating_icon, null);
        }
        setBackgroundDrawable(layerDrawable);
        setRadiusDp(S.f("FLOATING_RADIUS", 10));
        setOnTouchListener(this);

        P = S.f("FLOATING_SIZE", 120);
        W = S.d("FLOATING_IDLE_OPACITY", 0.45f);
        e0 = S.b("WAITING_VIBRATION", false);
        // Runs after setBackgroundDrawable, so c recolors the background just installed.
        c();

        getAndSetScreenSize();
        V = getStatusBarHeight();
        setHapticFeedbackEnabled(true);

        IntentFilter f = new IntentFilter();
        f.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        // Re-measures and re-snaps the button when the screen configuration changes; g unregisters
        // this receiver.
        context.registerReceiver(j0, f);

        // Any nonzero double-click action switches off click-on-release mode, so single taps wait
        // for the detector to rule out a double tap.
        if (S.f("DOUBLE_CLICK_ACTION", 0) != 0) {
            L = false;
        }
    }

    @Override
    public void c() {
        int backgroundColor = S.f("WAITING_COLOR", -436076288);
        Drawable mShapeDrawable = getBackground();
        try {
            if (mShapeDrawable instanceof ShapeDrawable) {
                ((ShapeDrawable) mShapeDrawable.mutate()).getPaint().setColor(backgroundColor);
            } else if (mShapeDrawable instanceof GradientDrawable) {
                ((GradientDrawable) mShapeDrawable.mutate()).setColor(backgroundColor);
            } else if (mShapeDrawable instanceof ColorDrawable) {
                ColorDrawable orientationBgColor = (ColorDrawable) mShapeDrawable.mutate();
                orientationBgColor.setColor(backgroundColor);
            } else if (mShapeDrawable instanceof LayerDrawable) {
                // For a layer list only layer 0 is recolored, and it must be a GradientDrawable;
                // the other layers keep their own colors.
                LayerDrawable orientationLayerDrawable = (LayerDrawable) mShapeDrawable;
                Drawable drawable = orientationLayerDrawable.getDrawable(0).mutate();
                ((GradientDrawable) drawable).setColor(backgroundColor);

            } else {
                // Any other drawable type is cast to ColorDrawable; a failed cast ends in the
                // catch below and leaves the color unchanged.
                ColorDrawable orientationBgColor = (ColorDrawable) mShapeDrawable.mutate();
                orientationBgColor.setColor(backgroundColor);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public boolean a() {
        return isAttachedToWindow();
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        this.P = S.f("FLOATING_SIZE", 120);
        // Only resizes a window that is attached; w also reloads the saved x and y.
        if (Q != null && isAttachedToWindow()) {
            final WindowManager.LayoutParams params = w();
            Q.updateViewLayout(this, params);
        }
    }

    @Override
    public void f() {
        this.W = S.d("FLOATING_IDLE_OPACITY", 0.45f);
    }

    @Override
    public void j() {

    }

    @Override
    public void l() {
        if (Q == null) return;
        // Adds the overlay at the saved position and schedules the first idle fade.
        Q.addView(this, w());
        d0.postDelayed(g0, 3800L);

    }

    @Override
    public void m() {
        if (Q == null) return;
        Q.removeView(this);
    }

    @Override
    public void n(boolean enabled) {
        L = enabled;
    }

    @Override
    public void g() {
        try {
            // Unregisters the configuration receiver and removes the window; an exception from
            // either, such as removing a view that is not attached, is printed rather than thrown.
            G.unregisterReceiver(j0);
            if (Q != null) Q.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final BroadcastReceiver j0 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getAndSetScreenSize();
            v();
        }
    };

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Passes the event to the view's own handling before the drag logic; the listener then
        // returns true, so every event is consumed.
        onTouchEvent(event);

        if (event == null) return false;
        try {
            // Reads the live layout params, so the moves below update the window directly.
            R = (WindowManager.LayoutParams) view.getLayoutParams();
            b0.onTouchEvent(event);


            // FLAG_WATCH_OUTSIDE_TOUCH from w reports touches elsewhere on screen as
            // ACTION_OUTSIDE, and these fade the button at once.
            if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
                this.x();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    c0 = System.currentTimeMillis();
                    // Cancels a pending idle fade and raises alpha to 0.9 for the length of the
                    // touch.
                    d0.removeCallbacks(g0);
                    animate().alpha(0.9f).setDuration(200L);
                    M = false;
                    N = true;
                    H = R.x;
                    I = R.y;
                    J = event.getRawX();
                    K = event.getRawY();
                    // In detector mode, i0 is posted on press and h0 on release.
                    if (!L) {
                        d0.post(i0);
                    }
                    // Stops a snap animation that is still running, so it does not fight the drag.
                    a0.l.removeCallbacks(a0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    N = true;
                    // Example: the window is at x=100 when the finger goes down at rawX=300;
                    // moving to rawX=350 puts the window at x=150.
                    R.x = H + (int) (event.getRawX() - J);
                    R.y = I + (int) (event.getRawY() - K);
                    Q.updateViewLayout(this, R);
                    break;
                case MotionEvent.ACTION_UP:
                    // A fling or detector mode hands the release to h0; otherwise a quick release
                    // counts as a click.
                    if (!L || O) {
                        d0.post(h0);
                    } else {
                        Log.d(F, String.valueOf(System.currentTimeMillis() - c0));
                        // Releases under 250 ms trigger the click action; longer releases trigger
                        // nothing here.
                        if (System.currentTimeMillis() - c0 < 250) {
                            if (f0 != null) {
                                // The listener must be an EdgeScreenService for this cast to
                                // succeed; a failure is caught below.
                                EdgeScreenService service = (EdgeScreenService) f0;
                                service.handleAction(e0, service.clickAction);
                            }
                        }
                    }
                    // Clamps after dragging past the edges; for example, with T=1080 and P=120,
                    // x=1100 becomes 960 and x=-40 becomes 0.
                    if (R.x > T) {
                        R.x = T - P;
                    }
                    if (R.x < 0) {
                        R.x = 0;
                    }
                    Log.d(F, "layoutParams: " + R.y + " - screenHeight: " + U);
                    // Below the screen height, y is pulled back by the status bar height and the
                    // button size; for example, U=2000, V=66 and P=120 give 1814.
                    if (R.y > U) {
                        R.y = U - V - P;
                    }
                    if (R.y < 0)
                        R.y = 0;

                    // Snaps to an edge, then schedules the idle fade and clears the touch and
                    // fling flags for the next gesture.
                    v();
                    d0.postDelayed(g0, 3800L);
                    N = false;
                    O = false;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Fills T (width) and U (height) in pixels from the default display.
     */
    public void getAndSetScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        Q.getDefaultDisplay().getMetrics(metrics);
        if (Q == null) return;
        U = metrics.heightPixels;
        T = metrics.widthPixels;
        Log.d(F, "ScreenWidth: " + T + " ScreenHeight: " + U);
    }

    public int getWaitingSize() {
        return P;
    }

    @Override
    public void h() {
        e0 = S.b("WAITING_VIBRATION", false);
    }

    @Override
    public void i() {
        setRadiusDp(S.f("FLOATING_RADIUS", 10));
    }

    @Override
    public void o(int position) {

    }

    // Moves the button step by step towards (m, n) over 638 ms.
    public class d implements Runnable {
        /**
         * Main-looper handler that re-posts each frame; onTouch uses it to cancel the animation.
         */
        public Handler l;
        /**
         * Start time of the animation, set by v.
         */
        public long o;

        /**
         * Target x and y, set by v.
         */
        public float m, n;

        public d() {
            l = new Handler(Looper.getMainLooper());
        }

        @Override
        public void run() {
            // Each frame moves the current position by progress times the distance left, not from
            // a fixed start; at 319 ms progress is 0.5, so x=0 heading to 960 becomes 480, and at
            // 638 ms or later progress is 1 and the target is reached exactly.
            long diff = System.currentTimeMillis() - o;
            float progress = (float) diff / 638;
            progress = Math.min(1f, progress);

            float newX = R.x + (m - R.x) * progress;
            float newY = R.y + (n - R.y) * progress;

            try {
                R.x = (int) newX;
                R.y = (int) newY;
                // Skips the window update once the view is detached, but the loop keeps going
                // until progress reaches 1.
                if (isAttachedToWindow()) Q.updateViewLayout(qw2.this, R);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (progress < 1f) {
                l.post(this);
            } else {
                // Stores the final position only when the animation finishes, so w restores it
                // next time.
                saveLastPositionOfFloatingButton();
            }
        }
    }

    // Snaps to the top or bottom edge when close to it, otherwise to the nearer side.
    public final void v() {
        try {
            float targetX = 0;
            float targetY = R.y;
            // Within one button size of the top, the button keeps its x and snaps to y=0.
            if (R.y <= P) {
                targetX = R.x;
                targetY = 0;
            } else if (R.y > U - P * 2) {
                targetY = U - P;
                targetX = R.x;
            } else {
                // Otherwise the button's center picks the side; with T=1080 and P=120, x=400
                // (center 460) goes to 0, and x=500 (center 560) goes to 965, 5 px past the right
                // edge.
                if (R.x + P / 2 < T / 2) {
                    targetX = 0;
                } else {
                    targetX = T - P + 5;
                }
            }

            // Targets are truncated to whole pixels, and a fresh start time restarts the 638 ms
            // timing.
            a0.m = (int) targetX;
            a0.n = (int) targetY;
            a0.o = System.currentTimeMillis();
            a0.l.post(a0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void saveLastPositionOfFloatingButton() {
        // store x,y of the floating button so it reappears at the same place
        try {
            if (R != null) {
                // These are the same keys that w reads back when it builds the window params.
                S.j("xFloatingPos", R.x);
                S.j("yFloatingPos", R.y);
            }
        } catch (Exception e) {
            Log.d(F, "saveLastPositionOfFloatingButton: " + e.getMessage());
        }
    }

    private int getStatusBarHeight() {
        Resources res = getResources();
        // Uses the platform status_bar_height dimension; if it is not found, falls back to 24 dp
        // on API 23 and later or 25 dp before, rounded up, so 24 x 2.75 gives 66 px.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return res.getDimensionPixelSize(resourceId);
        } else {
            float density = res.getDisplayMetrics().density;
            return (int) Math.ceil((Build.VERSION.SDK_INT >= 23 ? 24 : 25) * density);
        }
    }

    /**
     * Release and press runnables posted in detector mode; both receive this view.
     */
    public final Runnable h0 = new ButtonReleaseRunnable(this);
    public final Runnable i0 = new ButtonPressRunnable(this);

    @Override
    public void setOnWaitingSwipeEventListener(WaitingSwipeEventListener eventListener) {
        f0 = eventListener;
    }

    public final WindowManager.LayoutParams w() {
        int type;
        // The window type depends on the API level: TYPE_SYSTEM_ERROR on API 25 or when rq2.F() is
        // true, TYPE_TOAST below API 26, and TYPE_APPLICATION_OVERLAY otherwise.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || rq2.F()) {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // A P by P window that never takes focus and lets outside touches pass to other windows,
        // while still reporting them as ACTION_OUTSIDE.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(P, P,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        params.windowAnimations = com.tools.reborn.edgescreen.R.style.FloatingAnimation;
        // Top-start gravity makes x and y offsets from the top-left corner, which matches the
        // clamps and snap targets.
        params.gravity = Gravity.TOP | Gravity.START;
        try {
            params.x = S.f("xFloatingPos", 0);
            params.y = S.f("yFloatingPos", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public class c extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Marks the gesture as a fling, so the release in onTouch goes to h0 instead of
            // counting as a click.
            O = true;
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // This callback fires only after the double-tap timeout passes, and it acts only in
            // detector mode, since click-on-release mode already handled the tap in onTouch.
            O = false;
            if (!L) {
                if (f0 != null) {
                    EdgeScreenService service = (EdgeScreenService) f0;
                    service.handleAction(e0, service.clickAction);
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            O = false;
            //if single tap is used, double tap is invalid
            if (L) return true;
            if (f0 != null) {
                EdgeScreenService service = (EdgeScreenService) f0;
                service.handleAction(e0, service.doubleClickAction);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long press triggers its action in both tap modes.
            O = false;
            if (f0 != null) {
                EdgeScreenService service = (EdgeScreenService) f0;
                service.handleAction(e0, service.longClickAction);
            }
            super.onLongPress(e);
        }
    }
}
