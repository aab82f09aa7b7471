/*
 * Supplies ViewPager2 with one page for each fragment in list, using each fragment's hashCode as
 * its item id so that getItemId and containsItem agree on which pages still exist.
 */
package com.selrizo.profile.fragments.social

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SocialFragmentStateAdapter(
  fragment: Fragment,
  val list: ArrayList<SocialTabFragment>
) : FragmentStateAdapter(fragment) {
  override fun containsItem(itemId: Long): Boolean {
    if (list.isEmpty()) {
      return super.containsItem(itemId)
    } else {
      // An id counts as present only if it matches the hashCode of a fragment still in list, so
      // ids of removed tabs report false.
      return list.any {
        it.hashCode().toLong() == itemId
      }
    }
  }

  override fun createFragment(position: Int): Fragment {
    // Returns the instance held in list rather than creating a new fragment.
    return list[position]
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun getItemId(position: Int): Long {
    try {
      // Positions past the end of the list, and any exception during the lookup, fall back to the
      // base adapter's id.
      return if (list.size > position) {
        list[position].hashCode().toLong()
      } else {
        super.getItemId(position)
      }
    } catch (e: Exception) {
      return super.getItemId(position)
    }
  }
}
