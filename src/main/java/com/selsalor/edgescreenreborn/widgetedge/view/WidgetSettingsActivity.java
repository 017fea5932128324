/*
 * Hosts two settings pages in a ViewPager driven by a bottom navigation bar. Page 0 is
 * ListWidgetFragment and page 1 is ResizeWidgetFragment. Both pages are built from the launching
 * intent's extras, which onCreate must read before the adapter is set. A navigation tap moves the
 * pager, and the pager's page change checks the matching menu item, so the two stay in step
 * whichever one the user touches.
 */
package com.selsalor.edgescreenreborn.widgetedge.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tools.reborn.edgescreen.R;

/**
 * The widget edge's settings: page 0 adds widgets (ListWidgetFragment), page 1 sizes, orders and
 * removes them (ResizeWidgetFragment), each page getting this screen's extras (EDGE_MODEL); the
 * bottom navigation and the pager follow each other.
 */
public class WidgetSettingsActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    public Bundle extras;
    public ViewPager viewPager;
    public BottomNavigationView bottomNavigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This one Bundle is passed to every page as its arguments, so both pages read the same
        // extras.
        this.extras = getIntent().getExtras();
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.pager);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page reaches the resumed state.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), 1));
        // With only two pages, a limit of 2 keeps both alive, so switching pages does not rebuild
        // either one.
        viewPager.setOffscreenPageLimit(2);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This assumes menu item order matches page order: item 0 is page 0 and item 1 is
                // page 1.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than action_setting_edge selects page 0.
        viewPager.setCurrentItem(item.getItemId() == R.id.action_setting_edge ? 1 : 0);
        // Returning false stops the bar from checking the tapped item itself; the check comes from
        // onPageSelected once the pager moves.
        return false;
    }

    public class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so each page is normally built once.
            Fragment fragment = position == 0 ? new ListWidgetFragment() : new ResizeWidgetFragment();
            fragment.setArguments(extras);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
