/*
 * Serves the search tabs to a ViewPager2 from a list of fragments that is already built.
 */
package com.selrizo.lorneto.ui.search

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchFragmentStateAdapter(fragment: FragmentManager, lifecycle: Lifecycle, val activity: Activity, val list: ArrayList<BaseSearchFragment>, val lifecycleOwner: LifecycleOwner)
    : FragmentStateAdapter(fragment, lifecycle) {
    val ITEM_TITLE: Array<String> = arrayOf("Resto", "Video", "Pengguna", "Menu", "Semua")
    /**
     * Returns the instance held in list rather than a new one; since the count comes from the five
     * titles, list must hold at least five entries.
     */
    override fun createFragment(position: Int): BaseSearchFragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return ITEM_TITLE.count()
    }

}
