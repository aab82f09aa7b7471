/*
 * Places an order while a waiting animation plays, then sends the user on to payment or to the
 * order screen. onViewCreated waits 1.5 s before calling setupObserve. setupObserve asks
 * OrderPaymentHelper.checkIsIdLayanan to choose one create-order request, and every successful
 * response goes through handleOrderSuccess. handleOrderSuccess picks the cash, QR, payment-link,
 * SPEEDCASH or custom-URI route. All request inputs come from state already held on apiHelper
 * (payment choice, fare check results, carts), so that state must be filled before this fragment
 * opens. A flag written on save makes a recreated fragment return to the splash instead of sending
 * the request again.
 */
package com.selrizo.lorneto.ui.splashorder

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.kickToSplash
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentSplashOrderBinding
import com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.Transaction
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SplashOrderFragment : BaseFragment() {
    private lateinit var binding: FragmentSplashOrderBinding
    /**
     * Sent as the "page" parameter of every purchase analytics event this fragment logs.
     */
    private var pageName = "splash_order"
    /**
     * "0" on a fresh start and "1" after a restore from a bundle this fragment saved. It is read
     * once in onViewCreated and checked when the delay ends.
     */
    private var stateAfterOrder = "0"

    companion object {
        fun newInstance(): SplashOrderFragment {
            return SplashOrderFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Always writes "1", whether or not the request has been sent or answered. Any later restore
     * from this bundle therefore skips ordering and goes to the splash.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_after_order", "1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below runs only when baseActivity is non-null; otherwise no request is sent.
        // A missing bundle or key falls back to "0", so only a bundle from onSaveInstanceState
        // yields "1".
        baseActivity?.let { act ->
            stateAfterOrder = savedInstanceState?.getString("state_after_order", "0") ?: "0"
            // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object :
                    OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            // Turning the callback off after the first press shows the snackbar
                            // only once. A second back press passes to the dispatcher's next
                            // callback or default handling, so the user can still leave.
                            isEnabled = false
                            UIExtensions.showSnackBar(act, "Masih dalam proses order")
                        }
                    }
                })

            stateTransactionLottie(act, binding.lavStateOrder, Transaction.SPLASH_ORDER.value)
            // The 1500 ms delay lets the animation play before any request. Posting to the main
            // looper lets the runnable touch the UI and navigation.
            Handler(Looper.getMainLooper()).postDelayed({
                // Recreated from saved state: go back to splash instead of placing the order again
                if (stateAfterOrder == "1") {
                    kickToSplash(act)
                }else {
                    setupObserve()
                }
            }, 1500L)
        }
    }

    private fun setupObserve() {
        baseActivity?.let { act ->

            PermissionHelper(act).requestPhoneStatePermission {
                // The id is read once, so the success handling uses the same service id that chose
                // the request.
                val idLayanan = apiHelper.dataIDLayanan
                // checkIsIdLayanan gets five callbacks and decides which one runs. Each callback
                // sends one create-order request. On status 1 it logs a "purchase" event and calls
                // handleOrderSuccess; on any other status it shows the server's deskripsi in a
                // dialog whose button navigates up.
                OrderPaymentHelper.checkIsIdLayanan(idLayanan, { value ->

                    if (idLayanan == Transport.RIDE_SPESIAL.value) {
                        // In this callback only RIDE_SPESIAL and RIDE send a request, both passing
                        // the fare check's id_ongkir and mode_order. Both results go to
                        // handleCreateOrderResult. Any other id reaching this callback sends
                        // nothing and the screen stays as it is.
                        apiHelper.checkCreateOrderRideSpesial(
                            act,
                            act,
                            true,
                            apiHelper.dataIDPayment.value,
                            apiHelper.dataCekOngkir.id_ongkir,
                            apiHelper.dataCekOngkir.mode_order,
                        ) { res ->
                            handleCreateOrderResult(res, act, idLayanan)
                        }
                    } else if (idLayanan == Transport.RIDE.value) {
                        apiHelper.checkCreateOrderRideHailing(
                            act,
                            act,
                            true,
                            apiHelper.dataIDPayment.value,
                            apiHelper.dataCekOngkir.id_ongkir,
                            apiHelper.dataCekOngkir.mode_order,
                        ) { res ->
                            handleCreateOrderResult(res, act, idLayanan)
                        }
                    }
                }, { value ->
                    apiHelper.createOrderCar(
                        act,
                        act,
                        apiHelper.dataIDPayment.value,
                        apiHelper.dataCekOngkir.id_ongkir,
                        apiHelper.dataCekOngkir.mode_order,
                    ) { order ->
                        if (order.status == 1) {
                            // The event parameters start from the device info map, then add the
                            // page name and a status naming the kind of purchase.
                            val s = Device.getDeviceInfoMap(act)
                            s["page"] = pageName
                            s["status"] = "purchase_car"
                            FirebaseHelper.sendLogEventMap(
                                act,
                                apiHelper,
                                "purchase",
                                s
                            )
                            // This branch passes dataCekOngkir.grand_total as the amount, the same
                            // field the ride branches use.
                            handleOrderSuccess(
                                act,
                                idLayanan,
                                order.data,
                                apiHelper.dataCekOngkir.grand_total
                            )
                        } else {
                            dialogAlertOneButton(act, R.drawable.ic_ilus_general_warning,
                                "Informasi",
                                order.deskripsi,
                                "Kembali",
                                false
                            ) {
                                // Navigating up before dismissing takes the user back to the
                                // previous screen, where the order can be changed and sent again.
                                findNavController().navigateUp()
                                it.dismiss()
                            }

                        }
                    }
                }, { value ->
                    apiHelper.checkCreateOrder(
                        act,
                        act,
                        true,
                        apiHelper.dataIDPayment.value,
                        apiHelper.dataCartOrder,
                    ) { order ->
                        if (order.status == 1) {
                            val s = Device.getDeviceInfoMap(act)
                            s["page"] = pageName
                            s["status"] = "purchase_food"
                            FirebaseHelper.sendLogEventMap(
                                act,
                                apiHelper,
                                "purchase",
                                s
                            )
                            // This branch takes the amount from the cart's grand_total_tagihan
                            // rather than from a fare check.
                            handleOrderSuccess(
                                act, idLayanan, order.data,
                                apiHelper.dataCartOrder.grand_total_tagihan
                            )
                        } else {
                            dialogAlertOneButton(act, R.drawable.ic_ilus_general_warning,
                                "Informasi",
                                order.deskripsi,
                                "Kembali",
                                false
                            ) {
                                findNavController().navigateUp()
                                it.dismiss()
                            }
                        }
                    }
                }, { value ->
                    apiHelper.createOrderCourier(
                        act,
                        act,
                        true,
                        apiHelper.dataIDPayment.value,
                        apiHelper.courierCekOngkir.id_ongkir,
                        Transport.SEND.value,
                        apiHelper.courierCekOngkir.id_kota,
                        apiHelper.courierCekOngkir.nama_kota,
                        apiHelper.courierCekOngkir.id_promo,
                    ) { order ->
                        if (order.status == 1) {
                            val s = Device.getDeviceInfoMap(act)
                            s["page"] = pageName
                            s["status"] = "purchase_courier"
                            FirebaseHelper.sendLogEventMap(
                                act,
                                apiHelper,
                                "purchase",
                                s
                            )
                            // The courier request passes Transport.SEND.value, not idLayanan, as
                            // its service argument. The amount comes from courierCekOngkir.total.
                            handleOrderSuccess(
                                act,
                                idLayanan,
                                order.data,
                                apiHelper.courierCekOngkir.total
                            )
                        } else {
                            dialogAlertOneButton(act, R.drawable.ic_ilus_general_warning,
                                "Informasi",
                                order.deskripsi,
                                "Kembali",
                                false
                            ) {
                                findNavController().navigateUp()
                                it.dismiss()
                            }

                        }
                    }
                }, { value ->
                    apiHelper.createOrderShop(
                        act,
                        act,
                        apiHelper.dataIDPayment.value,
                        apiHelper.dataCartShopOrder.id_checkout.toInt()
                    ) { order ->
                        if (order.status == 1) {
                            val s = Device.getDeviceInfoMap(act)
                            s["page"] = pageName
                            s["status"] = "purchase_shop"
                            FirebaseHelper.sendLogEventMap(
                                act,
                                apiHelper,
                                "purchase",
                                s
                            )
                            // The shop request is keyed by the cart's id_checkout, and the amount
                            // comes from dataCartShopOrder.grand_total.
                            handleOrderSuccess(
                                act,
                                idLayanan,
                                order.data,
                                apiHelper.dataCartShopOrder.grand_total
                            )
                        } else {
                            dialogAlertOneButton(act, R.drawable.ic_ilus_general_warning,
                                "Informasi",
                                order.deskripsi,
                                "Kembali",
                                false
                            ) {
                                findNavController().navigateUp()
                                it.dismiss()
                            }
                        }
                    }
                })

            }

        }

    }

    /**
     * Routes a placed order to its next screen. Only the SPEEDCASH branch uses amount; the other
     * branches ignore it.
     */
    private fun handleOrderSuccess(
        act: BaseActivity,
        idLayanan: Int,
        order: DataSubOrderItem,
        amount: Int
    ) {
        // The stored periodic-order data is cleared on every success, before any routing.
        preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
        // Cash is checked first. A cash order ignores link_type and url_action and opens the
        // prepare activity with the order id, payment value and service id.
        if (apiHelper.dataIDPayment.is_cash == "1") {
            val intent = Intent(act, OrderSplashPrepareActivity::class.java)
            intent.putExtras(
                OrderPaymentHelper.intentCashToOngoingOrder(
                    order.order_id,
                    apiHelper.dataIDPayment.value,
                    idLayanan
                )
            )
            act.startActivity(intent)
        } else {
            // For a non-cash order, a non-empty link_type selects the QR or LINK route. An empty
            // link_type falls through to the payment-type check below.
            if (order.link_type.isNotEmpty()) {
                if (order.link_type == PaymentLinkType.QR.value) {

                    // If building the request or navigating throws, the exception is printed and
                    // recorded to Crashlytics, and the user stays on this screen.
                    try {
                        // The whole order is passed as URI-encoded JSON in one query parameter
                        // (spaces as %20: the deep link decodes no '+'). Without the encoding,
                        // characters such as '&' or '=' inside the JSON would split it.
                        val deeplink = NavDeepLinkRequest
                            .Builder
                            .fromUri("android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${apiHelper.dataIDPayment.value}&serviceId=$idLayanan&order=${android.net.Uri.encode(order.toJson())}".toUri())
                            .build()
                        // Encoding example: the JSON {"a":"b&c"} becomes
                        // %7B%22a%22%3A%22b%26c%22%7D. navigate throws if no destination in the
                        // graph matches this URI, and the catch below handles that.
                        findNavController().navigate(deeplink)
                    } catch (e: Exception) {
                        e.printStackTrace()
                       FirebaseCrashlytics.getInstance().recordException(e)

                    }

                } else if (order.link_type == PaymentLinkType.LINK.value && URLUtil.isValidUrl(order.url_action)) {
                    // The LINK route also requires url_action to pass URLUtil.isValidUrl. The URL
                    // is handed to the payment screen under the key "deeplink_url".
                    val bd = Bundle()
                    bd.putString("deeplink_url", order.url_action)
                    // popUpTo this fragment with inclusive set removes it from the back stack.
                    // Back from the payment screen therefore does not return here to order again.
                    val navOption: NavOptions =
                        NavOptions.Builder()
                            .setPopUpTo(R.id.splashOrderFragment, true)
                            .build()

                    findNavController().navigate(
                        R.id.action_splashOrderFragment_to_detailPaymentActivity,
                        bd,
                        navOption
                    )

                } else {
                    // Reached for any other link_type, or for LINK with a url_action that fails
                    // the URL check.
                    kickToSplash(act)
                }
            } else {
                if (apiHelper.dataIDPayment.value == PaymentType.SPEEDCASH.value) {
                    try {
                        // Any exception here is recorded to Crashlytics and printed, and the user
                        // remains on this screen.
                        OrderPaymentHelper.handleSCWebviewPayment(
                            act,
                            amount.toString("0"),
                            order.order_id,
                            idLayanan,
                            apiHelper
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                } else {
                    // Every other non-cash payment with an empty link_type opens url_action as a
                    // URI through InternalDeepLink.
                    val uri = order.url_action.toUri()
                    InternalDeepLink.handleWebviewCustomUri(
                        act,
                        apiHelper,
                        uri
                    )
                }
            }
        }

    }

    /**
     * Shared result handler for both ride requests. On success it logs status "purchase_ride" and
     * passes dataCekOngkir.grand_total as the amount. On failure it shows the same go-back dialog
     * as the other branches.
     */
    private fun handleCreateOrderResult(
        order: DataCreateOrderResponse,
        act: BaseActivity,
        idLayanan: Int
    ) {
        if (order.status == 1) {
            val s = Device.getDeviceInfoMap(act)
            s["page"] = pageName
            s["status"] = "purchase_ride"
            FirebaseHelper.sendLogEventMap(
                act,
                apiHelper,
                "purchase",
                s
            )
            handleOrderSuccess(
                act,
                idLayanan,
                order.data,
                apiHelper.dataCekOngkir.grand_total
            )
        } else {
            dialogAlertOneButton(act, R.drawable.ic_ilus_general_warning,
                "Informasi",
                order.deskripsi,
                "Kembali",
                false
            ) {
                findNavController().navigateUp()
                it.dismiss()
            }
        }
    }


}
