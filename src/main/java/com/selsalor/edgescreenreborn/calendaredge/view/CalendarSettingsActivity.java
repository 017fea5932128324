/*
 * Lets the user edit one calendar edge panel on two pages, an account chooser and the edge
 * settings, switched by the bottom navigation bar or by swiping the pager. Intent extras,
 * including the EDGE_MODEL sent by the panel, become the arguments of both pages. The adapter
 * records the page fragments it creates, so the permission result can refresh accounts and color
 * picks can update the settings page. onCreate may request READ_CALENDAR with code 2021, and
 * onRequestPermissionsResult then either refreshes and broadcasts ACTION_UPDATE_PERMISSION or
 * subscribes to a PermissionRequester stream, which onDestroy disposes. A banner in
 * ad_view_container is hidden or loaded at the end of onCreate.
 */
package com.selsalor.edgescreenreborn.calendaredge.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.CalendarPermissionResultConsumer;
import com.google.android.gms.dynamic.CalendarPermissionErrorConsumer;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.selsalor.edgescreenreborn.edgemain.view.NoOpListener;
import com.google.android.gms.dynamic.PermissionRequester;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.CalendarSettingsPageListener;
import com.google.android.gms.dynamic.ob2;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.wl2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class CalendarSettingsActivity extends AppCompatActivity implements ColorPickerDialogListener,
        BottomNavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_PAGE = 0;
    @BindView(R.id.pager)
    public ViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    public Context context;
    public Disposable subscription;
    /**
     * Set by instantiateItem for page 1; it is null until that page exists, so onColorSelected
     * checks it.
     */
    public CalendarSettingsFragment settingsFragment;
    /**
     * Set by instantiateItem for page 0, and checked for null before refreshAccounts.
     */
    public ChooseAccountFragment accountFragment;
    /**
     * Null when the intent carries no extras; both pages then get null arguments.
     */
    public Bundle extras;
    public CustomizePreference preferences;
    public u40 adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        context = this;
        setContentView(R.layout.activity_calendar_settings);
        preferences = CustomizePreference.e(this);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page is resumed.
        SettingsPagerAdapter settingsPagerAdapter = new SettingsPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(settingsPagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so the stored references stay
        // attached while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(DEFAULT_PAGE, true);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(new CalendarSettingsPageListener(this));
        if (rq2.f(context)) {
            // context is this activity, so the cast holds; 2021 is the code checked in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_CALENDAR}, 2021);
        }
        adContainer = findViewById(R.id.ad_view_container);
        if (rq2.G(preferences)) {
            adContainer.setVisibility(View.GONE);
            // Returning here leaves adView null; no other method reads it.
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        b20.l0(this, NoOpListener.instance);
        adView = new u40(this);
        adView.setAdUnitId(wl2.f.d());
        r40.a requestBuilder = vo.v(adContainer, adView);
        r40 adRequest = new r40(requestBuilder);
        DisplayMetrics displayMetrics = vo.u(getWindowManager().getDefaultDisplay());
        // Banner size follows the screen width in dp
        s40 adaptiveSize = s40.a(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
        adView.setAdSize(adaptiveSize);
        adView.a(adRequest);
        adView.setAdListener(new ob2(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes get only the super call.
        if (requestCode == 2021) {
            if (!rq2.f(context)) {
                if (accountFragment != null) {
                    accountFragment.refreshAccounts();
                }
                // CalendarEdgeView's receiver answers this action by rerunning its query with its
                // stored model.
                rq2.V("ACTION_UPDATE_PERMISSION", context);
                return;
            }
            // Permission still missing: offer to open the settings
            PermissionRequester.a dialogBuilder = new PermissionRequester.a();
            dialogBuilder.d(R.string.request_permission);
            dialogBuilder.c(R.string.permission_calendar);
            dialogBuilder.c = new String[]{Manifest.permission.READ_CALENDAR};
            dialogBuilder.g = true;
            dialogBuilder.a(R.string.goto_settings);
            dialogBuilder.b(R.string.permission_denied_message);
            dialogBuilder.a(android.R.string.cancel);
            // The stream is delayed 400 ms, subscribed on the io scheduler and observed on the
            // main thread; keeping the disposable lets onDestroy cancel it if the activity ends
            // first.
            subscription = dialogBuilder.f()
                    .delay(400L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CalendarPermissionResultConsumer(this), new CalendarPermissionErrorConsumer(this));
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    // Applies a picked color to the matching setting of the settings page
    @Override
    public void onColorSelected(int dialogId, int color) {
        CalendarSettingsFragment fragment;
        // Dialog ids are the ids of the color rows, and each case writes the color into one field
        // of edgeSettings and repaints the matching swatch; before the settings page exists, the
        // pick is dropped.
        switch (dialogId) {
            case R.id.tv_edge_color:
                fragment = settingsFragment;
                if (fragment != null) {
                    fragment.edgeSettings.r = color;
                    settingsFragment.tvEdgeColor.setColor(color);
                    return;
                }
                return;
            case R.id.tv_extra_color:
                fragment = settingsFragment;
                if (fragment != null) {
                    fragment.edgeSettings.v = color;
                    settingsFragment.tvColorBg.setColor(color);
                    return;
                }
                return;
            case R.id.tv_label_color:
                fragment = settingsFragment;
                if (fragment != null) {
                    fragment.edgeSettings.o = color;
                    settingsFragment.tvLabelColor.setColor(color);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Returning false tells BottomNavigationView not to show the item as selected, so only the
        // pager page changes; other item ids change nothing.
        if (itemId != R.id.action_add_item) {
            if (itemId == R.id.action_setting_edge) {
                viewPager.setCurrentItem(1);
            }
        } else {
            viewPager.setCurrentItem(0);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription is null unless the permission branch subscribed to the dialog stream.
        if (subscription != null) {
            subscription.dispose();
        }
    }



    // Page 0 chooses accounts, page 1 holds the edge settings
    public class SettingsPagerAdapter extends FragmentPagerAdapter {
        public SettingsPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Any index other than 0 gives the settings page, and getCount() limits the indices to
            // 0 and 1.
            if (position != 0) {
                // Each call builds a new fragment, and both pages share the same extras bundle as
                // arguments.
                Fragment fragment = new CalendarSettingsFragment();
                fragment.setArguments(extras);
                return fragment;
            }
            Fragment fragment = new ChooseAccountFragment();
            fragment.setArguments(extras);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem returns a fragment the FragmentManager already holds when
            // there is one, such as after recreation, and then getItem is not called; capturing
            // the fragment here keeps both references current.
            Fragment baseFragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                accountFragment = (ChooseAccountFragment) baseFragment;
            } else if (position == 1) {
                settingsFragment = (CalendarSettingsFragment) baseFragment;
            }
            return baseFragment;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
