/*
 * Handles taps from the active-order list by opening a screen chosen by the order's service type,
 * calling or chatting with the driver, starting the cancel-payment flow, or retrying payment.
 * OrderPaymentHelper.checkIsIdLayanan gets the service id plus five branches, passed in the same
 * order in every call: ride, car, merchant order, courier, shop. All shared state sits on the
 * wrapped OrderActiveFragment, which supplies the nav controller, activity, api helper and loading
 * indicator. Every handler except the cancel-payment one sets the fragment's isVerse to false
 * first.
 */
package com.lorneto.history.ui.orderactive

import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.history.R
import com.lorneto.history.adapter.OrderHeadActiveAdapter

/**
 * Holds only the fragment, so every handler needs that fragment attached: findNavController needs
 * its view, and each baseActivity!! throws NullPointerException when baseActivity is null.
 */
class OrderHeadActiveCallback(private val fragment: OrderActiveFragment):OrderHeadActiveAdapter.Callback {
        /**
         * Builds a different order-detail deep link for each service type and navigates to it;
         * only the ride branch uses the value the helper hands its lambda, sending it as
         * layananId.
         */
        override fun onClickWaitingPayment(
            position: Int,
            entity: PesananAktifItem,
            imageMerchant: String
        ) {
            fragment.isVerse = false

            OrderPaymentHelper.checkIsIdLayanan(
                entity.id_jenis_layanan,
                {
                    val deepLinkUri =
                        "android-app://com.selrizo.lorneto/orderDetailRideFragment?orderId=${entity.order_id}&layananId=${it}"
                    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLinkUri)).build()
                    fragment.findNavController().navigateSafeByDeeplink(request)
                },
                {
                    val deepLinkUri =
                        "android-app://com.selrizo.lorneto/orderDetailCarFragment?orderId=${entity.order_id}"
                    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLinkUri)).build()
                    fragment.findNavController().navigateSafeByDeeplink(request)
                },
                {
                    // Reads data_pesanan[0], so a merchant order with an empty sub-order list
                    // throws here; dataHistory is sent as the literal text null, and the image URL
                    // is encoded so its own slashes and query characters stay inside one
                    // parameter.
                    val deepLinkUri =
                        "android-app://com.selrizo.lorneto/orderDetailFragment?orderId=${entity.order_id}&merchantId=${entity.data_pesanan[0].id_merchant}&dataHistory=null&imageMerchant=${Uri.encode(imageMerchant)}"
                    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLinkUri)).build()
                    fragment.findNavController().navigateSafeByDeeplink(request)
                },
                {
                    val deepLinkUri =
                        "android-app://com.selrizo.lorneto/orderDetailCourierFragment?orderId=${entity.order_id}"
                    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLinkUri)).build()
                    fragment.findNavController().navigateSafeByDeeplink(request)
                },
                {
                    val deepLinkUri =
                        "android-app://com.selrizo.lorneto/orderDetailShopFragment?orderId=${entity.order_id}"
                    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLinkUri)).build()
                    fragment.findNavController().navigateSafeByDeeplink(request)
                }
            )
        }

    override fun onClickCall(position: Int, entity: PesananAktifItem) {
        fragment.isVerse = false

        val notelp = entity.data_driver.hp_driver

        UIExtensions.dialPhoneNumber(notelp,fragment.baseActivity!!, fragment.apiHelper)

    }

    override fun onClickChat(view: View, entity: PesananAktifItem) {
        // This method never dismisses the loading it shows; the response goes to ReadChatCallback,
        // which gets the same fragment and entity.
        fragment.showLoading("Sedang dihubungkan")

        fragment.isVerse = false
        fragment.apiHelper.getReadChat(
            fragment.baseActivity!!,
            entity.order_id,
            ReadChatCallback(fragment, entity)
        )


    }

    override fun onClickItemView(view: View, entity: PesananAktifItem) {
        fragment.isVerse = false

        // Copies the order's driver fields into a CustomeDriverInfo, with the fourth and sixth
        // arguments passed as empty strings.
        val customeDriverInfo = CustomeDriverInfo(
            entity.data_driver.id_driver,
            entity.data_driver.nama_driver,
            entity.data_driver.nopol_kendaraan_driver,
            "",
            entity.data_driver.jenis_kendaraan_driver,
            "",
            entity.data_driver.hp_driver,
            entity.data_driver.foto_driver
        )

        // All five actions get the same entity, driver info and fragment; the helper's service-id
        // check decides which one is used.
        OrderPaymentHelper.checkIsIdLayanan(
            entity.id_jenis_layanan,
            OngoingRideDeeplinkAction(entity, customeDriverInfo, fragment),
            OngoingCarDeeplinkAction(entity, customeDriverInfo, fragment),
            OngoingOrderDeeplinkAction(entity, customeDriverInfo, fragment),
            OngoingCourierDeeplinkAction(entity, customeDriverInfo, fragment),
            OngoingShopDeeplinkAction(entity, customeDriverInfo, fragment),
        )

    }

    override fun onClickOptionPayment(pos: Int, entity: PesananAktifItem) {
        // Everything below runs inside the block given to showCancelPaymentDialog, which receives
        // the dialog and dismisses it only after navigation has been requested.
        showCancelPaymentDialog(fragment.baseActivity!!) { dialog ->

            // Title and image of the cancel screen depend on the service type
            var title = ""
            // Only the merchant branch fills desc, with the menu category, and that value is sent
            // as the image parameter; for the other four service types image goes out empty.
            var desc = ""


            val data = entity.data_pesanan
            val layanan_id = entity.id_jenis_layanan

            OrderPaymentHelper.checkIsIdLayanan(
                layanan_id,
                {
                    // Ride and car titles join four address fields of the first sub-order with
                    // commas, for example "Jl. A, Kel B, Kec C, Kota D".
                    title =
                        "${data[0].alamat_penjemputan}, ${data[0].kel_penjemputan}, ${data[0].kec_pengantaran}, ${data[0].kota_pengantaran}"
                },
                {
                    title =
                        "${data[0].alamat_penjemputan}, ${data[0].kel_penjemputan}, ${data[0].kec_pengantaran}, ${data[0].kota_pengantaran}"
                },
                {
                    title = data[0].nama_merchant
                    desc = data[0].kategori_menu
                },
                {
                    title = data[0].alamat_pengantaran
                },
                {
                    title = data[0].alamat_pengantaran
                }
            )


            // Uses the logError extension on this callback to log a fixed marker each time the
            // dialog block runs.
            this@OrderHeadActiveCallback.logError("Callback => showCancelPaymentDialog")

            // Pops everything up to and including orderActiveFragment without saving its state, so
            // Back from the cancel screen does not return to this list.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(
                    R.id.orderActiveFragment,
                    inclusive = true,
                    saveState = false
                )
                .build()

            // Title and image are URL-encoded because titles carry commas and spaces ("Jl. A, Kel
            // B" becomes Jl.%20A%2C%20Kel%20B); cancelUser and dataHistory are sent empty.
            val deepLinkUri =
                "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=${layanan_id}&image=${Uri.encode(desc)}&title=${Uri.encode(title)}&nominalOrder=${entity.grand_total_tagihan}&orderID=${entity.order_id}&cancelUser=&dataHistory="
            val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLinkUri)).build()
            // Calls plain navigate here, not navigateSafeByDeeplink, so the pop-up options above
            // take effect.
            fragment.findNavController().navigate(request, navOptions)

            dialog.dismiss()
        }
    }

    override fun onClickRetryPayment(pos: Int, entity: PesananAktifItem) {
        fragment.isVerse = false
        // Stores the service id on the fragment before the request goes out, so it is already set
        // when the response or an activity result returns.
        fragment.retryServiceId = entity.id_jenis_layanan

        fragment.showLoading()
        fragment.apiHelper.postRetryPayment(
            entity.order_id,
            fragment.baseActivity!!,
            false
        ) { it ->
            if (it.status == 1) {
                // With status 1 and a non-empty link_type, only QR and LINK do anything, and any
                // other value just ends the loading; an empty link_type goes to the SpeedCash
                // handler when that is the payment type, otherwise url_action is parsed and handed
                // to the generic webview handler.
                if (it.data.link_type.isNotEmpty()) when (it.data.link_type) {
                    PaymentLinkType.QR.value -> {
                        // Repackages the retry response as a sub-order item, with order_id turned
                        // into JSON; the whole item is then serialized and URL-encoded into the
                        // order parameter.
                        val data = DataSubOrderItem(
                            order_id = it.data.order_id.toJson(),
                            transaction_expired = it.data.transaction_expired,
                            nmid = it.data.nmid,
                            amount = it.data.amount,
                            url_action = it.data.url_action
                        )
                        // Navigation errors are printed and sent to Crashlytics instead of being
                        // thrown, so dismissLoading below still runs.
                        try {
                            val deepLinkUri =
                                "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${entity.id_jenis_pembayaran}&serviceId=${entity.id_jenis_layanan}&order=${Uri.encode(data.toJson())}"
                            val request =
                                NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLinkUri)).build()
                            fragment.findNavController().navigate(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(
                                e
                            )
                        }
                    }
                    PaymentLinkType.LINK.value -> {

                        // An invalid url_action is ignored without any message; a valid one opens
                        // the payment detail activity, whose result comes back to the fragment
                        // under request code 1100.
                        if (URLUtil.isValidUrl(it.data.url_action)) {
                            fragment.startActivityForResult(
                                OrderPaymentHelper.intentDetailPayment(
                                    fragment.baseActivity!!,
                                    it.data.url_action,
                                    entity.id_jenis_layanan,
                                    entity.id_jenis_pembayaran
                                ), 1100, null
                            )
                        }
                    }
                }
                else if (entity.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {

                    // A failure while starting the SpeedCash webview is sent to Crashlytics and
                    // shown as a generic error dialog instead of ending the callback early.
                    try {
                        OrderPaymentHelper.handleSCWebviewPayment(
                            fragment.baseActivity!!,
                            entity.grand_total_tagihan.toString("0"),
                            it.data.order_id.toString(),
                            entity.id_jenis_layanan,
                            fragment.apiHelper
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        ErrorHelper().showDialogError(fragment.baseActivity!!)
                    }
                } else InternalDeepLink.handleWebviewCustomUri(
                    fragment.baseActivity!!,
                    fragment.apiHelper,
                    Uri.parse(it.data.url_action)
                )
            } else UIExtensions.showToast(fragment.baseActivity!!, it.deskripsi)

            // Runs for every response: after a success branch has started navigation or an
            // activity, and after the toast that shows the server's deskripsi when status is not
            // 1.
            fragment.dismissLoading()
        }


    }

}
