/*
 * Adds a fragment to a container in an activity in one committed transaction, tagged with its
 * simple class name so it can be found again by that tag.
 */
package com.garralor.imageeditengine.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentUtil {
    fun addFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, fragment, fragment.javaClass.simpleName)
            .commit()
    }
}
