/*
 * Hosts a two-page ViewPager, steered by a bottom navigation bar, with a music settings page and a
 * default-music page, and both pages get the activity's intent extras as their arguments. onCreate
 * picks the start page from the intent action, wires the pager, adapter and menu, and then asks
 * for storage permission through an Rx chain whose Disposable is kept until onDestroy. The adapter
 * records the settings page it hands out in settingsFragment, and onColorSelected later writes
 * picked colors into that page. Depending on rq2.G, the ad container is either hidden or filled
 * with a view sized to the screen width.
 */
package com.selsalor.edgescreenreborn.musicedgeview.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.ChooseAudioPageChangeListener;
import com.google.android.gms.dynamic.PermissionRequester;
import com.google.android.gms.dynamic.fq2;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.StoragePermissionConsumer;
import com.google.android.gms.dynamic.mp2;
import com.google.android.gms.dynamic.AudioPermissionErrorConsumer;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.wl2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.reborn.edgescreen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class ChooseAudioDefaultActivity extends AppCompatActivity implements ColorPickerDialogListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Pager position of the MusicSettingsFragment page; getItem and instantiateItem both compare
     * against it, so any other position means the MusicDefaultFragment page.
     */
    public static final int TAB_SETTINGS = 0;
    /**
     * Page shown first; it stays 0 unless the intent action is ACTION_DEFAULT_MUSIC, which sets it
     * to 1.
     */
    public int startPage = 0;
    /**
     * Passed unchanged as the arguments of both pages, so the two fragments share one Bundle; it
     * is null when the intent carries no extras.
     */
    public Bundle extras;
    /**
     * Set in every onCreate so that onDestroy can dispose the permission chain.
     */
    public Disposable subscription;
    public Context context;

    @BindView(R.id.pager)
    public ViewPager viewPager;

    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;

    /**
     * Null until the adapter instantiates page 0; onColorSelected checks it before use.
     */
    public MusicSettingsFragment settingsFragment;
    public FrameLayout adViewContainer;
    public CustomizePreference adManager;
    public u40 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        context = this;
        adManager = CustomizePreference.e(this);
        // The action is null-checked first because equals is called on it; an intent with no
        // action keeps startPage at 0.
        if (getIntent().getAction() != null) {

            if (getIntent().getAction().equals("ACTION_DEFAULT_MUSIC")) {
                //page 2 - default music
                startPage = 1;
                Toast.makeText(context, R.string.select_music_default_first, Toast.LENGTH_SHORT).show();
            }
        }
        // setContentView must run before ButterKnife.bind so that R.id.pager and
        // R.id.bottom_navigation exist, because the binding throws if either is missing.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed
        // and the other is held at STARTED.
        viewPager.setAdapter(new AudioPagerAdapter(getSupportFragmentManager(), 1));
        // A limit of 2 covers both pages, so neither page's fragment is torn down while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(2);
        // These ids are removed from the bar's current menu before menu_settings_music is inflated
        // into it, so the bar keeps only what is left plus the music menu's items.
        bottomNavigationView.getMenu().removeItem(R.id.action_setting_edge);
        bottomNavigationView.getMenu().removeItem(R.id.action_add_item);
        bottomNavigationView.inflateMenu(R.menu.menu_settings_music);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(new ChooseAudioPageChangeListener(this));

        // Runs after the adapter and the page listener are attached, so the move to the start page
        // reaches the listener; for example, ACTION_DEFAULT_MUSIC gives startPage 1, the
        // MusicDefaultFragment page.
        viewPager.setCurrentItem(startPage, true);

        // storage permission request, the result goes to StoragePermissionConsumer or AudioPermissionErrorConsumer
        PermissionRequester.a permissionBuilder = new PermissionRequester.a();
        permissionBuilder.d(R.string.request_permission);
        permissionBuilder.c(R.string.permission_external);
        // Read and write storage are asked for together in one request.
        permissionBuilder.c = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        permissionBuilder.g = true;
        permissionBuilder.a(R.string.goto_settings);
        permissionBuilder.b(R.string.permission_denied_message);
        permissionBuilder.a(android.R.string.cancel);
        // The request waits 400 ms, runs on the io scheduler and delivers its result or error on
        // the main thread, where the consumers can touch views.
        subscription = permissionBuilder.f()
                .delay(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoragePermissionConsumer(this), new AudioPermissionErrorConsumer(this));

        adViewContainer = findViewById(R.id.ad_view_container);
        // When this returns true the container is GONE and no ad objects are built, so adView
        // stays null.
        if (rq2.G(adManager)) {
            adViewContainer.setVisibility(View.GONE);
        } else {
            // banner sized to the screen width in dp
            adViewContainer.setVisibility(View.VISIBLE);
            b20.l0(this, mp2.a);
            adView = new u40(this);
            adView.setAdUnitId(wl2.f.d());
            r40.a builder = vo.v(adViewContainer, adView);
            r40 adRequest = new r40(builder);
            DisplayMetrics displayMetrics = vo.u(getWindowManager().getDefaultDisplay());
            float density = displayMetrics.density;
            float widthPixels = displayMetrics.widthPixels;
            // Converts pixels to dp by dividing by density and truncating; for example, 1080 px at
            // density 2.75 gives 392.7, cast to 392.
            int adWidth = (int) (widthPixels / density);
            s40 adSize = s40.a(this, adWidth);
            adView.setAdSize(adSize);

            adView.a(adRequest);

            adView.setAdListener(new fq2(this));
        }


    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onColorSelected(int id, int color) {
        // Only the two swatch ids are handled and any other dialog id is ignored; a color picked
        // while settingsFragment is still null is dropped.
        switch (id) {
            case R.id.tv_edge_color:
                if (settingsFragment != null) {
                    // The color is written both to the settings object and to the swatch view, so
                    // the stored value and the shown color agree.
                    settingsFragment.edgeSettings.r = color;
                    settingsFragment.tvEdgeColor.setColor(color);
                }
                break;
            case R.id.tv_label_color:
                if (settingsFragment != null) {
                    settingsFragment.edgeSettings.o = color;
                    settingsFragment.tvLabelColor.setColor(color);
                }
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Maps menu items to pager positions: action_add_item goes to page 0 and
        // action_setting_edge to page 1, and other ids do nothing.
        switch (item.getItemId()) {
            case R.id.action_add_item:
                viewPager.setCurrentItem(0);
                break;
            case R.id.action_setting_edge:
                viewPager.setCurrentItem(1);
                break;
        }
        // Returning false tells BottomNavigationView not to mark the tapped item as selected,
        // though the page switch above still happens.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the delayed permission request, or its callbacks, when the activity is destroyed
        // before the chain finishes.
        subscription.dispose();
    }


    /**
     * Adapter for exactly two pages. getCount() fixes the count, and positions handled in getItem
     * and instantiateItem must stay below it.
     */
    public class AudioPagerAdapter extends FragmentPagerAdapter {

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Since getCount is 2, the else branch only serves position 1.
            if (position == TAB_SETTINGS) {
                fragment = new MusicSettingsFragment();
                fragment.setArguments(ChooseAudioDefaultActivity.this.extras);
            } else {
                fragment = new MusicDefaultFragment();
                fragment.setArguments(ChooseAudioDefaultActivity.this.extras);
            }
            return fragment;
        }

        public AudioPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem reuses a fragment already held by the FragmentManager under
            // this page's tag, for example after the activity is recreated, and calls getItem only
            // otherwise; capturing the fragment here makes settingsFragment point at the fragment
            // actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case TAB_SETTINGS: {
                    settingsFragment = (MusicSettingsFragment) fragment;
                    break;
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
