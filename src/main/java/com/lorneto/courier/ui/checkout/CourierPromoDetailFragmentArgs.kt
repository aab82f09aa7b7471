/*
 * Holds an integer id and a nullable promoJson string for the promo detail screen, converting them
 * to and from a Bundle or a SavedStateHandle under fixed keys. A missing key yields 0 for idOngkir
 * and an empty string for promoJson, matching the constructor defaults, so a round trip through
 * either container returns an equal object.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CourierPromoDetailFragmentArgs(
  val idOngkir: Int = 0,
  val promoJson: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("idOngkir", this.idOngkir)
    result.putString("promoJson", this.promoJson)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("idOngkir", this.idOngkir)
    result.set("promoJson", this.promoJson)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourierPromoDetailFragmentArgs {
      bundle.classLoader = CourierPromoDetailFragmentArgs::class.java.classLoader
      val _arg_idOngkir : Int
      if (bundle.containsKey("idOngkir")) {
        // getInt runs only when the key exists, so an absent id comes from the explicit 0 below
        // rather than from getInt's own fallback.
        _arg_idOngkir = bundle.getInt("idOngkir")
      } else {
        _arg_idOngkir = 0
      }
      val _arg_promoJson : String?
      if (bundle.containsKey("promoJson")) {
        _arg_promoJson = bundle.getString("promoJson")
      } else {
        _arg_promoJson = ""
      }
      return CourierPromoDetailFragmentArgs(_arg_idOngkir, _arg_promoJson)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CourierPromoDetailFragmentArgs {
      // This is nullable because a lookup in the handle can return null. The check below narrows
      // it to Int before the constructor call.
      val _arg_idOngkir : Int?
      if (savedStateHandle.contains("idOngkir")) {
        _arg_idOngkir = savedStateHandle["idOngkir"]
        // Unlike the Bundle path, where getInt never returns null, a key present with a null value
        // throws IllegalArgumentException here instead of becoming 0.
        if (_arg_idOngkir == null) {
          throw IllegalArgumentException("Argument \"idOngkir\" of type integer does not support null values")
        }
      } else {
        _arg_idOngkir = 0
      }
      val _arg_promoJson : String?
      if (savedStateHandle.contains("promoJson")) {
        // A stored null is kept as null, since promoJson is nullable.
        _arg_promoJson = savedStateHandle["promoJson"]
      } else {
        _arg_promoJson = ""
      }
      return CourierPromoDetailFragmentArgs(_arg_idOngkir, _arg_promoJson)
    }
  }
}
