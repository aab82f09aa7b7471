/*
 * Feeds a ViewPager from two parallel lists of fragments and titles. addFragment appends to both
 * at the same index, so getItem and getPageTitle for a position always refer to the same page.
 * Both lists are raw and are cast on read.
 */
package com.bm.sc.bebasbayar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OptionPickerAdapter extends FragmentPagerAdapter {

    public final List fragments = new ArrayList();
    public final List titles = new ArrayList();

    public OptionPickerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appending to both lists together keeps them the same length, which getPageTitle relies on
     * because count comes from fragments only.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

}
