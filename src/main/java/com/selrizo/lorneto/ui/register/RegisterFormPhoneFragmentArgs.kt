/*
 * Carries one string argument, userPhone, between navigation and RegisterFormPhoneFragment, using
 * either a Bundle or a SavedStateHandle. A missing key falls back to an empty string, while a key
 * present with a null value is rejected with an exception.
 */
package com.selrizo.lorneto.ui.register

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RegisterFormPhoneFragmentArgs(
  val userPhone: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userPhone", this.userPhone)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userPhone", this.userPhone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterFormPhoneFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = RegisterFormPhoneFragmentArgs::class.java.classLoader
      val __userPhone : String
      if (bundle.containsKey("userPhone")) {
        __userPhone = bundle.getString("userPhone") ?:
            throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value.")
      } else {
        // An absent key is not an error, so the empty default from the constructor is used.
        __userPhone = ""
      }
      return RegisterFormPhoneFragmentArgs(__userPhone)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterFormPhoneFragmentArgs {
      val __userPhone : String?
      if (savedStateHandle.contains("userPhone")) {
        __userPhone = savedStateHandle["userPhone"]
        // The key exists but holds null, which breaks the non-null userPhone property, so
        // construction is refused.
        if (__userPhone == null) {
          throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value")
        }
      } else {
        __userPhone = ""
      }
      return RegisterFormPhoneFragmentArgs(__userPhone)
    }
  }
}
