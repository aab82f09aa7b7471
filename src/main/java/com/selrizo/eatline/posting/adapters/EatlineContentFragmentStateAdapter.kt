package com.selrizo.eatline.posting.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.eatline.posting.fragments.EatlineImageFragment
import com.selrizo.eatline_core.models.BaseCarouselFood

class EatlineContentFragmentStateAdapter(
    fragment: Fragment,
    val list: List<BaseCarouselFood>,
    val newFragment: (BaseCarouselFood) -> EatlineImageFragment
) : FragmentStateAdapter(fragment) {

    /**
     * Each call builds a new fragment for the item, so a page shown again gets a fresh fragment
     * object.
     */
    override fun createFragment(position: Int): Fragment {
        return newFragment(list[position])
    }
    override fun getItemCount(): Int {
        return list.size
    }
}
