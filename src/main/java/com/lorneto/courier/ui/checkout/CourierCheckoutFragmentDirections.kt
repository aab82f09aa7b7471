/*
 * Builds the navigation actions that leave the courier checkout screen: one to the promo list and
 * one to courier payment. Each data class pairs a fixed action id with an arguments Bundle that is
 * rebuilt on every read. The companion factories supply defaults and return the plain
 * NavDirections type for navigate().
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.navigation.NavDirections

class CourierCheckoutFragmentDirections private constructor() {
  data class ActionCourierCheckoutFragmentToPromoListCourierFragment(
    val dataPromo: String?,
    val idOngkir: Int,
    val idPromo: Int,
    val idTransaksi: Int
  ) : NavDirections {
    /**
     * The action id comes from the app's R resources, so it must match an action declared in the
     * navigation graph.
     */
    override val actionId: Int = com.lorneto.courier.R.id.action_courierCheckoutFragment_to_promoListCourierFragment

    override val arguments: Bundle
      get() {
        // Each call builds a fresh Bundle from the current field values. For example, a call with
        // only dataPromo = null yields idOngkir 0, idPromo 0, idTransaksi 0 and dataPromo null.
        val result = Bundle()
        result.putInt("idOngkir", this.idOngkir)
        result.putInt("idPromo", this.idPromo)
        result.putInt("idTransaksi", this.idTransaksi)
        result.putString("dataPromo", this.dataPromo)
        return result
      }
  }

  data class ActionCourierCheckoutFragmentToCourierPaymentFragment(
    val dataOngkir: String?,
    val dataPaymentList: String?
  ) : NavDirections {
    override val actionId: Int = com.lorneto.courier.R.id.action_courierCheckoutFragment_to_courierPaymentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("dataOngkir", this.dataOngkir)
        result.putString("dataPaymentList", this.dataPaymentList)
        return result
      }
  }

  companion object {
    /**
     * dataPromo has no default and must always be passed, even though it may be null. The three
     * ids default to 0.
     */
    fun actionCourierCheckoutFragmentToPromoListCourierFragment(
      dataPromo: String?,
      idOngkir: Int = 0,
      idPromo: Int = 0,
      idTransaksi: Int = 0
    ): NavDirections =
        ActionCourierCheckoutFragmentToPromoListCourierFragment(dataPromo, idOngkir, idPromo,
        idTransaksi)

    /**
     * Both strings default to an empty string rather than null. An explicit null is still stored
     * as null in the Bundle.
     */
    fun actionCourierCheckoutFragmentToCourierPaymentFragment(dataOngkir: String? = "",
        dataPaymentList: String? = ""): NavDirections =
        ActionCourierCheckoutFragmentToCourierPaymentFragment(dataOngkir, dataPaymentList)
  }
}
