/*
 * Holds the checkout screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. The two writers store all five values, and the two
 * readers read them back, falling back to defaults for absent keys. A key renamed in a writer but
 * not in the matching reader yields the default without any error.
 */
package com.lorneto.food.ui.checkout

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.selrizo.lorneto.core.data.response.lorneto.DataPesanan

import java.io.Serializable

/**
 * The constructor defaults match what the readers produce for missing keys: a null order, a null
 * id array, false, and empty strings.
 */
data class CheckoutDetailFragmentArgs(
  val dataPesanan: DataPesanan? = null,
  val idNft: IntArray? = null,
  val changeLocation: Boolean = false,
  val detailFrom: String? = "",
  val detailLocation: String? = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Picks the put method from DataPesanan's runtime interfaces; if it implements neither
    // Parcelable nor Serializable, the order key is not written, and the readers then return null.
    if (Parcelable::class.java.isAssignableFrom(DataPesanan::class.java)) {
      result.putParcelable("data_pesanan", this.dataPesanan as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataPesanan::class.java)) {
      result.putSerializable("data_pesanan", this.dataPesanan as Serializable?)
    }
    result.putIntArray("idNft", this.idNft)
    result.putBoolean("change_location", this.changeLocation)
    // A null detail string is stored as a null value under its key, so reading it back gives null
    // rather than the empty default.
    result.putString("detail_from", this.detailFrom)
    result.putString("detail_location", this.detailLocation)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DataPesanan::class.java)) {
      // Mirrors toBundle key for key, so a handle built here can be read by fromSavedStateHandle.
      result.set("data_pesanan", this.dataPesanan as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DataPesanan::class.java)) {
      result.set("data_pesanan", this.dataPesanan as Serializable?)
    }
    result.set("idNft", this.idNft)
    result.set("change_location", this.changeLocation)
    result.set("detail_from", this.detailFrom)
    result.set("detail_location", this.detailLocation)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): CheckoutDetailFragmentArgs {
      // Sets the class loader so the order object can be unmarshalled with this module's classes.
      bundle.setClassLoader(CheckoutDetailFragmentArgs::class.java.getClassLoader())
      val __dataPesanan : DataPesanan?
      if (bundle.containsKey("data_pesanan")) {
        if (Parcelable::class.java.isAssignableFrom(DataPesanan::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPesanan::class.java)) {
          // The untyped get result is cast to DataPesanan, so a value of another type stored under
          // this key throws ClassCastException here.
          __dataPesanan = bundle.get("data_pesanan") as DataPesanan?
        } else {
          throw UnsupportedOperationException(DataPesanan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dataPesanan = null
      }
      val __idNft : IntArray?
      if (bundle.containsKey("idNft")) {
        __idNft = bundle.getIntArray("idNft")
      } else {
        __idNft = null
      }
      val __changeLocation : Boolean
      if (bundle.containsKey("change_location")) {
        // getBoolean only runs when the key exists; a missing key takes the else branch and gives
        // false.
        __changeLocation = bundle.getBoolean("change_location")
      } else {
        __changeLocation = false
      }
      val __detailFrom : String?
      if (bundle.containsKey("detail_from")) {
        // Example: a bundle without detail_from gives "", but one holding detail_from as null
        // gives null.
        __detailFrom = bundle.getString("detail_from")
      } else {
        __detailFrom = ""
      }
      val __detailLocation : String?
      if (bundle.containsKey("detail_location")) {
        __detailLocation = bundle.getString("detail_location")
      } else {
        __detailLocation = ""
      }
      return CheckoutDetailFragmentArgs(__dataPesanan, __idNft, __changeLocation, __detailFrom,
          __detailLocation)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutDetailFragmentArgs
        {
      val __dataPesanan : DataPesanan?
      if (savedStateHandle.contains("data_pesanan")) {
        if (Parcelable::class.java.isAssignableFrom(DataPesanan::class.java) ||
            Serializable::class.java.isAssignableFrom(DataPesanan::class.java)) {
          // The type check repeats the fromBundle rule, so both readers reject the same
          // unsupported order class.
          __dataPesanan = savedStateHandle.get<DataPesanan?>("data_pesanan")
        } else {
          throw UnsupportedOperationException(DataPesanan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dataPesanan = null
      }
      val __idNft : IntArray?
      if (savedStateHandle.contains("idNft")) {
        __idNft = savedStateHandle.get<IntArray?>("idNft")
      } else {
        __idNft = null
      }
      val __changeLocation : Boolean?
      if (savedStateHandle.contains("change_location")) {
        // The handle may hold an explicit null under this key, which the Boolean argument cannot
        // take, so that case is rejected below.
        __changeLocation = savedStateHandle["change_location"]
        if (__changeLocation == null) {
          throw IllegalArgumentException("Argument \"change_location\" of type boolean does not support null values")
        }
      } else {
        __changeLocation = false
      }
      val __detailFrom : String?
      if (savedStateHandle.contains("detail_from")) {
        __detailFrom = savedStateHandle.get<String?>("detail_from")
      } else {
        __detailFrom = ""
      }
      val __detailLocation : String?
      if (savedStateHandle.contains("detail_location")) {
        __detailLocation = savedStateHandle.get<String?>("detail_location")
      } else {
        __detailLocation = ""
      }
      return CheckoutDetailFragmentArgs(__dataPesanan, __idNft, __changeLocation, __detailFrom,
          __detailLocation)
    }
  }
}
