/*
 * Holds this screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys phone, type and is_wa. The phone value is required, while type
 * and is_wa fall back to 0 when their key is absent.
 */
package com.selrizo.lorneto.ui.otp.speedcash

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OtpScBoardingFragmentArgs(
  val phone: String,
  val type: Int = 0,
  val isWa: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("type", this.type)
    result.putString("phone", this.phone)
    result.putInt("is_wa", this.isWa)
    return result
  }

  /**
   * Writes the same keys as toBundle, so either form can be read back by the matching from method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    result.set("phone", this.phone)
    result.set("is_wa", this.isWa)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtpScBoardingFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.setClassLoader(OtpScBoardingFragmentArgs::class.java.classLoader)
      val __type : Int
      // Example: a bundle holding only phone = "x" produces phone "x", type 0 and isWa 0.
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing phone has no default, so parsing throws here instead of building the args.
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __isWa : Int
      if (bundle.containsKey("is_wa")) {
        __isWa = bundle.getInt("is_wa")
      } else {
        __isWa = 0
      }
      return OtpScBoardingFragmentArgs(__phone, __type, __isWa)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpScBoardingFragmentArgs {
      // Unlike fromBundle, a key that is present with a null value is rejected for the two ints,
      // because the handle can store null while Bundle.getInt returns 0 for it.
      val __type : Int?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
        }
      } else {
        __type = 0
      }
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        __phone = savedStateHandle["phone"]
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __isWa : Int?
      if (savedStateHandle.contains("is_wa")) {
        __isWa = savedStateHandle["is_wa"]
        if (__isWa == null) {
          throw IllegalArgumentException("Argument \"is_wa\" of type integer does not support null values")
        }
      } else {
        __isWa = 0
      }
      return OtpScBoardingFragmentArgs(__phone, __type, __isWa)
    }
  }
}
