/*
 * Builds the navigation requests that lead from the ride checkout screen to the location, promo
 * list and payment list screens. Each companion function wraps its arguments in a private data
 * class that implements NavDirections, so callers only ever see the NavDirections interface. The
 * navigation controller reads each request's action id and argument Bundle, and the destination
 * screen must read the same string keys.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.ride.R

/**
 * The private constructor means this class is never instantiated; only the companion functions are
 * used.
 */
class RideCheckoutFragmentDirections private constructor() {
  private data class ActionRideCheckoutFragmentToLocationFragment(
    val latitude: String,
    val longitude: String,
    val listAddr: String?,
    val typeString: String?,
    val isFlagFocus: Boolean,
    val isFlagClose: Boolean
  ) : NavDirections {
    /**
     * This action id must exist in the navigation graph, or navigation with this request fails.
     */
    override val actionId: Int = R.id.action_rideCheckoutFragment_to_locationFragment

    /**
     * The getter builds a fresh Bundle on every read, so changes made to one returned Bundle do
     * not carry over. A null listAddr or typeString is stored as a null value under its key.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("latitude", this@ActionRideCheckoutFragmentToLocationFragment.latitude)
      putString("longitude", this@ActionRideCheckoutFragmentToLocationFragment.longitude)
      putString("listAddr", this@ActionRideCheckoutFragmentToLocationFragment.listAddr)
      putString("typeString", this@ActionRideCheckoutFragmentToLocationFragment.typeString)
      putBoolean("isFlagFocus", this@ActionRideCheckoutFragmentToLocationFragment.isFlagFocus)
      putBoolean("isFlagClose", this@ActionRideCheckoutFragmentToLocationFragment.isFlagClose)
    }
  }

  /**
   * Being a data class gives two requests with equal arguments equal values and hash codes.
   */
  private data class ActionRideCheckoutFragmentToRidePromoListFragment(
    val dataPromo: String?,
    val dataOngkir: String?,
    val isRedeem: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_rideCheckoutFragment_to_ridePromoListFragment

    override val arguments: Bundle get() = Bundle().apply {
      putString("dataOngkir", this@ActionRideCheckoutFragmentToRidePromoListFragment.dataOngkir)
      putString("dataPromo", this@ActionRideCheckoutFragmentToRidePromoListFragment.dataPromo)
      putInt("isRedeem", this@ActionRideCheckoutFragmentToRidePromoListFragment.isRedeem)
    }
  }

  private data class ActionRideCheckoutFragmentToRidePaymentListFragment(
    val dataOngkir: String?,
    val dataPaymentList: String?,
    val isRedeem: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_rideCheckoutFragment_to_ridePaymentListFragment

    override val arguments: Bundle get() = Bundle().apply {
      putString("dataOngkir", this@ActionRideCheckoutFragmentToRidePaymentListFragment.dataOngkir)
      putString("dataPaymentList",
          this@ActionRideCheckoutFragmentToRidePaymentListFragment.dataPaymentList)
      putInt("isRedeem", this@ActionRideCheckoutFragmentToRidePaymentListFragment.isRedeem)
    }
  }

  companion object {
    /**
     * Calling this with no arguments gives latitude and longitude "0.0", empty listAddr and
     * typeString, and both flags false.
     */
    fun actionRideCheckoutFragmentToLocationFragment(
      latitude: String = "0.0",
      longitude: String = "0.0",
      listAddr: String? = "",
      typeString: String? = "",
      isFlagFocus: Boolean = false,
      isFlagClose: Boolean = false
    ): NavDirections = ActionRideCheckoutFragmentToLocationFragment(
      latitude,
      longitude,
      listAddr,
      typeString,
      isFlagFocus,
      isFlagClose)

    /**
     * dataPromo has no default, so every caller must pass it, even as null.
     */
    fun actionRideCheckoutFragmentToRidePromoListFragment(
      dataPromo: String?,
      dataOngkir: String? = "",
      isRedeem: Int = 0
    ): NavDirections = ActionRideCheckoutFragmentToRidePromoListFragment(
        dataPromo,
        dataOngkir,
        isRedeem
    )

    fun actionRideCheckoutFragmentToRidePaymentListFragment(
      dataOngkir: String? = "",
      dataPaymentList: String? = "",
      isRedeem: Int = 0
    ): NavDirections = ActionRideCheckoutFragmentToRidePaymentListFragment(
        dataOngkir,
        dataPaymentList,
        isRedeem
    )
  }
}
