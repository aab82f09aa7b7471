/*
 * Supplies ViewPager2 pages by returning the fragment at each position of the given list, with
 * ITEM_TITLE offering a label per position.
 */
package com.lorneto.food.adapter.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchMenuFoodFragmentStateAdapter(
    fragment: FragmentManager, lifecycle: Lifecycle,
    val list: List<BaseMenuFoodFragment>
) :
    FragmentStateAdapter(fragment, lifecycle) {

    /**
     * Labels are matched by index, so only positions 0 and 1 have a title.
     */
    val ITEM_TITLE = arrayOf("Resto", "Menu")
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
