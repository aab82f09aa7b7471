/*
 * On click, shares the order's live-tracking link through Utility.send_general, with the link
 * formatted into the share_live_tracking_courier string. When the summary has no link, a snackbar
 * message is shown instead.
 */
package com.selrizo.lorneto.ui.order

import android.view.View

import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class ShareLiveTrackingClick(
    private val fragment: OrderOngoingCourierFragment,
    private val activity: BaseActivity
) : (View) -> Unit{
    override fun invoke(view: View) {
        shareLiveTracking(view)
    }

    private fun shareLiveTracking(view: View){
        // An empty link_tracking_order is the only case in which sharing is skipped.
        if (fragment.summary.link_tracking_order.isNotEmpty()) {
            Utility.send_general(
                activity,
                fragment.getString(R.string.share_live_tracking_courier, fragment.summary.link_tracking_order),
                "",
                ""
            )
        } else with(UIExtensions) { UIExtensions.showSnackBar(activity, "live tracking belum tersedia") }
    }


}
