package com.selrizo.lorneto.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.friend.models.Friend
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import java.util.Date
import kotlinx.coroutines.delay

/**
 * Entry screen that turns a launch intent's click_action or data_uri extra into navigation inside
 * navController.
 */
class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener {

    lateinit var navController: NavController
    lateinit var nextReceive: Date
    lateinit var pendingMessage: String
    lateinit var dataUri: String

    companion object {
        /**
         * Stores the uri under "data_uri", the key handleIntent reads back.
         */
        fun sendBundle(uri: Uri): Bundle {
            val bundle = Bundle()
            bundle.putString("data_uri", uri.toString())
            return bundle
        }
    }

    /**
     * Returns null when the segment at index is absent or is not valid Base64, which Base64.decode
     * reports with IllegalArgumentException. Callers use "?: return", so a bad payload ends
     * handleIntent without navigating.
     */
    private fun decodePathSegment(uri: Uri, index: Int): String? {
        val segment = uri.pathSegments.getOrNull(index) ?: return null
        return try {
            String(Base64.decode(segment, Base64.NO_WRAP), StandardCharsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    // Routes the launch intent's click action or shared link to the matching screen.
    private fun handleIntent() {
        val bundle = intent?.extras
        logError(this, "Bundle $bundle")
        // click_action wins over every data_uri route. On that path pendingMessage, dataUri and
        // nextReceive are never assigned, and reading them later would throw
        // UninitializedPropertyAccessException.
        if (intent.hasExtra("click_action")) {
            // A click_action extra holding null returns without routing.
            handleDeeplink(intent.getStringExtra("click_action") ?: return)
        } else {
            if (bundle != null) {
                // The "" defaults make sure both lateinit fields are set whenever extras exist.
                pendingMessage = bundle.getString("phone", "")
                dataUri = bundle.getString("data_uri", "")
                // The current time is used when next_receive is absent.
                nextReceive = if (bundle.getSerializable("next_receive") == null) Date() else bundle.getSerializable("next_receive") as Date
                logError(this, "Data Uri $dataUri")
                // Each branch uses contains, not a prefix test. The first route string found
                // anywhere in dataUri wins, so the order of these branches decides routing.
                if (dataUri.contains("https://app.example/profile")) {
                    val uri = Uri.parse(dataUri)
                    // Elvis binds tighter than ==, so this reads as (segment ?: "") == "v1". A
                    // link with no second path segment compares as "" and matches no version.
                    // Segment 0 is the route name, 1 the version, 2 the Base64 payload.
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        val str = decodePathSegment(uri, 2) ?: return
                        try {
                            logError(this, "User id $str")
                            val mGson = Gson()
                            val localFriend = Friend()
                            localFriend.serverId = str
                            localFriend.username = ""
                            localFriend.setAccountType(1)
                            // The Friend is sent as URL-encoded JSON so the whole object fits into
                            // one path segment of the profile deeplink.
                            val pagingContent = mGson.toJson(localFriend as Any?, Friend::class.java)
                            val encContent = pagingContent.urlEncoder(StandardCharsets.UTF_8.toString())
                            val deeplink = "android-app://com.selrizo.profile/otherProfileFragment/$encContent/true"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            navigateSafeByDeeplink(navController, request)
                        } catch (e: Exception) {

                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v2") {
                        // The payload must decode to exactly two '/'-separated parts.
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.size == 2) {
                            try {
                                val userId = segment[0]
                                val shareId = segment[1]
                                logError(this, "User id sharer $userId shared $shareId")
                                val mGson = Gson()
                                val localFriend = Friend()
                                // The profile opened is the second part (shareId), not the sharer.
                                // For "12/34" the screen opens for 34, and 12 is only logged.
                                localFriend.serverId = segment[1]
                                localFriend.username = ""
                                localFriend.setAccountType(1)
                                val pagingContent = mGson.toJson(localFriend as Any?, Friend::class.java)
                                val encContent = pagingContent.urlEncoder(StandardCharsets.UTF_8.toString())
                                val deeplink = "android-app://com.selrizo.profile/otherProfileFragment/$encContent/true"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navigateSafeByDeeplink(navController, request)
                            } catch (e: Exception) {

                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/merchant")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        val str = decodePathSegment(uri, 2) ?: return
                        try {
                            logError(this, "Merchant id $str")
                            // The decoded id goes into the path unchanged, with fixed "false/0"
                            // after it.
                            val deeplink = "android-app://com.selrizo.lorneto/merchant/$str/false/0"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            navigateSafeByDeeplink(navController, request)
                        } catch (e: Exception) {

                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v2") {
                        try {
                            // A missing payload decodes as "" and splits into one part, so the
                            // size check skips navigation. Invalid Base64 throws and is swallowed
                            // by the catch.
                            val segment = String(Base64.decode(uri.pathSegments.getOrNull(2) ?: "", Base64.NO_WRAP), StandardCharsets.UTF_8).split("/")
                            // The payload is "<first>/<merchantId>". Only the second part is used.
                            if (segment.size == 2) {
                                logError(this, "Merchant id ${segment[1]}")
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/${segment[1]}/false/0"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navigateSafeByDeeplink(navController, request)
                            }
                        } catch (e: Exception) {

                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v3") {
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        // Exactly three parts are required, for example "a/17/4". Only segment[1]
                        // goes into the deeplink.
                        if (segment.size == 3) {
                            try {
                                // throws when the jastip id is not numeric
                                segment[2].toInt()
                                logError(this, "Merchant id ${segment[1]} Jastip ${segment[2]}")
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/${segment[1]}/false/0"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navigateSafeByDeeplink(navController, request)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/food")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        try {
                            // limit = 3 keeps every '/' after the second one inside menuContent,
                            // so JSON containing slashes survives. For example
                            // "5/9/{"id_produk":7}" splits into "5", "9" and the whole JSON.
                            val parts = String(Base64.decode(uri.pathSegments.getOrNull(2) ?: "", Base64.NO_WRAP), StandardCharsets.UTF_8).split(
                                "/",
                                limit = 3
                            )
                            if (parts.isNotEmpty()) {
                                // Destructuring needs three parts. The product id in the deeplink
                                // comes from the JSON's id_produk, not from menuId.
                                val (merchantId, menuId, menuContent) = parts
                                val foodModel = Gson().fromJson(menuContent, ProdukDetailResto::class.java)
                                // Single-top stops a second merchant screen from stacking when one
                                // is already on top.
                                val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                                // A non-numeric merchantId throws NumberFormatException here. It
                                // is recorded and no navigation happens.
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/${merchantId.toInt()}/true/${foodModel.id_produk}"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navigateSafeByDeeplink(navController, request, navOptions)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            logError(this, "Exception ${e.message}")
                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v2") {
                        try {
                            val segment = String(Base64.decode(uri.pathSegments.getOrNull(2) ?: "", Base64.NO_WRAP), StandardCharsets.UTF_8).split("/")
                            if (segment.size == 3) {
                                // Both ids must parse as Int. Either failure lands in the catch
                                // and is recorded.
                                val merchantId = segment[1].toInt()
                                val menuIdParse = segment[2].toInt()
                                val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/$merchantId/true/$menuIdParse"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navigateSafeByDeeplink(navController, request, navOptions)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            logError(this, "Exception ${e.message}")
                        }
                    } else if (uri.pathSegments.getOrNull(1) ?: "" == "v3") {
                        try {
                            val segment = String(Base64.decode(uri.pathSegments.getOrNull(2) ?: "", Base64.NO_WRAP), StandardCharsets.UTF_8).split("/")
                            // Four parts are required. The deeplink's last value is jastipId
                            // (segment[2]), and segment[3] is not passed.
                            if (segment.size == 4) {
                                val merchantId = segment[1].toInt()
                                val jastipId = segment[2].toInt()
                                val menuId = segment[3]
                                val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                                val deeplink = "android-app://com.selrizo.lorneto/merchant/$merchantId/true/$jastipId"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navigateSafeByDeeplink(navController, request, navOptions)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            logError(this, "Exception ${e.message}")
                        }
                    }
                } else if (dataUri.contains("https://app.example/eatline")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        try {
                            // The third decoded part becomes the eatline id in the deeplink.
                            val segment = Utility.decodeEatlineId(uri.pathSegments.getOrNull(2) ?: "").split("/")
                            if (segment.isNotEmpty()) {
                                logError(this, "Eatline ${segment[0]} ${segment[1]} ${segment[2]}")
                                val deeplink = "android-app://com.selrizo.eatline/navigation_eatline_by_id/${segment[2]}/false"
                                val request = NavDeepLinkRequest.Builder
                                    .fromUri(deeplink.toUri())
                                    .build()
                                navigateSafeByDeeplink(navController, request)
                            }
                        } catch (e: Exception) {

                        }
                    }
                } else if (dataUri.contains("https://app.example/hashtag")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        // Any failure inside the try, including a missing second part, is
                        // swallowed silently.
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.isNotEmpty()) {
                            try {
                                logError(this, "Hashtag ${segment[0]} ${segment[1]}")
                                val intent = Intent(this, HashtagListActivity::class.java)
                                intent.putExtra("hashtag", segment[1])
                                // 10041 is this screen's request code for the hashtag list.
                                startActivityForResult(intent, 10041)
                            } catch (e: Exception) {

                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/sound")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.isNotEmpty()) {
                            try {
                                logError(this, "Sound ${segment[0]} ${segment[1]}")
                                val intent = Intent(this, SoundPostListActivity::class.java)
                                // A non-numeric sound id throws inside the try and ends the route
                                // silently.
                                intent.putExtra("soundId", segment[1].toInt())
                                // 10042 is this screen's request code for the sound list.
                                startActivityForResult(intent, 10042)
                            } catch (e: Exception) {

                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/nftrank")) {
                    val uri = Uri.parse(dataUri)
                    if (uri.pathSegments.getOrNull(1) ?: "" == "v1") {
                        // The payload must decode, but its contents are not passed on. The webview
                        // link comes from the fetched NFT config.
                        val segment = (decodePathSegment(uri, 2) ?: return).split("/")
                        if (segment.isNotEmpty()) {
                            try {
                                getApiHelper().getNftConfig(this) {
                                    val intent = Intent(this, WebviewActivity::class.java)
                                    intent.putExtras(WebviewActivity.sendBundle(it.app_nft_rank_link))
                                    intent.putExtra("analytics_page", "nft_rank")
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (dataUri.contains("https://app.example/nearfood")) {
                    try {
                        // keyword is the literal text "null", not an absent parameter.
                        val deeplink = "android-app://com.selrizo.lorneto/nearbyList?keyword=null"
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navigateSafeByDeeplink(navController, request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/landingfood")) {
                    try {
                        val uri = Uri.parse(dataUri)
                        var sq = ""
                        // The keyword is the raw second path segment, not Base64. For example
                        // ".../landingfood/pizza" gives keyword=pizza. A missing or empty segment
                        // gives an empty keyword.
                        if (uri.pathSegments.size > 1) {
                            val str = uri.pathSegments[1]
                            if (str != null && str.isNotEmpty()){
                                sq = uri.pathSegments[1]
                            }
                        }
                        val deeplink = "android-app://com.selrizo.lorneto/foodFragment?keyword=" +
                                "$sq&detail_from=&detail_location=&change_location="
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navigateSafeByDeeplink(navController, request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/searchfood")) {
                    try {
                        val uri = Uri.parse(dataUri)
                        var sq = ""
                        // Same keyword rule as landingfood: the raw second segment, or empty when
                        // absent.
                        if (uri.pathSegments.size > 1) {
                            val str = uri.pathSegments[1]
                            if (str != null && str.isNotEmpty()){
                                sq = uri.pathSegments[1]
                            }
                        }
                        val deeplink = "android-app://com.selrizo.lorneto/foodSearch?keyword=$sq"
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navigateSafeByDeeplink(navController, request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/promofood")) {
                    try {
                        val deeplink = "android-app://com.selrizo.lorneto/promoList?keyword=null"
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navigateSafeByDeeplink(navController, request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/popularfood")) {
                    try {
                        val deeplink = "android-app://com.selrizo.lorneto/foryouList?keyword=null&category=null"
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deeplink.toUri())
                            .build()
                        navigateSafeByDeeplink(navController, request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/ride")) {
                    try {
                        // launchWhenResumed holds the block until the activity is RESUMED. The
                        // surrounding try covers only the launch call. An exception thrown inside
                        // the coroutine body does not reach its catch.
                        lifecycleScope.launchWhenResumed {
                            RouteMap.getNowLocation(this@MainActivity,
                                LocalityLocationCallback(this,
                                    this@MainActivity,
                                    if (getApiHelper().isLoginUser() == "1") getApiHelper().getDataUser().id_user.toInt() else -1)
                            )
                            // Stored destination and payment data are cleared before the ride
                            // screen opens, so it starts empty.
                            getApiHelper().removeLocDestination()
                            getApiHelper().removeDataPayment()
                            delay(300)
                            val deeplink = "android-app://com.selrizo.lorneto/rideLandingFragment"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            navigateSafeByDeeplink(navController, request)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else if (dataUri.contains("https://app.example/courier")) {
                    try {
                        lifecycleScope.launchWhenResumed {
                            RouteMap.getNowLocation(this@MainActivity,
                                MapReadyHandler(this,
                                    this@MainActivity,
                                    if (getApiHelper().isLoginUser() == "1") getApiHelper().getDataUser().id_user.toInt() else -1,
                                    getApiHelper().getDataLocationSender())
                            )
                            // The courier location and payment data are cleared before navigating
                            // to the courier screen.
                            getApiHelper().removeLocationCourier()
                            getApiHelper().removeDataPayment()
                            delay(300)
                            val deeplink = "android-app://com.selrizo.lorneto/courier_fragment"
                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deeplink.toUri())
                                .build()
                            navigateSafeByDeeplink(navController, request)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }else if (dataUri.contains("https://app.example/shop")) {
                    try {
                        // The stored item-list location is cleared now. navigateToShop runs 200 ms
                        // later on the main thread.
                        getApiHelper().removeLocationItemList()
                        Handler(Looper.getMainLooper()).postDelayed({
                            navigateToShop(this)
                        }, 200)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

}
