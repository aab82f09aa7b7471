/*
 * Dials the driver of the order shown in OrderOngoingCarFragment when the call view is clicked.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

internal class CallDriverClick(
  private val fragment: OrderOngoingCarFragment,
  private val activity: BaseActivity
) {
  fun callDriver(view: View) {

    // Equal ids read the fragment's own noHp; otherwise the number comes from customeDriverInfo.
    val phoneDriver = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.noHp
    } else {
      fragment.customeDriverInfo.no_hp
    }

    UIExtensions.dialPhoneNumber(
      phoneDriver,
      activity,
      fragment.apiHelper
    )
  }
}
