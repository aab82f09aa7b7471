/*
 * Serves the fixed list of view/like pages to a ViewPager2. Each page's identity is the fragment
 * instance's hash code, so ids stay tied to the exact fragment objects in the list.
 */
package com.selrizo.eatline.viewlike.fragments

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewLikeFragmentStateAdapter(
    fragment: FragmentManager, lifecycle: Lifecycle, val list: ArrayList<BaseViewLikeFragment>
) : FragmentStateAdapter(fragment, lifecycle) {
    override fun getItemCount(): Int  =list.size

    /**
     * With two pages, position 1 returns list[1].hashCode(). A position past the end, such as 5,
     * falls back to the default id, which is the position itself.
     */
    override fun getItemId(position: Int): Long {
        return try {
            if (list.size > position){
            list[position].hashCode().toLong()
            } else {
                super.getItemId(position)
            }
        } catch (e: Exception){
            super.getItemId(position)
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        // This matches ids produced by getItemId. An empty list defers to the default
        // position-range check.
        return if (list.isNotEmpty()){
            list.any {
                it.hashCode().toLong() == itemId
            }
        } else {
            super.containsItem(itemId)
        }
    }

    override fun createFragment(position: Int) = list[position]
}
