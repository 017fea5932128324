/*
 * Hosts a two-page editor for a WhatsApp edge panel. onCreate binds the pager and bottom
 * navigation and builds a shortcut-preview fragment and a settings fragment that share the
 * launching intent's extras. It then asks for external-storage permission after a short delay and
 * shows a banner unless the stored configuration says otherwise. Color choices from the settings
 * fragment's picker dialogs come back here and are written into both fragments' models and views.
 * applySettings is how the settings fragment refreshes the preview list, and the permission
 * subscription kept in disposable is released in onDestroy.
 */
package com.selsalor.edgescreenreborn.whatsappedge.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsalor.edgescreenreborn.edgemain.view.NoOpListener;
import com.google.android.gms.dynamic.wl2;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.AdStatusListener;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.rq2;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.CustomizePreference;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.google.android.gms.dynamic.PageChangeListener;
import com.google.android.gms.dynamic.PermissionDeniedAction;
import com.google.android.gms.dynamic.PermissionGrantedAction;
import com.google.android.gms.dynamic.PermissionRequester;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.ShortcutPreviewAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WhatsAppSettingsActivity extends AppCompatActivity
    implements ColorPickerDialogListener, BottomNavigationView.OnNavigationItemSelectedListener {

  public static final int DEFAULT_INDEX = 0;
  /**
   * Both fragment fields are set in onCreate and read later by onColorSelected, applySettings and
   * the settings fragment, so those callers rely on them being non-null once onCreate has run.
   */
  public WhatsAppSettingsFragment settingsFragment;
  public WhatsAppShortcutFragment shortcutFragment;
  @BindView(R.id.pager) public ViewPager viewPager;
  @BindView(R.id.bottom_navigation) public BottomNavigationView bottomNavigationView;
  /**
   * May be null when the launching intent carries no extras; the settings fragment then finds no
   * EDGE_MODEL and finishes this activity.
   */
  public Bundle intentExtras;
  public FrameLayout adViewContainer;
  public u40 adView;
  public CustomizePreference adConfig;
  public Context context;
  /**
   * Holds the delayed permission request so onDestroy can cancel it.
   */
  public Disposable disposable;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    intentExtras = this.getIntent().getExtras();
    setContentView(R.layout.activity_main);
    context = this;
    adConfig = CustomizePreference.e(this);
    // Binding must run after setContentView, since it looks up the pager and navigation in the
    // inflated layout, and before either field is used below.
    ButterKnife.bind(this, this.getWindow().getDecorView());
    // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode.
    WhatsAppPagerAdapter whatsAppPagerAdapter = new WhatsAppPagerAdapter(getSupportFragmentManager(), 1);
    shortcutFragment = new WhatsAppShortcutFragment();
    settingsFragment = new WhatsAppSettingsFragment();
    // Both fragments receive the same Bundle, so each reads its own keys from the launching
    // intent; the settings fragment reads EDGE_MODEL.
    shortcutFragment.setArguments(intentExtras);
    settingsFragment.setArguments(intentExtras);
    // Order matters: index 0 is the shortcut page and index 1 the settings page, matching the tab
    // mapping in onNavigationItemSelected. Both must be added before setAdapter because getCount
    // always reports 2.
    whatsAppPagerAdapter.fragments.add(shortcutFragment);
    whatsAppPagerAdapter.fragments.add(settingsFragment);
    viewPager.setAdapter(whatsAppPagerAdapter);
    // With only two pages, a limit of 2 keeps both fragments alive, so the activity can reach
    // views such as tvEdgeColor or edgeView while the other page is shown.
    viewPager.setOffscreenPageLimit(2);
    bottomNavigationView.setOnNavigationItemSelectedListener(this);
    viewPager.addOnPageChangeListener(new PageChangeListener(this));
    PermissionRequester.a permissionBuilder = new PermissionRequester.a();
    permissionBuilder.d(R.string.request_permission);
    permissionBuilder.c(R.string.permission_external);
    permissionBuilder.c = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"};
    permissionBuilder.g = true;
    permissionBuilder.a(R.string.goto_settings);
    permissionBuilder.b(R.string.permission_denied_message);
    permissionBuilder.a(android.R.string.cancel);
    // The request is held back 400 ms, runs on the io scheduler and delivers its outcome on the
    // main thread, so PermissionGrantedAction or PermissionDeniedAction can touch views.
    disposable = permissionBuilder.f().
        delay(400L, TimeUnit.MILLISECONDS).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(new PermissionGrantedAction(this), new PermissionDeniedAction(this));

    adViewContainer = findViewById(R.id.ad_view_container);
    // When rq2.G(adConfig) is true the container is removed from layout and no u40 is created, so
    // adView stays null in that case.
    if (rq2.G(adConfig)) {
      adViewContainer.setVisibility(View.GONE);
    } else {
      adViewContainer.setVisibility(View.VISIBLE);
      b20.l0(this, NoOpListener.instance);
      adView = new u40(this);
      adView.setAdUnitId(wl2.f.d());
      r40 adRequest = new r40(vo.v(adViewContainer, adView));
      DisplayMetrics displayMetrics =
          vo.u(getWindowManager().getDefaultDisplay());
      // The banner is sized from the display width in dp, not pixels: a 1080 px wide display at
      // density 3.0 gives 360.
      s40 adSize = s40.a(this,
          (int) (displayMetrics.widthPixels / displayMetrics.density));
      adView.setAdSize(adSize);
      adView.a(adRequest);
      adView.setAdListener(new AdStatusListener(this));

    }
  }

  /**
   * Receives the picker result keyed by the "id" value the settings fragment put in the dialog
   * arguments; any other dialog id is ignored.
   */
  @Override public void onColorSelected(int dialogId, @ColorInt int color) {
    Log.d("If_you_need_color", color + "");
    switch (dialogId) {
      case R.id.tv_edge_color:
        // The edge color goes into the settings fragment's model and color item, into the shortcut
        // fragment's selected item, and straight onto the preview edge view.
        settingsFragment.settingsModel.r = color;
        settingsFragment.tvEdgeColor.setColor(color);
        shortcutFragment.selectedItem.r = color;
        shortcutFragment.edgeView.setBackgroundColor(color);
        break;
      case R.id.tv_label_color:
        settingsFragment.settingsModel.o = color;
        settingsFragment.tvLabelColor.setColor(color);

        // The label color needs a list refresh instead: the adapter's i is cleared, h is set to
        // the selected item and every row is rebound, the same steps applySettings takes.
        rj2 settingsModel = shortcutFragment.selectedItem;
        settingsModel.o = color;
        ShortcutPreviewAdapter adapter = shortcutFragment.shortcutLoader;
        adapter.i = null;
        adapter.h = settingsModel;
        adapter.notifyDataSetChanged();
        break;
    }
  }

  /**
   * Called by the settings fragment after icon or text size changes; hands the given model to the
   * shortcut preview adapter, clears its i field and redraws every row.
   */
  public void applySettings(rj2 settingsModel) {
    ShortcutPreviewAdapter adapter = shortcutFragment.shortcutLoader;
    adapter.i = null;
    adapter.h = settingsModel;
    adapter.notifyDataSetChanged();
  }

  /**
   * Maps the tabs to pager pages 0 and 1 in the order the fragments were added; returning false
   * tells BottomNavigationView not to display the item as selected itself.
   */
  @Override public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.action_add_item:
        viewPager.setCurrentItem(0);
        break;
      case R.id.action_setting_edge:
        viewPager.setCurrentItem(1);
        break;
    }
    return false;
  }

  /**
   * Dismissing a picker needs no action; values only change in onColorSelected.
   */
  @Override public void onDialogDismissed(int dialogId) {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    // disposable is always assigned in onCreate; disposing it stops the delayed permission request
    // from calling back into a destroyed activity.
    disposable.dispose();
  }

  /**
   * Serves the two fragments built in onCreate by position.
   */
  public class WhatsAppPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public WhatsAppPagerAdapter(FragmentManager fm, int behavior) {
      super(fm, behavior);
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      // Fixed at two, so fragments must hold two entries before the pager asks for items, or
      // getItem throws IndexOutOfBoundsException.
      return 2;
    }
  }
}
