/*
 * Shows QRIS payment instructions from a config call and, when the user taps next, places an order
 * through the API call that matches the service id from the navigation arguments. onCreate copies
 * paymentType, serviceId and shippingId from args into fields, and createOrder later parses
 * serviceId and shippingId as integers. On success, each order callback logs a purchase event,
 * clears the stored periodic order data and passes the response to navigateToSharePayment. On
 * failure it shows a warning dialog, and loading is dismissed in both cases.
 * navigateToSharePayment opens a deep link carrying the order as JSON, but only for QR link types.
 */
package com.selrizo.lorneto.ui.qris

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.QrisInfoAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.lorneto.DataCreateOrderResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.FragmentQrisInfoBinding
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

class QrisInfoFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentQrisInfoBinding

    val args: QrisInfoFragmentArgs by navArgs()

    /**
     * These stay empty until onCreate copies the navigation args. createOrder parses serviceId,
     * and most branches parse shippingId, so both must hold integer text by then.
     */
    private var paymentType = ""
    private var serviceId = ""
    private var shippingId = ""

    /**
     * Sent under the "page" key in every purchase event this fragment logs.
     */
    val analyticsPageName = "qris_checkout_payment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is changed only when baseActivity is non-null.
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }
        paymentType = args.paymentType
        serviceId = args.serviceId
        shippingId = args.shippingId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentQrisInfoBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back callback, the click listeners and the config fetch are registered only when
        // baseActivity is non-null. With no activity, the buttons do nothing.
        baseActivity?.let { mActivity ->
            mActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(
                    true
                ) {
                    // The callback is bound to viewLifecycleOwner, so it is removed when the view
                    // is destroyed.
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            // Disabling the callback first means a second back press during the
                            // pop goes to the next dispatcher callback instead of popping again
                            // from here.
                            isEnabled = false
                            onBack()
                        }
                    }
                }
            )

            binding.ivBack.setOnClickListener {
                onBack()
            }

            binding.btnNext.setOnClickListener {
                createOrder(mActivity)
            }

            // The instruction list stays empty until this callback returns and builds the adapter
            // from how_to_pay.
            apiHelper.getConfigQRIS(mActivity) {
                val adapter = QrisInfoAdapter(it.how_to_pay)
                binding.rvInfo.adapter = adapter
            }
        }
    }

    private fun onBack() {
        findNavController().popBackStack()
    }

    fun createOrder(activity: Activity) {
        showLoading()
        // parseInt throws NumberFormatException for non-numeric text, including the empty default.
        // A value that matches no branch below starts no order call.
        val typeService = Integer.parseInt(serviceId)
        when (typeService) {
            Transport.FOOD.value -> {
                // Casting to LifecycleOwner throws ClassCastException if the activity is not one.
                // Food passes the cart order data in place of a shipping id.
                apiHelper.checkCreateOrder(activity, activity as LifecycleOwner, false, apiHelper.dataIDPayment.value, apiHelper.dataCartOrder) { data ->
                    if (data.status == 1) {
                        FirebaseHelper.sendLogEventMap(
                            activity, apiHelper, "purchase", Device.getDeviceInfoMap(activity).apply {
                                put("page", analyticsPageName)
                                put("status", "purchase_food")
                            }
                        )
                        // The periodic order preference is cleared before navigating away, so it
                        // is only removed for a successful order.
                        preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                        navigateToSharePayment(data)
                        dismissLoading()
                    } else {
                        // Unlike the other services, a failed food order only closes the dialog
                        // and keeps the user on this screen.
                        dialogAlertOneButton(
                            activity,
                            R.drawable.ic_ilus_general_warning,
                            title = "Informasi",
                            data.deskripsi,
                            "Kembali",
                            false,
                            callback = { dialog ->
                                dialog.dismiss()
                            }
                        )
                        dismissLoading()
                    }
                }
            }
            Transport.RIDE_SPESIAL.value -> {
                // Both ride branches send the parsed shippingId and mode_order from dataCekOngkir,
                // then share handleOrderResult. Both are therefore logged with status
                // "purchase_ride".
                apiHelper.checkCreateOrderRideSpesial(
                    activity,
                    activity as LifecycleOwner,
                    false,
                    apiHelper.dataIDPayment.value,
                    shippingId.toInt(),
                    apiHelper.dataCekOngkir.mode_order
                ) { data ->
                    handleOrderResult(data, activity)
                }
            }
            Transport.RIDE.value -> {
                apiHelper.checkCreateOrderRideHailing(
                    activity,
                    activity as LifecycleOwner,
                    false,
                    apiHelper.dataIDPayment.value,
                    shippingId.toInt(),
                    apiHelper.dataCekOngkir.mode_order
                ) { data ->
                    handleOrderResult(data, activity)
                }
            }
            Transport.CAR.value -> {
                // The car order takes no boolean flag, unlike the food, ride and courier calls.
                apiHelper.createOrderCar(
                    activity, activity as LifecycleOwner, apiHelper.dataIDPayment.value, shippingId.toInt(), apiHelper.dataCekOngkir.mode_order
                ) { data ->
                    if (data.status == 1) {
                        FirebaseHelper.sendLogEventMap(
                            activity, apiHelper, "purchase", Device.getDeviceInfoMap(activity).apply {
                                put("page", analyticsPageName)
                                put("status", "purchase_car")
                            }
                        )
                        preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                        navigateToSharePayment(data)
                        dismissLoading()
                    } else {
                        // navigateUp runs before the dialog is dismissed, so the user returns to
                        // the previous screen after a failed car order.
                        dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", data.deskripsi, "Kembali", false, callback = { dialog ->
                            findNavController().navigateUp()
                            dialog.dismiss()
                        })
                        dismissLoading()
                    }
                }
            }
            Transport.SEND.value -> {
                // The courier call passes Transport.SEND.value again as the service type, together
                // with the city id, city name and promo id stored in courierCekOngkir.
                apiHelper.createOrderCourier(
                    activity,
                    activity as LifecycleOwner,
                    false,
                    apiHelper.dataIDPayment.value,
                    shippingId.toInt(),
                    Transport.SEND.value,
                    apiHelper.courierCekOngkir.id_kota,
                    apiHelper.courierCekOngkir.nama_kota,
                    apiHelper.courierCekOngkir.id_promo
                ) { data ->
                    if (data.status == 1) {
                        FirebaseHelper.sendLogEventMap(
                            activity, apiHelper, "purchase", Device.getDeviceInfoMap(activity).apply {
                                put("page", analyticsPageName)
                                put("status", "purchase_courier")
                            }
                        )
                        preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                        navigateToSharePayment(data)
                        dismissLoading()
                    } else {
                        dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", data.deskripsi, "Kembali", false, callback = { dialog ->
                            findNavController().navigateUp()
                            dialog.dismiss()
                        })
                        dismissLoading()
                    }
                }
            }
            Transport.SHOP.value -> {
                // The shop order needs only the payment id and the parsed shipping id.
                apiHelper.createOrderShop(
                    activity, activity as LifecycleOwner, apiHelper.dataIDPayment.value, shippingId.toInt()
                ) { data ->
                    if (data.status == 1) {
                        FirebaseHelper.sendLogEventMap(
                            activity, apiHelper, "purchase", Device.getDeviceInfoMap(activity).apply {
                                put("page", analyticsPageName)
                                put("status", "purchase_shop")
                            }
                        )
                        preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                        navigateToSharePayment(data)
                        dismissLoading()
                    } else {
                        dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", data.deskripsi, "Kembali", false, callback = { dialog ->
                            findNavController().navigateUp()
                            dialog.dismiss()
                        })
                        dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * Status 1 means success. Any other status shows data.deskripsi in a dialog that navigates up
     * when closed.
     */
    fun handleOrderResult(data: DataCreateOrderResponse, activity: Activity) {
        if (data.status == 1) {
            FirebaseHelper.sendLogEventMap(
                activity, apiHelper, "purchase", Device.getDeviceInfoMap(activity).apply {
                    put("page", analyticsPageName)
                    put("status", "purchase_ride")
                }
            )
            preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
            navigateToSharePayment(data)
            dismissLoading()
        } else {
            dialogAlertOneButton(activity, R.drawable.ic_ilus_general_warning, "Informasi", data.deskripsi, "Kembali", false, callback = { dialog ->
                findNavController().navigateUp()
                dialog.dismiss()
            })
            dismissLoading()
        }
    }

    /**
     * When link_type is not the QR value, this method neither navigates nor shows anything.
     */
    fun navigateToSharePayment(data: DataCreateOrderResponse) {
        if (data.data.link_type == PaymentLinkType.QR.value) {
            try {
                // The serialized order is URI-encoded so that characters such as &, = or quotes in
                // the JSON do not split the query. For example, {"a":1} becomes %7B%22a%22%3A1%7D.
                val dataOrder = toJson(data.data)
                // paymentType and serviceId are inserted as they are, without encoding.
                val uri = "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${paymentType}&serviceId=${serviceId}&order=${android.net.Uri.encode(dataOrder)}"

                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri.toUri())
                    .build()

                // navigate throws IllegalArgumentException when no destination in the graph
                // matches this deep link. That exception, like a serialization failure, lands in
                // the catch below.
                findNavController().navigate(request)
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is recorded to Crashlytics whether or not the fallback dialog can
                // be shown.
                FirebaseCrashlytics.getInstance().recordException(e)
                // The fallback dialog needs a non-null baseActivity. Closing it navigates up from
                // this fragment.
                baseActivity?.let { mActivity ->
                    dialogAlertOneButton(mActivity, R.drawable.ic_ilus_general_warning, "Informasi", "Halaman pembayaran QRIS tidak dapat ditampilkan", "Kembali", false, callback = { dialog ->
                        findNavController().navigateUp()
                        dialog.dismiss()
                    })
                }
            }
        }
    }
}
