/*
 * Feeds a ViewPager2 from a caller-owned list of ready-made fragments. Each fragment's hashCode
 * serves as its item id, which getItemId and containsItem both rely on to match pages to
 * fragments.
 */
package com.selrizo.profile.fragments

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProfileFragmentStateAdapter(
    fragment: FragmentManager, lifecycle: Lifecycle,
    val list: ArrayList<BaseYourVideoFragment>
): FragmentStateAdapter(fragment, lifecycle) {

    /**
     * Returns true when any current fragment's hash equals itemId; an empty list falls back to the
     * base check.
     */
    override fun containsItem(itemId: Long): Boolean {
        return if(list.isNotEmpty()) {
            var bl = false
            list.forEach {
                if(it.hashCode().toLong() == itemId) {
                    bl = true
                    return@forEach
                }
            }
            bl
        }else{
            super.containsItem(itemId)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A position past the end of the list, or any exception, falls back to the base id for that
     * position.
     */
    override fun getItemId(position: Int): Long {
        return try {
            if(list.size > position) {
                list[position].hashCode().toLong()
            }else{
                super.getItemId(position)
            }
        }catch (e: Exception){
            super.getItemId(position)
        }
    }

    /**
     * Hands back the stored instance instead of creating a new fragment.
     */
    override fun createFragment(position: Int): BaseYourVideoFragment {
        return list[position]
    }
}
