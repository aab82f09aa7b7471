/*
 * Feeds a ViewPager2 from a list of chart fragments held outside the adapter and returns the
 * list's own instances. Each fragment's hash code is its item id, and containsItem checks for the
 * same id, so the pager can match fragments after the list changes.
 */
package com.selrizo.profile.analytics.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.profile.analytics.fragments.BaseChartFragment

class AnalyticsFragmentAdapter(activity: FragmentActivity,val list:ArrayList<BaseChartFragment>) : FragmentStateAdapter(activity) {
    override fun containsItem(itemId: Long): Boolean {
        return if(list.isNotEmpty()){
            list.any {
                it.hashCode().toLong() == itemId
            }
        }else{
            super.containsItem(itemId)
        }
    }


    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long {
        return try {
            // Positions past the end of the list fall back to the default id instead of throwing.
            if(list.size > position)
                list[position].hashCode().toLong()
            else
                super.getItemId(position)
        }catch (exe:Exception){
            super.getItemId(position)
        }
    }
}
