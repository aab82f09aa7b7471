package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class ShareTrackingClick(
    private val fragment: OrderOngoingRideFragment,
    private val activity: BaseActivity,
) : (View) -> Unit {
    override fun invoke(view: View) = shareLiveTracking(view)

    fun shareLiveTracking(v: View) {
        // An empty link means tracking is not available yet, so a snackbar replaces the share.
        if (fragment.summaryOrder.link_tracking_order.length > 0) {
            val msg = fragment.getString(
                R.string.share_live_tracking_ride_car,
                fragment.summaryOrder.link_tracking_order
            )
            // The tracking link is placed inside the share_live_tracking_ride_car text before it
            // is sent.
            Utility.send_general(activity, msg, "", "")
        } else {
            with(UIExtensions) {
                activity.showSnackBar("live tracking belum tersedia")
            }
        }
    }
}
