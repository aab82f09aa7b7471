/*
 * Forwards a picked LatLng unchanged, together with the activity, to the fragment's
 * loadAddressList.
 */
package com.lorneto.history.ui.orderhistory

import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.gms.maps.model.LatLng

class LatLngPickHandler(
  private val fragment: OrderHistoryFragment,
  private val activity: BaseActivity
) : (LatLng) -> Unit {
  override fun invoke(p1: LatLng) {
    fragment.loadAddressList(
      act = activity,
      latLon = p1
    )
  }
}
