package com.selrizo.eatline.posting.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.eatline.posting.fragments.EatlineImageFragment

class EatlineContentFragmentStateAdapter(
    fragment: Fragment,
    val list:ArrayList<EatlineImageFragment>
) : FragmentStateAdapter(fragment) {

    /**
     * Prebuilt instances are handed back as-is, so one position always gets the same fragment
     * object.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
    override fun getItemCount(): Int {
        return list.size
    }
}
