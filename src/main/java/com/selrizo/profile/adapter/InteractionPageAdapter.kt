/*
 * Serves a fixed list of InteractionFragment instances to a ViewPager2 and uses each fragment's
 * hashCode as its item id. getItemId and containsItem must agree, because the ids handed out here
 * are the ones containsItem later checks when saved fragments are kept or dropped.
 */
package com.selrizo.profile.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.profile.fragments.account.InteractionFragment

class InteractionPageAdapter(
    activity: AppCompatActivity,
    val pageList: ArrayList<InteractionFragment>
): FragmentStateAdapter(activity) {

    override fun containsItem(itemId: Long): Boolean {
        return if (pageList.isEmpty()) {
            super.containsItem(itemId)
        }else{
            pageList.any { f -> f.hashCode().toLong() == itemId }
        }

    }

    override fun getItemCount(): Int {
        return pageList.size
    }

    override fun createFragment(position: Int): Fragment {
        return pageList[position]
    }

    override fun getItemId(position: Int): Long {
        return try {
            // A position past the end of the list falls back to the default id.
            if (pageList.size > position){
                pageList[position].hashCode().toLong()
            }else{
                super.getItemId(position)
            }
        } catch (e: Exception) {
            super.getItemId(position)
        }
    }
}
