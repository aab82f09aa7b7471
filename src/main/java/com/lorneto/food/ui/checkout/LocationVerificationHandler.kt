/*
 * Callback run after payment data loads; its decisions come from the captured CheckoutResponse's
 * verifikasi_2 block, and its effects go through the fragment.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle

/**
 * Runs once payment data is loaded: when the location is not verified, either
 * warns the user or shows the listed changes.
 */
class LocationVerificationHandler(
  private val fragment: CheckoutDetailFragment,
  private val response: CheckoutResponse,
  private val activity: Activity,
) : (CustomePaymentEntity, List<PaymentListByGroup>) -> Unit {

  override fun invoke(
    customePaymentEntity: CustomePaymentEntity,
    listWallet: List<PaymentListByGroup>,
  ) {
    // The shimmer is hidden on every path, including when status_verifikasi is 1 and nothing else
    // happens.
    fragment.hideShimmer()
    if (response.data.verifikasi_2.status_verifikasi != 1) {
      // With no listed changes, show the verification message in a dialog and still set up
      // payment; otherwise group the changes for the discount info view.
      if (response.data.verifikasi_2.data_perubahan.isEmpty()) {
        dialogAlertButtonNoTitle(
          activity,
          R.drawable.ic_ilus_product_warning,
          "",
          response.data.verifikasi_2.data_verifikasi,
          "",
          "Cek Lokasimu",
          false,
          false,
          false,
          {},
          { it.dismiss() },
          {},
        )
        fragment.setupPaymentView(activity)
        fragment.balanceSufficient = true
      } else {
        fragment.groupDiscountTypes(response.data.verifikasi_2) { fragment.showDiscountInfo(it) }
      }
    }
  }
}
