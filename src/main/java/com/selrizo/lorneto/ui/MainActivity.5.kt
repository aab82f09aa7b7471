package com.selrizo.lorneto.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.profile.fragments.accountphone.AccountPhoneViewModel
import com.selrizo.profile.fragments.setting.SettingViewModel
import com.selrizo.lorneto.R
import com.selrizo.lorneto.closeChatting
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.InAppUpdateHelper
import com.selrizo.lorneto.core.ui.viewmodel.HistoryViewModel
import com.selrizo.lorneto.core.ui.viewmodel.NotificationInViewModel
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.service.RabbitDataReceiver
import com.selrizo.lorneto.utils.STATE_ORDER
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener {

    lateinit var bottomNavigation: BottomNavigationView
    lateinit var navController: NavController

    val settingViewModel: SettingViewModel by viewModels()
    val accountPhoneViewModel: AccountPhoneViewModel by viewModels()


    /**
     * This is created on first access, so the activity is used as context only once the helper is
     * actually needed.
     */
    val inAppUpdateHelper: InAppUpdateHelper by lazy {
        InAppUpdateHelper(
            this,
            onProgress = { progress ->
                Log.d("InAppUpdateHelper", "Update progress $progress")
            },
            onSuccess = {
                Toast.makeText(this, "Update available, tap to install", Toast.LENGTH_SHORT).show()
            },
            onFailure = {
                Toast.makeText(
                    this,
                    "Update failed: ${it.localizedMessage}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        )
    }

    var chatId: String = ""
    var driverPhone: String = ""
    val notificationInViewModel: NotificationInViewModel by viewModels()
    val historyViewModel: HistoryViewModel by viewModels()
    val notificationViewModel by lazy { NotificationVM() }
    private val createVideoReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
    }
    val rabbitDataReceiver by lazy { RabbitDataReceiver() }


    fun handleRabbitMessage(message:String?) {
        try {
             // A null or empty message is ignored. Any exception thrown while parsing or reading
             // fields is caught below and only printed, so a malformed message triggers none of
             // the updates.
             if (message != null && message.length > 0) {
                val response = message.toJsonObject()
                val notifType = response["notif_type"].toString().toString("")
                val orderStatus = response["order_status"].toString().toString("")
                val idJenisLayanan = response["id_jenis_layanan"].toString().toString("")
                val state = response["state_order"].toString().toString("")
                // Every message overwrites chatId and driverPhone, whatever its type. A missing
                // order_id becomes "0", and that value then goes into the review deep link.
                chatId = response["order_id"].toString().toString("0")
                val type = response["type"].toString().toInt().toInt(0)
                val isEtaCChange = response["is_eta_change"].toString().toInt().toInt(0)
                val modeOrder = response["mode_order"].toString().toInt().toInt(0)
                val driverInfo = response["driver_info"].toString().jsonToMap()
                // A missing or non-numeric id_driver gives -1, so the review link can carry
                // driverId=-1.
                val driverId= driverInfo["id_driver"].toString().toInt(-1)
                val driverName= driverInfo["nama_driver"].toString().toString("")
                val driverNopol= driverInfo["nopol"].toString().toString("")
                val driverNoPoliceKind= driverInfo["kategori_kendaraan"].toString().toString("")
                val driverJenis= driverInfo["jenis_kendaraan"].toString().toString("")
                val driverColor= driverInfo["warna_kendaraan"].toString().toString("")
                driverPhone= driverInfo["no_hp"].toString().toString("")
                val driverProfile= driverInfo["foto_profil"].toString().toString("")

                if (type == 1 || type == 2){

                    // The block waits until the activity is resumed. Navigation therefore never
                    // runs while the app is in the background, and a message that arrives then is
                    // handled on the next resume.
                    lifecycleScope.launchWhenResumed {
                        // The periodic order data is cleared for both type values before the state
                        // check. It is cleared even when the state is not SUCCESS.
                        preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
                        // Only the SUCCESS state closes the chat, dismisses the dialog and opens
                        // the review screen.
                        if (state != STATE_ORDER().SUCCESS) return@launchWhenResumed
                        closeChatting(this@MainActivity,orderStatus)
                        cancelDialog()
                        delay(300)
                        var actionBack: NavOptions?=null

                        // This checks the previous back stack entry, not the current one. If it is
                        // an ongoing-order screen, it is popped inclusively without saving state,
                        // so Back from the review does not return to it.
                        val destinationId = navController.previousBackStackEntry?.destination?.id
                        val destinationLabel = navController.previousBackStackEntry?.destination?.label

                        logError(this,"MAIN LABEL $destinationLabel")

                        when(destinationId){
                            R.id.orderOngoingRideFragment -> {
                                //pop to order_ongoing_ride
                                actionBack =
                                    NavOptions
                                        .Builder()
                                        .setPopUpTo(R.id.orderOngoingRideFragment, true, false)
                                        .build()
                            }
                            R.id.orderOngoingFragment -> {
                                //pop to order_ongoing
                                actionBack =
                                    NavOptions
                                        .Builder()
                                        .setPopUpTo(R.id.orderOngoingFragment, true, false)
                                        .build()
                            }
                            R.id.orderOngoingCourierFragment  -> {
                                //pop to order_ongoing_courier
                                actionBack =
                                    NavOptions
                                        .Builder()
                                        .setPopUpTo(R.id.orderOngoingCourierFragment, true, false)
                                        .build()
                            }
                            R.id.orderOngoingShopFragment  -> {
                                //pop to order_ongoing_shop
                                actionBack =
                                    NavOptions
                                        .Builder()
                                        .setPopUpTo(R.id.orderOngoingShopFragment, true, false)
                                        .build()
                            }
                        }

                        // Rate is always sent as 0.0. For example, with order_id absent and no
                        // driver id, the path starts review_driver/0?driverId=-1.
                        val deepLink = "android-app://com.selrizo.lorneto/review_driver/${chatId}?driverId=${driverId}&name=${driverName}&photo=${driverProfile}&nopol=${driverNopol}&vehicle=${driverJenis}&rate=0.0&idJenisLayanan=${idJenisLayanan}&noHpDriver=${driverPhone}&modeOrder=${modeOrder}"
                        val uriAuto = Uri.parse(deepLink)

                        val request = NavDeepLinkRequest.Builder
                            .fromUri(uriAuto)
                            .build()

                        // With no ongoing-order screen below the current one, the review is opened
                        // without popping anything.
                        if (actionBack != null) {
                            navController.navigateSafeByDeeplink(request, actionBack)
                        } else {
                            navController.navigateSafeByDeeplink(request)
                        }

                        apiHelper.showAppRate(this@MainActivity)
                    }

                    // This is posted for both type values, whatever the state. It is posted right
                    // away, before the launched block runs.
                    historyViewModel.notifyDoneOrCancel.postValue(true)
                }
                // A value of 1 only flags an ETA change. Any other value, including a missing
                // field read as 0, is ignored.
                if (isEtaCChange == 1){
                    historyViewModel.notifyEtaChange.postValue(true)
                }

                if (notifType == "notif") {
                    notificationInViewModel.notifyListActive.postValue(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * Puts the URI string under "data_uri" so a receiver can read it back with that key.
         */
        fun sendBundle(uri: Uri): Bundle {
            val bundle = Bundle()
            bundle.putString("data_uri", uri.toString())
            return bundle
        }
    }

}
