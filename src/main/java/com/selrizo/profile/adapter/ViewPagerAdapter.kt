/*
 * Backs a ViewPager with fragments kept in insertion order. addFragment appends, cleanFragment
 * empties the list and refreshes the pager, and getCount and getItem read the list by position.
 */
package com.selrizo.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager) {
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Appends without notifying the pager; only cleanFragment calls notifyDataSetChanged.
     */
    fun addFragment(fragment: Fragment){
        fragments.add(fragment)
    }

    fun cleanFragment()  {
        fragments.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * The position must lie between 0 and getCount() minus 1, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
