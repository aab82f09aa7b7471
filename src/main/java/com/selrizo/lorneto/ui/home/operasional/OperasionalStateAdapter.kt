/*
 * Feeds ViewPager2 the fragments of a list the caller passes in, and uses each fragment's hash
 * code as its item id.
 */
package com.selrizo.lorneto.ui.home.operasional

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.lorneto.core.base.BaseFragment

class OperasionalStateAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    val list: ArrayList<BaseFragment>
) : FragmentStateAdapter(fragment, lifecycle) {

    /**
     * The count is fixed at 2 whatever the list size. A shorter list makes createFragment throw,
     * and extra entries never show.
     */
    private val pageCount = 2

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = list[position]

    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()

    /**
     * Recomputes the ids from the whole list on each call.
     */
    override fun containsItem(itemId: Long): Boolean = list.map { it.hashCode().toLong() }.contains(itemId)
}
