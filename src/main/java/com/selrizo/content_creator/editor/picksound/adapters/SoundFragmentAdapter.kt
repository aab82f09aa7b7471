/*
 * Feeds a ViewPager2 inside an activity from a caller-supplied list of SoundListFragment,
 * returning those same instances. Each page's id is its fragment's hashCode, and containsItem
 * tests ids against the same hashes, so an id only counts as present while its fragment is still
 * in the list.
 */
package com.selrizo.content_creator.editor.picksound.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.content_creator.editor.picksound.fragments.SoundListFragment

class SoundFragmentAdapter(oriList: ArrayList<SoundListFragment>, activity: FragmentActivity) :
    FragmentStateAdapter(activity){

    /**
     * Held by reference, so edits made by the caller or through getOriList reach the adapter.
     */
    private val fragments = oriList

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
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

    override fun containsItem(itemId: Long): Boolean {
        return if (fragments.isNotEmpty()){
            fragments.any {
                it.hashCode().toLong() == itemId
            }
        } else {
            super.containsItem(itemId)
        }
    }

    fun getOriList(): ArrayList<SoundListFragment> {
        return this@SoundFragmentAdapter.fragments
    }
}
