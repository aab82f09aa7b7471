/*
 * Supplies the three notification tabs to a ViewPager2, building every fragment instance once when
 * the adapter is constructed and identifying each tab by the fragment's hash code.
 */
package com.selrizo.lorneto.ui.notifchat

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.ui.viewmodel.NotificationViewModel

class NotificationFragmentStateAdapter(
  val notifViewModel: NotificationViewModel,
  fragment: Fragment
) : FragmentStateAdapter(
    fragment
) {

  /**
   * Each tab gets the shared view model and an ARG_OBJECT equal to its position plus one: position
   * 0 gets 1 and position 2 gets 3. createFragment returns these same eager instances as they are.
   */
  val list: ArrayList<BaseFragment> = arrayListOf(
      ChatFragment(notifViewModel).apply {
        arguments = Bundle().apply {
          putInt("ARG_OBJECT", 1)
        }
      },
      NotificationSocialFragment(notifViewModel).apply {
        arguments = Bundle().apply {
          putInt("ARG_OBJECT", 2)
        }
      },
      NotificationUmumFragment(notifViewModel).apply {
        arguments = Bundle().apply {
          putInt("ARG_OBJECT", 3)
        }
      }
  )

  /**
   * Fixed at construction, so later changes to list do not change the reported count.
   */
  private val itemCount = list.size

  override fun containsItem(itemId: Long): Boolean {
    return if (list.isNotEmpty()) list.any { it.hashCode().toLong() == itemId } else super.containsItem(
        itemId
    )
  }

  override fun createFragment(position: Int): Fragment {
    return list[position]
  }

  /**
   * A fragment's hash code serves as its item id. An out-of-range position or an exception falls
   * back to the base adapter's id.
   */
  override fun getItemId(position: Int): Long {
    return try {
      if (list.size > position) list[position].hashCode()
          .toLong() else super.getItemId(position)
    } catch (e: Exception) {
      super.getItemId(position)
    }
  }

  override fun getItemCount(): Int = itemCount

}
