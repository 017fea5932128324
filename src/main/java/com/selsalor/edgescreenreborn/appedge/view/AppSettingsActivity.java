/*
 * Hosts a two-page ViewPager, with AppFragment at 0 and AppSettingsFragment at 1, and both receive
 * the activity's intent extras; the bottom navigation switches pages. onCreate also builds a
 * request for the read and write external storage permissions, run after a 400 ms delay. Unless
 * rq2.G(preferences) holds, it also shows a banner ad sized to the screen width. The adapter's
 * instantiateItem keeps references to both fragments; onColorSelected and updatePreview use them
 * to copy a picked color or new settings into the pages. The permission subscription is kept in
 * disposable and disposed in onDestroy.
 */
package com.selsalor.edgescreenreborn.appedge.view;

import android.Manifest;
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.PermissionRequester;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.AppSettingsPageListener;
import com.google.android.gms.dynamic.n92;
import com.google.android.gms.dynamic.AppPermissionResultConsumer;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.selsalor.edgescreenreborn.edgemain.view.NoOpListener;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.AppPermissionErrorConsumer;
import com.google.android.gms.dynamic.rj2;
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

public class AppSettingsActivity extends AppCompatActivity implements ColorPickerDialogListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.pager)
    public ViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    /**
     * The intent extras, handed unchanged to both pages, so AppFragment finds its "EDGE_MODEL"
     * here.
     */
    public Bundle arguments;
    public Disposable disposable;
    /**
     * Null until the pager instantiates page 0; set in MainPagerAdapter.instantiateItem.
     */
    public AppFragment appFragment;
    public CustomizePreference preferences;
    /**
     * Likewise null until page 1 is instantiated.
     */
    public AppSettingsFragment settingsFragment;
    public FrameLayout adContainer;
    public u40 adView;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getIntent().getExtras();
        setContentView(R.layout.activity_main);
        context = this;
        preferences = CustomizePreference.e(this);
        // Needs setContentView above, since the bound views are looked up in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page is resumed.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so the stored references
        // stay in use while switching.
        viewPager.setOffscreenPageLimit(2);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(new AppSettingsPageListener(this));
        PermissionRequester.a builder = new PermissionRequester.a();

        builder.d(R.string.request_permission);
        builder.c(R.string.permission_external);
        builder.c = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        builder.g = true;
        builder.a(R.string.goto_settings);
        builder.b(R.string.permission_denied_message);
        builder.a(android.R.string.cancel);
        // The request is delayed 400 ms and subscribed on Schedulers.io(); the result or the error
        // is delivered on the main thread to the matching consumer.
        disposable = builder.f()
                .delay(400, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppPermissionResultConsumer(this), new AppPermissionErrorConsumer(this));
        adContainer = findViewById(R.id.ad_view_container);
        // When rq2.G(preferences) is true, the container is hidden and no ad view is created,
        // which leaves adView null.
        if (rq2.G(preferences)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            b20.l0(this, NoOpListener.instance);
            adView = new u40(this);
            adView.setAdUnitId(wl2.f.d());

            r40.a requestBuilder = vo.v(adContainer, adView);
            r40 adRequest = new r40(requestBuilder);
            DisplayMetrics outMetrics = vo.u(getWindowManager().getDefaultDisplay());

            // Converts the screen width to density-independent pixels; for example, 1080 px at
            // density 2.75 gives 392 after truncation.
            int width = (int) (outMetrics.widthPixels / outMetrics.density);
            s40 size = s40.a(this, width);
            adView.setAdSize(size);
            adView.a(adRequest);
            adView.setAdListener(new n92(this));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_add_item:
                viewPager.setCurrentItem(0);
                break;
            case R.id.action_setting_edge:
                viewPager.setCurrentItem(1);
                break;
        }
        // Returning false tells BottomNavigationView not to show the tapped item as selected.
        return false;
    }

    /**
     * Clears the preview adapter's i, installs the new settings as h and redraws it; it does
     * nothing before page 0 exists.
     */
    public void updatePreview(rj2 edgeSettings) {
        if (appFragment != null) {
            appFragment.previewAdapter.i = null;
            appFragment.previewAdapter.h = edgeSettings;
            appFragment.previewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param dialogId : Type of dialog:
     * @param color    : Color choose by user
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        Log.d("If_you_need_color", "" + color);
        // dialogId is the id of the view the picker was opened for. The edge color goes into r and
        // the label color into o, in each fragment that exists.
        switch (dialogId) {
            case R.id.tv_edge_color:
                if (settingsFragment != null) {
                    settingsFragment.edgeSettings.r = color;
                    settingsFragment.tvEdgeColor.setColor(color);
                }
                if (appFragment != null) {
                    appFragment.edgeSettings.r = color;
                    // The edge color shows at once as the preview background.
                    appFragment.edgeView.setBackgroundColor(color);
                }
                break;
            case R.id.tv_label_color:
                if (settingsFragment != null) {
                    settingsFragment.edgeSettings.o = color;
                    settingsFragment.tvLabelColor.setColor(color);
                }
                if (appFragment != null) {
                    appFragment.edgeSettings.o = color;
                    // Same refresh as updatePreview, using AppFragment's own settings.
                    appFragment.previewAdapter.i = null;
                    appFragment.previewAdapter.h = appFragment.edgeSettings;
                    appFragment.previewAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a permission request still pending, such as one inside its 400 ms delay.
        disposable.dispose();
    }

    /**
     * Page 0 is AppFragment; every other position gets AppSettingsFragment. getCount() fixes the
     * count at 2.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new AppFragment();
                    // Both pages receive the same arguments bundle.
                    fragment.setArguments(arguments);
                    break;
                default:
                    fragment = new AppSettingsFragment();
                    fragment.setArguments(arguments);
                    break;
            }
            return fragment;

        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getItem runs only when the FragmentManager has no fragment for this page, while a
            // restored fragment also comes back here, so the references are taken in this method.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    appFragment = (AppFragment) fragment;
                    break;

                case 1:
                    settingsFragment = (AppSettingsFragment) fragment;
                    break;

            }
            return fragment;
        }
    }
}
