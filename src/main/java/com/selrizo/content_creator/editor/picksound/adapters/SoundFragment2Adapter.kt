/*
 * Feeds a ViewPager2 inside a Fragment from a caller-supplied list, returning those same fragment
 * instances instead of building new ones. Page ids are each fragment's hashCode, and containsItem
 * checks the same values, so both must agree for FragmentStateAdapter to keep or remove pages
 * correctly.
 */
package com.selrizo.content_creator.editor.picksound.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SoundFragment2Adapter(oriList: ArrayList<Fragment>, fragment: Fragment) :
    FragmentStateAdapter(fragment){

    /**
     * Held by reference, so edits made by the caller or through getOriList reach the adapter.
     */
    private val fragments = oriList

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (fragments.isNotEmpty()){
            fragments.any {
                it.hashCode().toLong() == itemId
            }
        } else {
            super.containsItem(itemId)
        }
    }

    override fun getItemId(position: Int): Long {
        return try {
            if (fragments.size > position) {
                fragments[position].hashCode().toLong()
            } else {
                super.getItemId(position)
            }
        } catch (e: Exception) {
            super.getItemId(position)
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getOriList(): ArrayList<Fragment> {
        return this@SoundFragment2Adapter.fragments
    }
}
