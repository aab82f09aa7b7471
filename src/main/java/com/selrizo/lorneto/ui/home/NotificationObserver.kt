/*
 * Reacts to a nullable notification flag: when it is true, it refreshes the unread count badge,
 * notifies the fragment, and then sets the flag back to false.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.getCountLabel

class NotificationObserver(private val activity: BaseActivity, private val fragment: HomeFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        onNotifStatusChanged(p1)
    }

    fun onNotifStatusChanged(notificationIn: Boolean?) {
        if (notificationIn!!) {
            // The count request starts on the UI thread, and its result draws a label on
            // ivNotifMain using p_50 and white colors.
            activity.runOnUiThread {
                fetchNotificationCount(fragment, activity)
            }
            fragment.postNotificationIn()
        }

        // Posting false after handling means the next emission of this flag does not repeat the
        // refresh.
        if (notificationIn) fragment.getNotificationInViewModel().notificationIn.postValue(false)
    }

    private fun fetchNotificationCount(fragment: HomeFragment, act: BaseActivity) {
        fragment.apiHelper.getCountNotification(act) { cnt ->
            val lbl = fragment.binding.ivNotifMain
            getCountLabel(act, R.color.p_50, R.color.white, lbl, cnt)
        }
    }
}
