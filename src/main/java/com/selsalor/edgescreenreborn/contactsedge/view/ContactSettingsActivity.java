/*
 * Hosts a two-page ViewPager for editing a contacts panel. Page 0 is a ContactsFragment and page 1
 * a ContactsSettingsFragment, and both receive the launching intent's extras. The bottom
 * navigation selects pages, and the pager adapter stores each fragment in a field as it is
 * instantiated. Colour-picker results are then written into both fragments' colorModel and views
 * through those fields. onCreate also starts a delayed contacts and phone permission request, and,
 * unless rq2.G(settings) is true, builds a u40 view in the bottom container sized to the screen
 * width.
 */
package com.selsalor.edgescreenreborn.contactsedge.view;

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

import com.google.android.gms.dynamic.ContactPermissionResultConsumer;
import com.google.android.gms.dynamic.CustomizePreference;
import com.google.android.gms.dynamic.b20;
import com.google.android.gms.dynamic.bc2;
import com.google.android.gms.dynamic.ContactPermissionErrorConsumer;
import com.google.android.gms.dynamic.PermissionRequester;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.r40;
import com.google.android.gms.dynamic.rj2;
import com.google.android.gms.dynamic.rq2;
import com.google.android.gms.dynamic.s40;
import com.google.android.gms.dynamic.u40;
import com.google.android.gms.dynamic.vo;
import com.google.android.gms.dynamic.wl2;
import com.google.android.gms.dynamic.ContactsPageChangeListener;
import com.google.android.gms.dynamic.ContactsPreviewAdapter;
import com.google.android.gms.dynamic.yc2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.reborn.edgescreen.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class ContactSettingsActivity extends AppCompatActivity implements ColorPickerDialogListener, BottomNavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.pager)
    public ViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigationView;
    public Context context;
    public CustomizePreference settings;
    public Disposable permissionDisposable;
    public u40 adView;
    public FrameLayout adViewContainer;
    public Bundle extras;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by ContactsPagerAdapter.instantiateItem and null until the pager creates that page;
     * every use in this class checks for null first.
     */
    public ContactsFragment contactsFragment;
    public ContactsSettingsFragment contactsSettingsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed unchanged to both fragments as their arguments; ContactsFragment reads the
        // "EDGE_MODEL" entry, so a launch without it leaves page 0 showing only an error toast.
        extras = getIntent().getExtras();
        setContentView(R.layout.activity_main);
        context = this;
        settings = CustomizePreference.e(this);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches RESUMED and the other stays at STARTED.
        ContactsPagerAdapter pagerAdapter = new ContactsPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays attached instead of being torn down
        // when off screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(new ContactsPageChangeListener(this));

        PermissionRequester.a permissionBuilder = new PermissionRequester.a();
        permissionBuilder.d(R.string.request_permission);
        permissionBuilder.c(R.string.permission_contact);
        permissionBuilder.c = new String[]{"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE"};
        permissionBuilder.g = true;
        permissionBuilder.a(R.string.goto_settings);
        permissionBuilder.b(R.string.permission_denied_message);
        permissionBuilder.a(android.R.string.cancel);
        // The request is delayed 400 ms, subscribed on the io scheduler and delivered on the main
        // thread, with results going to ContactPermissionResultConsumer and errors to
        // ContactPermissionErrorConsumer. The Disposable is kept so onDestroy can cut it off.
        permissionDisposable = permissionBuilder.f().delay(400L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactPermissionResultConsumer(this), new ContactPermissionErrorConsumer(this));
        adViewContainer = findViewById(R.id.ad_view_container);
        // When rq2.G(settings) is true the container is hidden and none of the u40 setup runs,
        // which leaves adView null.
        if (rq2.G(settings)) {
            adViewContainer.setVisibility(View.GONE);
        } else {
            adViewContainer.setVisibility(View.VISIBLE);
            b20.l0(this, bc2.a);

            //banner Ad size
            adView = new u40(this);
            adView.setAdUnitId(wl2.f.d());
            r40.a builder = vo.v(adViewContainer, adView);

            r40 adRequest = new r40(builder);

            //Calculate ideal AdSize
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = vo.u(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts the screen width from pixels to dp, truncated by the int cast. For example,
            // a 1080 px display at density 2.625 gives 411.43, so adWidth is 411.
            int adWidth = (int) (widthPixels / density);

            //Get Ideal AdSize
            s40 adSize = s40.a(this, adWidth);

            // The size is set before a(adRequest) is called with the request built from the
            // container and the view.
            adView.setAdSize(adSize);
            adView.a(adRequest);
            adView.setAdListener(new yc2(this));

        }


    }

    /**
     * id tells which colour row opened the picker: tv_label_color updates field o on each
     * fragment's colorModel, tv_edge_color updates field r, and any other id is ignored. Each
     * fragment is touched only if the pager has created it.
     */
    @Override
    public void onColorSelected(int id, int color) {
        Log.d("If_you_need_color", "" + color);
        if (id == R.id.tv_label_color) {
            if (contactsSettingsFragment != null) {
                contactsSettingsFragment.colorModel.o = color;
                contactsSettingsFragment.tvLabelColor.setColor(color);
            }
            if (contactsFragment != null) {
                rj2 colorModel = contactsFragment.colorModel;
                colorModel.o = color;
                ContactsPreviewAdapter colorBinder = contactsFragment.colorBinder;
                // Same steps as applyColorModel: clear i, set h, then call notifyDataSetChanged(). Keep
                // the two in step.
                colorBinder.i = null;
                colorBinder.h = colorModel;
                colorBinder.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_edge_color) {
            if (contactsSettingsFragment != null) {
                contactsSettingsFragment.colorModel.r = color;
                contactsSettingsFragment.tvEdgeColor.setColor(color);
            }
            if (contactsFragment != null) {
                contactsFragment.colorModel.r = color;
                contactsFragment.edgeView.setBackgroundColor(color);
            }
        }
    }

    /**
     * Swaps a whole colour model into page 0's preview adapter and refreshes every row; it does
     * nothing if page 0 has not been created yet.
     */
    public void applyColorModel(rj2 model) {
        if (contactsFragment != null) {
            ContactsPreviewAdapter colorBinder = contactsFragment.colorBinder;
            colorBinder.i = null;
            colorBinder.h = model;
            colorBinder.notifyDataSetChanged();
        }

    }

    /**
     * Moves the pager to page 0 or 1 for the two known items, and other ids change nothing.
     * Returning false in every case means BottomNavigationView does not mark the tapped item as
     * selected itself.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_item:
                viewPager.setCurrentItem(0);
                return false;
            case R.id.action_setting_edge:
                viewPager.setCurrentItem(1);
                return false;
        }
        return false;
    }


    public class ContactsPagerAdapter extends FragmentPagerAdapter {

        public ContactsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }


        /**
         * super.instantiateItem can return a fragment the FragmentManager already holds, for
         * example after the activity is recreated, without calling getItem. Capturing the fragment
         * here keeps both fields pointing at the live instances either way.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            Fragment fragment = (Fragment) super.instantiateItem(container, position);


            switch (position) {
                case 0:
                    contactsFragment = (ContactsFragment) fragment;
                    break;
                case 1:
                    contactsSettingsFragment = (ContactsSettingsFragment) fragment;
                    break;
            }


            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    ContactsFragment fragment = new ContactsFragment();
                    fragment.setArguments(extras);
                    return fragment;

                default:
                    ContactsSettingsFragment settingsFragment = new ContactsSettingsFragment();
                    settingsFragment.setArguments(extras);
                    return settingsFragment;
            }
        }

        @Override
        public int getCount() {

            return 2;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        permissionDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }
}
