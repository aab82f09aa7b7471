/*
 * Click listener whose invoke and handleClick both open app settings through the fragment.
 */
package com.lorneto.courier.ui.location

import android.view.View

class ViewClickAction(val fragment: LocationChangeFragment) : (View) -> Unit {
  override fun invoke(v: View) {
    fragment.openAppSettings()
  }

  public fun handleClick(v: View) {
    this.fragment.openAppSettings()
  }
}
