/*
 * Shares the order's live tracking link through Utility.send_general, or shows a snackbar when no
 * link exists.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

internal class ShareTrackingClick(
  private val fragment: OrderOngoingCarFragment,
  private val activity: BaseActivity
) {
  fun shareLiveTracking(view: View) {
    // An empty link_tracking_order means tracking is not ready yet. Otherwise the link is inserted
    // into the share_live_tracking_ride_car text.
    if (fragment.summaryOrder.link_tracking_order.isNotEmpty()) {
      Utility.send_general(
        activity,
        fragment.getString(
          R.string.share_live_tracking_ride_car,
          fragment.summaryOrder.link_tracking_order
        ),
        "",
        ""
      )
    } else {
      UIExtensions.showSnackBar(activity, "live tracking belum tersedia")
    }
  }
}
