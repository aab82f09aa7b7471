/*
 * Takes the checkout verification response, first clearing the fragment's first-load and
 * auto-apply flags, then branching on the response code and on status_verifikasi. When the status
 * is 1, it replaces dataPesanan and starts two coroutines on preferenceVM's scope that encrypt and
 * save the order and its route. It then rebuilds the bundle, the UI, the NFT section and the
 * payment section right away, without waiting for either write. Any other status shows an alert
 * and sets up payment from the existing dataPesanan. A non-success code shows a warning and takes
 * the screen out of its loading state.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.dialogAlertButtonNoTitle
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.food.R
import kotlinx.coroutines.launch

/**
 * Handles the checkout verification response: on success it stores the order and route
 * encrypted in the data store and refreshes the checkout screen, otherwise it shows an alert.
 */
internal class CheckoutResponseCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity,
    private val entity: CustomePaymentEntity,
    private val list: List<PaymentListByGroup>
) : (CheckoutResponse) -> Unit {

    private fun onCheckoutResponse(check: CheckoutResponse) {
        // Both flags are cleared before any branch, so every response ends the first-load and
        // auto-apply state, failed ones included.
        fragment.firstLoad = false
        fragment.autoApplyEnabled = false
        if (check.code == RC().SUCCESS) {
            // Only status 1 counts as verified; any other value, 0 included, takes the alert
            // branch.
            when (check.data.verifikasi_1.status_verifikasi) {
                1 -> {
                    // This must be assigned before the JSON below is built and before the UI
                    // calls, because they all read fragment.dataPesanan.
                    fragment.dataPesanan = check.data.verifikasi_1.data_pesanan

                    val cartOrderVM = fragment.preferenceVM
                    // The JSON string is built here, before launch, so the stored value is the
                    // order as it stands at this moment.
                    val cartOrderJson = fragment.dataPesanan.toJson()
                    cartOrderVM.viewModelScope.launch {
                        // Only stored when a key is available and encryption succeeds
                        val dataStoreRepository = cartOrderVM.dataStoreRepository
                        val secretKeySpec = dataStoreRepository.secretKeySpec
                        if (secretKeySpec != null) {
                            val encrypted = dataStoreRepository.security.encryptAES(cartOrderJson, secretKeySpec)
                            if (encrypted != null) {
                                dataStoreRepository.setSecureValue(
                                    dataStoreRepository.dataStore,
                                    PrefKey.DATA_CART_ORDER,
                                    encrypted
                                )
                            }
                        }
                    }

                    val routeVM = fragment.preferenceVM
                    val routeJson = fragment.dataPesanan.rute_perjalanan.toJson()
                    // This is a second, independent coroutine, so the order write and the route
                    // write have no fixed order between them or against the UI calls below.
                    routeVM.viewModelScope.launch {
                        val dataStoreRepository = routeVM.dataStoreRepository
                        val secretKeySpec = dataStoreRepository.secretKeySpec
                        if (secretKeySpec != null) {
                            val encrypted = dataStoreRepository.security.encryptAES(routeJson, secretKeySpec)
                            if (encrypted != null) {
                                dataStoreRepository.setSecureValue(
                                    dataStoreRepository.dataStore,
                                    PrefKey.DATA_LOCATION_ROUTE,
                                    encrypted
                                )
                            }
                        }
                    }

                    // The bundle, the UI with is_redeem and the NFT section are set up before
                    // setDataPayment, which receives a LocationVerificationHandler built from this
                    // response.
                    fragment.setupBundle()
                    fragment.setupUI(activity, fragment.dataPesanan.is_redeem)
                    fragment.updateNftSection()
                    // The amounts are converted to String, passed through regexOnlyNumber and
                    // parsed with toInt. toInt throws NumberFormatException if the result is empty
                    // or exceeds the Int range.
                    fragment.setDataPayment(
                        activity,
                        entity.value,
                        fragment.dataPesanan.grand_total_tagihan.toString().regexOnlyNumber().toInt(),
                        fragment.apiHelper.dataUser.saldo_jk.regexOnlyNumber().toInt(),
                        list,
                        LocationVerificationHandler(fragment, check, activity)
                    )
                    // This call is made after setDataPayment, so the payment section has already
                    // been set up when the scroll is posted.
                    fragment.postScrollToPayment(activity, 130)
                }

                else -> {
                    // The alert shows data_verifikasi and cannot be cancelled. Its check button
                    // dismisses the sheet, its main callback goes through
                    // CheckOrderPromoNavigator, and its cancel callback is SheetNoopOne.
                    dialogAlertButtonNoTitle(
                        activity,
                        com.selrizo.lorneto.core.R.drawable.ic_ilus_voucher_used,
                        "",
                        check.data.verifikasi_1.data_verifikasi,
                        "",
                        "Cek lagi",
                        cancelable = false,
                        finish = false,
                        callbackCek = dismissVoucherAction,
                        callback = CheckOrderPromoNavigator(fragment),
                        cancelCallback = closeVoucherAction,
                    )

                    // dataPesanan was not replaced in this branch, so the payment totals come from
                    // the order that was loaded earlier.
                    fragment.setDataPayment(
                        activity,
                        entity.value,
                        fragment.dataPesanan.grand_total_tagihan.toString().regexOnlyNumber().toInt(),
                        fragment.apiHelper.dataUser.saldo_jk.regexOnlyNumber().toInt(),
                        list,
                        PaymentSetupHandler(fragment, activity)
                    )
                }
            }
        } else {
            // cancelable is not passed here, so the dialog's default applies, unlike the voucher
            // alert.
            dialogAlertButtonNoTitle(
                activity,
                R.drawable.ic_ilus_product_warning,
                "",
                check.message,
                "",
                "Cek Lagi",
                finish = false,
                callbackCek = dismissWarningAction,
                callback = NavigateBackAction(fragment),
                cancelCallback = closeWarningAction,
            )
            // The shimmer is stopped and the payment view is set up even on failure, so the screen
            // does not stay in its loading state.
            UIExtensions.stoped(fragment.binding.sflNftOpen)
            fragment.setupPaymentView(activity)
            fragment.hideShimmer()
        }
    }

    /**
     * The invoke entry point forwards straight to onCheckoutResponse.
     */
    override fun invoke(p1: CheckoutResponse) {
        onCheckoutResponse(p1)
    }
}

/**
 * These top-level lambdas are shared by all instances. The dismiss variants close the sheet, and
 * the close variants delegate to SheetNoopOne and SheetNoopTwo.
 */
private val dismissVoucherAction: (BottomSheetDialog) -> Unit = { it.dismiss() }
private val closeVoucherAction: (BottomSheetDialog) -> Unit = SheetNoopOne
private val dismissWarningAction: (BottomSheetDialog) -> Unit = { it.dismiss() }
private val closeWarningAction: (BottomSheetDialog) -> Unit = SheetNoopTwo
