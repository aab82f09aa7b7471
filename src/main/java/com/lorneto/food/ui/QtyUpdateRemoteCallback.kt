package com.lorneto.food.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Remote callback for cart quantity updates; navigates back on failure
 */
internal class QtyUpdateRemoteCallback(private val fragment: CartFragment) : RemoteCallback<String> {
  
  override fun do_callback(id: Int, t: String) {
  }

  /**
   * Any failed quantity update leaves the cart screen; id and message are ignored.
   */
  override fun failed_callback(id: Int, t: String) {
    fragment.onBack()
  }
}
