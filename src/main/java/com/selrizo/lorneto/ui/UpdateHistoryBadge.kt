/*
 * Styles the history tab badge on the bottom navigation and shows it for a positive count,
 * otherwise hides and removes it, then logs the count.
 */
package com.selrizo.lorneto.ui

import androidx.core.content.ContextCompat
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.google.android.material.badge.BadgeDrawable

class UpdateHistoryBadge(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        updateBadge(count)
    }

    private fun updateBadge(count: Int) {
        // getOrCreateBadge creates the badge if it was removed earlier, so the styling below is
        // applied again on every call.
        val badge = activity.navView.getOrCreateBadge(R.id.mobile_nav_history)
        badge.backgroundColor = ContextCompat.getColor(activity, R.color.p_0)
        badge.badgeGravity = BadgeDrawable.TOP_END
        badge.horizontalOffset= activity.resources.getDimensionPixelOffset(R.dimen._3sdp)
        badge.verticalOffset= activity.resources.getDimensionPixelOffset(R.dimen._3sdp)

        if (count > 0) {
            badge.isVisible = true
        } else {
            badge.isVisible = false
            activity.navView.removeBadge(R.id.mobile_nav_history)
        }
        activity.logError("ACTI COUNT $count")
    }
}
