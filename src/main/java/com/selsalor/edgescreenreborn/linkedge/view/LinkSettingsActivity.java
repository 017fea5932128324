/*
 * Hosts a two-page ViewPager, with LinkFragment at position 0 and LinkSettingsFragment at position
 * 1, and gives both the launching intent's extras. The bottom navigation drives the pager through
 * onNavigationItemSelected, and LinkSettingsPageChangeListener receives the pager's page changes.
 * The activity keeps references to both fragments as the pager instantiates them, and uses them to
 * push a picked color or a new style into their views and into the link preview adapter. onCreate
 * also starts a storage permission request delayed by 400 ms. Unless rq2.G(preferences) is true,
 * it sets up adView sized to the screen width.
 */
package com.selsalor.edgescreenreborn.linkedge.view;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import com.google.android.gms.dynamic.LinkSettingsPageChangeListener;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.bp2;
import com.google.android.gms.dynamic.PermissionRequester;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.LinkStoragePermissionConsumer;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.LinkPermissionErrorHandler;
import com.google.android.gms.dynamic.vo;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.selsalor.edgescreenreborn.edgemain.view.NoOpListener;
import com.google.android.gms.dynamic.wl2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("FieldCanBeLocal")
public class LinkSettingsActivity extends AppCompatActivity implements ColorPickerDialogListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_TAB = 0;
    // view
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.pager)
    public ViewPager viewPager;

    public Context context;
    public LinkFragment linkFragment;
    /**
     * This field and linkFragment are null until TabAdapter.instantiateItem has run for their
     * page. Every method here that uses them checks for null first.
     */
    public LinkSettingsFragment settingsFragment;
    public CustomizePreference preferences;
    /**
     * Holds the permission request subscription, which onDestroy disposes.
     */
    public Disposable disposable;
    /**
     * The Bundle can be null. Both fragments receive this same object as their arguments.
     */
    public Bundle extras;
    public FrameLayout adContainer;
    public u40 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        setContentView(R.layout.activity_main);

        context = this;
        preferences = CustomizePreference.e(this);
        // butter knife bind view
        ButterKnife.bind(this, getWindow().getDecorView());

        // setup tab
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(tabAdapter);
        // With only two pages, a limit of 2 makes both fragments get created and kept, so both
        // references stay on live fragments while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // register pager change
        viewPager.addOnPageChangeListener(new LinkSettingsPageChangeListener(this));

        PermissionRequester.a builder = new PermissionRequester.a();
        builder.d(R.string.request_permission);
        builder.c(R.string.permission_external);
        builder.c = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        builder.g = true;
        builder.a(R.string.goto_settings);
        builder.b(R.string.permission_denied_message);
        builder.a(android.R.string.cancel);
        // The stream from builder.f() is delayed 400 ms and subscribed on an io thread. Its value
        // goes to LinkStoragePermissionConsumer and any error to LinkPermissionErrorHandler, both
        // on the main thread.
        disposable = builder.f()
                .delay(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkStoragePermissionConsumer(this), new LinkPermissionErrorHandler(this));

        // set ads
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // When this is true the container is hidden, nothing else is set up and adView stays null.
        if (rq2.G(preferences)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            b20.l0(this, NoOpListener.instance);
            adView = new u40(this);
            adView.setAdUnitId(wl2.f.d());
            r40.a adRequestBuilder = vo.v(adContainer, adView);
            r40 adRequest = new r40(adRequestBuilder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = vo.u(display);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The width is converted from pixels to density-independent units and truncated.
            // Example: 1080 px at density 2.75 gives 392.7, so adWidth is 392.
            int adWidth = (int) (widthPixels / density);
            s40 adSize = s40.a(this, adWidth);
            adView.setAdSize(adSize);
            adView.a(adRequest);
            adView.setAdListener(new bp2(this));
        }
    }

    /**
     * dialogId is the id of the view whose color was picked. Each fragment is updated only if it has
     * been created. linkFragment must already have its edgeStyle and linkAdapter set.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        Log.d("If_you_need_color", Integer.toString(color));
        switch (dialogId) {
            case (R.id.tv_edge_color): {
                if (settingsFragment != null) {
                    settingsFragment.edgeStyle.r = color;
                    settingsFragment.tvEdgeColor.setColor(color);
                }
                if (linkFragment != null) {
                    // The edge color is applied straight to the preview background. The label
                    // color below needs every preview row to be rebound instead.
                    linkFragment.edgeStyle.r = color;
                    linkFragment.edgeView.setBackgroundColor(color);
                }
                break;
            }
            case (R.id.tv_label_color): {
                if (settingsFragment != null) {
                    settingsFragment.edgeStyle.o = color;
                    settingsFragment.tvLabelColor.setColor(color);
                }
                if (linkFragment != null) {
                    linkFragment.edgeStyle.o = color;
                    // These are the same three steps as updatePreview, applied with the fragment's
                    // own edgeStyle.
                    linkFragment.linkAdapter.i = null;
                    linkFragment.linkAdapter.h = linkFragment.edgeStyle;
                    linkFragment.linkAdapter.notifyDataSetChanged();
                }
                break;
            }
        }

    }

    /**
     * Gives the style to the link preview adapter and redraws all rows. Nothing happens until
     * linkFragment exists.
     */
    public void updatePreview(rj2 edgeStyle) {
        if (linkFragment != null) {
            linkFragment.linkAdapter.i = null;
            linkFragment.linkAdapter.h = edgeStyle;
            linkFragment.linkAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tab 0 is the link list and tab 1 is the settings page. Returning false means
     * BottomNavigationView does not mark the tapped item as selected because of this call.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_item: {
                viewPager.setCurrentItem(0);
                break;
            }
            case R.id.action_setting_edge: {
                viewPager.setCurrentItem(1);
                break;
            }
        }
        return false;
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * onCreate always assigns disposable. Disposing it stops a delayed permission result from
     * arriving after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    /**
     * Exactly two pages. The default branch in getItem() is never reached while getCount() returns 2.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager manager, int behavior) {
            super(manager, behavior);
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Both pages receive the same extras object, so both read the same EDGE_MODEL.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0: {
                    fragment = new LinkFragment();
                    fragment.setArguments(extras);
                    break;
                }
                case 1: {
                    fragment = new LinkSettingsFragment();
                    fragment.setArguments(extras);
                    break;
                }
                default: {
                    fragment = new LinkSettingsFragment();
                    fragment.setArguments(extras);
                    break;
                }
            }
            return fragment;
        }

        /**
         * super.instantiateItem returns an existing fragment from the FragmentManager when there
         * is one, for example after the activity is recreated, and calls getItem only otherwise.
         * Capturing the references here, rather than in getItem, keeps them on the fragments
         * actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0: {
                    linkFragment = (LinkFragment) fragment;
                    break;
                }
                case 1: {
                    settingsFragment = (LinkSettingsFragment) fragment;
                    break;
                }
            }
            return fragment;
        }
    }
}
