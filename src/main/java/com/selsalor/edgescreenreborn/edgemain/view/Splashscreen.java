/*
 * Launch screen that routes locale handling through LocalizationActivityDelegate, passes the real
 * display size to pref.j, and posts one of three exit runnables with a 1000 ms delay. When pref.f
 * returns 0 for LOAD_DATA_FIRST_TIME, it passes 39 for that key and runs EdgeTabSetupTask on an io
 * thread, choosing SplashExitRunnable or SetupFailedExitRunnable by outcome. Any other value posts
 * NoSetupExitRunnable directly. On API 25 and up it also publishes two dynamic shortcuts that open
 * NoneActivity with the toggle-service and show-view actions. onDestroy clears pending runnables
 * and disposes the setup subscription.
 */
package com.selsalor.edgescreenreborn.edgemain.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.SplashExitRunnable;
import com.google.android.gms.dynamic.SetupFailedExitRunnable;
import com.google.android.gms.dynamic.NoSetupExitRunnable;
import com.google.android.gms.dynamic.EdgeTabSetupTask;
import com.google.android.gms.dynamic.DatabaseHelper;
import com.tools.reborn.edgescreen.R;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;

public class Splashscreen extends Activity implements OnLocaleChangedListener{
   /**
    * Created as a field initializer so it exists before attachBaseContext, which the framework
    * calls before onCreate.
    */
   public LocalizationActivityDelegate localeDelegate = new LocalizationActivityDelegate(this);

