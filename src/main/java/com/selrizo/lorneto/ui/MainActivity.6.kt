package com.selrizo.lorneto.ui

import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.friend.models.Friend
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.ShareFromMapHelper
import com.selrizo.lorneto.core.helper.VideoHelper
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.model.notifchat.CashoutCashback
import com.selrizo.lorneto.service.FirebaseCore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.history.startChat
import com.lorneto.history.startChatUser
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch

/**
 * Hosts the home navigation graph and turns notification and share intents into navigation or new
 * activities.
 */
class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener{

    /**
     * Must be assigned before handleDeeplink runs for any branch that navigates with it; reading a
     * lateinit property earlier throws.
     */
    lateinit var navController: NavController
    /**
     * Read by the "chat" branch and parsed as an Int there, so it must be set first.
     */
    lateinit var chatId : String

    companion object {
        /**
         * Carries the whole URI as a string under "data_uri".
         */
        fun sendBundle(uri: Uri): Bundle {
            val args = Bundle()
            args.putString("data_uri", uri.toString())
            return args
        }
    }


    // Routes a notification or share action, with its intent extras, to the matching screen or flow.
    fun handleDeeplink(action: String) {
        logError(this,"Handle deeplink action: ${action}")
        // An action that matches no branch does nothing.
        when (action) {
            "order_ongoing" -> {
                val serviceId = intent.getIntExtra("service_id", 0)

                // API 33 added the typed overload. Older versions use a safe cast, so an extra of
                // another type gives null instead of a ClassCastException.
                val objDriver: CustomeDriverInfo? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("driver_info_obj", CustomeDriverInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("driver_info_obj") as? CustomeDriverInfo
                    }
                logError(this, "objDriver ${objDriver.toJson()}")

                val orderId = intent.getStringExtra("order_id") ?: ""
                val type = intent.getStringExtra("notif_type") ?: ""

              // Without driver info, this branch does not navigate at all.
              if (objDriver != null){
                  val bundle = FirebaseCore.sendBundleObjDriver(
                      idDriver = objDriver.id_driver,
                      namaDriver = objDriver.nama_driver,
                      nopol = objDriver.nopol,
                      kategoriKendaraan = objDriver.kategori_kendaraan,
                      jenisKendaraan = objDriver.jenis_kendaraan,
                      warnaKendaraan = objDriver.warna_kendaraan,
                      noHp = objDriver.no_hp,
                      fotoProfil = objDriver.foto_profil,
                      idService = serviceId,
                      orderId =   orderId,
                      type = type,
                  )

                              logError(
                                  this,
                                  "FCM MAIN $serviceId __ $orderId"
                              )
                              // The service id picks one of five ongoing-order screens. All five
                              // receive the same bundle and graph.
                              OrderPaymentHelper.checkIsIdLayanan(serviceId, {
                                  // The pending intent relaunches MainActivity with a back stack
                                  // built from the graph, not the current one.
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingRideFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              }, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingCarFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              }, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              }, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingCourierFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              }, {
                                  NavDeepLinkBuilder(this@MainActivity)
                                      .setComponentName(MainActivity::class.java)
                                      .setGraph(R.navigation.mobile_nav_home)
                                      .setDestination(R.id.orderOngoingShopFragment)
                                      .setArguments(bundle)
                                      .createPendingIntent()
                                      .send()
                              })

              }

            }
            "payment", "refund", "cashout", "nft" -> {
                // A missing extra becomes 0; a present one is parsed from its string form.
                val order_id = getIntent().getStringExtra("order_id")?.toInt() ?: 0
                val id_transaksi = getIntent().getStringExtra("id_transaksi")?.toInt() ?: 0
                val status_transaksi = getIntent().getStringExtra("status_transaksi")?.toInt() ?: 0
                val imageUrl = getIntent().getStringExtra("image") ?: ""
                val sent_at = getIntent().getStringExtra("sent_at") ?: ""
                val payment = getIntent().getStringExtra("payment") ?: ""
                val nominal_penarikan = getIntent().getStringExtra("nominal_penarikan") ?: ""
                val nominal_admin = getIntent().getStringExtra("nominal_admin") ?: ""
                val bank_tujuan = getIntent().getStringExtra("bank_tujuan") ?: ""
                val nomor_rekening = getIntent().getStringExtra("nomor_rekening") ?: ""
                val nama_rekening = getIntent().getStringExtra("nama_rekening") ?: ""

                // Here the type is read as a Long, while the "info" branch reads the same key as
                // an Int.
                val type = getIntent().getStringExtra(FirebaseCore.KEY_NOTIFICATION_TYPE)?.toLong() ?: 0L
                var dataOrder = CashoutCashback(
                    order_date = sent_at,
                    order_image = imageUrl,
                    order_id = order_id,
                    id_transaksi = id_transaksi,
                    status_transaksi = status_transaksi,
                    payment = payment,
                    nominal_penarikan= nominal_penarikan,
                    nominal_admin= nominal_admin,
                    bank_tujuan=bank_tujuan,
                    nomor_rekening=nomor_rekening,
                    nama_rekening= nama_rekening
                )

                // Any exception from building or following the deep link is printed and sent to
                // Crashlytics, so the activity keeps running.
                try {
                    // The destination is found by matching this URI against the graph's deep link
                    // patterns, not by id.
                    val deeplinkUrl = "android-app://com.selrizo.lorneto/info_cashout_fragment?dataJson=${dataOrder.toJson()}&type=$type".toUri()

                    val navDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deeplinkUrl).build()
                    navigateSafeByDeeplink(navController, navDeepLinkRequest)

                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            "info", "promo", "maintenance" -> {
                var title = getIntent().getStringExtra(FirebaseCore.KEY_TITLE) ?: ""
                var message = getIntent().getStringExtra(FirebaseCore.KEY_MESSAGE) ?: ""
                var imageUrl = getIntent().getStringExtra(FirebaseCore.KEY_ICON_URL) ?: ""
                var image = getIntent().getStringExtra("image") ?: ""
                val type = getIntent().getStringExtra(FirebaseCore.KEY_NOTIFICATION_TYPE)?.toInt() ?: 0
                // Missing text extras become empty strings and a missing type becomes 0.
                NavDeepLinkBuilder(this)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.detailNotificationFragment)
                    .setArguments(Bundle().apply {
                        putString("title", title)
                        putString("message", message)
                        putString("icon", imageUrl)
                        putString("image", image)
                        putInt("type", type)
                    })
                    .createPendingIntent()
                    .send()
            }
            "webview" -> {
                // The target URL travels in the "message" extra.
                val url = getIntent().getStringExtra("message") ?: ""
                // Only http or https URLs open the web view. Anything else is dropped without
                // feedback.
                if (URLUtil.isValidUrl(url) && (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url))) {
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtras(WebviewActivity.sendBundle(url))
                    intent.putExtra("analytics_page", "url_from_notification")
                    startActivity(intent)
                }
            }
            "order_history" -> {
                // Passed to the history screen as its item position.
                val historyType = 1
                // Pops up to and including the home graph, so Back from history does not return to
                // the previous home stack.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, true)
                    .build()
                navigateSafeById(navController, R.id.action_global_mobile_nav_history, Bundle().apply {
                    putInt("item_position", historyType)
                    putBoolean("is_history", true)
                }, navOptions)
            }
            "promo_resto" -> {
                var merchant_id = getIntent().getStringExtra("id_merchant")?.toInt() ?: 0
                navigateSafeById(navController,R.id.restoFragment,Bundle().apply {
                    putInt("idMerchant", merchant_id)
                })
            }
            "chat" -> {
                val name = intent.getStringExtra(FirebaseCore.KEY_DRIVER_NAME) ?: ""
                val nohp = intent.getStringExtra(FirebaseCore.KEY_DRIVER_PHONE) ?: ""
                val nopol = intent.getStringExtra(FirebaseCore.KEY_DRIVER_NOPOL)
                val motor = intent.getStringExtra(FirebaseCore.KEY_DRIVER_MOTOR)
                val avatar = intent.getStringExtra(FirebaseCore.KEY_DRIVER_PHOTO) ?: ""
                val tipeSender = intent.getStringExtra(FirebaseCore.KEY_TIPE_SENDER) ?: ""
                // A missing timestamp falls back to "0".
                val chatDate = intent.getStringExtra(FirebaseCore.KEY_TIMESTAMP) ?: "0"
                val msgToPass = intent.getStringExtra(FirebaseCore.KEY_MESSAGE)


                logError(this,"Tipe Sender: ${tipeSender}")

                // The loading dialog stays up until the read-chat callback, which dismisses it
                // before opening the chat.
                showLoading("Sedang dihubungkan")
                apiHelper.getReadChat(this,chatId.toInt()) {
                    dismissLoading()
                    // A "user" sender opens a user-to-user chat keyed by id_user. Any other value
                    // opens the driver chat keyed by phone and chatId.
                    if(tipeSender=="user"){
                        startChatUser(this, apiHelper.getDataUser().id_user, apiHelper.getDataUser().name, apiHelper.getDataUser().photo, avatar, apiHelper.getFcmToken(), nohp, name, apiHelper.getBaseUrlChat(),chatDate)
                    } else {
                        startChat(
                            this,
                            apiHelper.getDataUser().phone,
                            apiHelper.getDataUser().name,
                            apiHelper.getDataUser().photo,
                            avatar,
                            apiHelper.getFcmToken(),
                            nohp,
                            name,
                            apiHelper.getBaseUrlChat(),
                            chatDate,
                            chatId.toInt()
                        )
                    }
                }
            }
            "follow" -> {
                var parentId = getIntent().getStringExtra(FirebaseCore.KEY_PARENT_ID) ?: ""
                var friend = Friend()
                val gson = Gson()

                friend.serverId = parentId
                friend.username = ""
                friend.accountType = 1
                var friendJson:String = gson.toJson(friend, Friend::class.java)

                // The JSON is URL-encoded so it fits into a single path segment of the deep link.
                var friend1 = urlEncoder(friendJson, StandardCharsets.UTF_8.toString())
                var followingPage = "true"
                val url =
                    "android-app://com.selrizo.profile/otherProfileFragment/${friend1}/$followingPage"
                        .toUri()
                val request = NavDeepLinkRequest.Builder.fromUri(url).build()
                navigateSafeByDeeplink(navController, request)
            }
            "home" -> {
                navigateSafeById(navController, R.id.mobile_nav_home)
            }
            "eatline" -> {
                navigateSafeById(navController, R.id.mobile_nav_eatline)
            }
            "posting" -> {
                var parentId = getIntent().getStringExtra(FirebaseCore.KEY_PARENT_ID) ?: ""
                val url =
                    "android-app://com.selrizo.eatline/navigation_eatline_by_id/$parentId/false"
                        .toUri()
                val request = NavDeepLinkRequest.Builder.fromUri(url).build()
                navigateSafeByDeeplink(navController, request)
            }
            "cart" -> {
                navigateSafeById(navController, R.id.cartFragment)
            }
            "share_maps" -> {
                val isLogin = apiHelper.isLoginUser()
                // Share actions are handled only when isLoginUser returns "1"; otherwise the
                // method returns without navigating.
                if (isLogin != "1") {
                    return
                }
                val shareFromMapHelper = ShareFromMapHelper(Geocoder(this))

                val data = intent.getStringExtra("extraText")?.split("\n")?.firstOrNull() ?: ""
                val rawUrl = getIntent().getStringExtra("extraText")
                val uri = rawUrl?.split("\n")?.lastOrNull()
                // Only maps.app.goo.gl short links go on, with the prefix stripped. Any other text
                // leaves url null and nothing happens.
                var  url:String? = uri?.takeIf { it.startsWith("https://maps.app.goo.gl/") }?.removePrefix("https://maps.app.goo.gl/")
                if (url!=null){
                    // The coroutine is tied to the activity lifecycle and is cancelled when the
                    // activity is destroyed.
                    lifecycleScope.launch {
                        shareLinkCoroutine(shareFromMapHelper,url,data,this@MainActivity)
                    }
                }
            }
            "share_video" -> {
                val isLogin = apiHelper.isLoginUser()
                if (isLogin != "1") {
                    return
                }

                // Same API 33 split as the driver info. A non-Uri extra gives null and skips the
                // camera.
                val sharedUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("extraText", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("extraText") as? Uri
                }
                if (sharedUri != null) {
                    val filePathVideo = VideoHelper.getVideoPathFromContent(this, sharedUri)
                    // The result arrives in onActivityResult under request code 10010.
                    startActivityForResult(CameraActivity.createIntent(this, filePathVideo), 10010)
                }

            }
        }
    }
}
