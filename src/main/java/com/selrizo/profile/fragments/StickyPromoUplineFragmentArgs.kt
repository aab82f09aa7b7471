/*
 * Carries one required promo code string, kodePromo, into a navigation destination, and writes it
 * to or reads it from a Bundle or a SavedStateHandle under the same key. Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so any instance they return has
 * a non-null code.
 */
package com.selrizo.profile.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StickyPromoUplineFragmentArgs(
  val kodePromo: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("kodePromo", this.kodePromo)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("kodePromo", this.kodePromo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StickyPromoUplineFragmentArgs {
      // The bundle is pointed at this class's loader before any value is read from it.
      bundle.setClassLoader(StickyPromoUplineFragmentArgs::class.java.classLoader)
      val __kodePromo : String?
      if (bundle.containsKey("kodePromo")) {
        __kodePromo = bundle.getString("kodePromo")
        // A key that is present but mapped to null fails separately from an absent key, so neither
        // case falls back to a default code.
        if (__kodePromo == null) {
          throw IllegalArgumentException("Argument \"kodePromo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kodePromo\" is missing and does not have an android:defaultValue")
      }
      return StickyPromoUplineFragmentArgs(__kodePromo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StickyPromoUplineFragmentArgs {
      val __kodePromo : String?
      if (savedStateHandle.contains("kodePromo")) {
        // The value is read as a nullable String, so the null check below is what enforces the
        // non-null rule for this source too.
        __kodePromo = savedStateHandle["kodePromo"]
        if (__kodePromo == null) {
          throw IllegalArgumentException("Argument \"kodePromo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kodePromo\" is missing and does not have an android:defaultValue")
      }
      return StickyPromoUplineFragmentArgs(__kodePromo)
    }
  }
}
