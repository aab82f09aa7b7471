package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.content.Context
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigDetailPoin
import com.selrizo.lorneto.core.data.local.entity.CustomeCourierConfig
import com.selrizo.lorneto.core.data.local.entity.DataInfoDetailPoin
import com.selrizo.lorneto.core.data.local.entity.PaymentQRISConfig
import com.selrizo.lorneto.core.data.local.entity.ServiceFoodConfig
import com.selrizo.lorneto.core.data.local.entity.ServiceRideCarConfig
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.PrefKey
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

class ApiHelper(
    val context: Context,
    val scope: CoroutineScope,
    val dataStoreViewModel: DataStoreViewModel,
    private val mainViewModel: MainViewModel,
    private val contentVM: ContentViewModel,
    private val firebaseRemoteConfigViewModel: FirebaseRemoteConfigViewModel,
    private val localVM: LocalViewModel
) {

    fun showAppRate(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        // Every outcome clears DATA_ISREVIEW: request failure, launch completion, failure or
        // success, so the review flag never stays set after one attempt.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            val logRequest =
                "showAppRate1: ${task.isSuccessful} | ${task.isComplete}"
            // A failed request skips the flow and only clears the flag in the else branch.
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                val logReview = "showAppRate3: $reviewInfo"

                flow.addOnCompleteListener { tasks ->
                    val logFlow =
                        "showAppRate4: ${tasks.isSuccessful} | ${tasks.isComplete}"

                    // The completion, failure and success listeners may all fire for the same
                    // flow, so the flag can be cleared more than once.
                    dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
                }
                .addOnFailureListener {
                    dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
                }.addOnSuccessListener {
                    dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
                }

            } else {
                dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
            }
        }
            .addOnFailureListener {
                dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
            }
            .addOnSuccessListener {
                dataStoreViewModel.clearDataValue(PrefKey.DATA_ISREVIEW)
            }
    }

    companion object {

        fun parseCsLiveContact(text: (String, String, String) -> Unit, sData: Any) {
            try {
                val data = jsonToMap(sData.toString())
                // Missing keys reach toString as the text "null", because Any?.toString() on null
                // gives "null". cashout_viucash is passed as the raw value instead.
                val data2 = toJsonObject(toJson(data["app_cs_live"]))

                text(
                    toString(data2["no_hp"].toString(), ""),
                    toString(data2["live_chat"].toString(), ""),
                    toString(data2["cashout_viucash"], "")
                )
            } catch (e: Exception) {
                // On failure the callback is never invoked; the exception is only recorded.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Parse with order text message
        fun parseCsLiveWithOrderText(text: (String, String, String, String) -> Unit, sData: Any) {
            try {
                val data = jsonToMap(sData.toString())
                val data2 = toJsonObject(toJson(data["app_cs_live"]))

                text(
                    toString(data2["no_hp"].toString(), ""),         // noCS
                    toString(data2["live_chat"].toString(), ""),     // chatCS
                    toString(data2["cashout_viucash"], ""),          // csCashout
                    toString(data2["text_msg_order"].toString(), "") // textMsgOrder
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun parseCsLiveFull(text: (String, String, String, String, String) -> Unit, sData: Any) {
            try {
                val data = jsonToMap(sData.toString())
                val data2 = toJsonObject(toJson(data["app_cs_live"]))

                text(
                    toString(data2["no_hp"].toString(), ""),                 // noCS
                    toString(data2["live_chat"].toString(), ""),             // chatCS
                    toString(data2["cashout_viucash"], ""),                  // csCashout
                    toString(data2["text_msg_order"].toString(), ""),        // textMsgOrder
                    toString(data2["text_msg_blocked_speedcash"], "")        // textMsgBlockedSpeedcash
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun parseMerchantDriverRegister(text: (String, String) -> Unit, sData: Any) {

            try {
                // A missing key becomes the text "null" before the default is considered.
                val data = jsonToMap(sData.toString())

                val app_merchant_register = toString(data["app_merchant_register"].toString(), "")
                val app_driver_register = toString(data["app_driver_register"].toString(), "")

                text(
                    app_merchant_register,
                    app_driver_register
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun checkMaintenance2(context: Activity, bool: (Boolean) -> Unit, sData: Any) {
            val data = jsonToMap(sData.toString())

            val app_maintenance = toString(data["app_maintenance"].toString(), "0")
            var status_maintanance = 0

            // Any value other than 1, including a missing key, an empty string or the text "null",
            // counts as not under maintenance.
            if (isNull(app_maintenance) || app_maintenance.isEmpty() || app_maintenance == "null") {
                status_maintanance = 0
            } else {
                status_maintanance = app_maintenance.toInt()
            }

            val valueMaintenance = toInt(status_maintanance, 0)

            if (valueMaintenance == 1) {
                dialogAlertOneButton(
                    context,
                    icon = R.drawable.ic_ilus_maintenance,
                    title = "Lagi Perbaikan Sistem nih",
                    subtitle = context.resources.getString(R.string.text_subtitle_maintenance),
                    buttonTitle = "Mengerti",
                    btnWidth = false,
                    callback = { context.finishAffinity() }
                )

                // bool(true) fires as soon as the dialog is shown, not after it is dismissed.
                // Dismissing it closes every activity in the task.
                bool(true)
            } else {
                bool(false)
            }
        }

        fun parseRideCarConfig(context: ApiHelper, path: (ServiceRideCarConfig) -> Unit, data: Any) {
            val config = Gson().fromJson(data.toString(), ServiceRideCarConfig::class.java)
            // The raw JSON is saved before the null check, so it is stored even when Gson yields
            // null.
            context.dataStoreViewModel.setSecureDataValue(PrefKey.RIDE_CAR_CONFIG, data.toString())
            // Gson returns null for empty or "null" input, so this throws NullPointerException.
            // There is no catch here, so it reaches the caller.
            path(config!!)
        }

        fun parseFoodConfig(context: ApiHelper, path: (ServiceFoodConfig) -> Unit, data: Any) {
            val config = Gson().fromJson(data.toString(), ServiceFoodConfig::class.java)
            context.dataStoreViewModel.setSecureDataValue(PrefKey.FOOD_CONFIG, data.toString())
            path(config!!)
        }

        fun parseCourierConfig(context: ApiHelper, path: (CustomeCourierConfig) -> Unit, data: Any) {
            val config = Gson().fromJson(data.toString(), CustomeCourierConfig::class.java)
            context.dataStoreViewModel.setSecureDataValue(PrefKey.COURIER_CONFIG, data.toString())
            path(config!!)
        }

        fun parseDetailPoinConfig(context: ApiHelper, path: (CustomeConfigDetailPoin) -> Unit, currentContext: Activity, data: Any) {
            try {
                val config = Gson().fromJson(data.toString(), CustomeConfigDetailPoin::class.java)
                context.dataStoreViewModel.setSecureDataValue(PrefKey.DETAIL_POIN_CONFIG, data.toString())
                // Any exception from parsing, saving or the callback itself sends control to the
                // fallback. The fallback is passed on but never saved.
                path(config!!)
            } catch (e: Exception) {
                // Fall back to an empty configuration when parsing fails
                val data2 = CustomeConfigDetailPoin(
                    false,
                    "",
                    currentContext.resources.getString(R.string.label_dialog_menus),
                    "",
                    "",
                    DataInfoDetailPoin(),
                    DataInfoDetailPoin(),
                    DataInfoDetailPoin()
                )
                path(data2)
            }
        }

        fun parseQrisConfig(path: (PaymentQRISConfig) -> Unit, data: Any) {
            // Unlike the other config parsers, this one does not persist the raw JSON.
            val config = Gson().fromJson(data.toString(), PaymentQRISConfig::class.java)
            path(config!!)
        }

    }

}
