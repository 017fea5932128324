/*
 * Hosts the voice recorder as two ViewPager pages, a recording page and a settings page, switched
 * from the bottom navigation bar. Both pages get the intent's extras as arguments, and the adapter
 * keeps a reference to the settings page, so colour-picker results, which arrive at this activity
 * as ColorPickerDialogListener, can be written into that page's voiceSettings and preview items.
 * On create it also requests storage and audio permissions after a 400 ms delay and, unless
 * rq2.G(adHelper) is true, loads a banner ad sized to the screen width.
 */
package com.selsalor.edgescreenreborn.voicerecorder.view;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.RecorderPermissionErrorConsumer;
import com.google.android.gms.dynamic.PermissionRequester;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.selsalor.edgescreenreborn.edgemain.view.NoOpListener;
import com.google.android.gms.dynamic.RecorderPermissionConsumer;
import com.google.android.gms.dynamic.RecorderPageChangeListener;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.lw2;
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

public class VoiceRecorderActivity extends AppCompatActivity implements ColorPickerDialogListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The same Bundle is set as the arguments of both pages; the settings page reads its
     * "EDGE_MODEL" from it.
     */
    public Bundle extras;
    @BindView(R.id.pager)
    public ViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    public CustomizePreference adHelper;
    public u40 adView;
    public FrameLayout adContainer;
    public Context context;
    /**
     * Kept so onDestroy can cancel the delayed permission request.
     */
    public Disposable permissionDisposable;

    /**
     * Null until the pager instantiates page 1; onColorSelected checks it before use.
     */
    public VoiceRecordSettingsFragment settingsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.extras = this.getIntent().getExtras();
        this.setContentView(R.layout.activity_main);
        context = this;
        this.adHelper = CustomizePreference.e(this);
        // Must follow setContentView, because the views are looked up in the inflated layout under
        // the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(adapter);
        // With only two pages, both fragments stay attached whichever page is showing, so the
        // settings page keeps its unsaved edits across page switches.
        viewPager.setOffscreenPageLimit(2);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(new RecorderPageChangeListener(this));
        PermissionRequester.a permissionRequest = new PermissionRequester.a();

        permissionRequest.d(R.string.request_permission);
        permissionRequest.c(R.string.voice_permissions_required);
        permissionRequest.c = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS};
        permissionRequest.g = true;
        permissionRequest.a(R.string.goto_settings);
        permissionRequest.b(R.string.permission_denied_message);
        permissionRequest.a(android.R.string.cancel);

        // The request built above is delayed 400 ms and subscribed on an io thread; its outcome
        // reaches RecorderPermissionConsumer on the main thread, or
        // RecorderPermissionErrorConsumer on error.
        permissionDisposable = permissionRequest
                .f()
                .delay(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecorderPermissionConsumer(this),
                        new RecorderPermissionErrorConsumer(this));
        // Init ads
        this.adContainer = this.findViewById(R.id.ad_view_container);
        // When this is true no ad objects are created and adView stays null.
        if (rq2.G(this.adHelper)) {
            this.adContainer.setVisibility(View.GONE);
        } else {
            this.adContainer.setVisibility(View.VISIBLE);
            b20.l0(this, NoOpListener.instance);
            this.adView = new u40(this);
            this.adView.setAdUnitId(wl2.f.d());
            r40.a requestBuilder = vo.v(this.adContainer, this.adView);
            r40 adRequest = new r40(requestBuilder);
            DisplayMetrics metrics = vo.u(this.getWindowManager().getDefaultDisplay());
            // Converts the width from pixels to dp, for example 1080 px at density 3.0 gives 360;
            // the int cast drops any fraction.
            s40 adSize = s40.a(this, (int) ((float) metrics.widthPixels / metrics.density));
            this.adView.setAdSize(adSize);
            this.adView.a(adRequest);
            this.adView.setAdListener(new lw2(this));
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // dialogId is the view id the settings page put in the picker's "id" argument, so it
        // decides which voiceSettings field (v, r or o) changes and which preview item is
        // recoloured; the null checks cover a page 1 not yet instantiated.
        switch (dialogId) {
            case R.id.tv_background_color:
                if (settingsFragment != null) {
                    settingsFragment.voiceSettings.v = color;
                    settingsFragment.tvBackground.setColor(color);
                }
                break;
            case R.id.tv_edge_color:
                if (settingsFragment != null) {
                    settingsFragment.voiceSettings.r = color;
                    settingsFragment.tvEdgeColor.setColor(color);
                }
                break;
            case R.id.tv_label_color:

                if (settingsFragment != null) {
                    settingsFragment.voiceSettings.o = color;
                    settingsFragment.tvLabelColor.setColor(color);
                }
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // action_add_item shows page 0 and action_setting_edge page 1; returning false tells
        // BottomNavigationView not to mark the tapped item as selected itself.
        switch (item.getItemId()) {
            case R.id.action_add_item:
                viewPager.setCurrentItem(0);
                break;
            case R.id.action_setting_edge:
                viewPager.setCurrentItem(1);
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the permission request if its delay or the request itself is still pending when
        // the activity goes away.
        permissionDisposable.dispose();
    }

    /**
     * An inner class, so getItem reads the activity's extras and instantiateItem sets its
     * settingsFragment.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                fragment = new VoiceRecordFragment();
                fragment.setArguments(extras);
            } else {
                fragment = new VoiceRecordSettingsFragment();
                fragment.setArguments(extras);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the positions handled in getItem() and the two navigation items in f().
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The reference is taken here rather than in getItem(), because the fragment manager can
            // return an existing settings fragment without calling getItem() again.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 1) {
                settingsFragment = (VoiceRecordSettingsFragment) fragment;
            }
            return fragment;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }
}
