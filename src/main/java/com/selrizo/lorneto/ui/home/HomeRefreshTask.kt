/*
 * Timer task that refreshes the home fragment's floating views on the UI thread each time the
 * timer fires.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.base.BaseActivity
import java.util.TimerTask

class HomeRefreshTask(
    private val activity: BaseActivity,
    private val fragment: HomeFragment,
) : TimerTask() {
    override fun run() {
        // A TimerTask runs on the timer's own thread, and views may only be changed on the main
        // thread.
        activity.runOnUiThread { refreshOnUiThread(fragment) }
    }

    companion object {
        fun refreshOnUiThread(homeFragment: HomeFragment) {
            homeFragment.updateFloatingViews()
        }
    }
}
