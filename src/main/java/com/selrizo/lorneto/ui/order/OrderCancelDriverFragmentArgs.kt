/*
 * Carries the ten arguments of the order-cancel screen and converts them between a typed object,
 * an Android Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write every field
 * under a fixed string key. fromBundle and fromSavedStateHandle read the same keys back, and fall
 * back to the constructor defaults when a key is absent. A round trip through either container
 * therefore yields an equal object. All four methods share those key strings, so renaming a key
 * means changing it in each of them.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field has a default (0 for ints, an empty string for strings), so an instance can be built
 * with no arguments. nominalOrder and jenisPembayaran may also be null, but orderStatus may not.
 */
data class OrderCancelDriverFragmentArgs(
  val idJenisLayanan: Int = 0,
  val idJenisPembayaran: Int = 0,
  val orderId: Int = 0,
  val merchantId: Int = 0,
  val status: Int = 0,
  val nominalOrder: String? = "",
  val jenisPembayaran: String? = "",
  val orderStatus: String = "",
  val isToko: Int = 0,
  val idJenisPembayaranRefund: Int = 0
) : NavArgs {
  /**
   * Writes all ten fields. The nullable strings are stored even when they are null, so the key is
   * present and fromBundle later returns null for it rather than the empty-string default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id_jenis_layanan", this.idJenisLayanan)
    result.putInt("id_jenis_pembayaran", this.idJenisPembayaran)
    result.putInt("order_id", this.orderId)
    result.putInt("merchant_id", this.merchantId)
    result.putInt("status", this.status)
    result.putString("nominal_order", this.nominalOrder)
    result.putString("jenis_pembayaran", this.jenisPembayaran)
    result.putString("orderStatus", this.orderStatus)
    result.putInt("isToko", this.isToko)
    result.putInt("id_jenis_pembayaran_refund", this.idJenisPembayaranRefund)
    return result
  }

  /**
   * Mirrors toBundle with the same keys, so either container can rebuild the same arguments.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id_jenis_layanan", this.idJenisLayanan)
    result.set("id_jenis_pembayaran", this.idJenisPembayaran)
    result.set("order_id", this.orderId)
    result.set("merchant_id", this.merchantId)
    result.set("status", this.status)
    result.set("nominal_order", this.nominalOrder)
    result.set("jenis_pembayaran", this.jenisPembayaran)
    result.set("orderStatus", this.orderStatus)
    result.set("isToko", this.isToko)
    result.set("id_jenis_pembayaran_refund", this.idJenisPembayaranRefund)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderCancelDriverFragmentArgs {
      // Sets the class loader before any read so the Bundle unparcels its contents with this app's
      // classes. It has to come before the first containsKey call, because that call already reads
      // the contents.
      bundle.classLoader = OrderCancelDriverFragmentArgs::class.java.classLoader
      val __idJenisLayanan : Int
      // containsKey decides the fallback: a missing key gives the field default 0. getInt itself
      // also returns 0 if the key holds a value that is not an int.
      if (bundle.containsKey("id_jenis_layanan")) {
        __idJenisLayanan = bundle.getInt("id_jenis_layanan")
      } else {
        __idJenisLayanan = 0
      }
      val __idJenisPembayaran : Int
      if (bundle.containsKey("id_jenis_pembayaran")) {
        __idJenisPembayaran = bundle.getInt("id_jenis_pembayaran")
      } else {
        __idJenisPembayaran = 0
      }
      val __orderId : Int
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getInt("order_id")
      } else {
        __orderId = 0
      }
      val __merchantId : Int
      if (bundle.containsKey("merchant_id")) {
        __merchantId = bundle.getInt("merchant_id")
      } else {
        __merchantId = 0
      }
      val __status : Int
      if (bundle.containsKey("status")) {
        __status = bundle.getInt("status")
      } else {
        __status = 0
      }
      val __nominalOrder : String?
      if (bundle.containsKey("nominal_order")) {
        // There is no null check here. A key that is present with a null value gives null, while
        // an absent key gives an empty string. For example, toBundle with nominalOrder = null
        // reads back as null, not as "".
        __nominalOrder = bundle.getString("nominal_order")
      } else {
        __nominalOrder = ""
      }
      val __jenisPembayaran : String?
      if (bundle.containsKey("jenis_pembayaran")) {
        __jenisPembayaran = bundle.getString("jenis_pembayaran")
      } else {
        __jenisPembayaran = ""
      }
      val __orderStatus : String?
      if (bundle.containsKey("orderStatus")) {
        __orderStatus = bundle.getString("orderStatus")
        // orderStatus is non-null in the class, so a present but null value is rejected with
        // IllegalArgumentException instead of being replaced by the default.
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        __orderStatus = ""
      }
      val __isToko : Int
      if (bundle.containsKey("isToko")) {
        __isToko = bundle.getInt("isToko")
      } else {
        __isToko = 0
      }
      val __idJenisPembayaranRefund : Int
      if (bundle.containsKey("id_jenis_pembayaran_refund")) {
        __idJenisPembayaranRefund = bundle.getInt("id_jenis_pembayaran_refund")
      } else {
        __idJenisPembayaranRefund = 0
      }
      // Arguments are passed by position in constructor order, so reordering the class parameters
      // means reordering this call and the matching one in fromSavedStateHandle.
      return OrderCancelDriverFragmentArgs(__idJenisLayanan, __idJenisPembayaran, __orderId, __merchantId, __status, __nominalOrder, __jenisPembayaran, __orderStatus, __isToko, __idJenisPembayaranRefund)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderCancelDriverFragmentArgs {
      // The handle stores boxed values, so each int is read as Int?. A key that is present with
      // null throws, and a missing key falls back to 0.
      val __idJenisLayanan : Int?
      if (savedStateHandle.contains("id_jenis_layanan")) {
        __idJenisLayanan = savedStateHandle["id_jenis_layanan"]
        if (__idJenisLayanan == null) {
          throw IllegalArgumentException("Argument \"id_jenis_layanan\" of type integer does not support null values")
        }
      } else {
        __idJenisLayanan = 0
      }
      val __idJenisPembayaran : Int?
      if (savedStateHandle.contains("id_jenis_pembayaran")) {
        __idJenisPembayaran = savedStateHandle["id_jenis_pembayaran"]
        if (__idJenisPembayaran == null) {
          throw IllegalArgumentException("Argument \"id_jenis_pembayaran\" of type integer does not support null values")
        }
      } else {
        __idJenisPembayaran = 0
      }
      val __orderId : Int?
      if (savedStateHandle.contains("order_id")) {
        __orderId = savedStateHandle["order_id"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" of type integer does not support null values")
        }
      } else {
        __orderId = 0
      }
      val __merchantId : Int?
      if (savedStateHandle.contains("merchant_id")) {
        __merchantId = savedStateHandle["merchant_id"]
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchant_id\" of type integer does not support null values")
        }
      } else {
        __merchantId = 0
      }
      val __status : Int?
      if (savedStateHandle.contains("status")) {
        __status = savedStateHandle["status"]
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" of type integer does not support null values")
        }
      } else {
        __status = 0
      }
      val __nominalOrder : String?
      if (savedStateHandle.contains("nominal_order")) {
        // As in fromBundle, a stored null is kept as null, and only an absent key gives the empty
        // string.
        __nominalOrder = savedStateHandle["nominal_order"]
      } else {
        __nominalOrder = ""
      }
      val __jenisPembayaran : String?
      if (savedStateHandle.contains("jenis_pembayaran")) {
        __jenisPembayaran = savedStateHandle["jenis_pembayaran"]
      } else {
        __jenisPembayaran = ""
      }
      val __orderStatus : String?
      if (savedStateHandle.contains("orderStatus")) {
        __orderStatus = savedStateHandle["orderStatus"]
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderStatus = ""
      }
      val __isToko : Int?
      if (savedStateHandle.contains("isToko")) {
        __isToko = savedStateHandle["isToko"]
        if (__isToko == null) {
          throw IllegalArgumentException("Argument \"isToko\" of type integer does not support null values")
        }
      } else {
        __isToko = 0
      }
      val __idJenisPembayaranRefund : Int?
      if (savedStateHandle.contains("id_jenis_pembayaran_refund")) {
        __idJenisPembayaranRefund = savedStateHandle["id_jenis_pembayaran_refund"]
        if (__idJenisPembayaranRefund == null) {
          throw IllegalArgumentException("Argument \"id_jenis_pembayaran_refund\" of type integer does not support null values")
        }
      } else {
        __idJenisPembayaranRefund = 0
      }
      // At this point each checked local has either thrown or holds a value, so the Int? and
      // orderStatus locals smart-cast to the non-null constructor parameters.
      return OrderCancelDriverFragmentArgs(__idJenisLayanan, __idJenisPembayaran, __orderId, __merchantId, __status, __nominalOrder, __jenisPembayaran, __orderStatus, __isToko, __idJenisPembayaranRefund)
    }
  }
}
