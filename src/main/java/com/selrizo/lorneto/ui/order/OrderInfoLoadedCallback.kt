/*
 * When order info has loaded, asks the fragment to refresh its expired-order view.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

internal class OrderInfoLoadedCallback(
  private val fragment: OrderOngoingCarFragment,
  private val activity: BaseActivity
) {
  fun onOrderInfoLoaded(response: InfoOrderMultirestoResponse) {
    // Inside apply, orderStatus resolves to the fragment's own field, while the activity is this
    // callback's.
    fragment.apply {
      fragment.visibleOrderExpired(
        this@OrderInfoLoadedCallback.activity,
        orderStatus,
        true
      )
    }
  }
}
