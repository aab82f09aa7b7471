/*
 * Turns payment, banner and account-status data into screen changes: either explicit Intents that
 * name an activity class in the app package, or NavDeepLinkRequests built from android-app URIs
 * and passed to the caller's NavController. Payment helpers classify payment IDs and pack order or
 * payment details into Bundles under string keys that the target screens read. Banner routing
 * switches on the banner's type value and then opens a web view, navigates, or hands the banner to
 * a callback the caller supplies, so each screen can handle some types locally. The ride and car
 * cases reset service state on the activity's apiHelper before they navigate. The payment-page
 * launch waits for an asynchronous token request to answer before it opens anything.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.speedcash.DataCheckUserSc
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoShop
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.utils.ActionPage
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.Transport
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Holds no mutable state, only constants; every function takes its context (activity,
 * NavController, helper) as arguments, so any screen can call it.
 */
object OrderPaymentHelper {

    /**
     * An app package name, paired with a fully qualified activity name such as the one below,
     * identifies a component for Intent.setClassName.
     */
    const val LORNETO_PACKAGE_NAME = "com.selrizo.lorneto"
    const val ORDER_SPLASH_ACTIVITY = "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity"
    const val BUILD_CONFIG_VIA = "ACI User"


    /**
     * Returns true for exactly five payment types: CASH, VIUCASH, QRISTTM, SPayLater and Kredivo.
     * Any other ID, including an unknown one, gives false; for example, PaymentType.Kredivo.value
     * gives true.
     */
    fun checkIsCashAndQRIS(paymentId: Int): Boolean {
        return paymentId == PaymentType.CASH.value || paymentId == PaymentType.VIUCASH.value
                || paymentId == PaymentType.QRISTTM.value
                || paymentId == PaymentType.SPayLater.value
                || paymentId == PaymentType.Kredivo.value
    }



    /**
     * The "is_cash" flag comes from checkIsCashAndQRIS, so it is true for all five types listed
     * there, not only for plain cash.
     */
    fun intentCashToOngoingOrder(orderId: String, paymentId: Int, serviceId: Int): Bundle {
        val bundle = Bundle()
        bundle.putString("order_id", orderId)
        bundle.putBoolean("is_cash", checkIsCashAndQRIS(paymentId))
        bundle.putInt("service_id", serviceId)
        return bundle
    }


    /**
     * Builds the intent but does not start it, so the caller must launch it. The payment page URL
     * travels as "deeplink_url", and the service ID and payment type travel as ints.
     */
    fun intentDetailPayment(act: Activity, urlAction : String,
                            ids : Int, paymentType: Int): Intent {
        val bundle = Bundle()
        bundle.putString("deeplink_url", urlAction)
        bundle.putInt("service_id", ids)
        bundle.putInt("payment_type", paymentType)

        val intent = Intent()
        // Sets the component by package and class name, so the intent skips resolution and the
        // target needs no intent filter.
        intent.setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.DetailPaymentActivity")
        intent.putExtras(bundle)
        intent.putExtra("analytics_page", "payment")
        logError("com.selrizo.lorneto URL: ${urlAction} CLASS com.selrizo.lorneto.ui.DetailPaymentActivity")

        return intent
    }



