package com.selrizo.lorneto.ui.order

import android.view.View
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderRepaymentResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.datastore.preferences.core.Preferences

class OrderOngoingCarFragment {

    // Encrypts the value with the repository's AES key and stores it; skipped when no key is available
    private suspend fun setSecureDataValue(viewModel: DataStoreViewModel, preferenceKey: Preferences.Key<String>, value: Any?){
        val repository = viewModel.dataStoreRepository
        val key = repository.secretKeySpec
        if (key != null) {
            // A null value is stored as the text "null", because Any?.toString() never returns
            // null.
            val encrypt = repository.security.encryptAES(value.toString(), key)
            // If encryption returns null, nothing is written and the old stored value stays.
            if (encrypt != null) {
                repository.setSecureValue(repository.dataStore, preferenceKey, encrypt)
            }
        }
    }

    private inner class BottomSheetLayoutListener : View.OnLayoutChangeListener{
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first, so the sheet is sized once, after the first
            // layout pass, and not again on later layout changes.
            view.removeOnLayoutChangeListener(this)

            // Integer division on the measured height plus 500; for example, a height of 1000
            // gives (1000 + 500) / 3 = 500.
            val howMultiState = (view.measuredHeight + 500) / 3
            // The sheet cannot be swiped away before the collapsed state and height are applied.
            bottomSheetBehaviour.isHideable = false
            binding.lineWaitingPayment.apply {
                resetBehaviorBottomSheet(lineMultipleState, bottomSheetBehaviour, false, BottomSheetBehavior.STATE_COLLAPSED,howMultiState)
            }
        }
    }

    private inner class PaymentMethodBinder(
        private val activity: BaseActivity,
        private val fragment: OrderOngoingCarFragment
    ) : (CustomePaymentEntity) -> Unit {
        override fun invoke(data: CustomePaymentEntity) { fragment.apply { binding.lineWaitingPayment.apply {
            Glide.with(activity)
                .load(data.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivMethodePayRetry)
            tvMethodePayRetry.text = data.name

        }


        } }

    }

    private inner class RutePerjalananComparator : Comparator<RutePerjalananItem>{
        /**
         * Route stops are sorted ascending by urutan_pengiriman, and a null value sorts before any
         * non-null one.
         */
        override fun compare(o1: RutePerjalananItem, o2: RutePerjalananItem): Int = compareValues(o1.urutan_pengiriman, o2.urutan_pengiriman)
    }


    class CancelPaymentClickListener2(private val fragment: OrderOngoingCarFragment, private val response: InfoOrderMultirestoResponse, private val activity: BaseActivity): (View) -> Unit {
        override fun invoke(view: View) {
            // The full response is logged as JSON before the cancel dialog opens.
            logError(fragment, "ibPaymentOption: ${toJson(response)}")
            //region show info payment dialog cancel
            showCancelPaymentDialog(activity , CancelPaymentDialogCallback(fragment,response))
            //endregion
        }
        class CancelPaymentDialogCallback(private val fragment: OrderOngoingCarFragment, private val response: InfoOrderMultirestoResponse): (BottomSheetDialog) -> Unit {
            override fun invoke(dialog: BottomSheetDialog) {
                logError(fragment,"Callback => showCancelPaymentDialog")
                val navController = fragment.findNavController()
                // The ongoing-order screen is popped inclusively, so Back from the cancel screen
                // does not return here.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.orderOngoingCarFragment, true)
                    .build()

                // The query names must match the argument names of the orderCancelPaymentFragment
                // deep link, and image, cancelUser and dataHistory are sent empty.
                val navuri = "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${fragment.dataIDJenisLayanan}&" +
                        "image=${""}&" +
                        "title=${fragment.buildLocationTitle(response.data.rute_perjalanan)}&" +
                        "nominalOrder=${fragment.payment.grand_total_tagihan}&" +
                        "orderID=${fragment.summaryOrder.order_id}&" +
                        "cancelUser=${""}&" +
                        "dataHistory=${""}"
                val request = NavDeepLinkRequest.Builder.fromUri(navuri.toUri()).build()
                navController.navigate(request,navOptions)
                // The dialog is dismissed only after navigation has been requested.
                dialog.dismiss()
            }
        }

    }

    class RetryPaymentClickListener(private val fragment: OrderOngoingCarFragment, private val activity: BaseActivity): (View) -> Unit {
        override fun invoke(view: View) {
            fragment.apply {
                showLoading()
                // The retry request is sent only while baseActivity is non-null.
                baseActivity?.let {
                    apiHelper.postRetryPayment(
                        summaryOrder.order_id,
                        it,
                        false,
                        RepaymentResponseHandler(fragment,it,activity)
                    )
                }
            }

        }


        class RepaymentResponseHandler(
            private val fragment: OrderOngoingCarFragment,
            private val baseActivity: BaseActivity,
            private val activity: BaseActivity
        ): (DataCreateOrderRepaymentResponse) -> Unit {
            override fun invoke(order: DataCreateOrderRepaymentResponse) {
                // A status of 1 is treated as success, and any other status shows the response
                // description as a toast.
                if (order.status == 1) {
                    // When link_type is empty, the response is handled by the SpeedCash or
                    // custom-URI webview path below.
                    if (order.data.link_type.isNotEmpty()){
                        when(order.data.link_type){
                            PaymentLinkType.LINK.value -> {
                                // If url_action is not a valid URL, no payment screen opens.
                                if (URLUtil.isValidUrl(order.data.url_action)) {
                                    // The result comes back to the fragment under request code
                                    // 1100.
                                    fragment.startActivityForResult(OrderPaymentHelper.intentDetailPayment(baseActivity, order.data.url_action,fragment.dataIDJenisLayanan, fragment.payment.id_jenis_pembayaran), 1100, null)
                                }
                            }
                            PaymentLinkType.QR.value -> {
                                val data = DataSubOrderItem(
                                    order_id = toJson(order.data.order_id),
                                    url_action = order.data.url_action,
                                    amount = order.data.amount,
                                    transaction_expired = order.data.transaction_expired,
                                    qris_nmid = order.data.nmid
                                )
                                try {
                                    val navController = fragment.findNavController()
                                    val uri = "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${fragment.payment.id_jenis_pembayaran}&serviceId=${fragment.dataIDJenisLayanan}&order=${toJson(data)}".toUri()
                                    val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                                    navController.navigate(request)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance()?.recordException(e)
                                }
                            }
                            else -> {}
                        }
                    }else {
                        if (fragment.payment.id_jenis_pembayaran == PaymentType.SPEEDCASH.value){
                            try {
                                // A missing grand total is sent as "0".
                                OrderPaymentHelper.handleSCWebviewPayment(activity,toString(fragment.payment.grand_total_tagihan, "0"),order.data.order_id.toString(), fragment.dataIDJenisLayanan,fragment.apiHelper)
                            } catch (e: Exception) {
                            }
                        }else{
                            InternalDeepLink.handleWebviewCustomUri(baseActivity,fragment.apiHelper, order.data.url_action.toUri())}
                    }
                } else {
                    UIExtensions.showToast(activity, order.deskripsi)
                }
                // Loading is dismissed after every handled response, whatever the status or link
                // type.
                fragment.dismissLoading()
            }
        }

    }
}
