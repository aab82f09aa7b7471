package com.selrizo.lorneto.ui.orderdetail

import android.view.View
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataSubOrderItem
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.InternalDeepLink
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.PaymentLinkType
import com.selrizo.lorneto.utils.PaymentType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay

/**
 * requireActivity() runs on each read of this property and throws if the fragment is not attached.
 * Read it only while the fragment is attached.
 */
private val binderMethodePay: (CustomePaymentEntity) -> Unit
            get() {
                val activity = requireActivity()
                return { paymentMethod ->
                    Glide.with(activity)
                        .load(paymentMethod.image)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivMethodePay)
                    binding.tvPayDesc.text = setCustomeTextHTML(
                        String.format(
                            activity.resources.getString(R.string.app_text_payment_ride),
                            paymentMethod.name,
                            "",
                        ),
                    )
                }
            }

        private val callbackCancelPayment: (BottomSheetDialog) -> Unit
            get() {
                return { bottomSheetDialog ->
                    logError(this, "Callback => showCancelPaymentDialog")
                    // The amount is computed when the dialog callback fires, not when the dialog
                    // was created.
                    val amountOrder = getGrandTotal(dataOrder, dataHistory)
                    // Non-inclusive popUpTo keeps this detail screen on the back stack, so back
                    // from the cancel screen returns here.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.orderDetailRideFragment, false, false)
                        .build()

                    val idLayanan = resolveServiceType(dataOrder.mode_order)
                    val titlePage = title
                    val nominalOrder = amountOrder
                    val orderID = dataOrder.order_id
                    // cancelUser and dataHistory are sent as empty query values.
                    val cancelUser = ""
                    val strDataHistory = ""

                    val uri =
                        "android-app://com.selrizo.lorneto/orderCancelPaymentFragment?idJenisLayanan=$idLayanan&image=&title=$titlePage&nominalOrder=$nominalOrder&orderID=$orderID&cancelUser=$cancelUser&dataHistory=$strDataHistory".toUri()
                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()

                    // The dialog is dismissed only after navigation has been requested.
                    findNavController().navigate(request, navOptions)
                    bottomSheetDialog.dismiss()
                }
            }

        private val buttonRepayClickListener: (View) -> Unit
            get() {
                return {
                    val server = dataOrder.mode_order
                    val paymentTypes = dataHistory.id_jenis_pembayaran
                    // For SpeedCash the amount is total_bayar. Other payment types pay
                    // jumlah_bayar + biaya_aplikasi, for example 20000 + 1000 = 21000.
                    val amountInt =
                        if (dataHistory.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                            dataHistory.total_bayar.toInt()
                        } else {
                            dataHistory.jumlah_bayar.toInt() + dataHistory.biaya_aplikasi.toInt()
                        }

                    val idLayanan = resolveServiceType(server)
                    // The voucher is promo plus correction. With 21000 and a voucher of 3000, the
                    // price list gets 18000 net and 3000 as the voucher.
                    val voucherUsed = (dataHistory.potongan_promo + dataHistory.koreksi_plus).toInt()

                    val rincianHarga = OrderDetailHelper().buildHargaList(
                        DummyHelper().generateDataPaymentTipe(
                            OrderHelper.getMappingService(dataOrder.mode_order),
                            dataOrder,
                            amountInt - voucherUsed,
                            voucherUsed,
                            2
                        ),
                        true
                    )

                    val jadwal = DataJadwalScheduled(
                        jam_mulai = dataOrder.jam_mulai,
                        jadwal_id = dataOrder.jadwal_id,
                        order_id = dataOrder.order_id,
                        service_type = dataOrder.service_type,
                        status_order = dataOrder.status_order,
                        tanggal_mulai = dataOrder.tanggal_mulai,
                    )

                    // The order request carries total_bayar, not the amountInt computed above.
                    val request = DummyHelper().generateCreateOrder(
                        server, rincianHarga, dataHistory.total_bayar.toInt(), jadwal
                    )

                    // The activity is taken at click time and reused inside the asynchronous
                    // response callback.
                    val activity = requireActivity()
                    apiHelper.getCreateOrderRepayment(
                        activity,
                        loadingPayload(),
                        idLayanan,
                        "${apiHelper.dataUser.id_user}",
                        paymentTypes,
                        request,
                    ) { createOrderRepaymentResponse ->
                        if (createOrderRepaymentResponse.status == 1) {
                            // An empty link_type falls back to the SpeedCash webview or to the
                            // url_action custom URI.
                            if (createOrderRepaymentResponse.data.link_type.isNotEmpty()) {
                                val linkType = createOrderRepaymentResponse.data.link_type
                                if (linkType == PaymentLinkType.QR.value) {
                                    val subOrder: DataSubOrderItem = DataSubOrderItem(
                                        order_id = createOrderRepaymentResponse.data.order_id.toJson(),
                                        createOrderRepaymentResponse.data.url_action,
                                        amount = createOrderRepaymentResponse.data.amount,
                                        transaction_expired = createOrderRepaymentResponse.data.transaction_expired,
                                        createOrderRepaymentResponse.data.nmid,
                                    )
                                    // A failed deep-link navigation is logged and recorded in
                                    // Crashlytics instead of crashing the callback.
                                    try {
                                        val uri =
                                            "android-app://com.selrizo.lorneto/sharePaymentQris?paymentType=${dataHistory.id_jenis_pembayaran}&serviceId=${resolveServiceType(dataOrder.mode_order)}&order=${subOrder.toJson()}".toUri()
                                        val request = NavDeepLinkRequest.Builder
                                            .fromUri(uri)
                                            .build()
                                        findNavController().navigate(request)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }

                                } else if (linkType == PaymentLinkType.LINK.value) {
                                    // An invalid url_action opens nothing, and only the loading
                                    // indicator is dismissed.
                                    if (URLUtil.isValidUrl(createOrderRepaymentResponse.data.url_action)) {
                                        val intent = OrderPaymentHelper.intentDetailPayment(
                                            activity,
                                            createOrderRepaymentResponse.data.url_action,
                                            resolveServiceType(dataOrder.mode_order),
                                            dataHistory.id_jenis_pembayaran,
                                        )
                                        // Request code 1100 identifies this payment screen's
                                        // result.
                                        startActivityForResult(intent, 1100, null)
                                    }
                                }
                            } else {
                                if (dataHistory.id_jenis_pembayaran == PaymentType.SPEEDCASH.value) {
                                    try {
                                        val grandTotal = getGrandTotal(dataOrder, dataHistory)
                                        OrderPaymentHelper.handleSCWebviewPayment(
                                            activity,
                                            grandTotal.toString("0"),
                                            orderId = createOrderRepaymentResponse.data.order_id.toString(),
                                            idLayanan = resolveServiceType(dataOrder.mode_order),
                                            apiHelper = apiHelper,
                                        )
                                    } catch (e: Exception) {
                                    }
                                } else {
                                    val uri1 = createOrderRepaymentResponse.data.url_action.toUri()
                                    InternalDeepLink.handleWebviewCustomUri(activity, apiHelper, uri1)
                                }
                            }
                        } else {
                            UIExtensions.showToast(activity, createOrderRepaymentResponse.deskripsi)
                        }
                        // This runs after every branch, including failures and the catch blocks,
                        // so loading never stays shown.
                        dismissLoading()
                    }
                }
            }
        /**
         * Returns a listener that does nothing.
         */
        private val emptyViewClickListener: (View) -> Unit
            get() {
                return {
                    /* no op */
                }
            }
        /**
         * The activity and rute_perjalanan are read when this property is accessed, not when the
         * lambda runs. A later change to dataOrder is not seen by a lambda that was already taken.
         */
        private val locationPermissionGranted: () -> Unit
            get() {
                val activity = requireActivity()
                val rutePerjalanan = dataOrder.rute_perjalanan
                return {
                    PermissionHelper(activity).requestLocationPermissions { isChecked ->
                        val getTempLocationBox: List<String> = apiHelper.dataLocationPeriodic.split(",")
                        val latitudeTemp: String = getTempLocationBox[0]
                        val longitudeTemp: String = getTempLocationBox[1]

                        showLoading()
                        apiHelper.getAddrByLatLon(
                            activity,
                            false,
                            apiHelper.dataUser.id_user.toInt(),
                            LatLng(latitudeTemp.toDouble(), longitudeTemp.toDouble())
                        ) { addressItem ->
                            lifecycleScope.launchWhenResumed {
                                dismissLoading()

                                // Inclusive popUpTo removes this detail screen, so back from the
                                // map does not return to it.
                                val optionNaving = NavOptions.Builder()
                                    .setPopUpTo(R.id.orderDetailRideFragment, true, false)
                                    .build()

                                // The destination is the first route point with urutan_pengiriman
                                // == 2. If the route has no such point, [0] throws.
                                val strSplitDestin = rutePerjalanan.filter { it.urutan_pengiriman == 2 }[0]
                                val strLokasiDestin = strSplitDestin.titik_perjalanan.split(",")

                                // Set data for location destination
                                val latLantemp = "${strLokasiDestin[0]}"
                                val lngLantemp = "${strLokasiDestin[1]}"

                                logError(
                                    this,
                                    "Location History Ride: Rute => ${rutePerjalanan.toJson()}",
                                )

                                logError(
                                    this,
                                    "Location History Ride: Rute strSplitDestin => $strSplitDestin",
                                )

                                logError(
                                    this,
                                    "Location History Ride: Destination => $latLantemp, $lngLantemp",
                                )

                                val dataCurrent = ListAddressItem(
                                    addressItem.place_id,
                                    address = RouteMap.getLocalityByAddress(addressItem.address),
                                    addressItem.address,
                                    addressItem.location.lat,
                                    addressItem.location.lng,
                                    addressItem.id_kota,
                                    addressItem.nama_kota,
                                    true,
                                )

                                val dataDestination = ListAddressItem(
                                    "",
                                    address = strSplitDestin.nama_lokasi,
                                    strSplitDestin.alamat_lokasi,
                                    latLantemp,
                                    lngLantemp,
                                    false,
                                )

                                // The service id and both route ends are stored before navigating
                                // to the map.
                                apiHelper.setDataIDLayanan(resolveServiceType(dataOrder.mode_order))
                                apiHelper.setLocationRide(true, dataCurrent)
                                apiHelper.setLocationRide(false, dataDestination)
                                delay(100)
                                // The JSON is URL-encoded because it is placed in a path segment.
                                // Raw characters such as '/', '?' or '#' would change how the deep
                                // link is matched.
                                val uri = "android-app://com.selrizo.lorneto/rideLocationPickMapFragment/${dataCurrent.toJson().urlEncoder()}".toUri()
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(uri)
                                    .build()
                                findNavController().navigateSafeByDeeplink(request, optionNaving)
                            }
                        }
                    }
                }
            }
        private val surveyNavigationClickListener: (View) -> Unit
            get() {
                val activity = requireActivity()
                return {
                    // Inclusive popUpTo removes this detail screen, so back from the survey does
                    // not return to it.
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.orderDetailRideFragment, true, false)
                        .build()
                    val uri =
                        "android-app://com.selrizo.lorneto/surveyFragment/${dataOrder.order_id}?title=${activity.resources.getString(R.string.label_title_survey_ride)}&driverid=${dataDriverHistory.id_driver}&useNumber=false".toUri()

                    val request = NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                    findNavController().navigate(request, options)
                }
            }
