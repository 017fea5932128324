/*
 * Runs as a foreground service that owns the edge screen's overlay windows: a touch controller
 * docked at the screen edge or floating, a background window with the edge panel on top, an edge
 * lighting window, a notch window and two file popups. onCreate reads the settings into fields,
 * builds the views and their WindowManager layout params and posts the foreground notification. It
 * also registers a local receiver for settings-change actions and a system receiver for
 * configuration and phone-state broadcasts, and both adjust those shared fields and windows on the
 * main thread. handleAction turns a gesture code into either showEdgeViews or an ActionDispatcher
 * call, and hideEdgeView closes the panel and brings the touch controller back. Background images
 * come from RxJava Singles run on io threads and applied on the main thread, and their
 * subscriptions sit in one CompositeDisposable that onDestroy disposes along with the windows and
 * receivers.
 */
package com.selsalor.edgescreenreborn.edgemain.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.akexorcist.localizationactivity.ui.LocalizationService;
import com.google.android.gms.dynamic.CustomizePreference;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.dynamic.BitmapConsumer;
import com.google.android.gms.dynamic.FileViewState;
import com.google.android.gms.dynamic.ShowBackgroundAction;
import com.google.android.gms.dynamic.BackgroundSubscriber;
import com.google.android.gms.dynamic.RestartEdgeAction;
import com.google.android.gms.dynamic.ErrorHandler;
import com.google.android.gms.dynamic.SourceEmitter;
import com.google.android.gms.dynamic.BackgroundErrorAction;
import com.google.android.gms.dynamic.BackgroundLoadAction;
import com.google.android.gms.dynamic.BackgroundDoneAction;
import com.google.android.gms.dynamic.ReceiverCallback;
import com.google.android.gms.dynamic.WaitingSwipeListener;
import com.google.android.gms.dynamic.BitmapLoadAction;
import com.google.android.gms.dynamic.ActionDispatcher;
import com.google.android.gms.dynamic.TouchController;
import com.google.android.gms.dynamic.LoadDefaultAction;
import com.google.android.gms.dynamic.ServiceJoinListener;
import com.google.android.gms.dynamic.EdgeLightingView;
import com.google.android.gms.dynamic.ScreenReceiverHelper;
import com.google.android.gms.dynamic.BlurUpdateListener;
import com.google.android.gms.dynamic.ViewEventListener;
import com.google.android.gms.dynamic.NotchView;
import com.google.android.gms.dynamic.ExitBlurAction;
import com.google.android.gms.dynamic.ScreenRecorder;
import com.google.android.gms.dynamic.FloatingWaitingView;
import com.google.android.gms.dynamic.DefaultBackgroundAction;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.WaitingEdgeView;
import com.google.android.gms.dynamic.DefaultLoadErrorAction;
import com.google.android.gms.dynamic.BackgroundFailAction;
import com.google.android.gms.dynamic.NotificationAction;
import com.google.android.gms.dynamic.HideEdgeRunnable;
import com.google.android.gms.dynamic.BitmapProcessSource;
import com.google.android.gms.dynamic.NotificationBuilder;
import com.google.android.gms.dynamic.DefaultDoneAction;
import com.google.android.gms.dynamic.EnterBlurAction;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import com.google.android.gms.dynamic.ShowEdgeViewsAction;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import com.google.android.gms.dynamic.BackgroundSource;
import com.tools.reborn.edgescreen.R;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeManagerActivity;
import com.selsalor.edgescreenreborn.edgemanager.view.EdgeView;
import com.selsalor.edgescreenreborn.filebrowseredge.view.CopyAndMoveView;
import com.selsalor.edgescreenreborn.filebrowseredge.view.DetailAndDeleteView;
import com.selsalor.edgescreenreborn.musicedgeview.service.RemoteControllerService;

