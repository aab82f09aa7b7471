package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.helper.ApiHelper
import java.net.URISyntaxException

object InternalDeepLink {
    const val DOMAIN_VIUT = "exampleapp://"
    const val DOMAIN_SHOPEE = "shopeeid://"
    const val DOMAIN_GOJEK = "gojek://"
    const val DOMAIN_OVO = "ovo://"
    const val HOST_LORNETO_ID = "exampleapp.example"
    const val HOST_APP_LORNETO_ID = "app.exampleapp.example"
    const val SHARE_PROFILE = "https://$HOST_LORNETO_ID/profile"
    const val SHARE_HASHTAG = "https://$HOST_LORNETO_ID/hashtag"
    const val SHARE_SOUND = "https://$HOST_LORNETO_ID/sound"
    const val SHARE_RIDE = "https://$HOST_LORNETO_ID/ride"
    const val SHARE_FOOD = "https://$HOST_LORNETO_ID/food"
    const val SHARE_FOOD_NEARBY = "https://$HOST_LORNETO_ID/nearfood"
    const val SHARE_FOOD_PROMO = "https://$HOST_LORNETO_ID/promofood"
    const val SHARE_FOOD_POPULAR = "https://$HOST_LORNETO_ID/popularfood"
    const val SHARE_FOOD_SEARCH = "https://$HOST_LORNETO_ID/searchfood"
    const val SHARE_FOOD_LANDING = "https://$HOST_LORNETO_ID/landingfood"
    const val SHARE_MERCHANT = "https://$HOST_LORNETO_ID/merchant"
    const val SHARE_COURIER = "https://$HOST_LORNETO_ID/courier"
    const val SHARE_SHOP = "https://$HOST_LORNETO_ID/shop"
    const val SHARE_EATLINE = "https://$HOST_LORNETO_ID/eatline"
    const val HOST_ORDER = "order"
    const val SHARE_NFT_RANK = "https://$HOST_LORNETO_ID/nftrank"
    const val PROFILE = "/profile"
    const val HASHTAG = "/hashtag"
    const val SOUND = "/sound"
    const val RIDE = "/ride"
    const val FOOD = "/food"
    const val FOOD_NEARBY = "/nearfood"
    const val FOOD_PROMO = "/promofood"
    const val FOOD_POPULAR = "/popularfood"
    const val FOOD_SEARCH = "/searchfood"
    const val FOOD_LANDING = "/landingfood"
    const val MERCHANT = "/merchant"
    const val COURIER = "/courier"
    const val SHOP = "/shop"
    const val EATLINE = "/eatline"
    const val NFTRANK = "/nftrank"
    const val DOMAIN_HTTPS = "https://"
    const val OTP_SMS = "https://app.exampleapp.example"
    const val ORDER = "exampleapp://order"

    fun checkActionView(url: String, act: Activity, view: WebView): Boolean {
        if (url.startsWith("whatsapp://")) {
            view.stopLoading()
            return try {
                val waIsntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://api.whatsapp.com/send?phone=" + Uri.parse(url)
                            .getQueryParameter("phone")
                    )
                )
                waIsntent.setPackage("com.whatsapp")
                waIsntent.setPackage("com.whatsapp.w4b")
                act.startActivity(waIsntent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        } else if (url.startsWith("intent")) { //Handling web view intent url

            try {
                val stringExtra = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    .getStringExtra("browser_fallback_url")
                return if (stringExtra != null) {
                    view.loadUrl(stringExtra)
                    true
                } else {
                    false
                }
            } catch (e: URISyntaxException) {
                // Malformed intent URIs are reported as not handled instead of throwing.
                return false
            }
        } else if (url.startsWith("tel:") || url.startsWith("mailto:")) {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }.also {
                try {
                    act.startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // Reported as handled even when no app could take the tel: or mailto: link, because
            // that exception is only printed.
            return true
        } else if (url.startsWith("http://")) {
            // There is no catch here, so an ActivityNotFoundException reaches the caller.
            act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }
        return false
    }

    /**
     * Returns true only after another activity was started and this task was closed with
     * finishAffinity; false means the URL matched nothing or every launch attempt failed.
     */
    fun handleWebviewCustomUri(activity: Activity, apiHelper: ApiHelper, url: Uri?): Boolean {
        val strUrl = url.toString()
        // Safe calls followed by toString() turn a null url or a missing parameter into the text
        // "null"; both values are used only in the log line below.
        val orderId = url?.getQueryParameter("order_id").toString()
        val isSuccessPayment = url?.getQueryParameter("is_success").toString()
        val listdeeplink_inapp: List<String> = apiHelper.getDataDeepLinkApp()
        val dataIDPayment: List<CustomePaymentEntity> = apiHelper.dataIDPaymentList
        logError(this, "handleWebviewCustomUri: $orderId -- $isSuccessPayment -- ${strUrl}___${listdeeplink_inapp}")
        if (strUrl.startsWith("intent://")) {
            try {
                val intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector means the parsed intent is resolved from its
                // action, data and package rather than from an explicit target in the URI.
                intent.component = null
                intent.selector = null
                // A non-null launch intent for the URI's package is used only as a check that the
                // package is installed; the parsed intent itself is what gets started.
                val packageApp = if (intent.getPackage() != null) {
                    activity.packageManager.getLaunchIntentForPackage(intent.getPackage()!!)
                } else {
                    null
                }
                if (packageApp != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                } else {
                    // When the target package is not installed, its store details page is opened
                    // instead.
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()))
                    activity.startActivity(marketIntent)
                }
                activity.finishAffinity()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            for (deeplink_inapp in listdeeplink_inapp) {
                if (strUrl.contains(deeplink_inapp)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUrl))
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                        activity.finishAffinity()
                        return true
                    } catch (e: ActivityNotFoundException) {
                        // No app handled the deep link, so the payment entry whose deeplink_inapp
                        // equals the matched entry supplies the package whose store page is
                        // opened. If that also fails, the loops carry on with the remaining
                        // entries.
                        for (paymentList in dataIDPayment) {
                            if (paymentList.deeplink_inapp == deeplink_inapp) {
                                try {
                                    activity.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + paymentList.package_app)
                                        )
                                    )
                                    activity.finishAffinity()
                                    return true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    fun handleSCWebviewUri(activity: Activity, url: Uri?): Boolean {
        val strUrl = url.toString()
        if (strUrl.startsWith(DOMAIN_VIUT)) {
            activity.finishAffinity()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUrl))
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            return true
        }
        return false
    }

    fun openAnotherApp(activity: Activity, appPackageName: String) {
        val pm = activity.packageManager
        val app = pm.getLaunchIntentForPackage(appPackageName)
        if (app != null) {
            activity.startActivity(app)
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    /**
     * Same store fallback as openAnotherApp, without checking whether the package is installed.
     */
    fun openPlayStorePackage(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
