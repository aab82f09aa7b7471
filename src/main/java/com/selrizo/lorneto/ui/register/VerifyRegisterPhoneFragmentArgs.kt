/*
 * Moves the single userPhone argument between a typed data class and either a Bundle or a
 * SavedStateHandle. All four conversions use the same key "userPhone", so that string must match
 * in each of them. When the key is missing, userPhone is read back as "". When the key is present
 * but holds null, IllegalArgumentException is thrown.
 */
package com.selrizo.lorneto.ui.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VerifyRegisterPhoneFragmentArgs(
  val userPhone: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userPhone", this.userPhone)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userPhone", this.userPhone)
    return result
  }

  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyRegisterPhoneFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(VerifyRegisterPhoneFragmentArgs::class.java.classLoader)
      val __userPhone : String?
      if (bundle.containsKey("userPhone")) {
        __userPhone = bundle.getString("userPhone")
        // Example: a Bundle built with putString("userPhone", null) reaches this throw, while an
        // empty Bundle takes the else branch and gives "".
        if (__userPhone == null) {
          throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value.")
        }
      } else {
        __userPhone = ""
      }
      return VerifyRegisterPhoneFragmentArgs(__userPhone)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyRegisterPhoneFragmentArgs {
      val __userPhone : String?
      if (savedStateHandle.contains("userPhone")) {
        __userPhone = savedStateHandle["userPhone"]
        if (__userPhone == null) {
          throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value")
        }
      } else {
        __userPhone = ""
      }
      return VerifyRegisterPhoneFragmentArgs(__userPhone)
    }
  }
}
