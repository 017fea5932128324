/*
 * Floating edge handle: a LinearLayout added directly to the WindowManager as an overlay window.
 * Its size, side, vertical offset, color and visibility come from CustomizePreference. Touches
 * pass through a GestureDetector, and taps, double taps, long presses and scrolls become actions
 * on the registered listener, which must be an EdgeScreenService because each callback casts it.
 * The controller methods reread single preferences and then call updateLayout or updateStyle; l
 * attaches the window, and m or g detach it. On API 29 and later the view's bounds are also
 * registered as a system gesture exclusion area.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemain.service.EdgeScreenService;

import java.util.ArrayList;
import java.util.List;

public class rw2 extends LinearLayout implements WaitingViewController {
    public Context context;
    public int height;
    public GestureDetector mGestureDetector;
    public Rect mRect;
    public WindowManager mWindowManager;
    public CustomizePreference prefs;
    /**
     * Holds only mRect, which the constructor adds, so updating mRect in onLayout also updates
     * this list.
     */
    public List<Rect> systemGestureExclusionRects;
    public int width;
    public View waitingView;
    public WaitingSwipeEventListener waitingswipeevent;
    /**
     * Chooses the layout and gravity. Only 0 and 1 are handled; any other value leaves the view
     * empty and the window without gravity or offset.
     */
    public int waitingtype = 0;
    /**
     * Overwritten in the constructor from WAITING_VIBRATION, which defaults to false, and later by
     * h.
     */
    public boolean vibration_enabled = true;
    public int border_size;
    public int position;

    public final class WaitingGestureListener extends GestureDetector.SimpleOnGestureListener {
        public WaitingGestureListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // A double tap runs the service's doubleClickAction and passes along the current
            // vibration_enabled flag.
            if (rw2.this.waitingswipeevent != null) {
                ((EdgeScreenService) rw2.this.waitingswipeevent).handleAction(rw2.this.vibration_enabled, ((EdgeScreenService) rw2.this.waitingswipeevent).doubleClickAction);
            }
            return super.onDoubleTap(motionEvent);
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            if (rw2.this.waitingswipeevent != null) {
                EdgeScreenService edgeScreenService = (EdgeScreenService) rw2.this.waitingswipeevent;
                // Clearing pending lets the next scroll fire the swipe action again; in this class
                // only onFling clears it.
                edgeScreenService.pending = false;
            }
            return super.onFling(motionEvent, motionEvent2, f, f2);
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            if (rw2.this.waitingswipeevent != null) {
                ((EdgeScreenService) rw2.this.waitingswipeevent).handleAction(rw2.this.vibration_enabled, ((EdgeScreenService) rw2.this.waitingswipeevent).longClickAction);
            }
            super.onLongPress(motionEvent);
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
            if (rw2.this.waitingswipeevent != null) {
                EdgeScreenService edgeScreenService = (EdgeScreenService) rw2.this.waitingswipeevent;
                // pending makes a drag fire swipeAction once instead of on every scroll callback.
                if (!edgeScreenService.pending) {
                    edgeScreenService.pending = true;
                    edgeScreenService.handleAction(rw2.this.vibration_enabled, edgeScreenService.swipeAction);
                }
            }
            return super.onScroll(motionEvent, motionEvent2, f, f2);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            if (rw2.this.waitingswipeevent != null) {
                ((EdgeScreenService) rw2.this.waitingswipeevent).handleAction(rw2.this.vibration_enabled, ((EdgeScreenService) rw2.this.waitingswipeevent).clickAction);
            }
            return super.onSingleTapConfirmed(motionEvent);
        }
    }

    public rw2(Context context) {
        super(context);
        this.context = context;
        // The constructor reads all layout preferences before inflating, so buildLayoutParams and
        // updateStyle see them; the defaults are type 1, width 40, height 350 and position 0.
        this.mWindowManager = (WindowManager) context.getSystemService("window");
        this.mRect = new Rect();
        ArrayList arrayList = new ArrayList();
        this.systemGestureExclusionRects = arrayList;
        arrayList.add(this.mRect);
        this.prefs = CustomizePreference.e(context);
        this.mGestureDetector = new GestureDetector(this.context, new WaitingGestureListener());
        this.border_size = this.context.getResources().getDimensionPixelSize(R.dimen.waiting_border_size);
        this.vibration_enabled = this.prefs.b("WAITING_VIBRATION", false);
        this.waitingtype = this.prefs.f("WAITING_TYPE", 1);
        this.width = this.prefs.f("WAITING_WIDTH", 40);
        this.height = this.prefs.f("WAITING_HEIGHT", 350);
        this.position = this.prefs.f("WAITING_POSITION", 0);
        // inflateView must run before updateStyle, which reads the background of waitingView.
        inflateView();
        updateStyle();
    }

    @Override
    public void l() {
        WindowManager windowManager = this.mWindowManager;
        if (windowManager != null) {
            windowManager.addView(this, buildLayoutParams());
        }
    }

    public final WindowManager.LayoutParams buildLayoutParams() {
        int i = Build.VERSION.SDK_INT;
        // The window type depends on the API level: level 25 or rq2.F() picks one value, level 26
        // and up another, and older levels a third.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(this.width, this.height, (i == 25 || rq2.F()) ? 2010 : i >= 26 ? 2038 : 2005, 8519976, -3);
        layoutParams.flags = 8519976;
        int i2 = this.waitingtype;
        // Types 0 and 1 differ only in gravity; any other type returns before the y offset is
        // applied.
        if (i2 == 0) {
            layoutParams.windowAnimations = android.R.style.Animation_Toast;
            layoutParams.gravity = 8388611;
        } else if (i2 == 1) {
            layoutParams.windowAnimations = android.R.style.Animation_Toast;
            layoutParams.gravity = 8388613;
        } else {
            return layoutParams;
        }
        // position becomes the window's y offset.
        layoutParams.y = this.position;
        return layoutParams;
    }

    public void inflateView() {
        // Clearing first keeps a type switch from stacking a second layout in the view.
        removeAllViews();
        int i = this.waitingtype;
        if (i == 0) {
            setOrientation(0);
            LayoutInflater.from(this.context).inflate(R.layout.waiting_left_view, this, true);
            View findViewById = findViewById(R.id.virtual_waiting);
            this.waitingView = findViewById;
            findViewById.setBackgroundResource(R.drawable.waiting_left_bg);
        } else if (i != 1) {
        } else {
            setOrientation(0);
            LayoutInflater.from(this.context).inflate(R.layout.waiting_right_view, this, true);
            View findViewById2 = findViewById(R.id.virtual_waiting);
            this.waitingView = findViewById2;
            findViewById2.setBackgroundResource(R.drawable.waiting_right_bg);
        }
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Runs only when the bounds changed. mRect takes the new bounds, and the list is passed to
        // setSystemGestureExclusionRects, which exists from API 29, so the system does not claim
        // edge swipes in that area.
        if (z) {
            this.mRect.set(i, i2, i3, i4);
            List<Rect> list = this.systemGestureExclusionRects;
            if (Build.VERSION.SDK_INT >= 29) {
                setSystemGestureExclusionRects(list);
            }
        }
    }

    @Override
    public void h() {
        this.vibration_enabled = this.prefs.b("WAITING_VIBRATION", false);
    }

    @Override
    public void n(boolean z) {
    }

    @Override
    public void e() {
        this.width = this.prefs.f("WAITING_WIDTH", 40);
        updateLayout();
    }

    @Override
    public void m() {
        WindowManager windowManager = this.mWindowManager;
        if (windowManager != null) {
            windowManager.removeView(this);
        }
    }

    @Override
    public void g() {
        try {
            // g differs from m only in catching any exception thrown by removeView.
            WindowManager windowManager = this.mWindowManager;
            if (windowManager != null) {
                windowManager.removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnWaitingSwipeEventListener(WaitingSwipeEventListener waitingSwipeListener) {
        this.waitingswipeevent = waitingSwipeListener;
    }

    @Override
    public void o(int type) {
        // Changing the type rebuilds the content, restyles it, and then applies the new gravity
        // and offset to the attached window.
        this.waitingtype = type;
        inflateView();
        updateStyle();
        updateLayout();
    }

    @Override
    public void c() {
        updateStyle();
    }

    public void updateLayout() {
        // updateViewLayout needs a view already added to the window manager, so changes made while
        // detached only update fields and take effect on the next l.
        if (this.mWindowManager != null && isAttachedToWindow()) {
            this.mWindowManager.updateViewLayout(this, buildLayoutParams());
        }
    }

    public void updateStyle() {
        try {
            // Color and invisibility are read fresh from preferences on each call; the stroke
            // width comes from the waiting_border_size dimension.
            int color = this.prefs.f("WAITING_COLOR", -436076288);
            boolean invisible = this.prefs.b("WAITING_INVISIBLE", false);
            // The background must be a GradientDrawable; a different drawable or a null
            // waitingView throws, and the catch below leaves the style unchanged.
            GradientDrawable gradientDrawable = (GradientDrawable) this.waitingView.getBackground();
            gradientDrawable.setStroke(this.border_size, 1593835520);
            gradientDrawable.setColor(color);
            // Invisibility fades alpha to 0 instead of removing the view, so the handle still
            // receives touches while hidden.
            if (!invisible) {
                animate().alpha(1.0f).withLayer().start();
            } else {
                animate().alpha(0.0f).withLayer().start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The detector sees every event before normal dispatch, whether or not a child consumes
        // it.
        GestureDetector gestureDetector = this.mGestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void d() {
        this.height = this.prefs.f("WAITING_HEIGHT", 350);
        updateLayout();
    }

    @Override
    public void j() {
        this.position = this.prefs.f("WAITING_POSITION", 0);
        updateLayout();
    }

    @Override
    public void f() {
    }

    @Override
    public void i() {
    }

    @Override
    public boolean a() {
        return isAttachedToWindow();
    }
}