    /**
     * Routes a home banner tap by data.type. Each navigation branch catches any exception, prints
     * it and reports it to Crashlytics. NavController.navigate throws IllegalArgumentException
     * when no destination matches the URI, so an unmatched deep link leaves the user on the
     * current screen. Types without a branch do nothing.
     */
    fun actionPageBanner(
        act: Activity,
        data: BannerPromoHome,
        navController: NavController,
        restoDekat: (data: BannerPromoHome) -> Unit,
        restoCategory: (data: ListCategory) -> Unit,
        restoPopuler: (data: BannerPromoHome) -> Unit,
        speedcash: (data: BannerPromoHome) -> Unit
    ) {
        when (data.type) {
            ActionPage.WEBVIEW_TYPE.value -> {
                val bundle = Bundle()
                bundle.putString("deeplink_url", data.link)
                bundle.putString("title", data.title)
                // current_page_id is the ID of the previous back-stack destination, not the
                // current one. When there is no previous entry, the key is simply absent from the
                // bundle.
                navController.previousBackStackEntry?.destination?.let { prevDestination ->
                    bundle.putInt("current_page_id", prevDestination.id)
                }

                val intent = Intent()
                intent.setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.DetailWebviewActivity")
                intent.putExtras(bundle)
                intent.putExtra("analytics_page", "nft_detail_from_banner")
                // Unlike the navigation branches, this launch has no try/catch, so a failure in
                // startActivity reaches the caller.
                act.startActivity(intent)
            }

            ActionPage.RESTO_DETAIL.value -> {
                try {
                    // The merchant ID is a path segment. The trailing "/false/0" segments are
                    // fixed values for the destination's other path arguments.
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/merchant/${data.id_merchant}/false/0")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.FOOD_SEARCH.value -> {
                try {
                    // Uri.encode keeps spaces, "&" or "=" in the keyword from splitting the query;
                    // for example, "ayam & nasi" becomes "ayam%20%26%20nasi". The empty detail and
                    // location parameters are still sent.
                    val request = NavDeepLinkRequest.Builder.fromUri(
                        Uri.parse("android-app://com.selrizo.lorneto/foodFragment?keyword=${Uri.encode(data.merchant_keyword)}&detail_from=&detail_location=&change_location=")
                    ).build()
                    // The flag must be written before navigate. Once navigate runs,
                    // currentBackStackEntry is the new food destination, so writing first puts the
                    // flag on the screen being left.
                    navController.currentBackStackEntry?.savedStateHandle?.set("backFromDeeplink", false)
                    navController.navigate(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // The near, popular and category cases, and the final callback case, only call back to
            // the caller; the helper does nothing else for them.
            ActionPage.RESTO_BY_NEAR.value -> {
                restoDekat(data)
            }

            ActionPage.RESTO_BY_POPULAR.value -> {
                restoPopuler(data)
            }

            ActionPage.RESTO_BY_WISHLIST.value -> {
                try {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/wishlistFragment")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.RESTO_BY_CATEGORY.value -> {
                // The category banner becomes a ListCategory built from the banner's filter and
                // name fields, and that object is handed to restoCategory.
                restoCategory(
                    ListCategory(
                        data.filter_kategori_menu,
                        data.nama_kategori_menu,
                        ""
                    )
                )
            }

            ActionPage.FOOD_LANDING.value -> {
                try {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/foodFragment?keyword=&detail_from=&detail_location=&change_location=")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.RESTO_SHOP.value -> {
                try {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/jastipFragment?listKategori=&title=Belanja")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.HEALTH.value -> {
                try {
                    // HEALTH and RESTO_SHOP open the same jastip destination and differ only in
                    // their listKategori and title query values.
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/jastipFragment?listKategori=29&title=Apotek")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.RESTO_PROMO.value -> {
                try {
                    // RESTO_PROMO, RESTO_RATING and RESTO_SEMURAH each pass the encoded merchant
                    // keyword to their own list destination.
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/promoList?keyword=${Uri.encode(data.merchant_keyword)}")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.RESTO_RATING.value -> {
                try {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/ratingFragment?keyword=${Uri.encode(data.merchant_keyword)}")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.RESTO_SEMURAH.value -> {
                try {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/semurahRestoFragment?keyword=${Uri.encode(data.merchant_keyword)}")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.RIDE_LANDING.value -> {
                try {
                    // The cast throws ClassCastException if act is not a BaseActivity. The catch
                    // below records that like a navigation failure, and no navigation happens.
                    val baseAct = act as BaseActivity
                    baseAct.apiHelper.let {contHelp ->
                        contHelp.setDataIDLayanan(if (contHelp.dataIDLayanan == Transport.RIDE.value
                            || contHelp.dataIDLayanan == Transport.RIDE_SPESIAL.value
                            || contHelp.dataIDLayanan == Transport.RIDE_PELAJAR.value){
                            // A ride variant that is already selected (RIDE, RIDE_SPESIAL or
                            // RIDE_PELAJAR) is kept. Any other service ID, such as CAR left from a
                            // car flow, is replaced with RIDE.
                            contHelp.dataIDLayanan
                        }else{
                            Transport.RIDE.value
                        })
                        // Clears the stored destination and payment before navigating, so neither
                        // carries over from an earlier flow into the landing page.
                        contHelp.removeLocDestination()
                        contHelp.removeDataPayment()
                    }
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/rideLandingFragment")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.CAR_LANDING.value -> {
                try {
                    val baseAct = act as BaseActivity
                    baseAct.apiHelper.let {contHelp ->
                        contHelp.setDataIDLayanan(Transport.CAR.value)
                        contHelp.removeLocDestination()
                        contHelp.removeDataPayment()
                    }

                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/rideLandingFragment")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // Opens the courier destination without touching any apiHelper state, unlike the ride
            // and car cases.
            ActionPage.KURIR_LANDING.value -> {
                try {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://com.selrizo.lorneto/courier_fragment")
                        ).build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            ActionPage.SPEEDCASH_TYPE.value -> {
                speedcash(data)
            }
            else -> { }
        }
    }

    /**
     * Handles only the web view type for shop banners and ignores every other type value. It uses
     * the same bundle keys and analytics page as the home banner's web view case.
     */
    fun actionPageFoodBanner(
        act: Activity,
        data: BannerPromoShop,
        navController: NavController
    ) {
        when (data.type) {
            ActionPage.WEBVIEW_TYPE.value -> {
                val bundle = Bundle()
                bundle.putString("deeplink_url", data.link)
                bundle.putString("title", data.title)
                navController.previousBackStackEntry?.destination?.let { prevDestination ->
                    bundle.putInt("current_page_id", prevDestination.id)
                }

                val intent = Intent()
                intent.setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.DetailWebviewActivity")
                intent.putExtras(bundle)
                intent.putExtra("analytics_page", "nft_detail_from_banner")
                act.startActivity(intent)
            }
        }
    }

    /**
     * Acts on the account check status: 2 opens verification, 0 opens the registration form with
     * the phone number as a path segment, and -2 calls isBlock. Any other status does nothing.
     * These navigate calls are not wrapped, so an unmatched deep link throws to the caller.
     */
    fun actionUserSc(act: Activity, data : DataCheckUserSc, phone : String,
                     navController: NavController, isBlock: () -> Unit) {
        when (data.status) {
            2 -> {
                navController.navigate(
                    NavDeepLinkRequest.Builder.fromUri(
                        Uri.parse("android-app://com.selrizo.lorneto/verifyAccountScFragment")
                    ).build()
                )
            }
            0 -> {
                navController.navigate(
                    NavDeepLinkRequest.Builder.fromUri(
                        Uri.parse("android-app://com.selrizo.lorneto/registerFormScFragment/$phone")
                    ).build()
                )
            }
            -2 -> {
                isBlock()
            }
        }
    }


    /**
     * Sends a service ID to one callback. The three ride IDs share callRide, which receives the ID
     * so it can tell the variants apart. An ID that matches none of the five groups calls nothing.
     */
    fun checkIsIdLayanan(idLayanan: Int,
                         callRide:(Int) -> Unit,
                         callCar:(Int) -> Unit,
                         callFood:(Int) -> Unit,
                         callCourier:(Int) -> Unit,
                         callShop:(Int) -> Unit,) {
        when (idLayanan) {
            Transport.RIDE.value,
            Transport.RIDE_PELAJAR.value,
            Transport.RIDE_SPESIAL.value -> {
                callRide(idLayanan)
            }
            Transport.CAR.value -> {
                callCar(idLayanan)
            }
            Transport.FOOD.value -> {
                callFood(idLayanan)
            }
            Transport.SEND.value -> {
                callCourier(idLayanan)
            }
            Transport.SHOP.value -> {
                callShop(idLayanan)
            }
        }
    }

    /* Requests an encrypted payment token, then opens the SpeedCash payment page with it. */
    fun handleSCWebviewPayment(
        act: Activity,
        nominal: String,
        orderId: String,
        idLayanan: Int,
        apiHelper: ApiHelper
    ) {
        // act serves as both the context and the LifecycleOwner, and the cast throws if the
        // activity is not a LifecycleOwner. The order ID and amount arrive as strings and go
        // through toInt(0) before the request. The payment page opens only inside the callback,
        // after the token request answers.
        apiHelper.getEncryptPayment(
            apiHelper.accessToken,
            act,
            act as LifecycleOwner,
            orderId.toInt(0),
            nominal.toInt(0),
            idLayanan,
            "order"
        ) { response ->
            val url = apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT) + "v2?user=" + apiHelper.accessToken +
                    "&data=" + response.enc.token
            // The URL is the payment base URL from preferences joined directly to "v2?user=", then
            // the access token, then "&data=" and the response token. Because nothing is inserted
            // between the base and "v2", the stored base must supply its own trailing separator.
            val bundle = Bundle()
            bundle.putString("deeplink_url", url)
            bundle.putInt("service_id", idLayanan)

            // Opens a separate payment activity that receives only the URL and the service ID.
            // Unlike intentDetailPayment, it sends no payment type and no analytics page.
            val intent = Intent()
            intent.setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.DetailPaymentSCActivity")
            intent.putExtras(bundle)
            act.startActivity(intent)
        }
    }
}
