package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.adapter.order.OrderActiveHomeAdapter
import com.selrizo.lorneto.adapter.review.ReviewRemainDriverAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.CreateNearByDriverForm
import com.selrizo.lorneto.core.data.form.MisiForm
import com.selrizo.lorneto.core.data.form.OrderReviewDriverForm
import com.selrizo.lorneto.core.data.response.Mission
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.navigateSafeByDirections
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toLong
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentHomeLornetoBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.utils.Transport
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import com.lorneto.ride.isRides
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    UIExtensions.SwipeListener, MenuAdapter.Callback, PromoBannerAdapter.CallbackBanner,
    BaseItemInterface {
    lateinit var binding: FragmentHomeLornetoBinding

    /**
     * Created on first access, so the adapter is built only after the fragment is attached and
     * `this` can serve as its callback.
     */
    val menuAdapter by lazy {
        MenuAdapter(this, arrayListOf())
    }
    val reviewAdapter by lazy {
        ReviewRemainDriverAdapter {

        }
    }
    val orderActiveHomeAdapter by lazy {
        OrderActiveHomeAdapter(this)
    }

    var mission: Mission? = null

    var introView: MaterialIntroView? = null
    var countDownTimer: CountDownTimer? = null

    var contentCount: Int = 0
    var countRefresh: Int = 0
    var cartCount: Int = 0
    var isLocationChecked: Boolean = false

    companion object {
        /**
         * This flag lives in the companion object, so it is shared by all instances and outlives a
         * recreated fragment within the same process.
         */
        var homeFlag = false
    }

    var boostType = "boost"
    var orderStatus: String? = null
    var dragOffsetY = 0f
    val postItems = arrayListOf<EatlinePosting>()

    var accentColor: String? = null
    val itemList = arrayListOf<EatlinePosting>()

    fun startCountdown(timeInSeconds: Int) {
        val secondCount = timeInSeconds.toInt(10)

        val calendar = Calendar.getInstance()
        val dateFormat = FormatDateTime
        // Formatting to "yyyy-MM-dd HH:mm:ss" and parsing back drops the milliseconds, so the
        // target time is a whole second.
        val defaultDate = dateFormat.format(calendar.time, "yyyy-MM-dd HH:mm:ss")
        val localTime: Date = dateFormat.parse(defaultDate, "yyyy-MM-dd HH:mm:ss")
        calendar.time = localTime
        calendar.add(Calendar.SECOND, secondCount)


        val stringLocalDateExpired = calendar.time.toString()
        val expiredDate = dateFormat.parseWIBtoGMT(stringLocalDateExpired)

        // Cancel any existing countdown timer
        countDownTimer?.cancel()

        val timeInMillisRemaining =
            expiredDate.time.toLong() - Date().time.toLong() // Calculate time difference in milliseconds

        // If the remaining time is zero or negative, CountDownTimer calls onFinish at once and
        // never ticks.
        countDownTimer = object : CountDownTimer(timeInMillisRemaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as
                // "02:05". Minutes are not capped at 59, so 3725000 ms shows "62:05".
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        minutes
                    )

                val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                logError(this, "WW1 $timeFormatted")
            }

            override fun onFinish() {

                logError(this, "WW3")
                introView?.dismiss()
            }
        }.start()
    }


    fun showMessage(message: String, messageIntent: String) {
        try {
            getBaseActivity()?.let { act ->
                act.runOnUiThread {
                    // If the fragment has no base activity, the message is dropped. The catch only
                    // sees exceptions thrown while this call runs, not those from a runnable
                    // queued for later.
                    handleRabbitMessage(messageIntent, message, this@HomeFragment)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun verifyNft(token: String) {
        val act = getBaseActivity()
        if (act != null) {
            act.let { activity ->
                if (getApiHelper().isLoginUser() == "1") {
                    getApiHelper().checkNftDetail(activity, token) { success, countNft, msg ->
                        if (success) {
                            refreshReferral(countNft)
                        } else {
                            UIExtensions.showSnackBar(activity, msg)
                        }
                    }
                }
            }
        }
    }

    fun setupMissionList(b: BaseActivity) = with(binding) {
        Utility.screenValue(requireActivity()) { screenWidth, _ ->
            val percentage = 0.25
            // The shortcut is a quarter of the screen width, for example 270 px on a 1080 px
            // screen.
            val viewWidth = screenWidth.toDouble() * percentage
            clP3KShortcut.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = viewWidth.toInt()
            }
        }
        val baseForm = getApiHelper().getBaseForm(b)

        val m = MisiForm(
            base = baseForm,
            uuid_user = baseForm.uuid,
            version_code = baseForm.version_code.toInt(),
            version_name = baseForm.version_name,
            user_location = "${getApiHelper().dataLocation.latitude},${getApiHelper().dataLocation.longitude}"
        )
        // The observer is tied to the activity's lifecycle, not the fragment's, so it keeps
        // receiving results while the activity lives.
        getMainVM().postMissionList(
            getApiHelper().accessToken,
            m
        ).observe(b, Observer {
            this@HomeFragment.handleApiCallback(
                b,
                it,
                false,
                MissionListSuccessHandler(),
                MissionListUpdater(
                    this@HomeFragment,
                    b
                )
            )
        })

        closeP3KShortcut.setOnClickListener {
            hideP3kShortcut(this@HomeFragment, it)
        }
        // The detector tells a tap apart from a drag, so a drag of the shortcut does not also open
        // the mission screen.
        val gestureDetector = GestureDetector(
            clP3KShortcut.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // mission and its detail_reward.status_reward must be set before the first
                    // tap. A null anywhere in this chain throws here.
                    when (mission!!.detail_reward!!.status_reward!!.toInt()) {
                        0, 1, 2 -> {
                            try {
                                val args = bundleOf(
                                    "mission" to mission
                                )
                                findNavController().navigateSafeById(
                                    R.id.p3kFragment,
                                    args
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        else -> {
                            try {
                                val args = bundleOf(
                                    "mission" to mission
                                )
                                findNavController().navigateSafeById(
                                    R.id.p3kFragment,
                                    args
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    return false
                }


                override fun onLongPress(e: MotionEvent) {
                }
            })

        // Set touch listener
        p3KShortcut.setOnTouchListener { view, event ->
            onP3kShortcutTouch(gestureDetector, this@HomeFragment, view, event)
        }

    }

    fun processListData(listData: List<*>) {
        getBaseActivity()?.let {
            // BannerSetupTask runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch() {
                BannerSetupTask(
                    listData,
                    this@HomeFragment,
                    it
                )
            }
        }
    }

    fun loadContentCounter() {
        getBaseActivity()?.let {
            getMainVM().getContentCounter(getApiHelper().accessToken)
                .observe(it, Observer { data ->
                    handleApiCallback(
                        it,
                        data,
                        false,
                        ContentCounterSuccessHandler(this),
                        ContentCounterCallback(this)
                    )
                })
        }
    }

    fun showHomePopupPromo(act: Context) {
        val configHome = getApiHelper().getHomePopupPromoConfig()
        val dataHomePopupPromo = getApiHelper().dataHomePopupPromo
        val userId = getApiHelper().dataUser.id_user
        logError(this, "ISCHECKLOC6 " + dataHomePopupPromo.toJson())
        val packageInfo = act.packageManager.getPackageInfo(act.packageName, 0)
        val firstInstallTime = packageInfo.firstInstallTime
        var daysInstalled: Long = 0
        // If diffDate throws, daysInstalled stays 0, so the "more than 5 days" check fails and no
        // popup is shown.
        try {
            daysInstalled = FormatDateTime.diffDate(Date(firstInstallTime), Date())
        } catch (e: Exception) {
        }

        var lastCloseClick: Long = 0
        var lastSurveyClick: String = ""
        // Only the first stored record for this user is used. With no record, lastCloseClick stays
        // 0, so the day gap is measured from the epoch and is never the blocker.
        if (dataHomePopupPromo.filter { it.userId == userId }.isNotEmpty()) {
            lastCloseClick =
                dataHomePopupPromo.filter { it.userId == userId }[0].last_close_click.toLong(0L)
            lastSurveyClick =
                dataHomePopupPromo.filter { it.userId == userId }[0].last_survey_click.toString("")
        }


        val calendar = Calendar.getInstance()
        val startDate = calendar.time

        var diffDays: Long = 0
        // If diffDate throws, diffDays stays 0, which blocks the popup unless configHome.days is 0
        // or less.
        try {
            diffDays = FormatDateTime.diffDate(Date(lastCloseClick), startDate)
        } catch (e: Exception) {
        }
        val getCodeCity = getApiHelper().dataLocation.nama_kota

        // The promo shows only if every check passes: config active, a real user id (not empty or
        // "0"), installed more than 5 days, at least configHome.days since the last close, no
        // survey click recorded, city whitelisted and user not blacklisted.
        if (configHome.is_active.toInt(0) == 1 && userId.length > 0 && userId != "0" && daysInstalled > 5 && diffDays >= configHome.days.toLong() && lastSurveyClick.toString().length == 0 &&
            configHome.whitelist_nama_kota.contains(getCodeCity)
            && !configHome.blacklist_user_id.contains(userId)
        ) {

            val v = LayoutInflater.from(context)
                .inflate(R.layout.dialog_home_popup_promo, null, false)
            val b = AlertDialog.Builder(act, R.style.PopupDialogStyle).create()

            b.setView(v)
            // Back press and touches outside do not dismiss the dialog, so the close icon and the
            // button are the only controls left on it.
            b.setCancelable(false)

            v.findViewById<ImageView>(R.id.ic_close).setOnClickListener {
                onPopupBannerClick(this, b, it)
            }

            load(
                v.findViewById<ImageView>(R.id.ic_banner),
                act,
                configHome.image
            )

            v.findViewById<MaterialButton>(R.id.btn_process).apply {
                text = configHome.cta

                setOnClickListener {
                    onPopupBannerConfirm(this@HomeFragment, configHome, userId, act, b, it)
                }
            }


            b.show()
        }
    }


    fun getNearByDriver(b: Activity) {
        if (getApiHelper().isLoginUser() == "1") {
            val config = getApiHelper().getHomeConfig()
            val latlng = getApiHelper().dataLocation
            val form = CreateNearByDriverForm(
                base = getApiHelper().getBaseForm(b),
                user_id = getApiHelper().dataUser.id_user,
                latitude = latlng.latitude,
                longitude = latlng.longitude,
                radius = latlng.id_kota,
                cust_service = if (isRides(Transport.RIDE.value)) {
                    "RODA 2"
                } else {
                    "RODA 4"
                }
            )


            getMainVM().postNearByDriver(
                getApiHelper().getTokenGlobal(),
                form
            ).observe(b as LifecycleOwner, Observer {
                handleApiCallback(
                    b,
                    it,
                    false,
                    NearDriverSuccessHandler(),
                    NearDriverResponseHandler(this, b, config)
                )
            })

        }
    }


    fun loadReviewDriver() {
        val b = getBaseActivity()
        if (b != null) {
            if (getApiHelper().isLoginUser() == "1") {
                val form = OrderReviewDriverForm(
                    base = getApiHelper().getBaseForm(b),
                    user_id = getApiHelper().dataUser.id_user.toInt(),
                    mode_cod = 1
                )
                getMainVM().postRemainReviewDriver(getApiHelper().getTokenGlobal(), form)
                    .observe(b, Observer {
                        handleApiCallback(
                            b,
                            it,
                            false,
                            ReviewDriverSuccessHandler(),
                            ReviewDriverResponseHandler(this)
                        )
                    })
            }
        }
    }

    fun showUnregisterDialog() {
        val act = getBaseActivity()
        act?.let { activity ->
            val toast = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)

            toast.setContentView(
                toast.layoutInflater.inflate(
                    R.layout.dialog_unregister_speedcash,
                    null
                )
            )

            // The keyboard stays hidden when the sheet opens.
            toast.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

            toast.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                dismissSheet(toast, it)
            }

            toast.findViewById<Button>(R.id.btn_register)?.setOnClickListener {
                openChangeNumber(toast, this, it)
            }

            toast.show()
        }


    }

    fun openViewPost(position: Int) {
        try {
            val args = HomeFragmentDirections.actionNavigationHomeToNavigationViewPost(
                source = "",
                postItems = postItems.filter { !it.serverId.startsWith("<") }.toTypedArray(),
                titleAppBar = "",
                from = if (boostType == "boost") 4 else 3,
                position = position
            )

            findNavController().navigateSafeByDirections(args)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed navigation is logged to Crashlytics instead of crashing the home screen.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun openBalanceDeeplink() {
        // This URI must match a deep link declared in the navigation graph for navigation to reach
        // the balance screen.
        val deepLinkUri = Uri.parse("android-app://com.selrizo.lorneto/saldo/general")
        val request = NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build()
        findNavController().navigateSafeByDeeplink(request)
    }


}
