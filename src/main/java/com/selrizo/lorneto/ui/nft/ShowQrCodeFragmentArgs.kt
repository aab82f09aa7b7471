/*
 * Carries one string argument, url_qrcode, into this screen and converts it to and from a Bundle
 * or a SavedStateHandle under that same key. When reading, a missing key gives the empty-string
 * default. A key that is present but holds null is rejected.
 */
package com.selrizo.lorneto.ui.nft

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShowQrCodeFragmentArgs(
  val urlQrcode: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url_qrcode", this.urlQrcode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url_qrcode", this.urlQrcode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShowQrCodeFragmentArgs {
      // The bundle uses this class's class loader when it unparcels values during the reads below.
      bundle.classLoader = ShowQrCodeFragmentArgs::class.java.classLoader
      val __urlQrcode : String?
      if (bundle.containsKey("url_qrcode")) {
        __urlQrcode = bundle.getString("url_qrcode")
        // Example: a bundle filled with putString("url_qrcode", null) throws here, while an empty
        // bundle yields urlQrcode "".
        if (__urlQrcode == null) {
          throw IllegalArgumentException("Argument \"url_qrcode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __urlQrcode = ""
      }
      return ShowQrCodeFragmentArgs(__urlQrcode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowQrCodeFragmentArgs {
      val __urlQrcode : String?
      if (savedStateHandle.contains("url_qrcode")) {
        // The contains check above separates a missing key, which falls back to "", from a stored
        // null, which throws.
        __urlQrcode = savedStateHandle["url_qrcode"]
        if (__urlQrcode == null) {
          throw IllegalArgumentException("Argument \"url_qrcode\" is marked as non-null but was passed a null value")
        }
      } else {
        __urlQrcode = ""
      }
      return ShowQrCodeFragmentArgs(__urlQrcode)
    }
  }
}
