/*
 * Draws a count label on the home screen's notification icon through getCountLabel, using the p_50
 * and white color resources.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.getCountLabel

class NotifCountUpdater(
    private val activity: BaseActivity,
    private val fragment: HomeFragment
) : (Int) -> Unit {
    /**
     * Has the same effect as updateNotifCount, so the updater can serve as an (Int) -> Unit count
     * callback.
     */
    override fun invoke(p1: Int) {
        getCountLabel(activity, R.color.p_50, R.color.white, fragment.binding.ivNotifMain, p1)
    }

    fun updateNotifCount(count: Int) {
        getCountLabel(activity,
            R.color.p_50,
            R.color.white,
            fragment.binding.ivNotifMain,
            count
        )
    }
}
