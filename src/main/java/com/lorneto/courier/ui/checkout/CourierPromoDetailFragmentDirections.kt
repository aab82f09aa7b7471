/*
 * Builds the navigation action from the promo detail screen to the promo list screen, pairing its
 * resource id with a Bundle of one nullable string and three integer ids. The holder cannot be
 * instantiated, and the private action type is reached only through the companion factory, which
 * defaults each id to 0.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorneto.courier.R

public class CourierPromoDetailFragmentDirections private constructor() {
  private data class ActionCourierPromoDetailFragmentToPromoListCourierFragment(
    val dataPromo: String?,
    val idOngkir: Int,
    val idPromo: Int,
    val idTransaksi: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_courierPromoDetailFragment_to_promoListCourierFragment

    /**
     * A new Bundle is built on every read from the immutable fields, so changing one returned
     * bundle leaves later reads unaffected.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("idOngkir", this.idOngkir)
        result.putInt("idPromo", this.idPromo)
        result.putInt("idTransaksi", this.idTransaksi)
        result.putString("dataPromo", this.dataPromo)
        return result
      }
  }

  public companion object {
    public fun actionCourierPromoDetailFragmentToPromoListCourierFragment(
      dataPromo: String?,
      idOngkir: Int = 0,
      idPromo: Int = 0,
      idTransaksi: Int = 0
    ): NavDirections =
        ActionCourierPromoDetailFragmentToPromoListCourierFragment(dataPromo, idOngkir, idPromo,
        idTransaksi)
  }
}
