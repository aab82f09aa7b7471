/*
 * Decides which screen follows the splash once the startup checks pass. The network and permission
 * observers, and every resume after the first, call checkMaintenanceAndGps. That method chains a
 * maintenance check, a GPS check, a clone check and a config start, then runs the one-time startup
 * in startConfigSync. Startup starts messaging services, schedules the eatline worker and asks
 * Firebase Dynamic Links for a pending link: a link goes to launchWithLink, and no link or a
 * failed lookup falls back to handleLaunchIntent. That fallback reads share intents, notification
 * click actions or a data URI, and most branches start MainActivity or LockActivity and then
 * finish the splash.
 */
package com.selrizo.lorneto.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.selrizo.eatline.helpers.PreCachingService
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.databinding.ActivitySplashAppBinding
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_DRIVER_MOTOR
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_DRIVER_NAME
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_DRIVER_NOPOL
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_DRIVER_PHONE
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_DRIVER_RATING
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_DRIVER_TRIP
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_ICON_URL
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_MESSAGE
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_MODE_ORDER
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_NOTIFICATION_TYPE
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_PARENT_ID
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_TIMESTAMP
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_TIPE_SENDER
import com.selrizo.lorneto.service.FirebaseCore.Companion.KEY_TITLE
import com.selrizo.lorneto.service.FirebaseCore.Companion.sendBundleObjDriver
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.auth.LockActivity
import com.selrizo.lorneto.ui.otp.otpinputsms.OtpInputSmsFragment
import com.selrizo.lorneto.util.OtherUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.utmParameters
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Locale
import com.selrizo.eatline_core.helpers.FirebaseHelper as EatlineFirebaseHelper
import com.selrizo.lorneto.core.data.service.FirebaseRegisterService
import com.selrizo.lorneto.core.helper.FirebaseHelper

class SplashAppActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other use, so nothing may touch it earlier.
     */
    private lateinit var binding: ActivitySplashAppBinding
    private val network: NetworkHelper by inject()
    private val permission: PermissionHelper by inject()
    private val preferenceVM: DataStoreViewModel by inject()
    private val eatlineVM: EatlineVM by inject()
    /**
     * The trace starts when the activity object is constructed, before onCreate runs, and is
     * handed to traceScreenLoadTime on the root view, so the measured time includes activity
     * creation.
     */
    private val loadTimeTrace = FirebasePerformance.startTrace("${
        SplashAppActivity::class.java.simpleName.lowercase(
            Locale.ROOT)}_loadtime")
    /**
     * Holds the lock flag read from secure preferences; "1" sends logged-in routes to LockActivity
     * instead of MainActivity. It stays "0" until the preference callback delivers a value.
     */
    private var lockMode = "0"
    private val apiHelper: ApiHelper by inject()
    /**
     * Parsed once, on first access, from the remote config string "base_config"; a null result
     * makes precacheStories skip all precaching.
     */
    private val baseConfig by lazy {
        Gson().fromJson(EatlineFirebaseHelper.getStringConfig("base_config"), BaseConfig::class.java)
    }
    /**
     * The repository gets a new IO-dispatcher scope as its Koin parameter; startConfigSync uses it
     * to store the fetched postings.
     */
    val repo: EatlineRepo by inject { parametersOf(CoroutineScope(Dispatchers.IO)) }
    /**
     * Lets onResume skip the first resume, because the observers registered in onCreate already
     * drive the first pass through the checks.
     */
    private var isFirstResume = true
    /**
     * Guards the startup block inside checkMaintenanceAndGps so it runs at most once per activity
     * instance, even though that method is called from several observers and from onResume.
     */
    private var isStartupStarted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Resets the shortcut-closed flag to false every time the splash is created.
        DataStoreHelper.setNFTShortcutClosed(this, false)
        // The read is asynchronous; lockMode changes only when the callback delivers the stored
        // value, with "0" as the fallback.
        preferenceVM.getSecureDataValue(PrefKey.IS_LOCK, "0") { lockMode = it }
        isFirstResume = true
        // Every connected update re-runs the startup checks; the later startup steps run only once.
        network.observe(this) {
            // Null updates or disconnected states do nothing here.
            if (it?.isConnected == true) {
                checkMaintenanceAndGps()
            }
        }
        // When location is on, only provider 1 or 2 re-runs the checks and any other provider is
        // ignored; a null state or a turned-off state always re-runs them.
        permission.observe(this) {
            if (it != null && it.isTurnOn) {
                if (it.provider == 1 ||
                    it.provider == 2) {
                    checkMaintenanceAndGps()
                }
            } else {
                checkMaintenanceAndGps()
            }
        }
        // Binds the load-time trace to the root view so traceScreenLoadTime can stop it.
        binding.root.traceScreenLoadTime(loadTimeTrace)
    }

    override fun onResume() {
        super.onResume()
        // Resumes after the first one, for example coming back from another screen, re-run the
        // checks; the isStartupStarted guard keeps the startup block from repeating.
        if (!isFirstResume) {
            checkMaintenanceAndGps()
        }
        isFirstResume = false
    }

    /**
     * Fallback router used when no dynamic link applies. ACTION_SEND is routed by MIME prefix,
     * text to share_maps and video to share_video; any other MIME type starts no navigation and
     * leaves the splash open. For other intents a click_action extra takes priority over the data
     * URI, and a data URI is special only when it contains the host string, otherwise
     * navigateAfterSplash runs.
     */
    fun handleLaunchIntent() {
        if (this.intent.action == Intent.ACTION_SEND) {
            when {
                this.intent.type?.startsWith("text/") == true -> handleClickAction("share_maps")
                this.intent.type?.startsWith("video/") == true -> handleClickAction("share_video")
            }
        } else {
            val data = intent?.data
            logError(this, "Data Intent Splash: $data")
            if (this.intent.hasExtra("click_action")) {
                val clickAction = this.intent.getStringExtra("click_action")
                clickAction?.let{text-> handleClickAction(text) }
            } else if(data != null) {
                // A plain substring check on the whole URI text, so the host may appear anywhere
                // in it, path and query included.
                if (data.toString().contains("https://app.brand.example")){
                    val phoneNumber = UIExtensions.normalizationPhone(apiHelper.getPhoneVerification())

                    // Builds the OTP end time: the current time is formatted and parsed back at
                    // whole seconds, dropping milliseconds, then 120 seconds are added; for
                    // example 10:00:00.750 becomes 10:00:00 and then 10:02:00.
                    val endDate = Calendar.getInstance()
                    val endDateTime = FormatDateTime.format(endDate.time,"yyyy-MM-dd HH:mm:ss")
                    val finishSdf = FormatDateTime.parse(endDateTime, "yyyy-MM-dd HH:mm:ss")

                    endDate.time = finishSdf
                    endDate.add(Calendar.SECOND, 120)
                    logError(this, "Phone $phoneNumber Data $data")
                    // Requires a non-empty normalized verification phone and the login flag "1";
                    // otherwise the URI is ignored and normal routing runs.
                    if (phoneNumber?.isNotEmpty() ==  true && apiHelper.isLoginUser() == "1"){
                        if (lockMode == "1") {
                            startActivity(Intent(this,
                                LockActivity::class.java))
                            finish()
                        } else {
                            // Opens MainActivity's home navigation graph directly at the OTP input
                            // fragment. It passes the phone, the end time as Date text, true, the
                            // original URI, the transaction id and the next OTP value parsed as an
                            // int with 0 as fallback. This branch sends a pending intent and does
                            // not finish the splash.
                            val deepLinkIntent = NavDeepLinkBuilder(this)
                                .setComponentName(MainActivity::class.java)
                                .setGraph(R.navigation.mobile_nav_home)
                                .setArguments(
                                    OtpInputSmsFragment.sendBundle(phoneNumber, endDate.time.toString(), true, data, apiHelper.getTransactionId(), apiHelper.getNextOtp().toInt(0))
                                )
                                .setDestination(R.id.otpInputSmsFragment)
                                .createPendingIntent()
                            deepLinkIntent.send()
                        }
                    } else {
                        navigateAfterSplash()
                    }
                } else {
                    navigateAfterSplash()
                }

            } else navigateAfterSplash()
        }
    }

    /**
     * Issues the startup requests and then invokes callback. checkMaintenanceAndGps calls it only
     * once per instance, and the callback does the routing.
     */
    fun startConfigSync(callback: ()->Unit) {
        // Fetches the NFT config with an empty callback; nothing here waits for its result.
        apiHelper.getNftConfig(this){}

        // Development builds subscribe to the devel broadcast topic, all other builds to the
        // general one.
        if (OtherUtil.isDevel()) FirebaseHelper.subscribesTopic(FirebaseHelper.TOPIC_ALL_DEVEL)
        else FirebaseHelper.subscribesTopic(FirebaseHelper.TOPIC_ALL)

        // Stores the version code and name as fixed strings in apiHelper on every startup.
        apiHelper.setVersionCode("168")
        apiHelper.setVersionName("6.15.0")

        // When the location check reports active, the stored location and the location showcase
        // flag are cleared and the check-location flag is set to "1"; otherwise only that flag is
        // cleared.
        apiHelper.setIsCheckLocation(this) { isActive ->
            if (isActive) {
                preferenceVM.clearDataValue(PrefKey.LOCATION)
                preferenceVM.clearDataValue(PrefKey.SHOW_SHOWCASE_LOCATION)
                preferenceVM.setSecureDataValue(PrefKey.DATA_ISCHECKLOCATION, "1")
            } else {
                preferenceVM.clearDataValue(PrefKey.DATA_ISCHECKLOCATION)
            }
        }

        // Requests postings with the arguments 0 and 5 and the primary credential map. A non-empty
        // result is stored with the current time as its timestamp and then passed to
        // precacheStories; an empty list does neither.
        eatlineVM.getEatlineList(
            this, 0, 5,
            HttpHelper.getMapPrimaryCredential(this)) {list->
            logError(this, "Splash list Size ${list.size}")

            if (list.isNotEmpty()){
                val currentTime = System.currentTimeMillis()
                repo.addConsumableEatline(list as ArrayList<EatlinePosting>, currentTime)

                precacheStories(list)
            }
        }

        // Runs as soon as the requests above are issued, not inside their callbacks, so routing
        // does not wait for the config, location or posting results.
        callback()
    }

    /**
     * Enqueues background video precaching for the first postings, only when base_config exists
     * and enables on-page precaching.
     */
    private fun precacheStories(dataList: List<EatlinePosting>) {
        baseConfig?.let { config->
            logError(this, "Precaching ${config.onpage_precaching} || ${config.onpage_precaching_count}")

            if (config.onpage_precaching == true) {
                val precacheCount = config.onpage_precaching_count

                // Takes the smaller of the list size and the configured count; with 5 postings and
                // a count of 3 it is 3, and with 2 postings and a count of 3 it is 2. A count of
                // zero or less enqueues nothing.
                val finalPrecache = if(dataList.size < precacheCount) {
                    dataList.size
                } else {
                    precacheCount
                }

                if (finalPrecache > 0) {
                    val finalList = if (dataList.size > finalPrecache) {
                        dataList.take(finalPrecache)
                    } else {
                        dataList
                    }

                    // Worker input listing the video URLs of the selected postings, in list order.
                    val dataStoryVideos = Data.Builder().putStringArray(
                        "KEY_STORY_DATA",
                        finalList.map { it.video_url }.toTypedArray()).build()

                    // Each entry pairs a posting's video URL with its size as text; the whole
                    // array is serialized as one JSON string and wrapped in a one-element array
                    // for the worker input.
                    val storyData: Array<Map<String, String?>> = finalList.map{ eatline->
                        hashMapOf(Pair("url", eatline.video_url),
                            Pair("size", eatline.video_size.toString())
                        )
                    }.toTypedArray()

                    logError(this, "Precaching MapString ${storyData.toJson()}")

                    val dataStoryVideoSizeMap = Data.Builder().putStringArray(
                        "KEY_STORY_DATA_MAP",
                        arrayOf(storyData.toJson())).build()

                    val cacheWork = OneTimeWorkRequest.Builder(PreCachingService::class.java)
                        .setInputData(dataStoryVideos)
                        .setInputData(dataStoryVideoSizeMap)
                        .build()

                    try {
                        // Unique work named after the worker class with REPLACE policy, so a new
                        // enqueue replaces any pending or running precache job of that name.
                        // Exceptions are printed and reported to Crashlytics, and startup
                        // continues either way.
                        WorkManager.getInstance(this)
                            .enqueueUniqueWork(
                                PreCachingService::class.java.simpleName,
                                ExistingWorkPolicy.REPLACE,
                                cacheWork)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    /**
     * Default routing by account state: logged-in user, guest, or neither.
     */
    private fun navigateAfterSplash() {
        val interestModel = apiHelper.interestList
        val id = apiHelper.dataUser.id_user
        // A user counts as logged in when the stored id is non-empty and not "0". With a non-empty
        // interest list the lock flag picks LockActivity or MainActivity; without one,
        // skipInterest takes over and the splash is not finished here.
        if (id.isNotEmpty() && id != "0") {
            if (interestModel.isNotNull() && interestModel!!.isNotEmpty()){
                if (lockMode == "1") {
                    startActivity(Intent(this, LockActivity::class.java))
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            } else {
                OtherUtil.skipInterest(this,
                    preferenceVM, apiHelper,true)
            }
        } else if (apiHelper.isGuestUser() == "1"){
            // Guests (flag "1") with interests go straight to MainActivity with no lock check;
            // without interests skipInterest handles them.
            if (interestModel.isNotNull() && interestModel!!.isNotEmpty()) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                OtherUtil.skipInterest(this,
                    preferenceVM, apiHelper,true)
            }
        } else {
            // Neither logged in nor guest: MainActivity is opened with auth_register set to true.
            logError(this, "Masuk register 1 ")
            val intent = Intent(this,
                MainActivity::class.java)
            intent.putExtra("auth_register", true)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Maps a click action to MainActivity with the extras that action needs, copied from the
     * launch intent. Each listed action clears the task, so MainActivity becomes its root, and
     * then finishes the splash. An unknown action falls back to navigateAfterSplash.
     */
    private fun handleClickAction(clickAction: String) {
        when (clickAction) {
            "order_ongoing" -> {
                // Any exception while parsing the payload is logged, and the normal routing is
                // used in that case.
                try {
                    // The payload arrives as a JSON string in the "data" extra; this local
                    // clickAction hides the parameter and is used only in the log line.
                    val data = this.intent.getStringExtra("data")
                    val clickAction = this.intent.getStringExtra("click_action")
                    val infoObj = data?.toJsonObject()

                    // A null payload or a missing key gives the text "null" here, so the
                    // conversion helpers receive that string rather than a null.
                    val orderId = infoObj?.get("order_id").toString().toString("")
                    val jenisLayanan = infoObj?.get("id_jenis_layanan").toString().toInt(0)
                    val notifType = infoObj?.get("notif_type").toString().toString("")

                    val driverInfoStr = infoObj?.get("driver_info").toString()
                    // driver_info is itself JSON text, parsed into a map for the driver fields
                    // below.
                    val driverInfo = driverInfoStr.jsonToMap()

                    val idDriver = driverInfo["id_driver"].toString().toInt(-1)
                    val namaDriver = driverInfo["nama_driver"].toString().toString("")
                    val nopol = driverInfo["nopol"].toString().toString("")
                    val kategoriKendaraan = driverInfo["kategori_kendaraan"].toString().toString("")
                    val jenisKendaraan = driverInfo["jenis_kendaraan"].toString().toString("")
                    val warnaKendaraan = driverInfo["warna_kendaraan"].toString().toString("")
                    val noHp = driverInfo["no_hp"].toString().toString("")
                    val fotoProfil = driverInfo["foto_profil"].toString().toString("")

                    logError(this, "FCM ORDER ${data.toJson()} ___ $clickAction __ ${infoObj?.get("id_jenis_layanan")}")

                    // Bundles the driver and order fields in the argument order
                    // sendBundleObjDriver declares; swapping two strings here would compile and
                    // mislabel them.
                    val bundle = sendBundleObjDriver(
                        idDriver,
                        namaDriver,
                        nopol,
                        kategoriKendaraan,
                        jenisKendaraan,
                        warnaKendaraan,
                        noHp,
                        fotoProfil,
                        jenisLayanan,
                        orderId,
                        notifType)
                    val intent = Intent(this,
                        MainActivity::class.java)
                    // CLEAR_TASK needs NEW_TASK to take effect; together they drop the existing
                    // task so back navigation never returns to the splash.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                    logError(this, e.message.toString())
                    navigateAfterSplash()
                }
            }
            "chat" -> {
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                // Chat fields are copied one by one; extras absent from the launch intent are
                // forwarded as null.
                intent.putExtra(KEY_DRIVER_NAME, this.intent.getStringExtra(KEY_DRIVER_NAME))
                intent.putExtra(KEY_DRIVER_PHONE, this.intent.getStringExtra(KEY_DRIVER_PHONE))
                intent.putExtra(KEY_DRIVER_NOPOL, this.intent.getStringExtra(KEY_DRIVER_NOPOL))
                intent.putExtra(KEY_DRIVER_MOTOR, this.intent.getStringExtra(KEY_DRIVER_MOTOR))
                intent.putExtra(KEY_DRIVER_RATING, this.intent.getStringExtra(KEY_DRIVER_RATING))
                intent.putExtra(KEY_MODE_ORDER, this.intent.getStringExtra(KEY_MODE_ORDER))
                intent.putExtra(KEY_DRIVER_TRIP, this.intent.getStringExtra(KEY_DRIVER_TRIP))
                intent.putExtra(KEY_MESSAGE, this.intent.getStringExtra(KEY_MESSAGE))
                intent.putExtra(KEY_TIPE_SENDER, this.intent.getStringExtra(KEY_TIPE_SENDER))
                intent.putExtra(KEY_TIMESTAMP, this.intent.getStringExtra(KEY_TIMESTAMP))
                startActivity(intent)
                finish()
            }
            "share_maps" -> {
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                // Shared text from ACTION_SEND, or an empty string when the sender gave none.
                val data = this.intent.extras?.getString(Intent.EXTRA_TEXT) ?: ""
                intent.putExtra("extraText", data)
                startActivity(intent)
                finish()
            }
            "promo_resto" -> {
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                intent.putExtra("id_merchant", this.intent.getStringExtra("id_merchant"))
                startActivity(intent)
                finish()
            }
            "share_video" -> {
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                // API 33 and later use the typed getter; older versions use the untyped getter
                // with a safe cast, so a non-Uri value becomes null.
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Use the new method
                    this.intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    // Use the deprecated method
                    this.intent.getParcelableExtra(Intent.EXTRA_STREAM) as? Uri
                }

                // The stream Uri is forwarded under "extraText" and may be null.
                intent.putExtra("extraText", data)
                startActivity(intent)
                finish()
            }
            "webview" -> {
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                intent.putExtra("message", this.intent.getStringExtra("message"))
                startActivity(intent)
                finish()
            }
            "info", "promo", "maintenance" -> {
                // These three actions share one payload: title, message, icon, image and
                // notification type.
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                intent.putExtra(KEY_TITLE, this.intent.getStringExtra(KEY_TITLE))
                intent.putExtra(KEY_MESSAGE, this.intent.getStringExtra(KEY_MESSAGE))
                intent.putExtra(KEY_ICON_URL, this.intent.getStringExtra(KEY_ICON_URL))
                intent.putExtra("image", this.intent.getStringExtra("image"))
                intent.putExtra(KEY_NOTIFICATION_TYPE, this.intent.getStringExtra(KEY_NOTIFICATION_TYPE))
                startActivity(intent)
                finish()
            }
            "order_history", "home", "eatline", "cart" -> {
                // These actions need only the click action itself.
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                startActivity(intent)
                finish()
            }
            "refund", "payment", "nft", "cashout" -> {
                // Transaction and cashout fields are forwarded as strings; ones the notification
                // lacks arrive as null.
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                intent.putExtra("order_id", this.intent.getStringExtra("order_id"))
                intent.putExtra("id_transaksi", this.intent.getStringExtra("id_transaksi"))
                intent.putExtra("status_transaksi", this.intent.getStringExtra("status_transaksi"))
                intent.putExtra("image", this.intent.getStringExtra("image"))
                intent.putExtra("sent_at", this.intent.getStringExtra("sent_at"))
                intent.putExtra("nominal_penarikan", this.intent.getStringExtra("nominal_penarikan"))
                intent.putExtra("nominal_admin", this.intent.getStringExtra("nominal_admin"))
                intent.putExtra("bank_tujuan", this.intent.getStringExtra("bank_tujuan"))
                intent.putExtra("nomor_rekening", this.intent.getStringExtra("nomor_rekening"))
                intent.putExtra("nama_rekening", this.intent.getStringExtra("nama_rekening"))
                intent.putExtra("payment", this.intent.getStringExtra("payment"))
                intent.putExtra(KEY_NOTIFICATION_TYPE, this.intent.getStringExtra(KEY_NOTIFICATION_TYPE))
                startActivity(intent)
                finish()
            }
            "follow", "posting" -> {
                // Follow and posting notifications carry only the parent id.
                val intent = Intent(this,
                    MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("click_action", clickAction)
                intent.putExtra(KEY_PARENT_ID, this.intent.getStringExtra(KEY_PARENT_ID))
                startActivity(intent)
                finish()
            }
            else -> navigateAfterSplash()
        }
    }

    /**
     * Gate chain run on every trigger: maintenance, then GPS, then clone detection, then
     * configStart. During maintenance nothing further happens here. A detected clone shows a
     * dialog whose button closes every activity in the task.
     */
    fun checkMaintenanceAndGps() {
        apiHelper.checkMaintenance(this) { isMaintenance ->
            if (!isMaintenance) {
                permission.checkOrAskGPS(this, false) {
                    if (Device.isCloner(this)) {
                        dialogAlertOneButton(this,
                            R.drawable.ic_ilus_general_warning,
                            "Penggunaan Clone Terdeteksi",
                            "Mohon maaf, disarankan untuk tidak menggunakan aplikasi yang telah diclone.",
                            "OK"
                        ) {
                            this.finishAffinity()
                            it.dismiss()
                        }
                    } else {
                        // configStart may complete on every pass, but the guard lets only the
                        // first completion start the config sync, services, worker and link
                        // handling.
                        apiHelper.configStart(this) {
                            if (!isStartupStarted) {
                                isStartupStarted = true
                                startConfigSync {
                                    startFirebaseServices()
                                    // KEEP leaves an already scheduled periodic eatline worker
                                    // running instead of restarting it.
                                    EatlineWorkerHelper.activateEatlineWorker(
                                        this, ExistingPeriodicWorkPolicy.KEEP
                                    )
                                    // Uses the activity's launch intent, so the dynamic link
                                    // lookup and the later fallback see the intent that opened the
                                    // splash.
                                    handleDynamicLink(this, intent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up a pending dynamic link in the intent. A link carrying a "link" query parameter
     * stores UTM data and opens that inner link. A link without that parameter is opened whole. No
     * link data, or a failed lookup, falls back to handleLaunchIntent.
     */
    fun handleDynamicLink(context: Context, intent: Intent) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                if (pendingDynamicLinkData != null) {
                    // The inner target URL is read from the "link" query parameter of the dynamic
                    // link.
                    val deepLink = pendingDynamicLinkData.link?.getQueryParameter("link")
                    if (deepLink != null) {
                        val utm_campaign = pendingDynamicLinkData.link?.getQueryParameter("utm_campaign")
                        // Precedence: a query parameter that is present wins even when empty, and
                        // only an absent one falls back to the dynamic link's own UTM parameters;
                        // utm_content follows the same rule.
                        val utm_medium = if (pendingDynamicLinkData.link?.getQueryParameter("utm_medium").isNullOrEmpty()) {
                            if (pendingDynamicLinkData.link?.getQueryParameter("utm_medium") == null){
                                pendingDynamicLinkData.utmParameters.getString("utm_medium")
                            } else {
                                pendingDynamicLinkData.link?.getQueryParameter("utm_medium")
                            }
                        } else {
                            pendingDynamicLinkData.link?.getQueryParameter("utm_medium")
                        }
                        val utm_content = if (pendingDynamicLinkData.link?.getQueryParameter("utm_content").isNullOrEmpty()) {
                            if (pendingDynamicLinkData.link?.getQueryParameter("utm_content") == null) {
                                pendingDynamicLinkData.utmParameters.getString("utm_content")
                            } else {
                                pendingDynamicLinkData.link?.getQueryParameter("utm_content")
                            }
                        } else {
                            pendingDynamicLinkData.link?.getQueryParameter("utm_content")
                        }
                        // The combined condition holds only when the parameter is absent, so this
                        // matches the rule for medium and content: an empty value is kept as is.
                        val utm_source = if (pendingDynamicLinkData.link?.getQueryParameter("utm_source").isNullOrEmpty()&&pendingDynamicLinkData.link?.getQueryParameter("utm_source") == null) {
                            pendingDynamicLinkData.utmParameters.getString("utm_source")
                        } else {
                            pendingDynamicLinkData.link?.getQueryParameter("utm_source")
                        }
                        // UTM values may be null; they are stored with the inner link before
                        // navigation starts.
                        apiHelper.setUTMReferral(utm_campaign,utm_medium,utm_source,utm_content,deepLink)
                        launchWithLink(deepLink.toString())
                    } else if (pendingDynamicLinkData.link.isNotNull()){
                        val link = pendingDynamicLinkData.link.toString()
                        launchWithLink(link)
                    } else {
                        handleLaunchIntent()
                    }
                } else {
                    handleLaunchIntent()
                }
            }
            .addOnFailureListener { e: Exception ->
                handleLaunchIntent()
            }
    }

    /**
     * Waits 300 ms inside lifecycleScope, so the navigation is cancelled if the activity is
     * destroyed first. Logged-in users (flag "1") get the link as a Uri in MainActivity's bundle;
     * everyone else gets registration, and the link is not passed.
     */
    fun launchWithLink(deepLink: String) {
        lifecycleScope.launch {
            delay(300)
            if (apiHelper.isLoginUser() == "1") {
                val intent = Intent(this@SplashAppActivity, MainActivity::class.java)
                val uri = deepLink.toUri()
                intent.putExtras(MainActivity.sendBundle(uri))
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this@SplashAppActivity, MainActivity::class.java)
                intent.putExtra("auth_register", true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The registration service always starts; the RabbitService connection starts only when the
     * stored user has a non-empty phone number.
     */
    fun startFirebaseServices() {
        val phone = apiHelper.dataUser.phone
        FirebaseRegisterService.startFirebaseRegisterService(this)
        if (phone.isNotEmpty())
            RabbitService().startService(this, this, phone, "")
    }

}
