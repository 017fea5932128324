/*
 * Hosts a two-page editor for a shortcut edge: a ViewPager holds the shortcut page and the style
 * settings page, and a bottom navigation bar switches between them. As the pager adapter
 * instantiates each page fragment, it stores it in a public field. The settings fragment reaches
 * back through those fields and through updateEdgeModel to refresh the shortcut page's preview.
 * Color picks from the settings page's dialogs arrive here through ColorPickerDialogListener and
 * are written to both fragments. On creation the activity also requests external-storage
 * permission and, depending on rq2.G, shows or hides a banner container.
 */
package com.selsalor.edgescreenreborn.shortcutedge.view;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.ShortcutSettingsPageChangeListener;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.bt2;
import com.google.android.gms.dynamic.PermissionRequester;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.ss2;
import com.google.android.gms.dynamic.ShortcutStoragePermissionConsumer;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.us2;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.wl2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.reborn.edgescreen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class ShortcutSettingsActivity extends AppCompatActivity implements ColorPickerDialogListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

  /**
   * Index of the shortcut page; the settings page is index 1, which the code writes as a literal.
   */
  public static final int FIRST_PAGE = 0;
  /**
   * Set by the adapter's instantiateItem, not by getItem, so it stays null until the pager has
   * created or restored that page; every use checks for null first.
   */
  public ShortcutFragment shortcutFragment;
  public ShortcutSettingsFragment settingsFragment;
  @BindView(R.id.pager) public ViewPager viewPager;
  @BindView(R.id.bottom_navigation) public BottomNavigationView bottomNavigationView;
  /**
   * Subscription to the delayed permission request, disposed in onDestroy so no result is
   * delivered after the activity is gone.
   */
  public Disposable permissionDisposable;
  public Context activityContext;

  public CustomizePreference adManager;
  /**
   * Extras of the launching intent, possibly null, handed unchanged as arguments to both page
   * fragments.
   */
  public Bundle intentExtras;

  public u40 adView;
  public FrameLayout adContainer;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    intentExtras = getIntent().getExtras();
    setContentView(R.layout.activity_main);
    activityContext = this;
    adManager = CustomizePreference.e(this);
    // Must run after setContentView: ButterKnife instantiates
    // ShortcutSettingsActivity_ViewBinding, which fills viewPager and bottomNavigationView from
    // the inflated layout that the next lines use.
    ButterKnife.bind(this);

    // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
    // visible page is resumed.
    ShortcutPagerAdapter adapter = new ShortcutPagerAdapter(getSupportFragmentManager(), 1);

    viewPager.setAdapter(adapter);
    // With only two pages, a limit of 2 keeps both fragments attached, so the cross-page updates
    // in this class find both views alive.
    viewPager.setOffscreenPageLimit(2);
    bottomNavigationView.setOnNavigationItemSelectedListener(this);
    viewPager.addOnPageChangeListener(new ShortcutSettingsPageChangeListener(this));
    PermissionRequester.a permissionBuilder = new PermissionRequester.a();
    permissionBuilder.d(R.string.request_permission);
    permissionBuilder.c(R.string.permission_external);
    permissionBuilder.c = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    permissionBuilder.g = true;
    permissionBuilder.a(R.string.goto_settings);
    permissionBuilder.b(R.string.permission_denied_message);
    permissionBuilder.a(android.R.string.cancel);
    // The request is emitted 400 ms late, subscribed on the io scheduler and observed on the main
    // thread; each result goes to ShortcutStoragePermissionConsumer and an error to ss2.
    permissionDisposable = permissionBuilder.f()
        .delay(400L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ShortcutStoragePermissionConsumer(this),
            new ss2(this));

    adContainer = findViewById(R.id.ad_view_container);
    // When rq2.G reports true for the preference object, the container is hidden and no ad view is
    // built at all.
    if (rq2.G(adManager)) {
      adContainer.setVisibility(View.GONE);
    } else {
      adContainer.setVisibility(View.VISIBLE);
      b20.l0(this, us2.a);
      adView = new u40(this);
      String AB_PLACEMENT_HOME_SMART_BANNER = wl2.f.d();
      adView.setAdUnitId(AB_PLACEMENT_HOME_SMART_BANNER);
      r40.a requestBuilder = vo.v(adContainer, adView);
      r40 request = new r40(requestBuilder);
      // The banner width is the display width converted to dp: for example 1080 px at density
      // 2.625 gives 411.43, which the int cast truncates to 411.
      DisplayMetrics densityMetrics = vo.u(getWindowManager().getDefaultDisplay());
      float adWidthPixels = densityMetrics.widthPixels;
      s40 adSize = s40.a(this, (int) (adWidthPixels / densityMetrics.density));
      adView.setAdSize(adSize);
      adView.a(request);
      adView.setAdListener(new bt2(this));
    }
  }

  /**
   * Receives picks from the color dialogs that ShortcutSettingsFragment shows on this activity's
   * fragment manager; the dialog ids are the ids of the two color rows. Each pick is written to
   * both the settings page's config and the shortcut page's selected item, and either side is
   * skipped while its fragment has not been instantiated.
   */
  @Override
  public void onColorSelected(int dialogId, int color) {
    // String concatenation logs the packed ARGB int in decimal, so opaque black appears as
    // -16777216.
    Log.d("If_you_need_color", "" + color);
    switch (dialogId) {
      case R.id.tv_label_color:
        if (settingsFragment != null) {
          settingsFragment.edgeConfig.o = color;
          settingsFragment.tvLabelColor.setColor(color);
        }
        if (shortcutFragment != null) {
          shortcutFragment.selectedItem.o = color;
          // Clearing the loader's i and replacing h before notifyDataSetChanged are the same steps
          // updateEdgeModel takes, so every visible item rebinds with the new color.
          shortcutFragment.shortcutLoader.i = null;
          shortcutFragment.shortcutLoader.h = shortcutFragment.selectedItem;
          shortcutFragment.shortcutLoader.notifyDataSetChanged();
        }
        break;
      case R.id.tv_edge_color:
        if (settingsFragment != null) {
          settingsFragment.edgeConfig.r = color;
          settingsFragment.tvEdgeColor.setColor(color);
        }
        if (shortcutFragment != null) {
          shortcutFragment.selectedItem.r = color;
          shortcutFragment.edgeView.setBackgroundColor(color);
        }
        break;
    }
  }

  /**
   * Pushes an edited config into the shortcut page's loader and rebinds every item; the settings
   * fragment calls it after icon-size and text-size changes. Does nothing while the shortcut page
   * is absent.
   */
  public void updateEdgeModel(rj2 edgeConfig) {
    if (shortcutFragment != null) {
      shortcutFragment.shortcutLoader.i = null;
      shortcutFragment.shortcutLoader.h = edgeConfig;
      shortcutFragment.shortcutLoader.notifyDataSetChanged();
    }
  }

  /**
   * Tabs map to pages 0 and 1. Returning false tells BottomNavigationView not to mark the tapped
   * item as selected by itself.
   */
  @Override public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_add_item:
        viewPager.setCurrentItem(FIRST_PAGE);
        break;
      case R.id.action_setting_edge:
        viewPager.setCurrentItem(1);
        break;
    }
    return false;
  }

  /**
   * Required by ColorPickerDialogListener; a dialog closed without a pick changes nothing.
   */
  @Override public void onDialogDismissed(int dialogId) {
  }

  /**
   * Supplies the two pages and records the live fragment instances in the activity's fields.
   */
  public class ShortcutPagerAdapter extends FragmentPagerAdapter {

    public ShortcutPagerAdapter(FragmentManager fm, int behavior) {
      super(fm, behavior);
    }

    @Override public int getCount() {
      return 2;
    }

    /**
     * The superclass returns a fragment the FragmentManager already holds, for example one
     * restored after recreation, and calls getItem only when none exists; capturing here keeps the
     * fields pointing at the fragments actually shown.
     */
    @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      switch (position) {
        case 0:
          shortcutFragment = (ShortcutFragment) fragment;
          break;
        case 1:
          settingsFragment = (ShortcutSettingsFragment) fragment;
          break;
      }
      return fragment;
    }

    /**
     * Any position other than FIRST_PAGE yields the settings page. Both pages get the same intent
     * extras; the settings page finishes the activity when they carry no EDGE_MODEL.
     */
    @Override public Fragment getItem(int position) {
      if (position == FIRST_PAGE) {
        Fragment fragment = new ShortcutFragment();
        fragment.setArguments(intentExtras);
        return fragment;
      }
      Fragment fragment = new ShortcutSettingsFragment();
      fragment.setArguments(intentExtras);
      return fragment;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Ends the permission subscription whether or not its result has arrived.
    permissionDisposable.dispose();
  }
}
