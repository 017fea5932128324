/*
 * Shows two pages in a ViewPager, the tool editor at index 0 and ToolsSettingsFragment at index 1,
 * and switches between them from a bottom navigation bar. Both pages receive the intent extras as
 * their arguments. The activity keeps references to the live fragments, so colours chosen in the
 * colour-picker dialog are written straight into their configuration objects and views. During
 * onCreate it requests the storage permissions after a short delay. Depending on rq2.G(adHelper),
 * it then either hides the ad container or builds an ad view sized to the screen width.
 */
package com.selsalor.edgescreenreborn.tooledge.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.wl2;
import com.selsalor.edgescreenreborn.edgemain.view.NoOpListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.google.android.gms.dynamic.CustomizePreference;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.PageChangeListener;
import androidx.fragment.app.FragmentPagerAdapter;
import com.google.android.gms.dynamic.PermissionErrorHandler;
import com.google.android.gms.dynamic.PermissionRequester;
import com.google.android.gms.dynamic.PermissionResultConsumer;
import com.google.android.gms.dynamic.vo;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.qu2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class ToolsSettingsActivity extends AppCompatActivity implements ColorPickerDialogListener, BottomNavigationView.OnNavigationItemSelectedListener {
  public static final int DEFAULT_VALUE = 0;
  @BindView(R.id.bottom_navigation)
  public BottomNavigationView bottomNavigationView;
  public Context context;
  public ToolFragment toolFragment;
  @BindView(R.id.pager)
  public ViewPager viewPager;

  public ToolsSettingsFragment settingsFragment;
  public Bundle arguments;
  public Disposable permissionDisposable;
  public CustomizePreference adHelper;
  public u40 adView;
  public FrameLayout adContainer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extras are read before the adapter exists, because getItem hands this same Bundle to
    // both pages.
    arguments = getIntent().getExtras();
    setContentView(R.layout.activity_main);
    context = this;
    adHelper = CustomizePreference.e(this);
    // Binding must follow setContentView, because the views are looked up in the decor view.
    ButterKnife.bind(this, getWindow().getDecorView());

    // A behavior of 1 is FragmentPagerAdapter's resume-only-current-fragment mode: only the
    // visible page reaches the resumed state.
    TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), 1);

    viewPager.setAdapter(tabsPagerAdapter);
    // With only two pages, a limit of 2 keeps both fragments and their views alive, so the stored
    // references stay usable from either page.
    viewPager.setOffscreenPageLimit(2);
    bottomNavigationView.setOnNavigationItemSelectedListener(this);
    viewPager.addOnPageChangeListener(new PageChangeListener(this));
    PermissionRequester.a builder = new PermissionRequester.a();
    builder.d(R.string.request_permission);
    builder.c(R.string.permission_external);
    builder.c = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    builder.g = true;
    builder.a(R.string.goto_settings);
    builder.b(R.string.permission_denied_message);
    builder.a(android.R.string.cancel);
    // The request starts 400 ms after onCreate, runs on the io scheduler, and reports results and
    // errors on the main thread. The disposable is kept so onDestroy can cancel a request still
    // pending.
    permissionDisposable = builder.f()
        .delay(400L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PermissionResultConsumer(this), new PermissionErrorHandler(this));

    adContainer = findViewById(R.id.ad_view_container);
    if (rq2.G(adHelper)) {
      adContainer.setVisibility(View.GONE);
    } else {
      adContainer.setVisibility(View.VISIBLE);
      b20.l0(this, NoOpListener.instance);
      adView = new u40(this);
      adView.setAdUnitId(wl2.f.d());
      r40 adRequest = new r40(vo.v(adContainer, adView));
      final DisplayMetrics metrics = vo.u(getWindowManager().getDefaultDisplay());
      // Width in dp is pixels divided by density, truncated. For example, 1080 px at density 2.75
      // gives 392.
      s40 adSizeFactory = s40.a(this, (int) (metrics.widthPixels / metrics.density));
      adView.setAdSize(adSizeFactory);
      adView.a(adRequest);
      adView.setAdListener(new qu2(this));
    }
  }

  public class TabsPagerAdapter extends FragmentPagerAdapter {
    public TabsPagerAdapter(FragmentManager fragmentManager, int behavior) {
      super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
      if (position == 0) {
        Fragment fragment = new ToolFragment();
        fragment.setArguments(arguments);
        return fragment;
      }
      Fragment fragment = new ToolsSettingsFragment();
      fragment.setArguments(arguments);
      return fragment;
    }

    /**
     * getItem runs only when no fragment exists yet for a page, while instantiateItem also returns
     * fragments restored after recreation. Capturing them here keeps both fields pointing at the
     * attached instances.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      if (position == 0) {
        toolFragment = (ToolFragment) fragment;
      } else if (position == 1) {
        settingsFragment = (ToolsSettingsFragment) fragment;
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return 2;
    }
  }

  @Override
  public void onColorSelected(int dialogId, int color) {
    Log.d("If_you_need_color", "" + color);
    // dialogId is compared with the view ids below. Each fragment is checked for null because its
    // page may not have been instantiated yet.
    switch (dialogId) {
      // The two background colours only change the settings page's config fields v and w and their
      // swatches.
      case R.id.bg_color_1:
        if (settingsFragment != null) {
          settingsFragment.edgeConfig.v = color;
          settingsFragment.bgColor1.setColor(color);
        }
        return;
      case R.id.bg_color_2:
        if (settingsFragment != null) {
          settingsFragment.edgeConfig.w = color;
          settingsFragment.bgColor2.setColor(color);
        }
        return;
      // The edge colour goes to both pages, and on the tool page it also repaints edgeView.
      case R.id.tv_edge_color:
        if (settingsFragment != null) {
          settingsFragment.edgeConfig.r = color;
          settingsFragment.tvEdgeColor.setColor(color);
        }
        if (toolFragment != null) {
          toolFragment.edgeConfig.r = color;
          toolFragment.edgeView.setBackgroundColor(color);
        }
        return;
      case R.id.tv_label_color:
        if (settingsFragment != null) {
          settingsFragment.edgeConfig.o = color;
          settingsFragment.tvLabelColor.setColor(color);
        }
        // previewAdapter is used without a check, so it must be set once toolFragment exists. The
        // adapter gets the updated config as h, i is cleared, and every row is rebound.
        if (toolFragment != null) {
          rj2 edgeConfig = toolFragment.edgeConfig;
          edgeConfig.o = color;
          toolFragment.previewAdapter.i = null;
          toolFragment.previewAdapter.h = edgeConfig;
          toolFragment.previewAdapter.notifyDataSetChanged();
        }
        return;
      default:
        return;
    }
  }

  /**
   * Refreshes the preview the same way the label-colour case does, but with the given config. It
   * does nothing before the tool page exists.
   */
  public void updateEdgeSettings(rj2 edgeConfig) {
    if (toolFragment != null) {
      toolFragment.previewAdapter.i = null;
      toolFragment.previewAdapter.h = edgeConfig;
      toolFragment.previewAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_add_item:
        viewPager.setCurrentItem(0);
        break;
      case R.id.action_setting_edge:
        viewPager.setCurrentItem(1);
        break;
    }
    // Returning false stops the bar from marking the tapped item as selected on its own.
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // permissionDisposable is always assigned in onCreate, so no null check is needed here.
    permissionDisposable.dispose();
  }

  @Override
  public void onDialogDismissed(int dialogId) {
  }
}
