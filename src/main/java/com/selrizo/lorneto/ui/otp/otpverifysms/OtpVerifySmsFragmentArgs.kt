/*
 * Holds the single integer "type" argument for the SMS verification screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "type". When that key is absent, both
 * fromBundle and fromSavedStateHandle fall back to 0, which matches the constructor default. A
 * screen opened without arguments therefore sees type 0.
 */
package com.selrizo.lorneto.ui.otp.otpverifysms

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class OtpVerifySmsFragmentArgs(
  public val type: Int = 0,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type", this.type)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OtpVerifySmsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(OtpVerifySmsFragmentArgs::class.java.classLoader)
      val __type : Int
      // A missing key gives the default, so an empty Bundle yields OtpVerifySmsFragmentArgs(0).
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      return OtpVerifySmsFragmentArgs(__type)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OtpVerifySmsFragmentArgs {
      val __type : Int?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        // If the key is present but holds null, it is rejected with IllegalArgumentException
        // instead of being defaulted, so a null "type" is treated differently from a missing one.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
        }
      } else {
        __type = 0
      }
      return OtpVerifySmsFragmentArgs(__type)
    }
  }
}