   /**
    * Created in onCreate. onDestroy removes all its pending callbacks and then sets it to null.
    */
   public Handler handler;
   public CompositeDisposable subscriptions;
   public CustomizePreference pref;
   public DatabaseHelper appHelper;
   public ShortcutManager shortcutManager;
   /**
    * Tab keys passed to EdgeTabSetupTask, on first launch only.
    */
   public final String[] edgeTabs = {"APP_EDGE_TAB", "SHORTCUT_EDGE_TAB", "SAMPLEDEV_MUSIC_EDGE", "TOOL_EDGE_TAB", "PEOPLE_EDGE_TAB"};

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      localeDelegate.addOnLocaleChangedListener(this);
      localeDelegate.onCreate();
      // requestWindowFeature must come before setContentView, which is called further down. The
      // reverse order throws AndroidRuntimeException.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Enable notch
      Window window = getWindow();
      if (window != null) {
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
         // If device >= 9.0
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
         }
      }
      try {
         setContentView(R.layout.activity_splashscreen);
         subscriptions = new CompositeDisposable();
         handler = new Handler();
         appHelper = DatabaseHelper.a(this);
         pref = CustomizePreference.e(this);
         int loadDataFirstTime = pref.f("LOAD_DATA_FIRST_TIME", 0);
         // saveScreenSize writes through pref, so it runs only after pref is assigned.
         saveScreenSize();

         // First launch: set up the default edge tabs in the background
         if (loadDataFirstTime == 0) {
            // 39 is passed before setup starts, whatever the outcome of the setup.
            pref.j("LOAD_DATA_FIRST_TIME", 39);
            final String[] edgeTabs = this.edgeTabs;
            EdgeTabSetupTask tabSetup = new EdgeTabSetupTask(this, edgeTabs);
            // Success and error both post a runnable after 1000 ms, so the screen moves on either
            // way. The disposable is passed to subscriptions, which onDestroy disposes.
            Completable.fromCallable(tabSetup).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new CompletableObserver() {
                 @Override
                 public void onComplete() {
                    handler.postDelayed(new SplashExitRunnable(Splashscreen.this), 1000L);
                 }

                 @Override
                 public void onError(Throwable th) {
                    handler.postDelayed(new SetupFailedExitRunnable(Splashscreen.this), 1000L);
                 }

                 @Override
                 public void onSubscribe(Disposable disposable) {
                    subscriptions.add(disposable);
                 }
              });
         } else {
            // When the value is not 0, setup is skipped and only the delayed runnable is posted.
            handler.postDelayed(new NoSetupExitRunnable(this), 1000L);
         }
         // ShortcutManager exists only from API 25 (N_MR1). Below that no shortcuts are published.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = getSystemService(ShortcutManager.class);
            // Shortcut toggle active
            Intent in1 = new Intent(this, NoneActivity.class);
            in1.setAction("ACTION_SHORTCUT_ACTIVE_SERVICE");
            // NEW_TASK lets the launcher start NoneActivity from outside a task, and CLEAR_TOP
            // drops any activities above an existing instance.
            in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo toggle_shortcut = new ShortcutInfo.Builder(this, "toggle_service_shortcut")
                    .setShortLabel(getString(R.string.toggle_service)).setLongLabel(getString(R.string.toggle_service))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_toggle_service))
                    .setIntent(in1)
                    .build();
            // Shortcut show view
            Intent in2 = new Intent(this, NoneActivity.class);
            in2.setAction("ACTION_SHORTCUT_SHOWVIEW");
            in2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo show_view = new ShortcutInfo.Builder(this, "show_view_shortcut")
                    .setShortLabel(getString(R.string.show_edge_view)).setLongLabel(getString(R.string.show_edge_view))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_show_view))
                    .setIntent(in2)
                    .build();
            // setDynamicShortcuts replaces the whole dynamic set, so each launch republishes the
            // same two ids instead of adding copies.
            shortcutManager.setDynamicShortcuts(Arrays.asList(toggle_shortcut, show_view));
         }
      } catch (Exception e){
         // An exception here skips the remaining steps. Runnables already posted still run.
         e.printStackTrace();
      }
   }

   /**
    * Records the size in portrait terms: in portrait, x goes to SCREEN_WIDTH and y to
    * SCREEN_HEIGHT, and in landscape the two are swapped. A 2400x1080 landscape reading is saved
    * as width 1080 and height 2400, the same as the portrait reading 1080x2400. getRealSize
    * includes system bars. Any Throwable is ignored, and nothing more is passed to pref.j.
    */
   public void saveScreenSize() {
      Point point = new Point();
      try {
         WindowManager wm =  (WindowManager) Splashscreen.this.getSystemService(Context.WINDOW_SERVICE);
         if (wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
               pref.j("SCREEN_WIDTH", point.x);
               pref.j("SCREEN_HEIGHT", point.y);
            } else {
               pref.j("SCREEN_WIDTH", point.y);
               pref.j("SCREEN_HEIGHT", point.x);
            }
         }
      } catch (Throwable ignored) {
      }
   }

   @Override
   public void attachBaseContext(Context newBase) {
      // applyOverrideConfiguration must run before resources are first read, so the delegate's
      // locale configuration is applied before super.attachBaseContext.
      applyOverrideConfiguration(localeDelegate.updateConfigurationLocale(newBase));

      super.attachBaseContext(newBase);
   }

   @Override
   public void onResume() {
      localeDelegate.onResume(this);

      super.onResume();
   }

   @Override
   public Context getApplicationContext() {
      // Both overrides return the delegate's versions, so strings read through them, such as the
      // shortcut labels, follow the delegate's locale.
      return localeDelegate.getApplicationContext(super.getApplicationContext());
   }

   @Override
   public Resources getResources() {
      return localeDelegate.getResources(super.getResources());
   }

   @Override
   public void onBeforeLocaleChanged() {

   }

   @Override
   public void onAfterLocaleChanged() {

   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      Window window = getWindow();
      window.setFormat(PixelFormat.RGBA_8888);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Removing all callbacks with a null token cancels whichever exit runnable is still pending,
      // and dispose stops a setup that is still running.
      if (handler != null) {
         handler.removeCallbacksAndMessages(null);
         handler = null;
      }
      if (subscriptions != null) {
         subscriptions.dispose();
      }
   }
}
