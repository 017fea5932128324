package com.google.android.gms.dynamic;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * androidx.fragment.app.FragmentPagerAdapter, under the short names its subclasses override:
 * k = getItem, c = getCount, e = instantiateItem.
 */
public abstract class qd extends FragmentPagerAdapter {

    public qd(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public abstract Fragment k(int position);

    public abstract int c();

    public Object e(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return k(position);
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }
}
