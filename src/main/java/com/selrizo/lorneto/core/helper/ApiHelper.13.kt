package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount
import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class ApiHelper(
    val context: Context,
    val scope: CoroutineScope,
    val preferenceVM: DataStoreViewModel,
    val mainVM: MainViewModel,
    val contentVM: ContentViewModel,
    val firebaseVM: FirebaseRemoteConfigViewModel,
    val localVM: LocalViewModel,
) {

    fun shareFood(
        activity: Activity,
        id: String,
        name: String,
        datas: ProdukDetailResto,
        then: (String) -> Unit
    ) {
        val appPackage =
            "Food".lowercase(Locale.ROOT)
        // The fields are joined with "/", so a slash inside id or name makes the decoded parts
        // ambiguous.
        val encodeString = "$id/$name/${Gson().toJson(datas)}"
        // Link payload is Base64 without line breaks so it fits in the URL path
        val encodeId = Base64.encodeToString(encodeString.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val link =
            "https://share.example/$appPackage/v1/$encodeId"

        val title = "${datas.nama_produk} dari $name bisa dipesan dari " +
                if (Device.isLorneto()) "Lumora" else "Citrana"

        com.selrizo.eatline_core.helpers.FirebaseHelper.getDynamicLinkX(
            activity,
            link,
            title,
            datas.nama_produk,
            datas.image_produk,
            datas.id_produk.toString(),
            "share_food_by_link",
            "",
            "",
            "",
            ""
        ) { shareLink -> then(shareLink) }
    }

    fun shareProfile(
        activity: Activity,
        then: (String) -> Unit
    ) {
        val dataUser = getDataUser()
        // Only the user id is encoded, with the same no-wrap Base64 as the other share links.
        val encodeString = Base64.encodeToString(dataUser.id_user.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val link =
            "https://share.example/profile/v1/$encodeString"

        val title = "Lihat Profile @${dataUser.username} di " +
                if (Device.isLorneto()) "Lumora" else "Citrana"

        com.selrizo.eatline_core.helpers.FirebaseHelper.getDynamicLinkX(
            activity,
            link,
            title,
            dataUser.name,
            dataUser.photo,
            dataUser.id_user,
            "share_profile_by_link",
            "",
            "",
            "",
            ""
        ) { shareLink -> then(shareLink) }
    }

    fun shareResto(
        activity: Activity,
        id: String,
        name: String,
        photo: String,
        then: (String) -> Unit
    ) {
        val appPackage =
            "Merchant".lowercase(Locale.ROOT)

        val encodeId = Base64.encodeToString(id.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val link =
            "https://share.example/$appPackage/v1/$encodeId"

        // Unlike the food and profile titles, this one does not depend on Device.isLorneto().
        val title = "Lihat $name di Lumora"

        com.selrizo.eatline_core.helpers.FirebaseHelper.getDynamicLinkX(
            activity,
            link,
            title,
            name,
            photo,
            id,
            "share_${
                "Merchant".lowercase(
                    Locale.ROOT
                )
            }_by_link",
            "",
            "",
            "",
            ""
        ) { shareLink -> then(shareLink) }
    }

    fun showAppRate(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener {
            if (it.isSuccessful) {
                manager.launchReviewFlow(activity, it.result)
            } else {
                // This log holds only the device IMEI. The other user fields are sent as null.
                FirebaseHelper.sendLogEventMap(
                    activity,
                    this,
                    "user_prepare_review_inapp_failed",
                    hashMapOf(
                        Pair("user_email", null),
                        Pair("user_nama", null),
                        Pair("user_imei", Device.getImei(activity)),
                        Pair("user_phone", null)
                    )
                )
            }
        }.addOnFailureListener {
            // Both listeners are on the request task, so the review flag is cleared whether
            // preparing the flow succeeds or fails, before the user finishes any review.
            preferenceVM.clearDataValue(PrefKey.DATA_ISREVIEW)
        }.addOnSuccessListener {
            preferenceVM.clearDataValue(PrefKey.DATA_ISREVIEW)
        }
    }

    fun showDirectReviewPage(activity: Activity, packages: String, apiHelper: ApiHelper) {
        // The event is logged with the passed helper, not this instance.
        FirebaseHelper.sendLogEventMap(
            activity,
            apiHelper,
            "user_prepare_review_playstore",
            Device.getDeviceInfoMap(activity)
        )

        val appPackageName = packages
        val url = "https://play.google.com/store/apps/details?id=$appPackageName"
        val rateIntent = Intent(Intent.ACTION_VIEW)
        rateIntent.data = Uri.parse(url)
        // This throws ActivityNotFoundException when no app can handle the VIEW intent.
        activity.startActivity(rateIntent)
    }

    suspend fun compareListNotification(dataSocial: MutableList<ListUmumNotification>) {
        if (dataSocial.size > 1) {
            dataSocial.sortByDescending { it.id_notif }
        }

        // Logged-out users store rows under user id 0. A non-numeric id_user throws
        // NumberFormatException here, before anything is stored.
        val idUser = if (isLoginUser() == "1") getDataUser().id_user.toInt() else 0

        // Store every notification that is not in the local database yet
        for (data in dataSocial) {
            // Each lookup and insert runs in its own coroutine on the IO dispatcher, outside the
            // caller's scope, so the loop returns before any insert finishes and the caller cannot
            // cancel them.
            CoroutineScope(Dispatchers.IO).launch {
                val existingNotif = localVM.getNotificationById(data.id_notif)
                // Only ids with no local row are inserted, so calling this again with the same
                // list adds no duplicates.
                if (existingNotif.isEmpty()) {
                    val listUmumNotificationCount = ListUmumNotificationCount(
                        id_notif = data.id_notif,
                        subject = data.subject,
                        content = data.content,
                        sent_at = data.sent_at,
                        content_html = data.content_html,
                        image_url = data.image_url,
                        icon = data.icon,
                        type = data.type,
                        order_id = data.order_id,
                        id_transaksi = data.id_transaksi,
                        status_transaksi = data.status_transaksi,
                        nominal_penarikan = data.nominal_penarikan,
                        nominal_admin = data.nominal_admin,
                        bank_tujuan = data.bank_tujuan,
                        nomor_rekening = data.nomor_rekening,
                        nama_rekening = data.nama_rekening,
                        metode_pembayaran = data.metode_pembayaran,
                        isRead = false,
                        isBaru = false,
                        iduser = idUser
                    )
                    localVM.insertNotificationCount(listUmumNotificationCount)
                }
            }
        }

        // Give the inserts time to finish before counting
        delay(2000)
        // This launch is not joined either. The counter runs after the fixed 2000 ms pause whether
        // or not every insert has completed.
        CoroutineScope(Dispatchers.IO).launch {
            compareListNotificationCounter(idUser)
        }
    }

    interface ValidUrlListener {
        fun onResult(
            url: String,
            pageTitle: String,
            metaImage: String,
            metaContent: String
        )
    }

    fun validUrlYoutube(str: String, listener: ValidUrlListener?, scope: LifecycleCoroutineScope) {
        val p: Pattern = Patterns.WEB_URL
        val m: Matcher = p.matcher(str)

        if (m.find()) {
            var pageTitle = ""
            var metaImage = ""
            var metaContent = ""
            // If the match is not the whole input, capture group 1 is used instead of the full
            // match.
            val tempUrl = if (m.group() == str) m.group() else m.group(1)

            var url = tempUrl
            // Both "http" and "https" start with "http", so any URL already carrying either scheme
            // keeps it.
            if (!tempUrl.startsWith("http")) {
                url = "http://$tempUrl"
            }

            // Title, image and content are always empty here. The listener is called through the
            // scope when a match is found, but directly when none is found.
            scope.launch {
                listener?.onResult(url, pageTitle, metaImage, metaContent)
            }
        } else {
            listener?.onResult("", "", "", "")
        }
    }

    fun getCustomerSupport(
        activity: Activity,
        callback: (String, String, String, String) -> Unit,
    ) {
        firebaseVM.fetchBaseAppUpdate { error ->
            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show()
        }.observe(
            activity as LifecycleOwner
        ) { baseUrl ->
            var numberWhatsapp = ""
            var droppoint = ""
            var customers = ""
            var mitra = ""

            try {
                val jsonObject = JSONObject(baseUrl)

                // If "droppoint" is missing, only the number is set and the other three stay
                // empty.
                numberWhatsapp = jsonObject.getString("nomor_cs")
                droppoint = jsonObject.getString("droppoint")
                customers = jsonObject.getString("customers")
                mitra = jsonObject.getString("mitra")
            } catch (ex: Exception) {
                // Missing or malformed values leave the contacts empty
            }

            callback(numberWhatsapp, droppoint, customers, mitra)
        }
    }

    fun listAddCourier(
        isOrigin: Boolean,
        item: DataItemCourier,
        dataMulti: List<DataItemCourier>
    ) {
        if (isOrigin) {
            val listDataCourier = listDataCourier(item)
            setLocationCourier(isOrigin, listDataCourier)
        } else {
            // The destination side takes the given list as is and ignores item.
            val listDataCourier = dataMulti
            setLocationCourier(isOrigin, listDataCourier)
        }
    }

    fun getCustomerSupport(
        activity: Activity,
        callback: (String, String, String, String, String) -> Unit,
    ) {
        firebaseVM.fetchBaseAppUpdate { error ->
            Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show()
        }.observe(
            activity as LifecycleOwner
        ) { baseUrl ->
            var numberWhatsapp = ""
            var droppoint = ""
            var customers = ""
            var mitra = ""
            var roleActive = ""

            try {
                val jsonObject = JSONObject(baseUrl)

                // Keys are read in order and getString throws at the first missing one, so a
                // missing "mitra" still delivers the earlier values. Because "role_active" is read
                // last, its absence leaves all four contacts filled.
                numberWhatsapp = jsonObject.getString("nomor_cs")
                droppoint = jsonObject.getString("droppoint")
                customers = jsonObject.getString("customers")
                mitra = jsonObject.getString("mitra")
                roleActive = jsonObject.getString("role_active")
            } catch (ex: Exception) {
                // Missing or malformed values leave the contacts empty
            }

            // The role comes first in the callback even though it is read last.
            callback(roleActive, numberWhatsapp, droppoint, customers, mitra)
        }
    }

    fun setLocationRide(isLocationOrigin: Boolean, raw: ListAddress) {
        if (isLocationOrigin) {
            // Each call overwrites the stored origin or destination with this address as JSON.
            preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_ORIGIN, raw.toJson())
        } else {
            preferenceVM.setSecureDataValue(PrefKey.DATA_LOCATION_DESTINATION, raw.toJson())
        }
    }
}