import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class EdgeScreenService extends LocalizationService implements WaitingSwipeListener, ServiceJoinListener, ViewEventListener {

    public static final int ZERO = 0;

    /**
     * Preference object created in onCreate and queried with a key and a default value throughout;
     * both receivers and most methods here depend on onCreate having set it first.
     */
    public CustomizePreference settings;

    // Animator for the blur animation.
    public ValueAnimator blurAnimator;

    /**
     * Incremented in showEdgeViews each time that method gets past its check that the background
     * view is not yet attached.
     */
    public int showCount = 0;
    /**
     * Set once in onCreate from the reflective probes. It selects the blur path in showEdgeViews,
     * hideEdgeView and createBackgroundParams: with it, type 3 backgrounds animate their blur
     * through animateBlur; without it, the screen recorder and ExitBlurAction are used instead.
     */
    public boolean has3dTransition;

    // Helper holding an additional broadcast receiver with a callback to this service.
    public ScreenReceiverHelper receiverHelper;

    // The lighting view which shows when a notification arrives or the phone rings.
    public EdgeLightingView edgeLightingView;

    // The layout parameters which are used to show the edge lighting view.
    public WindowManager.LayoutParams edgeLightingParams;

    /**
     * Read from EDGE_LIGHTING_TIME in onCreate and again on that broadcast; showEdgeLighting
     * multiplies it by 100, so the default 30 schedules the hide after 3000 ms.
     */
    public int lightingTimeout;

    // The width and height of the screen in pixels.
    public int widthPx, heightPx;

    // Handler and Runnable for hiding lighting view.
    public final Handler hideHandler = new Handler();
    /**
     * Posted by showEdgeLighting and removed before each new show, on cancel, on a non-ringing
     * phone state and in onDestroy, so these paths leave at most one scheduled run of it queued on
     * hideHandler.
     */
    public final Runnable hideRunnable = new HideEdgeRunnable(this);

    public boolean pending = false;

    // An instance of the Vibrate Handler, uses to do vibration.
    public Handler vibrateHandler;

    // The CompositeDisposable for holding all the reactive disposable.
    public CompositeDisposable disposables;

    // An instance of the Vibrate, uses for vibration.
    public Vibrator vibrator;

    // These variables hold the actions of the swipe and touch, repeatedly used when touching the edge.
    public int swipeAction;
    /**
     * Defaults from loadSwipeActions are swipe 1, which handleAction turns into showEdgeViews, and
     * 0 for click, double click and long click, on which handleAction returns without doing
     * anything.
     */
    public int clickAction, doubleClickAction, longClickAction;

    // An instance of ActionDispatcher, used to perform the configured gesture actions.
    public ActionDispatcher actionDispatcher;

    // The edge view and its layout parameters.
    public EdgeView edgeView;
    /**
     * Built once in onCreate and reused on every addView of edgeView, including the fresh EdgeView
     * created on an orientation change.
     */
    public WindowManager.LayoutParams edgeParams;

    // The image view which display the background image.
    public AppCompatImageView backgroundView;

    // The layout parameters, using to display the background image view.
    public WindowManager.LayoutParams backgroundParams;

    // The touch controller, an implementation of the Waiting Edge View and Floating Waiting View (assistive touch).
    public TouchController touchController;

    // The current type of background, from 0 to 4.
    public int backgroundType;

    // The waiting area type of the edge view.
    public int waitingType;

    // Config for the blur background.
    public int blurRadius;

    // Special blur amount for the animate blur background.
    public float blurAmount;

    // Boolean to check if this phone has navigation bar.
    public boolean hasNavigationBar = false;

    // Config for the edge screen's background.
    public boolean darkerBackground, fullScreenEdge;
    /**
     * Applied directly as the alpha of backgroundView, so 1.0 leaves it opaque and 0.5 lets half
     * of what lies behind show through; a change is visible at once, even while the window is
     * attached.
     */
    public float backgroundOpacity;

    // Whether the full screen check is enabled.
    public boolean fullScreenCheck = false;

    /**
     * Both file popups stay null until ACTION_CREATE_FILE_EDGE builds them and go back to null on
     * ACTION_CLEAR_FILE_EDGE; the show methods check for null and do nothing while they are unset.
     */
    public CopyAndMoveView copyMoveView;
    public DetailAndDeleteView detailDeleteView;
    /**
     * One params object shared by both popups, built by ACTION_CREATE_FILE_EDGE and set to null by
     * removeFilePopupView.
     */
    public WindowManager.LayoutParams fileViewParams;
    /**
     * Set from the intent extra just before a popup is shown; showCopyMoveView reads it through
     * the service instead of taking the path as an argument.
     */
    public String pendingFilePath;

    // Config for the Screen Notch.
    public NotchView notchView;
    /**
     * Built in onCreate with top-left gravity and y = 100, so the notch window starts 100 pixels
     * below the top edge.
     */
    public WindowManager.LayoutParams notchParams;

    // The window manager, which is for showing or hiding views.
    public WindowManager windowManager;

    /**
     * Set to this service at the start of onCreate, before any view, helper or notification code
     * that reads it.
     */
    public Context context;

    // Recorder to record the screen.
    public ScreenRecorder screenRecorder;

    // The current orientation. This is the Configuration.ORIENTATION_LANDSCAPE or Configuration.ORIENTATION_PORTRAIT value.
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    // This system broadcast receives if the orientation changes, or there are phone states changes.
    public final BroadcastReceiver systemReceiver = new BroadcastReceiver() {

        // Registered without a handler, so it runs on the main thread. Configuration changes
        // rebuild the panel and resize the lighting window; phone-state changes show or remove the
        // lighting window.
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case Intent.ACTION_CONFIGURATION_CHANGED:
                            orientation = getResources().getConfiguration().orientation;

                            // The panel is closed first because edgeView is replaced by a new
                            // instance below; an attached old instance would no longer be
                            // reachable through the field that hideEdgeView and onDestroy use to
                            // remove it.
                            if (edgeView.isAttachedToWindow()) {
                                hideEdgeView();
                            }

                            // If the mode of the orientation changes to landscape, set the edge view height is the screen width and vice versa.
                            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                // Landscape swaps the keys: SCREEN_HEIGHT goes to widthPx and
                                // SCREEN_WIDTH to heightPx, the reverse of the portrait branch
                                // below.
                                widthPx = settings.f("SCREEN_HEIGHT", -1);
                                heightPx = settings.f("SCREEN_WIDTH", -1);
                                // With the full-screen check on, landscape only hides the touch
                                // controller and returns early, so for this change the edge view
                                // is not rebuilt, the background is not reapplied and the lighting
                                // window keeps its old size.
                                if (fullScreenCheck) {
                                    if (touchController != null && touchController.isShowing()) {
                                        touchController.hide();
                                    }
                                    return;
                                } else {
                                    // Without the full-screen check the image is centre-cropped in
                                    // landscape, while the portrait branch below stretches it with
                                    // FIT_XY.
                                    backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            } else {
                                widthPx = settings.f("SCREEN_WIDTH", -1);
                                heightPx = settings.f("SCREEN_HEIGHT", -1);
                                if (fullScreenCheck) {
                                    // Returning to portrait with the check on brings back a touch
                                    // controller that the landscape branch hid;
                                    // resumeTouchController does nothing if it is already showing.
                                    resumeTouchController();
                                }
                                backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                            // A fresh EdgeView replaces the old one and gets this service as its
                            // join listener again, the same two steps onCreate performs.
                            edgeView = new EdgeView(EdgeScreenService.this.context);
                            edgeView.setServiceJoinEvent(EdgeScreenService.this);

                            // applyBackground runs the load for the current backgroundType again,
                            // now that widthPx and heightPx hold the new orientation's values.
                            applyBackground();
                            // The params object is changed in place; an attached lighting window
                            // gets the new size through updateViewLayout below, a detached one on
                            // its next addView in showEdgeLighting.
                            edgeLightingParams.width = widthPx;
                            edgeLightingParams.height = heightPx;

                            if (edgeLightingView != null && edgeLightingView.isAttachedToWindow() && windowManager != null) {
                                windowManager.updateViewLayout(edgeLightingView, edgeLightingParams);
                            }
                            break;

                        // A ringing state shows the lighting window under the incoming.call key;
                        // any other non-null state, such as idle or off-hook, cancels the pending
                        // hide and removes the window.
                        case "android.intent.action.PHONE_STATE":
                            try {
                                // When the intent carries no extras, getExtras returns null and
                                // this line throws; the catch below prints it and the broadcast is
                                // otherwise ignored.
                                String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);

                                if (state == null) {
                                    return;
                                } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

                                    // Show the edge lighting when the phone is ringing.
                                    if (edgeLightingView != null) {
                                        if (edgeLightingView.shouldShow("incoming.call", false)) {
                                            // A timeout of 666666 makes showEdgeLighting post the
                                            // hide after 666666 * 100 = 66,666,600 ms, about 18.5
                                            // hours, so the window normally goes away through the
                                            // non-ringing branch below or EDGE_LIGHTING_CANCEL
                                            // rather than through the timer.
                                            showEdgeLighting(EdgeScreenService.this, 666666);
                                        }
                                    }
                                } else {
                                    // Removing the pending hide here leaves nothing queued on
                                    // hideHandler once the window is gone.
                                    hideHandler.removeCallbacks(hideRunnable);
                                    hideLightingView();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                }
            }
        }
    };

    // This action receives other actions from the services, broadcasts, cast by the another class, then do the corresponding things.
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        // Registered with LocalBroadcastManager, so it only sees intents sent within this process
        // and runs on the main thread. Each case either refreshes one setting from the preferences
        // or drives one window.
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                String action = intent.getAction();

                if (action != null) {
                    // Only ACTION_UPDATE_BG_TYPE sets this; the background is then reapplied once,
                    // after the switch, with the params and type that case refreshed.
                    boolean needUpdate = false;
                    switch (action) {
                        // Update the size and position of the waiting edge.
                        case "ACTION_UPDATE_WIDTH":
                            // These cases call touchController directly and rely on
                            // initTouchController having set it; ACTION_UPDATE_ENABLE_ASSITIVE is
                            // the only case here that checks for null.
                            touchController.updateWidth();
                            break;

                        case "ACTION_UPDATE_HEIGHT":
                            touchController.updateHeight();
                            break;

                        case "ACTION_UPDATE_POSITION":
                            touchController.updatePosition();
                            break;

                        // Update the swipe & touch action.
                        case "GESTURE_ACTION_UPDATE":
                            loadSwipeActions();
                            break;

                        // ACTION_UPDATE_COLOR or ACTION_UPDATE_INVISIBLE updates the status (visible/invisible) of the edge view.
                        case "ACTION_UPDATE_COLOR":
                        case "ACTION_UPDATE_INVISIBLE":
                            touchController.updateColor();
                            break;

                        case "ACTION_UPDATE_TYPE":
                            // The local variable shadows the waitingType field, which keeps its
                            // onCreate value; the new type goes only to the controller.
                            int waitingType = settings.f("WAITING_TYPE", 1);

                            touchController.updateType(waitingType);
                            break;
                        case "ACTION_UPDATE_VIBRATION":
                            touchController.updateVibration();
                            break;
                        case "ACTION_UPDATE_ENABLE_ASSITIVE":
                            // The old controller is removed from the window before a new one of
                            // the kind chosen by ENABLE_ASSISTIVE_TOUCH replaces it;
                            // resumeTouchController then shows the new one.
                            if (touchController != null) {
                                touchController.remove();
                            }
                            initTouchController();
                            resumeTouchController();
                            break;

                        case "ACTION_UPDATE_ASSITIVE_RADIUS":
                            touchController.updateRadius();
                            break;

                        case "ACTION_UPDATE_IDLE_OPACITY":
                            touchController.updateIdleOpacity();
                            break;

                        case "ACTION_UPDATE_BG_TYPE":

                            // Rebuild the background layout params, then reapply the background.
                            needUpdate = true;
                            // createBackgroundParams also refreshes backgroundType from
                            // BACKGROUND_TYPE, and applyBackground after the switch dispatches on
                            // it. A background window that is already attached keeps its old
                            // params; the new ones apply at its next addView in showEdgeViews.
                            backgroundParams = createBackgroundParams();
                            break;

                        case "ACTION_UPDATE_BG_COLOR":
                        case "ACTION_UPDATE_BACKGROUND_PATH":
                            // needReload comes from the bundle's needReload extra and falls back
                            // to false without a bundle; of the loads below only the type 4 one
                            // passes it on.
                            if (bundle != null) {
                                needReload = bundle.getBoolean("needReload", false);
                            } else {
                                needReload = false;
                            }
                            // Same dispatch on backgroundType as applyBackground, but with its own
                            // success and finally actions and with needReload handed to the type 4
                            // load. Values outside 0 to 4 match no case and leave the view as it
                            // is.
                            switch (backgroundType) {

                                case 1:
                                    // SourceEmitter runs on an io thread; ErrorHandler and
                                    // ShowBackgroundAction sit after observeOn and so run on the
                                    // main thread, the finally action also on failure or disposal.
                                    disposables.add(Single.fromCallable(new SourceEmitter(EdgeScreenService.this))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSuccess(new ErrorHandler(EdgeScreenService.this))
                                        .doFinally(new ShowBackgroundAction(EdgeScreenService.this))
                                        .subscribe());
                                    break;

                                case 3:
                                    // Clear the image for this type.
                                    backgroundView.setImageBitmap(null);
                                    break;

                                case 2:

                                    // Apply the chosen color for the edge screen's background.
                                    int backgroundColor = settings.f("BG_COLOR", -1481000519);
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setColor(backgroundColor);

                                    backgroundView.setImageBitmap(null);
                                    backgroundView.setImageDrawable(drawable);
                                    break;

                                case 4:
                                    String galleryPath = settings.b.a("control_background_path", "");

                                    disposables.add(loadBackground(galleryPath, needReload)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSuccess(new BackgroundLoadAction(EdgeScreenService.this))
                                        .doFinally(new BitmapLoadAction(EdgeScreenService.this))
                                        .subscribe());
                                    break;

                                case 0:
                                    // Type 0 passes an empty path and false here, whatever
                                    // needReload was set to above.
                                    disposables.add(loadBackground("", false)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSuccess(new LoadDefaultAction(EdgeScreenService.this))
                                        .doFinally(new DefaultBackgroundAction(EdgeScreenService.this))
                                        .subscribe());
                                    break;
                            }
                            break;

                        // Update the background opacity.
                        case "ACTION_UPDATE_BG_OPACITY":
                            // Only the alpha changes here; unlike the darker and blur cases,
                            // nothing is reloaded.
                            backgroundOpacity = settings.d("BG_OPACITY", 1.0f);
                            backgroundView.setAlpha(backgroundOpacity);
                            break;

                        case "ACTION_UPDATE_BG_DARKER":
                            darkerBackground = settings.b("BG_DARKER", false);
                            applyBackground();
                            break;

                        case "ACTION_UPDATE_BG_BLUR":
                            // animateBlur reads blurAmount only when it builds an animator, so a
                            // blur animation already running keeps its old end value and the new
                            // amount applies from the next enter or exit.
                            blurRadius = settings.f("BACKGROUND_BLUR_VALUE", 15);
                            blurAmount = settings.d("BACKGROUND_BLUR_VALUE_SPECIAL", 0.075f);
                            applyBackground();
                            break;

                        // Pass the screen capture permission result to the recorder.
                        case "ACTION_START_SCREEN_SHOT":
                            // With no recorder nothing happens. Otherwise the result intent from
                            // the bundle is stored; a missing bundle or a failing projection call
                            // lands in the catch, which clears it, and capture(true) runs in
                            // either case.
                            if (screenRecorder != null) {
                                try {
                                    Intent resultIntent = (Intent) bundle.get("EXTRA_RESULT_INTENT");
                                    screenRecorder.resultIntent = resultIntent;
                                    if (resultIntent != null) {
                                        // -1 is the value of Activity.RESULT_OK, the result code
                                        // passed to getMediaProjection together with the granted
                                        // result intent.
                                        screenRecorder.mediaProjection = screenRecorder.projectionManager.getMediaProjection(-1, resultIntent);
                                    }
                                } catch (Exception e) {
                                    screenRecorder.resultIntent = null;
                                }
                                screenRecorder.capture(true);
                            }
                            break;

                        // ACTION_SHOW_EDGE_VIEW or ACTION_REQUEST_PERMISSION_CANCEL shows the Edge View, used to display the panel.
                        case "ACTION_SHOW_EDGE_VIEW":
                        case "ACTION_REQUEST_PERMISSION_CANCEL":
                            // Both actions open the panel the same way; showEdgeViews does nothing
                            // while the background window is already attached.
                            showEdgeViews();
                            break;

                        // Update the full screen edge option.
                        case "ACTION_UPDATE_SUPPORT_COLOR":
                            // Only stored here; showEdgeViews, hideEdgeView and onDestroy read it
                            // the next time they run.
                            fullScreenEdge = settings.b("EDGE_FULL_SCREEN", false);
                            break;

                        case "ACTION_CREATE_FILE_EDGE":
                            try {
                                // Each broadcast builds both popups afresh and overwrites the
                                // fields; the show methods can use them only after this case has
                                // run at least once.
                                copyMoveView = new CopyAndMoveView(EdgeScreenService.this.context);
                                detailDeleteView = new DetailAndDeleteView(EdgeScreenService.this.context);
                                // TYPE_SYSTEM_ERROR is chosen on N_MR1 or when rq2.F() returns
                                // true; otherwise O and later get TYPE_APPLICATION_OVERLAY and
                                // earlier releases TYPE_TOAST. onCreate and createBackgroundParams
                                // use the same expression.
                                int typeParams = Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1 && !rq2.F() ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                                WindowManager.LayoutParams fileParams = new WindowManager.LayoutParams(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    typeParams,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
                                // This assignment replaces the flags given to the constructor,
                                // keeping the same three and adding FLAG_HARDWARE_ACCELERATED.
                                fileParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

                                // Allow the window to extend to the whole screen.
                                if (hasNavigationBar) {
                                    // The hide-navigation and immersive-sticky flags are applied
                                    // only when the system reports a navigation bar; without one
                                    // the popup keeps the default system UI visibility.
                                    fileParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                                }

                                fileParams.windowAnimations = R.style.custom_animation_btt;

                                fileViewParams = fileParams;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        // Show the copy or move view for the given file.
                        case "ACTION_MOVE_FILE":
                            // The path arrives in an extra named like the action itself;
                            // showCopyMoveView reads it back from pendingFilePath and maps copy to
                            // mode 1 and move to mode 2.
                            pendingFilePath = intent.getStringExtra("ACTION_MOVE_FILE");
                            showCopyMoveView(EdgeScreenService.this, "ACTION_MOVE_FILE");
                            break;

                        case "ACTION_COPPY_FILE":
                            pendingFilePath = intent.getStringExtra("ACTION_COPPY_FILE");
                            showCopyMoveView(EdgeScreenService.this, "ACTION_COPPY_FILE");
                            break;

                        // These 2 actions show the detail or the delete view of the given file.
                        case "ACTION_DETAIL_FILE":
                            pendingFilePath = intent.getStringExtra("ACTION_DETAIL_FILE");
                            // Detail uses type 1 and delete type 2; showDetailView receives the
                            // path directly and also stores it on the view.
                            showDetailView(EdgeScreenService.this, pendingFilePath, 1);
                            break;
                        case "ACTION_DELETE_FILE":
                            pendingFilePath = intent.getStringExtra("ACTION_DELETE_FILE");
                            showDetailView(EdgeScreenService.this, pendingFilePath, 2);
                            break;

                        case "ACTION_CLEAR_FILE_EDGE":
                            // Clearing drops the popup objects and their params, whereas
                            // ACTION_HIDE_VIEW_BR_ACTION below only detaches them and keeps them
                            // for the next show.
                            removeFilePopupView();
                            break;

                        case "ACTION_HIDE_VIEW_BR_ACTION":
                            removeCopyMoveView();
                            removeDetailView();
                            break;

                        // Show the notch view when the signal is detected.
                        case "s9navigation.ACTION_UPDATE_XNOTCH_ADD_REMOVE":
                            // The boolean extra shares the action's name; without it the default
                            // false removes the notch. showNotchView still checks the
                            // ENABLE_XNOTCH setting itself.
                            if (intent.getBooleanExtra("s9navigation.ACTION_UPDATE_XNOTCH_ADD_REMOVE", false)) {
                                showNotchView();
                            } else {
                                removeNotchView();
                            }
                            break;

                        // Change how long the edge lighting stays, in units of 100 ms.
                        case "EDGE_LIGHTING_TIME":
                            // Only the stored value changes; a lighting window already scheduled
                            // keeps its old hide time, and the next showEdgeLighting call uses the
                            // new one.
                            lightingTimeout = settings.f("EDGE_LIGHTING_TIME", 30);
                            break;

                        case "ENABLE_EDGE_LIGHTING":

                            // Show the hidden edge lighting view.
                            if (edgeLightingView == null) {
                                // The view and its params are built if the view is missing; unlike
                                // the notification case below, this shows the window without
                                // consulting shouldShow.
                                createLightingView();
                            }
                            showEdgeLighting(EdgeScreenService.this, lightingTimeout);
                            break;
                        case "EDGE_LIGHTING_NEW_NOTIFICATION":
                            // Without a bundle the package name stays DefaultPack and the demo
                            // flag false; with a bundle but no PACKAGE_NAME extra, getString
                            // yields null and that null is passed to shouldShow.
                            boolean isDemo = false;
                            String packageName = "DefaultPack";
                            if (bundle != null) {
                                packageName = bundle.getString("PACKAGE_NAME");
                                isDemo = bundle.getBoolean("DEMO_LIGHTING", false);
                            }

                            // Show the edge lighting.
                            if (edgeLightingView != null && edgeLightingView.shouldShow(packageName, isDemo)) {
                                // Shown only when a lighting view already exists; this case does
                                // not create one, unlike ENABLE_EDGE_LIGHTING.
                                showEdgeLighting(EdgeScreenService.this, lightingTimeout);
                            }
                            break;

                        case "EDGE_LIGHTING_CANCEL":

                            // Remove the edge lighting view anyway, even it is animating or not.
                            try {
                                hideHandler.removeCallbacks(hideRunnable);

                                hideLightingView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "ACTION_UPDATE_FULL_SCREEN_CHECK":
                            // Only stored; the orientation branch of systemReceiver reads it on
                            // the next configuration change.
                            fullScreenCheck = settings.b("FULL_SCREEN_CHECK", false);
                            break;

                        default:
                            break;
                    }

                    // Reapplying after the switch lets the type case rebuild backgroundParams and
                    // backgroundType first.
                    if (needUpdate) {
                        applyBackground();
                    }
                }
            }
        }
    };

    // Check whether the background image view should be reloaded.
    public boolean needReload = false;

    /**
     * Stops the animation before removing the window, and acts only when the view is attached, so
     * calling it with the lighting window absent does nothing. Removal uses removeView, not the
     * immediate variant that showEdgeLighting uses.
     */
    public final void hideLightingView() {
        try {
            if (edgeLightingView != null && edgeLightingView.isAttachedToWindow() && windowManager != null) {
                edgeLightingView.stopAnimation();
                windowManager.removeView(edgeLightingView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static helper that works on the given service's fields. It returns silently unless the popup
     * exists, is not attached and a window manager is present, so a repeated request while the
     * popup is open is ignored. The window is added first and then filled in: type 1 sets the
     * detail title and hides the cancel button, type 2 the delete title with cancel visible, any
     * other type keeps the previous title and button state, and getDetail runs whenever the guard
     * passes.
     */
    public static void showDetailView(EdgeScreenService service, String path, int type) {
        if (service.detailDeleteView != null && !service.detailDeleteView.isAttachedToWindow() && service.windowManager != null) {
            service.windowManager.addView(service.detailDeleteView, service.fileViewParams);

            DetailAndDeleteView view = service.detailDeleteView;
            view.filePath.setText(path);
            view.currentPath = path;
            view.actionType = type;
            if (type == 1) {
                view.actionTitle.setText(view.context.getString(R.string.detail_of_file));
                view.actionCancel.setVisibility(View.GONE);
            } else if (type == 2) {
                view.actionTitle.setText(view.context.getString(R.string.delete_this_file));
                view.actionCancel.setVisibility(View.VISIBLE);
            }
            view.getDetail();
        }
    }

    /**
     * Same guard as showDetailView. The path comes from pendingFilePath, set by the receiver just
     * before; the exact string ACTION_COPPY_FILE selects mode 1 and any other action mode 2.
     */
    public static void showCopyMoveView(EdgeScreenService service, String action) {
        if (service.copyMoveView != null && !service.copyMoveView.isAttachedToWindow() && service.windowManager != null) {
            service.windowManager.addView(service.copyMoveView, service.fileViewParams);

            if (action.equals("ACTION_COPPY_FILE")) {
                service.copyMoveView.setup(service.pendingFilePath, 1);
            } else {
                service.copyMoveView.setup(service.pendingFilePath, 2);
            }
        }
    }

    /**
     * Clears the shared FileViewState.current only when this popup was attached; removeDetailView
     * clears the same static field.
     */
    public final void removeCopyMoveView() {
        if (copyMoveView != null && copyMoveView.isAttachedToWindow() && windowManager != null) {
            windowManager.removeView(copyMoveView);
            FileViewState.current = null;
        }
    }

    public final void removeDetailView() {

        if (detailDeleteView != null && detailDeleteView.isAttachedToWindow() && windowManager != null) {
            windowManager.removeView(detailDeleteView);
            FileViewState.current = null;
        }
    }

    /**
     * Gated by the ENABLE_XNOTCH setting first. A new NotchView is created and added only while
     * the field is null, so repeated calls do not stack windows; removeNotchView nulls the field
     * so the next call builds a fresh one.
     */
    public final void showNotchView() {
        if (!settings.b("s9navigation.ENABLE_XNOTCH", false)) return;

        try {
            if (notchView == null && windowManager != null) {
                notchView = new NotchView(context, windowManager);
                windowManager.addView(notchView, notchParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void removeNotchView() {
        try {
            if (notchView != null && notchView.isAttachedToWindow() && windowManager != null) {
                // removeViewImmediate detaches the view synchronously, before the field is cleared
                // and before this method returns.
                windowManager.removeViewImmediate(notchView);
                notchView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the popups that are still attached, then drops them and fileViewParams. Afterwards
     * the show methods do nothing until ACTION_CREATE_FILE_EDGE runs again.
     */
    private void removeFilePopupView() {
        try {
            if (copyMoveView != null) {
                removeCopyMoveView();
                copyMoveView = null;
            }

            if (detailDeleteView != null) {
                removeDetailView();
                detailDeleteView = null;
            }

            fileViewParams = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new params object from the current widthPx and heightPx on every call and stores it
     * in edgeLightingParams, but keeps an existing EdgeLightingView. The window type is
     * TYPE_APPLICATION_OVERLAY on O and later, TYPE_PHONE from N_MR1 up to O, and TYPE_TOAST
     * before N_MR1.
     */
    public final void createLightingView() {
        WindowManager.LayoutParams lightingParams = new WindowManager.LayoutParams();
        edgeLightingParams = lightingParams;
        lightingParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_TOAST;
        lightingParams.format = PixelFormat.RGBA_8888;
        lightingParams.width = widthPx;
        lightingParams.height = heightPx;
        lightingParams.gravity = Gravity.LEFT | Gravity.TOP;
        // These flags keep the window from taking focus or touches, so input goes to whatever lies
        // underneath, and let it extend past the screen limits.
        lightingParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lightingParams.windowAnimations = android.R.style.Animation_Toast;

        if (edgeLightingView == null) {
            edgeLightingView = new EdgeLightingView(context);
        }
    }

    /**
     * Draws the bitmap onto itself through a LightingColorFilter that multiplies each colour
     * channel by 0x7f/0xff and adds nothing, roughly halving brightness: a channel of 200 becomes
     * about 100, and alpha is untouched. The bitmap must be mutable; otherwise the Canvas
     * constructor throws and the catch returns the input unchanged. The same object is returned
     * either way, changed in place on success.
     */
    public final Bitmap applyColorFilter(Bitmap bitmap) {
        try {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            ColorFilter filter = new LightingColorFilter(0xff7f7f7f, 0x00000000);
            paint.setColorFilter(filter);
            canvas.drawBitmap(bitmap, new Matrix(), paint);
        } catch (Exception e) {
            return bitmap;
        }
        return bitmap;
    }

    /**
     * The order below matters: context, settings and windowManager are set before anything that
     * uses them, has3dTransition and hasNavigationBar before createBackgroundParams, which sets
     * backgroundType before applyBackground reads it, and the receivers are registered only after
     * the fields they touch exist.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        settings = CustomizePreference.e(this);

        disposables = new CompositeDisposable();


        boolean temp = false;
        // has3dTransition is probed only when the lower-cased manufacturer string matches;
        // elsewhere it stays false. The first probe asks a floating-feature class for a named flag
        // through reflection; if that throws, a static field is read from a config class chosen by
        // SDK level, and if that throws as well rq2.supportsSurfaceEffects() decides.
        if (Build.MANUFACTURER.toLowerCase().contains("samsung")){
            try {
                Class<?> c = Class.forName("com.samsung.android.feature.SemFloatingFeature");
                Method get = c.getMethod("getInstance");
                Object object = get.invoke(null);
                Method getBoolean = c.getMethod("getBoolean", String.class);
                String feature = "SEC_FLOATING_FEATURE_GRAPHICS_SUPPORT_3D_SURFACE_TRANSITION_FLAG";
                // invoke returns a boxed Boolean; the cast unboxes it, and a null result would
                // throw into the same fallback catch.
                temp = (boolean) getBoolean.invoke(object, feature);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                        Class<?> cls = Class.forName("com.samsung.android.config.SamsungCoreConfig");
                        temp = cls.getDeclaredField("FEATURE_SF_EFFECTS").getBoolean(null);
                    } else{
                        Class<?> cls = Class.forName("com.samsung.android.rune.CoreRune");
                        Field field = cls.getDeclaredField("FEATURE_SF_EFFECTS");
                        field.setAccessible(true);
                        temp = (boolean) field.get(null);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    temp = rq2.supportsSurfaceEffects();
                }
            }
        }
        has3dTransition = temp;

        // Init the vibrate handler.
        vibrateHandler = new Handler();

        // Init the Vibrator.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Init the Window Manager.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Start the Foreground Service.
        startForegroundNotification();

        // Init the screen metrics.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Create the screen recorder.
        screenRecorder = new ScreenRecorder(context, this, windowManager);

        // Check if the phone has the navigation bar.
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such boolean resource, and
        // hasNavigationBar then stays false; otherwise the resource's value decides.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        hasNavigationBar = (id > 0 && resources.getBoolean(id));

        // Loads the needed config for the edge screen.
        waitingType = settings.f("WAITING_TYPE", 1);
        // Defaults here are blur radius 15, special blur amount 0.075, opacity 1.0, and darker
        // background and full-screen edge off; actionReceiver re-reads the same keys with the same
        // defaults.
        blurRadius = settings.f("BACKGROUND_BLUR_VALUE", 15);
        blurAmount = settings.d("BACKGROUND_BLUR_VALUE_SPECIAL", 0.075f);
        backgroundOpacity = settings.d("BG_OPACITY", 1.0f);
        darkerBackground = settings.b("BG_DARKER", false);
        fullScreenEdge = settings.b("EDGE_FULL_SCREEN", false);

        actionDispatcher = ActionDispatcher.getInstance(context);

        // Orientation is captured here and kept current by systemReceiver; it decides which stored
        // dimension becomes widthPx.
        orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthPx = settings.f("SCREEN_HEIGHT", -1);
            heightPx = settings.f("SCREEN_WIDTH", -1);
        } else {
            widthPx = settings.f("SCREEN_WIDTH", -1);
            heightPx = settings.f("SCREEN_HEIGHT", -1);
        }

        lightingTimeout = settings.f("EDGE_LIGHTING_TIME", 30);
        fullScreenCheck = settings.b("FULL_SCREEN_CHECK", false);

        // touchController is not created until the next line, so this call only fills the four
        // action fields.
        loadSwipeActions();
        initTouchController();


        // Init the background image view and its layout params.
        backgroundView = new AppCompatImageView(context, null);
        // Starts as FIT_XY whatever the current orientation; systemReceiver switches between
        // CENTER_CROP and FIT_XY only on later configuration changes.
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundView.setAlpha(backgroundOpacity);

        // Must come before applyBackground, because this call is what loads backgroundType from
        // BACKGROUND_TYPE.
        backgroundParams = createBackgroundParams();

        applyBackground();

        edgeView = new EdgeView(context);
        edgeView.setServiceJoinEvent(this);
        // Same window-type expression as the file popups and createBackgroundParams.
        int typeParams = Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1 && !rq2.F() ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            typeParams,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);

        // Reassigning flags replaces the constructor's value, adding FLAG_HARDWARE_ACCELERATED to
        // the same three flags.
        params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            | WindowManager.LayoutParams.FLAG_FULLSCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Allow the window to extend to the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SHORT_EDGES lets the panel window lay out into a display cutout on the short edges
            // from P on.
            params.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        if (hasNavigationBar) {
            // The navigation bar is hidden over the panel with immersive-sticky flags only on
            // devices that report one.
            params.systemUiVisibility =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        // waitingType 0 selects custom_animation_rtl and 1 custom_animation_ltr; any other value
        // leaves windowAnimations at 0, the field's default.
        switch (waitingType) {
            case 0:
                params.windowAnimations = R.style.custom_animation_rtl;
                break;
            case 1:
                params.windowAnimations = R.style.custom_animation_ltr;
                break;
        }

        edgeParams = params;

        // Shows the controller that initTouchController created, unless its creation failed and
        // left the field null.
        resumeTouchController();

        // Register the local action receiver.
        IntentFilter actionFilter = new IntentFilter();
        // Every action handled in actionReceiver's switch has to be listed here, or the local
        // broadcast manager will not deliver it.
        actionFilter.addAction("ACTION_UPDATE_WIDTH");
        actionFilter.addAction("ACTION_UPDATE_HEIGHT");
        actionFilter.addAction("ACTION_UPDATE_POSITION");
        actionFilter.addAction("ACTION_UPDATE_COLOR");
        actionFilter.addAction("ACTION_UPDATE_INVISIBLE");
        actionFilter.addAction("ACTION_UPDATE_TYPE");
        actionFilter.addAction("ACTION_UPDATE_VIBRATION");
        actionFilter.addAction("ACTION_UPDATE_ENABLE_ASSITIVE");
        actionFilter.addAction("ACTION_UPDATE_ASSITIVE_RADIUS");
        actionFilter.addAction("ACTION_UPDATE_IDLE_OPACITY");
        actionFilter.addAction("ACTION_UPDATE_BG_TYPE");
        actionFilter.addAction("ACTION_UPDATE_BG_BLUR");
        actionFilter.addAction("ACTION_START_SCREEN_SHOT");
        actionFilter.addAction("ACTION_UPDATE_BG_COLOR");
        actionFilter.addAction("ACTION_REQUEST_PERMISSION_CANCEL");
        actionFilter.addAction("ACTION_UPDATE_BG_OPACITY");
        actionFilter.addAction("ACTION_UPDATE_BG_DARKER");
        actionFilter.addAction("ACTION_UPDATE_BACKGROUND_PATH");
        actionFilter.addAction("s9navigation.ACTION_UPDATE_XNOTCH_ADD_REMOVE");
        actionFilter.addAction("ACTION_UPDATE_SUPPORT_COLOR");
        actionFilter.addAction("GESTURE_ACTION_UPDATE");
        actionFilter.addAction("ACTION_SHOW_EDGE_VIEW");
        actionFilter.addAction("ACTION_COPPY_FILE");
        actionFilter.addAction("ACTION_MOVE_FILE");
        actionFilter.addAction("ACTION_HIDE_VIEW_BR_ACTION");
        actionFilter.addAction("ACTION_DETAIL_FILE");
        actionFilter.addAction("ACTION_DELETE_FILE");
        actionFilter.addAction("ACTION_DELETE_FILE");
        actionFilter.addAction("ACTION_CREATE_FILE_EDGE");
        actionFilter.addAction("ACTION_CLEAR_FILE_EDGE");
        actionFilter.addAction("EDGE_LIGHTING_NEW_NOTIFICATION");
        actionFilter.addAction("EDGE_LIGHTING_TIME");
        actionFilter.addAction("ENABLE_EDGE_LIGHTING");
        actionFilter.addAction("EDGE_LIGHTING_CANCEL");
        actionFilter.addAction("ACTION_UPDATE_FULL_SCREEN_CHECK");
        // onDestroy unregisters this receiver through the same LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(context).registerReceiver(actionReceiver, actionFilter);

        // Register the system's actionReceiver (phone states and orientation change...).
        IntentFilter systemFilter = new IntentFilter();
        systemFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        systemFilter.addAction("android.intent.action.PHONE_STATE");
        // onDestroy unregisters this context-registered receiver and catches the
        // IllegalArgumentException thrown if it is not registered.
        registerReceiver(systemReceiver, systemFilter);

        // Set up the helper's receiver with its callback and register it.
        receiverHelper = new ScreenReceiverHelper(this);
        // The callback is attached before the inner Receiver is created and registered, so the
        // receiver has it from its first broadcast. Registration uses the helper's own context and
        // filter, and onDestroy unregisters through the same context.
        receiverHelper.callback = new ReceiverCallback(this);
        receiverHelper.receiver = receiverHelper.new Receiver();

        if (receiverHelper.receiver != null) {
            receiverHelper.context.registerReceiver(receiverHelper.receiver, receiverHelper.filter);
        }

        // The notch window starts as TYPE_SYSTEM_OVERLAY and is switched to
        // TYPE_APPLICATION_OVERLAY from O on; it neither takes focus nor receives touches.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);

        notchParams = layoutParams;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notchParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            notchParams.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        notchParams.gravity = Gravity.TOP | Gravity.LEFT;
        notchParams.x = 0;
        notchParams.y = 100;
        notchParams.windowAnimations = android.R.style.Animation_Toast;

        // Needs notchParams from above; it does nothing while the ENABLE_XNOTCH setting is off.
        showNotchView();

        // Runs last so the lighting params take the widthPx and heightPx computed above.
        createLightingView();
    }

    /**
     * Everything is gated on the background view being detached, so calls while the panel is open
     * do nothing. The touch controller is hidden, then, unless fullScreenEdge is on, the
     * background window is added; the edge view goes on top and ShowEdgeViewsAction is posted 700
     * ms later. Any exception is printed and skips the remaining steps.
     */
    public final void showEdgeViews() {
        try {
            // Show the Background and Edge View.
            if (windowManager != null && backgroundView != null) {
                if (!backgroundView.isAttachedToWindow()) {
                    rq2.V("ACTION_UPDATE_IF_NEEDED", context);

                    showCount++;

                    if (touchController != null && touchController.isShowing()) {
                        touchController.hide();
                    }

                    if (!fullScreenEdge) {
                        // True for every type other than 3, and for type 3 only with the 3D
                        // transition; the else branch handles type 3 without it by calling
                        // screenRecorder.capture(false) before the addView.
                        if (backgroundType != 3 || has3dTransition) {
                            if (backgroundType == 3) {
                                windowManager.addView(backgroundView, backgroundParams);

                                // If supports cloud blur animation, show the blur over the screen
                                animateBlur(true);
                            } else {
                                windowManager.addView(backgroundView, backgroundParams);
                            }
                        } else {
                            // Without the 3D transition support, let the screen recorder handle the background first.
                            screenRecorder.capture(false);
                            windowManager.addView(backgroundView, backgroundParams);
                        }
                    }

                    // In fullScreenEdge mode no background window is added, so each call passes
                    // the check above and reaches this point; the edgeView attachment check keeps
                    // it from being added twice.
                    if (edgeView != null) {
                        if (!edgeView.isAttachedToWindow()) {
                            windowManager.addView(edgeView, edgeParams);

                            // Run the follow-up action after a short delay.
                            new Handler().postDelayed(new ShowEdgeViewsAction(this), 700L);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle a gesture from the touch controller: 0 does nothing, 1 shows the edge views, other values run a dispatcher action.
     */
    public final void handleAction(boolean vibrate, int action) {
        if (action == 0) {
            return;
        }
        if (action == 1) {
            if (vibrate) {
                try {
                    // Pending vibrations are dropped before a new one is posted, so quick repeated
                    // gestures do not queue several pulses; errors from the vibration setup are
                    // ignored and the action still runs.
                    vibrateHandler.removeCallbacksAndMessages(null);
                    vibrateHandler.post(new VibrateRunnable());
                } catch (Exception e) {
                }
            }
            showEdgeViews();
        } else {
            if (vibrate) {
                try {
                    vibrateHandler.removeCallbacksAndMessages(null);
                    vibrateHandler.post(new VibrateRunnable());
                } catch (Exception e) {
                }
            }
            // Example: action 2 vibrates if requested and calls goBack; an action of 12 or a
            // negative value still vibrates but matches no case below.
            ActionDispatcher dispatcher = actionDispatcher;
            switch (action) {
                case 2:
                    dispatcher.goBack();
                    break;
                case 3:
                    dispatcher.goHome();
                    break;
                case 4:
                    dispatcher.openRecents();
                    break;
                case 5:
                    dispatcher.openNotifications();
                    break;
                case 6:
                    dispatcher.openQuickSettings();
                    break;
                case 7:
                    dispatcher.lockScreen();
                    break;
                case 8:
                    dispatcher.openPowerDialog();
                    break;
                case 9:
                    try {
                        // The assist intent is started from the dispatcher's context with
                        // FLAG_ACTIVITY_NEW_TASK, which a non-activity context needs; a failure to
                        // start it is only printed.
                        dispatcher.context.startActivity(new Intent("android.intent.action.ASSIST")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:
                    dispatcher.takeScreenshot();
                    break;
                case 11:
                    dispatcher.toggleSplitScreen();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hide the edge view section, remove both the background and the edge view if they are already shown.
     */
    public void hideEdgeView() {
        // Any throwable in the steps below is caught and dropped, so a failure skips the remaining
        // steps, resumeTouchController among them.
        try {
            // Remove the background and edge view.
            if (edgeView != null && edgeView.isAttachedToWindow() && windowManager != null) {
                // reset runs before the view is removed; everything up to the recorder flag below
                // happens only when the edge view was attached.
                edgeView.reset();
                windowManager.removeView(edgeView);
                // The edge screen full screen mode doesn't need to hide the background view.
                if (fullScreenEdge) { screenRecorder.capturing = false; resumeTouchController(); return; }

                // Reached only when fullScreenEdge is off. In full-screen mode the method clears
                // the recorder flag, resumes the touch controller and returns above.
                if (backgroundType == 3) {
                    if (has3dTransition) {
                        // If supports cloud blur animation, animate the blur out.
                        animateBlur(false);
                    } else {
                        // Otherwise run the exit action after a short delay.
                        EmptyCompletableObserver observer = new EmptyCompletableObserver();
                        // fromCallable runs ExitBlurAction as soon as the chain is subscribed, on
                        // an io thread; delay postpones only the completion signal by 250 ms,
                        // which observeOn then hands to the empty observer on the main thread.
                        // Adding the observer to disposables lets onDestroy cancel a pending
                        // completion.
                        Completable.fromCallable(new ExitBlurAction(EdgeScreenService.this))
                            .delay(250L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(observer);
                        disposables.add(observer);
                    }
                } else {
                    EmptyCompletableObserver observer = new EmptyCompletableObserver();
                    // Same chain with EnterBlurAction, used for every background type other than
                    // 3.
                    Completable.fromCallable(new EnterBlurAction(EdgeScreenService.this))
                        .delay(250L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                    disposables.add(observer);
                }
            }
            // Reached whether or not the edge view was attached, so the recorder flag is cleared
            // and the controller shown even when the panel was not open.
            screenRecorder.capturing = false;

            // Resume the Waiting Edge View or the Floating Waiting View (Assistive Touch).
            resumeTouchController();
        } catch (Throwable t) {
        }
    }

    /**
     * Method to animate the blur and the recorder, avoiding the feeling of laggy recorder when entering or exiting the edge screen.
     *
     * @param enter whether it need to enter or exit the animation.
     */
    public void animateBlur(final boolean enter) {
        // If the animation isn't null, end the running animation then init the new animation.
        if (blurAnimator != null) {
            // end() jumps the old animation to its final value and fires its onAnimationEnd, so an
            // unfinished exit animation removes the background window right here, before the new
            // animator starts.
            blurAnimator.end();
            blurAnimator = null;
        }

        // Animate the value from 0 to blurAmount when entering the animation, vice versa.
        if (enter) {
            // With the default blurAmount of 0.075, entering animates from 0 to 0.075 and exiting
            // from 0.075 back to 0, over the enter_blur_time and exit_blur_time integer resources.
            blurAnimator = ValueAnimator.ofFloat(0, blurAmount);
            blurAnimator.setDuration(context.getResources().getInteger(R.integer.enter_blur_time));
            // Both curves are cubic Béziers starting with the control point (0.33, 0); entering
            // ends with (0.10, 1), which decelerates sharply, while exiting ends with the
            // symmetric (0.67, 1).
            blurAnimator.setInterpolator(new PathInterpolator(0.33f, 0.00f, 0.10f, 1.00f));
        } else {
            blurAnimator = ValueAnimator.ofFloat(blurAmount, 0);
            blurAnimator.setDuration(context.getResources().getInteger(R.integer.exit_blur_time));
            blurAnimator.setInterpolator(new PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f));
        }

        // Update the blur on each animation frame.
        blurAnimator.addUpdateListener(new BlurUpdateListener(EdgeScreenService.this));

        blurAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Clearing the field marks that no animation is running; the enter flag captured
                // from the call decides whether the background window is removed as well.
                blurAnimator = null;

                // Remove the background image view after playing the exit animation.
                if (!enter && backgroundView != null && windowManager != null) {
                    if (backgroundView.isAttachedToWindow()) {
                        windowManager.removeViewImmediate(backgroundView);
                    }
                }
            }
        });

        blurAnimator.start();
    }

    // Load the gesture actions and tell the touch controller whether the double click action is unused.
    public void loadSwipeActions() {
        // Defaults are swipe 1 and 0 for the three click actions; a doubleClickAction of 0
        // disables double click on the controller and any other value enables it.
        swipeAction = settings.f("SWIPE_ACTION", 1);
        clickAction = settings.f("CLICK_ACTION", 0);
        doubleClickAction = settings.f("DOUBLE_CLICK_ACTION", 0);
        longClickAction = settings.f("LONG_CLICK_ACTION", 0);

        if (touchController != null) {
            touchController.setDoubleClickDisabled(doubleClickAction == 0);
        }
    }

    /**
     * Besides returning params, it refreshes backgroundType from BACKGROUND_TYPE, so callers that
     * dispatch on the type call it first. Type 3 with the 3D transition gets a transparent window
     * with reflective extension flags and, if those succeed, a light dim; type 3 without it gets a
     * translucent window with FLAG_DIM_BEHIND at zero dim; every other type gets a translucent
     * window without the dim flag.
     */
    public final WindowManager.LayoutParams createBackgroundParams() {
        backgroundType = settings.f("BACKGROUND_TYPE", 0);
        // Releases before O (rq2.F), N_MR1 among them, get TYPE_SYSTEM_ERROR and O and later
        // TYPE_APPLICATION_OVERLAY; the TYPE_TOAST branch is never taken.
        int typeParams = Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1 && !rq2.F() ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            typeParams,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);

        // Reassigning flags drops the constructor's value and adds FLAG_HARDWARE_ACCELERATED to
        // the same three flags.
        params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            | WindowManager.LayoutParams.FLAG_FULLSCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Allow the window to extend to the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        if (hasNavigationBar) {
            // Uses SYSTEM_UI_FLAG_IMMERSIVE, where edgeParams and the file popups use
            // IMMERSIVE_STICKY.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        }

        boolean success = false;
        if (backgroundType == 3) {

            // If the phone supports the 3D transition, use a transparent format and Samsung's blur flags
            // so that what lies behind the view gets blurred.
            if (has3dTransition) {
                params.format = PixelFormat.TRANSPARENT;
                try {
                    // rq2.hasSemApi() chooses between calling semAddExtensionFlags and setting bit
                    // 64 in the flags field read through reflection; any throwable leaves success
                    // false and skips the dim setup below.
                    if (rq2.hasSemApi()) {
                        WindowManager.LayoutParams.class.getDeclaredMethod("semAddExtensionFlags", Integer.TYPE).invoke(params, 64);
                    } else {
                        Field samsungFlags = WindowManager.LayoutParams.class.getDeclaredField("samsungFlags");
                        int param = samsungFlags.getInt(params) | 64;
                        samsungFlags.setInt(params, param);
                    }
                    success = true;
                } catch (Throwable ignored) {
                }
                if (success) {
                    // The dim flag with an amount of 0.02 is set only after the extension flag
                    // succeeded; private flag 131072 is then added in the same two ways, and its
                    // failure is ignored.
                    params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    params.dimAmount = 0.02f;
                    try {
                        if (rq2.hasSemApi()) {
                            WindowManager.LayoutParams.class.getDeclaredMethod("semAddPrivateFlags", Integer.TYPE).invoke(params, 131072);
                        } else {
                            Field privateFlags = WindowManager.LayoutParams.class.getDeclaredField("privateFlags");
                            privateFlags.setInt(params, 131072 | privateFlags.getInt(params));
                        }
                    } catch (Throwable unused) {
                    }
                }
                // Returns early with custom_background_animation; the other paths below end with
                // custom_toast_animation instead.
                params.windowAnimations = R.style.custom_background_animation;
                return params;
            }
            params.format = PixelFormat.TRANSLUCENT;
            // Replaces all flags and adds FLAG_DIM_BEHIND with dimAmount 0, so the dim flag is
            // present but darkens nothing.
            params.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.00f;
        } else {
            params.format = PixelFormat.TRANSLUCENT;
            // With the 3D transition, bit 64 is cleared through semClearExtensionFlags or the
            // reflected flags field; dimAmount is zeroed only if that worked, and FLAG_DIM_BEHIND
            // is cleared below in every case.
            if (has3dTransition) {
                if (has3dTransition) {
                    try {
                        if (rq2.hasSemApi()) {
                            WindowManager.LayoutParams.class.getDeclaredMethod("semClearExtensionFlags", Integer.TYPE).invoke(params, 64);
                        } else {
                            Field field = WindowManager.LayoutParams.class.getDeclaredField("samsungFlags");
                            field.setInt(params, field.getInt(params) & ~64);
                        }
                        success = true;
                    } catch (Exception ignored) {
                    }
                }
                if (success) {
                    params.dimAmount = 0.00f;
                }
            }
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }

        params.windowAnimations = R.style.custom_toast_animation;
        return params;
    }

    /**
     * The content intent opens EdgeManagerActivity and the action's intent comes back to this
     * service with ACTION_DEACTIVE_SERVICE, which onStartCommand handles. Both PendingIntents use
     * request code 0 but target different components, so they stay distinct. FLAG_IMMUTABLE is
     * requested from API 23 on.
     */
    public final void startForegroundNotification() {
        Intent intent = new Intent(this, EdgeManagerActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);

        intent = new Intent(this, EdgeScreenService.class);
        intent.setAction("ACTION_DEACTIVE_SERVICE");
        PendingIntent endIntent = PendingIntent.getService(this, 0, intent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = getString(R.string.app_name);
            // Channel 8 is created on O and later with low importance, no badge and hidden on the
            // lock screen; repeated calls with the same id do not create a second channel.
            NotificationChannel channel = new NotificationChannel("8", "EDGE_REBORN", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setDescription(description);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            // context is read here, so onCreate has to set it before calling this method, as it
            // does.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationBuilder builder = new NotificationBuilder(this, "8");

        builder.notification.icon = R.drawable.ic_foreground_mini;

        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.app_name));

        builder.contentText = NotificationBuilder.limitLength(getString(R.string.service_foreground_content));

        builder.contentIntent = pendingIntent;

        builder.color = getResources().getColor(R.color.notification_color);

        builder.priority = 2;

        NotificationAction action = new NotificationAction(R.drawable.ic_foreground_mini, getString(R.string.service_stop), endIntent);

        builder.actions.add(action);

        // Notification id 8; onStartCommand calls this method again, and startForeground with the
        // same id replaces the shown notification rather than adding another.
        startForeground(8, builder.build());
    }

    /**
     * Load and apply the background for the current background type.
     */
    public void applyBackground() {
        // Types 1, 4 and 0 load on an io thread and finish on the main thread through their
        // success and finally actions; types 2 and 3 update the view synchronously; any other
        // value does nothing. Type 4 passes reload false here, whereas actionReceiver passes
        // needReload.
        switch (backgroundType) {
            case 1:
                disposables.add(Single.fromCallable(new SourceEmitter(EdgeScreenService.this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new BackgroundSubscriber(EdgeScreenService.this))
                    .doFinally(new BackgroundDoneAction(EdgeScreenService.this))
                    .subscribe());
                break;

            case 3:
                // Clear the image for this type.
                backgroundView.setImageBitmap(null);
                break;

            case 2:

                // Apply the chosen color for the edge screen's background.
                int backgroundColor = settings.f("BG_COLOR", -1481000519);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(backgroundColor);

                backgroundView.setImageBitmap(null);
                backgroundView.setImageDrawable(drawable);
                break;

            case 4:
                String path = settings.b.a("control_background_path", "");

                disposables.add(loadBackground(path, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new BackgroundErrorAction(EdgeScreenService.this))
                    .doFinally(new BackgroundFailAction(EdgeScreenService.this))
                    .subscribe());
                break;

            case 0:
                disposables.add(loadBackground("", false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(new DefaultLoadErrorAction(EdgeScreenService.this))
                    .doFinally(new DefaultDoneAction(EdgeScreenService.this))
                    .subscribe());
                break;
        }
    }

    /**
     * Returns a cold Single: BackgroundSource does not run until it is subscribed, so each caller
     * picks the threads with subscribeOn and observeOn.
     */
    public final Single<Bitmap> loadBackground(String path, boolean reload) {

        // On the other thread build the background by the specific type.
        return Single.fromCallable(new BackgroundSource(EdgeScreenService.this, path, reload));
    }

    /**
     * Only a finally action is attached, so BitmapConsumer runs on the main thread after success,
     * failure or disposal.
     */
    public void processBitmap(Bitmap bitmap) {
        // Process the bitmap on the IO thread.
        disposables.add(Single.fromCallable(new BitmapProcessSource(EdgeScreenService.this, bitmap))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new BitmapConsumer(EdgeScreenService.this))
            .subscribe());
    }

    /**
     * Static helper that restarts the lighting window: it returns if rq2.canShowEdgeLighting is
     * false, removes any pending hide, detaches a window already shown, adds it again and
     * schedules the hide after timeOut * 100 ms, 3000 ms for a timeOut of 30. The product is
     * computed in int before the cast, so it stays exact only up to a timeOut of 21,474,836.
     */
    public static void showEdgeLighting(EdgeScreenService service, int timeOut) {
        if (!rq2.canShowEdgeLighting(service.context)) {
            return;
        }

        try {
            service.hideHandler.removeCallbacks(service.hideRunnable);

            // Remove the view currently being animated or already shows.
            if (service.edgeLightingView != null && service.edgeLightingView.isAttachedToWindow() && service.windowManager != null) {
                service.edgeLightingView.stopAnimation();
                // removeViewImmediate detaches synchronously, so the isAttachedToWindow check just
                // below sees the view as detached and adds it again.
                service.windowManager.removeViewImmediate(service.edgeLightingView);
            }

            // Add the view again, start its animation if it has one, then schedule hiding it.
            if (service.edgeLightingView != null && !service.edgeLightingView.isAttachedToWindow() && service.windowManager != null) {
                EdgeLightingView lightingView = service.edgeLightingView;
                // The animator is started and the view made visible before addView; views without
                // an animation are added as they are.
                if (lightingView.hasAnimation) {
                    ValueAnimator animator = lightingView.animator;
                    if (animator != null) {
                        animator.start();
                    }
                    lightingView.setVisibility(View.VISIBLE);
                }
                service.windowManager.addView(service.edgeLightingView, service.edgeLightingParams);

                service.hideHandler.postDelayed(service.hideRunnable, (long) (timeOut * 100));
            }
        } catch (Exception e) {
            // If anything above throws, the hide is still scheduled, so a window that did get
            // attached is removed after the timeout.
            service.hideHandler.removeCallbacks(service.hideRunnable);
            service.hideHandler.postDelayed(service.hideRunnable, (long) (timeOut * 100));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; binding returns no interface.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {

            // Below M no overlay permission check is made; from M on Settings.canDrawOverlays has
            // to be true, otherwise the service stops itself and returns the superclass's result.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
                // The foreground notification is posted again on each start command that passes
                // the check.
                startForegroundNotification();
                // On the notification's stop action, settings.h receives ENABLE_SERVICE and false
                // before stopSelf; START_STICKY is returned in that case as well.
                if ("ACTION_DEACTIVE_SERVICE".equals(intent.getAction())) {
                    settings.h("ENABLE_SERVICE", false);
                    stopSelf();
                }
                return START_STICKY;
            } else {
                EdgeScreenService.this.stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
        } catch (Exception e) {
            // When the system restarts this sticky service it delivers a null intent; getAction
            // then throws, and this path keeps the service in the foreground and sticky.
            startForegroundNotification();
            return START_STICKY;
        }
    }

    /**
     * ENABLE_ASSISTIVE_TOUCH selects a FloatingWaitingView, otherwise a WaitingEdgeView, and this
     * service becomes its swipe listener; the controller is not shown here, resumeTouchController
     * does that. On an exception touchController keeps the value it had before.
     */
    public void initTouchController() {

        try {
            boolean enableAssistiveTouch = settings.b("ENABLE_ASSISTIVE_TOUCH", false);
            touchController = enableAssistiveTouch
                ? new FloatingWaitingView(context)
                : new WaitingEdgeView(context);

            touchController.setOnWaitingSwipeEventListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the controller only if one exists and is not already showing, so repeated calls add
     * nothing more.
     */
    public final void resumeTouchController() {
        if (touchController != null && !touchController.isShowing()) {
            touchController.show();
        }
    }

    /**
     * Tears down in this order: touch controller, file popups, both receivers, notch, background
     * and edge windows, lighting window and its pending hide, Rx subscriptions, recorder and the
     * helper's receiver. Each window removal checks attachment first, so views that were never
     * shown are skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rq2.V("ACTION_UNREGISTER_ALL_CUSTOM_VIEW", context);

        // Dismiss the invisible view before destroying the service.
        if (touchController != null && touchController.isShowing()) {
            touchController.remove();
        }

        removeCopyMoveView();

        removeDetailView();
        // Unregister the event receiver and actionReceiver.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(actionReceiver);
            unregisterReceiver(systemReceiver);
        } catch (IllegalArgumentException e) {
        }

        removeNotchView();

        // Remove the views from the window.
        try {
            // The background window is skipped in fullScreenEdge mode, where showEdgeViews does
            // not add it.
            if (backgroundView != null && backgroundView.isAttachedToWindow() && windowManager != null && !fullScreenEdge) {
                windowManager.removeViewImmediate(backgroundView);
            }
            if (edgeView != null && edgeView.isAttachedToWindow() && windowManager != null) {
                edgeView.reset();
                windowManager.removeViewImmediate(edgeView);
            }

            screenRecorder.capturing = false;
        } catch (Throwable t) {
        }

        try {
            if (edgeLightingView != null && edgeLightingView.isAttachedToWindow() && windowManager != null) {
                edgeLightingView.stopAnimation();
                windowManager.removeView(edgeLightingView);
                edgeLightingView = null;
            }

            hideHandler.removeCallbacks(hideRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Dispose all subscriptions.
        disposables.dispose();
        // Disposing the subscriptions just above cancels pending background loads and delayed
        // completions, and anything added to disposables afterwards is disposed at once; the
        // recorder is released after that.
        if (screenRecorder != null) {
            screenRecorder.release();
        }

        // Unregister the helper's receiver.
        if (receiverHelper.receiver != null) {
            receiverHelper.context.unregisterReceiver(receiverHelper.receiver);
        }

        rq2.V("ACTION_UNREGISTER_ALL_CUSTOM_VIEW", context);

        try {
            // RemoteControllerService receives ACTION_DESTROY_SERVICE only when overlays are
            // allowed and the ENABLE_SERVICE setting check passes.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) && settings.b("ENABLE_SERVICE", false)) {
                Intent intent = new Intent(EdgeScreenService.this, RemoteControllerService.class);
                intent.setAction("ACTION_DESTROY_SERVICE");
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the panel, then posts RestartEdgeAction to a Handler on the calling thread's looper,
     * so it runs after the current message, once the synchronous parts of hideEdgeView are done;
     * the 250 ms completions or the exit blur animation may still be pending then.
     */
    public void restartEdge() {
        hideEdgeView();
        new Handler().post(new RestartEdgeAction(EdgeScreenService.this));
    }

    /**
     * Tries the device-specific haptic call through reflection first: if semIsHapticSupported
     * returns true, semVibrate gets 50025, -1, no audio attributes and the TYPE_TOUCH magnitude. A
     * false answer or any reflection failure falls back to a 20 ms one-shot at the default
     * amplitude, -1 being VibrationEffect.DEFAULT_AMPLITUDE, from O on, or the plain 20 ms vibrate
     * before O.
     */
    public class VibrateRunnable implements Runnable {
        @Override
        public final void run() {
            Vibrator vibrator = EdgeScreenService.this.vibrator;
            boolean vibrated = false;
            try {
                if ((Boolean) Class.forName("android.os.Vibrator").getDeclaredMethod("semIsHapticSupported").invoke(EdgeScreenService.this.vibrator)) {
                    Class<?> semMagnitudeClass = Class.forName("android.os.Vibrator$SemMagnitudeTypes");
                    Object fieldObj = semMagnitudeClass.getField("TYPE_TOUCH").get(null);
                    Class<?>[] clsArr = {Integer.TYPE, Integer.TYPE, AudioAttributes.class, semMagnitudeClass};
                    Vibrator.class.getDeclaredMethod("semVibrate", clsArr).invoke(EdgeScreenService.this.vibrator, 50025, -1, null, fieldObj);
                    vibrated = true;
                }
            } catch (Exception e) {
            }
            if (!vibrated) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(20, -1));
                } else {
                    vibrator.vibrate(20);
                }
            }
        }
    }
}
