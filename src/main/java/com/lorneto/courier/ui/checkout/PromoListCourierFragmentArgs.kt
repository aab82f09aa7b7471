/*
 * Holds the promo list screen's four arguments and converts them to and from a Bundle or a
 * SavedStateHandle. The three Int ids default to 0 when their key is absent. The reading side
 * gives dataPromo no default, so either reader throws IllegalArgumentException when its key is
 * missing. toBundle and fromBundle use the same key names, and so do toSavedStateHandle and
 * fromSavedStateHandle, so each pair round-trips.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromoListCourierFragmentArgs(
  val dataPromo: String?,
  val idOngkir: Int = 0,
  val idPromo: Int = 0,
  val idTransaksi: Int = 0,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("idOngkir", this.idOngkir)
    result.putInt("idPromo", this.idPromo)
    result.putInt("idTransaksi", this.idTransaksi)
    result.putString("dataPromo", this.dataPromo)
    return result
  }

  /**
   * The Ints are stored boxed, and fromSavedStateHandle reads them back as Int?.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("idOngkir", this.idOngkir)
    result.set("idPromo", this.idPromo)
    result.set("idTransaksi", this.idTransaksi)
    result.set("dataPromo", this.dataPromo)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromoListCourierFragmentArgs {
      // The class loader is set before any read, so values are unpacked with this app's classes.
      bundle.setClassLoader(PromoListCourierFragmentArgs::class.java.classLoader)
      val __idOngkir : Int
      // For example, a Bundle holding only dataPromo = "x" yields idOngkir 0, idPromo 0 and
      // idTransaksi 0.
      if (bundle.containsKey("idOngkir")) {
        __idOngkir = bundle.getInt("idOngkir")
      } else {
        __idOngkir = 0
      }
      val __idPromo : Int
      if (bundle.containsKey("idPromo")) {
        __idPromo = bundle.getInt("idPromo")
      } else {
        __idPromo = 0
      }
      val __idTransaksi : Int
      if (bundle.containsKey("idTransaksi")) {
        __idTransaksi = bundle.getInt("idTransaksi")
      } else {
        __idTransaksi = 0
      }
      // Presence is checked with containsKey rather than by value, so a key that holds null is
      // still accepted and gives a null dataPromo.
      if (bundle.containsKey("dataPromo")) {
        val dataPromo : String?
        dataPromo = bundle.getString("dataPromo")
        return PromoListCourierFragmentArgs(dataPromo, __idOngkir, __idPromo, __idTransaksi)
      } else {
        throw IllegalArgumentException("Required argument \"dataPromo\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoListCourierFragmentArgs {
      val __idOngkir : Int?
      if (savedStateHandle.contains("idOngkir")) {
        __idOngkir = savedStateHandle["idOngkir"]
        // A key stored with a null value is rejected for the Int ids, unlike dataPromo, which
        // accepts null.
        if (__idOngkir == null) {
          throw IllegalArgumentException("Argument \"idOngkir\" of type integer does not support null values")
        }
      } else {
        __idOngkir = 0
      }
      val __idPromo : Int?
      if (savedStateHandle.contains("idPromo")) {
        __idPromo = savedStateHandle["idPromo"]
        if (__idPromo == null) {
          throw IllegalArgumentException("Argument \"idPromo\" of type integer does not support null values")
        }
      } else {
        __idPromo = 0
      }
      val __idTransaksi : Int?
      if (savedStateHandle.contains("idTransaksi")) {
        __idTransaksi = savedStateHandle["idTransaksi"]
        if (__idTransaksi == null) {
          throw IllegalArgumentException("Argument \"idTransaksi\" of type integer does not support null values")
        }
      } else {
        __idTransaksi = 0
      }
      if (savedStateHandle.contains("dataPromo")) {
        val dataPromo : String?
        dataPromo = savedStateHandle["dataPromo"]
        return PromoListCourierFragmentArgs(dataPromo, __idOngkir, __idPromo, __idTransaksi)
      } else {
        throw IllegalArgumentException("Required argument \"dataPromo\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
