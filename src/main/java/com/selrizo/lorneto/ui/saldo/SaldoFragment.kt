/*
 * Drives the balance screen: total cash, points and bonus points, two history tabs, and the
 * cash-bonus withdrawal and voucher-claim flows. onViewCreated loads the user and bonus amount and
 * reads the minimum cashout. setupUi then builds the tabs, and setupObserve shows shimmers and
 * requests a fresh balance through mainVM.postSaldoUpdate, whose results go to handler objects
 * given this fragment. bindSaldoData fills the numbers, saves the user and chains
 * bindConfigDetail, which fetches configDetailPoin and wires the info and withdraw buttons.
 * Withdrawal runs through the input dialog, validateNominal and inquiryTarikTunai, and the confirm
 * dialog calls payTarikTunai.
 */
package com.selrizo.lorneto.ui.saldo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.profile.fragments.setting.SettingViewModel
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadDrawable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadRounded
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefix62
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefixPlus62
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.InquryTarikTunaiForm
import com.selrizo.lorneto.core.data.form.TarikTunaiPayForm
import com.selrizo.lorneto.core.data.local.entity.CustomeConfigDetailPoin
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.data.response.lorneto.SaldoPoin
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqTarikTunai
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.SCHelper
import com.selrizo.lorneto.core.ui.adapter.MenuAdapter
import com.selrizo.lorneto.core.ui.viewmodel.SaldoViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.dialogAlertOneButtonTwoContent
import com.selrizo.lorneto.core.utils.dialogMenusServices
import com.selrizo.lorneto.core.utils.getCustomTabSelected
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentSaldoBinding
import com.selrizo.lorneto.loadCircle
import com.selrizo.lorneto.utils.HomeType
import com.codertainment.materialintro.shape.Focus
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType
import com.codertainment.materialintro.view.MaterialIntroView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tab positions; SaldoFragmentStateAdapter stores each one plus one as ARG_OBJECT, so the first
 * tab's page gets 1 and the second gets 2.
 */
const val TAB_NUMBER_RIWAYAT_BONUS_POIN = 0
const val TAB_NUMBER_RIWAYAT_BONUS_TUNAI = 1
/**
 * Possible values of typeIntent; onBack compares against the referral string and treats any other
 * value as the general case.
 */
const val TYPE_INTENT_GENERAL = "general"
const val TYPE_INTENT_REFERAL_WEBVIEW = "referal_webview"

// Click handler that closes the given bottom sheet.
class DismissDialogOnClick(private val dialog: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}

/**
 * Balance fragment that is both the View.OnClickListener for its buttons, dispatched by view id in
 * onClick, and the MenuAdapter.Callback for the services menu sheet.
 */
@Suppress("DEPRECATION")
class SaldoFragment : BaseFragment(), View.OnClickListener,
    MenuAdapter.Callback {

    /**
     * Assigned in onCreateView; every view access in this class goes through it, so nothing may
     * touch it before the view is inflated.
     */
    lateinit var binding: FragmentSaldoBinding
    /**
     * Assigned from apiHelper.dataUser in onViewCreated before setupUi, which reads
     * auto_claim_bonus; checkClaimCode and showInputTarikTunaiDialog also read it.
     */
    lateinit var user: User

    /**
     * Index of the tab selected when the tabs are built, taken from the "selectedTab" argument
     * with 0 as default.
     */
    private var mTab = 0

    private var introView: MaterialIntroView? = null

    /**
     * Set by the dialogMenusServices callback when mb_use_poin is clicked; onClickListener
     * dismisses it, so a menu click before that assignment throws the lateinit error.
     */
    lateinit var dialogBottomSheet: BottomSheetDialog
    /**
     * Replaced by bindConfigDetail once the config arrives; the three info dialogs read their
     * titles from it, so earlier taps show the default object's values.
     */
    var configDetailPoin = CustomeConfigDetailPoin()
    /**
     * Point balance with dots removed, for example "12.500" becomes "12500";
     * showShowcaseBonusTunai parses it as an integer.
     */
    var pointBalance = ""
    /**
     * Minimum withdrawal amount as text, read from secure preferences with "0" as default and
     * parsed in validateNominal.
     */
    var minCashout = "0"

    /**
     * Page tag passed to the info dialogs, the services menu and the onboarding analytics event.
     */
    private val pageName = "balance"

    /**
     * Fragment-scoped view model from Koin; the same instance is handed to both history pages
     * through the adapter and to the tab views.
     */
    @get:JvmName("saldoViewModelLazy") private val saldoViewModel: SaldoViewModel by viewModel()

    /**
     * Shared with the hosting activity through activityViewModels.
     */
    @get:JvmName("settingViewModelLazy") val settingViewModel: SettingViewModel by activityViewModels()

    /**
     * When equal to "referal_webview", back navigation opens the referral web flow instead of
     * popping this screen.
     */
    var typeIntent = "general"

    /**
     * Re-read at the start of every setupUi, so a rebuild picks up the current arguments; with no
     * arguments both fields keep their values.
     */
    private fun readArguments() {
        if (arguments != null) {
            typeIntent = requireArguments().getString("typeIntent").toString()
            mTab = requireArguments().getInt("selectedTab", 0)
        }
    }

    private fun setupUi(act: Activity) {
        readArguments()
        // With auto_claim_bonus 0 the title shows a fixed 45000; otherwise it shows
        // nominalBonusPoin as loaded from apiHelper in onViewCreated.
        val moneyStr = if (user.auto_claim_bonus == 0) {
            "45000"
        } else "${nominalBonusPoin}"

        val moneyBonusPoin = Locales.moneyNoFraction(moneyStr, false)
        binding.tvTitleBonusPoin.text = "GRATIS! \nSaldo ${moneyBonusPoin}"

        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        // Both history pages stay alive off screen, and swiping is off, so pages change only
        // through the tab strip.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = false

        // Each history page gets the shared view model and 5 as its limit argument.
        @Suppress("DEPRECATION")
        val mAdapter = SaldoFragmentStateAdapter(
            getSaldoViewModel(), 5, this
        )

        viewPager.adapter = mAdapter

        // setupUi can run again from confirmRegisterAndSetup, so the previous mediator and tab
        // listener are removed first; otherwise a second set would be attached to the same
        // TabLayout.
        tabMediator?.detach()
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }

        // The adapter holds two pages, so only positions 0 and 1 reach this lambda; each gets a
        // custom view built from the matching list in the view model and a title.
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, i ->

            when (i) {

                0 -> {
                    val customTabView = getCustomTabSelected(act, "Riwayat Bonus Poin",
                        getSaldoViewModel().riwayatBonusPoin,
                        true
                    )
                    tab.customView = customTabView

                }

                1 -> {
                    val customTabView = getCustomTabSelected(act, "Riwayat Bonus Tunai",
                        getSaldoViewModel().riwayatTransaksiPoin,
                        false
                    )

                    tab.customView = customTabView

                }

            }

        }

        // The mediator and listener are kept in fields so the next setupUi can detach them.
        tabLayoutMediator.attach()
        tabMediator = tabLayoutMediator

        val selectedListener = SaldoTabSelectedListener(
            tabLayout,
            this,
            act
        )
        tabSelectedListener = selectedListener
        tabLayout.addOnTabSelectedListener(selectedListener)

        // getTabAt returns null when mTab is outside the two tabs.
        tabLayout.selectTab(tabLayout.getTabAt(mTab))

        // When pendingTabIndex is 0 the default tab stays, and a user_pick_tab event is logged
        // with page detail_poin and status general_picked.
        if (pendingTabIndex > 0) {
            tabLayout.getTabAt(pendingTabIndex)?.select()
        } else {
            val context = binding.tabLayout.context
            val deviceInfoMap = Device.getDeviceInfoMap(binding.tabLayout.context)
            deviceInfoMap["page"] = "detail_poin"
            deviceInfoMap["status"] = "general_picked"

            FirebaseHelper.sendLogEventMap(
                context,
                apiHelper,
                "user_pick_tab",
                deviceInfoMap
            )

        }

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        binding.mbKlaimMagicCode.setOnClickListener(this)

        // Runs only while the fragment is attached to a BaseActivity; the banner keeps its layout
        // height otherwise.
        baseActivity?.let {
            val dpResource = it.resources.getDimensionPixelSize(R.dimen._12sdp)
            val metrics = DisplayMetrics()

            val windowManager = it.windowManager

            windowManager?.defaultDisplay?.getMetrics(metrics)

            // Banner height follows the screen width minus both side margins
            val widthClaimMagic = (metrics.widthPixels.toDouble() - dpResource * 2) / 2.5

            // For example, a 1080 px wide screen with _12sdp at 36 px gives (1080 − 72) / 2.5 =
            // 403.2, truncated to 403 px.
            binding.cvBanner.layoutParams.height = widthClaimMagic.toInt()
        }

    }

    /**
     * Tab to select after setup; a value of 0 leaves mTab's tab selected and sends the
     * default-pick event instead.
     */
    private var pendingTabIndex = 0

    private var tabMediator: TabLayoutMediator? = null

    private var tabSelectedListener: SaldoTabSelectedListener? = null

    private fun onBackClick(view: View) {
        onBack()
    }

    /**
     * Shown by verifyServerConfig when the user has no phone number; cancel only closes it,
     * register closes it and opens the OTP change-number screen by deep link.
     */
    @SuppressLint("StringFormatMatching")
    private fun showRegisterDialog() {
        var customeDialog: BottomSheetDialog? = null

        baseActivity?.let {
            customeDialog = BottomSheetDialog(it, R.style.BottomSheetDialogNoBorder)
            customeDialog!!.setContentView(
                customeDialog?.layoutInflater!!.inflate(
                    R.layout.dialog_unregister_speedcash,
                    null
                )
            )

            // Keeps the soft keyboard hidden while the sheet is open.
            customeDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

            customeDialog?.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener { view ->
                // Menyembunyikan dialog
                customeDialog?.let {
                    it.dismiss()
                }
            }

            customeDialog?.findViewById<Button>(R.id.btn_register)?.setOnClickListener { view ->
                customeDialog?.let { dialog ->
                    dialog.dismiss()
                    // A failed navigation is printed and sent to Crashlytics instead of crashing
                    // the screen.
                    try {
                        val deepLinkUri =
                            "android-app://com.selrizo.lorneto/otpchangenumber/true/0".toUri()

                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deepLinkUri)
                            .build()

                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

            }

            customeDialog?.show()

        }

    }

    /**
     * For the referral intent, builds a URL from the base form and hands it to getNftConfig with
     * NftRankHandler; for any other intent it pops this screen off the back stack.
     */
    fun onBack() {
        baseActivity?.let { act ->

            if (typeIntent == "referal_webview") {
                try {
                    val paymentURL = apiHelper.getBaseUrlReferal(act)
                    val baseForm = apiHelper.getBaseForm(act)


                    // Ids, city, uuid and version code go in raw; location, version_name and via
                    // go through Uri.encode, so a space becomes %20.
                    var urlBuilder = "${paymentURL}?user_id=${baseForm.id_user}"
                    urlBuilder += "&id_kota=${baseForm.id_kota}"
                    urlBuilder += "&location=${Uri.encode("${baseForm.location}")}"
                    urlBuilder += "&uuid=${baseForm.uuid}"
                    urlBuilder += "&version_code=${baseForm.version_code}"
                    urlBuilder += "&version_name=${Uri.encode("${baseForm.version_name}")}"
                    urlBuilder += "&via=${Uri.encode("${baseForm.via}")}"

                    // Logged before the access token is appended
                    logError(this, urlBuilder)

                    urlBuilder += "&token=${apiHelper.accessToken}"

                    // Any exception while building the URL or starting the request is printed and
                    // the screen stays open.
                    apiHelper.getNftConfig(act, NftRankHandler(act, urlBuilder, this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Closes the success sheet, then rebuilds the tabs and reloads the balance in that order, so
     * the new UI exists before data arrives.
     */
    private fun confirmRegisterAndSetup(d: BottomSheetDialog, act: BaseActivity, view: View) {
        d.dismiss()
        setupUi(act)
        setupObserve()
    }

    /**
     * Shows the shimmers first and then checks the token; only a valid token leads to updateSaldo,
     * and on an invalid one nothing here hides the shimmers.
     */
    private fun setupObserve() {
        showShimmer()
        baseActivity?.let { act ->

            val uuidDevice = Device.getDeviceUUID(act)
            val uuid = uuidDevice.toString()
            val versionCode = apiHelper.versionCode.toInt()
            val versionName = apiHelper.versionName

            // The "App User" string is passed to updateSaldo as its version argument.
            apiHelper.getValidTokenCallback(act, act) { valid ->
                if (valid) {
                    binding.tvSaldo.gone()
                    updateSaldo(
                        act,
                        apiHelper.accessToken,
                        uuid,
                        "App User",
                        versionCode,
                        versionName
                    )
                }
            }

        }
    }

    /**
     * Exposed so the adapter and the tab builder read the same fragment-scoped instance.
     */
    fun getSaldoViewModel() = saldoViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding =
            FragmentSaldoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: user and nominalBonusPoin must be set before setupUi, and setupObserve must
     * follow setupUi so the balance fills views that already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)

            // The callback disables itself before calling onBack, so later back presses skip it
            // and reach the dispatcher's next handler.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            }

            // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

            // Another screen can set "loginSc" to true on this back stack entry; the flag is reset
            // to false before SCHelper.launch, so each true value launches once.
            val currentBackStackEntry = findNavController().currentBackStackEntry
            val savedStateHandle = currentBackStackEntry?.savedStateHandle
            savedStateHandle?.getLiveData<Boolean>("loginSc")
                ?.observe(viewLifecycleOwner) { result ->

                    if (result) {
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "loginSc",
                            false
                        )

                        SCHelper.launch(act)
                    }

                }

            user = apiHelper.dataUser
            nominalBonusPoin = apiHelper.getAppNominalBonusPoin()

            // minCashout changes only when this callback runs.
            preferenceVM.getSecureDataValue(PrefKey.BASE_MIN_CASHOUT, "0") {
                minCashout = it
            }

            setupUi(act)
            setupObserve()
        }
    }

    /**
     * Every info dialog gets 0 as its image resource; unknown ids fall through to
     * BaseFragment.onClick.
     */
    override fun onClick(view: View?) {
        val imageResId = 0

        when (view?.id) {
            // The three info cases differ only in the config section, event tag and handler object
            // passed.
            R.id.iv_info_total_poin -> {
                baseActivity?.let {
                    dialogAlertOneButtonTwoContent(
                        it,
                        apiHelper,
                        imageResId,
                        configDetailPoin.info_total_poin.title,
                        configDetailPoin.info_total_poin.title2,
                        configDetailPoin.info_total_poin.subtitle,
                        configDetailPoin.info_total_poin.subtitle2,
                        "Oke, mengerti",
                        "total_cash_info", pageName, true, false,
                        BalanceSheetHandler(it)
                    )
                }
            }

            R.id.iv_info_bp -> {
                baseActivity?.let {
                    dialogAlertOneButtonTwoContent(
                        it,
                        apiHelper,
                        imageResId,
                        configDetailPoin.info_bonus_poin.title,
                        configDetailPoin.info_bonus_poin.title2,
                        configDetailPoin.info_bonus_poin.subtitle,
                        configDetailPoin.info_bonus_poin.subtitle2,
                        "Oke, mengerti",
                        "bonus_cash_info", pageName, true, false,
                        BalanceSheetUrlHandler(it)
                    )
                }
            }

            R.id.ic_info -> {
                baseActivity?.let {
                    dialogAlertOneButtonTwoContent(
                        it,
                        apiHelper,
                        imageResId,
                        configDetailPoin.info_poin.title,
                        configDetailPoin.info_poin.title2,
                        configDetailPoin.info_poin.subtitle,
                        configDetailPoin.info_poin.subtitle2,
                        "Oke, mengerti",
                        "cash_info", pageName, true, false,
                        BalanceSheetLinkHandler(it)
                    )
                }
            }

            // Loading is shown here and dismissed inside checkClaimCode on each of its result
            // paths.
            R.id.mb_klaim_magic_code -> {
                showLoading()
                checkClaimCode()
            }

            // Guest users are stopped by checkAsGuestDialog; otherwise fresh user details are
            // fetched and passed to UserLoadedHandler with this fragment.
            R.id.mb_tarik_poin, R.id.cl_btn_tarik_poin -> {
                baseActivity?.let { act ->
                    apiHelper.checkAsGuestDialog(act) {
                        showLoading()
                        apiHelper.getUserDetail(
                            act, apiHelper.accessToken,
                            UserLoadedHandler(this, act)
                        )
                    }
                }
            }

            // Passes true to the guest check, then asks checkNftDetail and lets
            // ReferralResultHandler act on the result.
            R.id.cl_banner -> {
                baseActivity?.let { act ->
                    apiHelper.checkAsGuestDialog(act, true) {
                        apiHelper.checkNftDetail(
                            act,
                            apiHelper.accessToken,
                            ReferralResultHandler(this, act)
                        )
                    }
                }
            }

            // The created sheet is kept in dialogBottomSheet so onClickListener can close it after
            // a menu pick.
            R.id.mb_use_poin -> {
                baseActivity?.let {
                    dialogMenusServices(
                        it,
                        apiHelper,
                        true,
                        configDetailPoin.title_dialog_menus,
                        "services_menu", pageName, this
                    ) { bottomSheetDialog ->
                        this.dialogBottomSheet = bottomSheetDialog
                    }
                }
            }

            else -> super.onClick(view)
        }
    }

    /**
     * Opens the shop screen by deep link with all query parameters empty.
     */
    private fun navigateToShop() {
        val deepLinkUri =
            "android-app://com.selrizo.lorneto/shopFragment?detail_from=&detail_location=&change_location="
                .toUri()

        val request = NavDeepLinkRequest.Builder
            .fromUri(deepLinkUri)
            .build()

        findNavController().navigate(request)
    }

    /**
     * Closes the services sheet, then matches menu.service case-insensitively, so "RIDE" and
     * "ride" both reach the Ride branch. An unmatched service only closes the sheet.
     */
    override fun onClickListener(view: View, menu: MenuSettingEntity) {
        baseActivity?.let {

            dialogBottomSheet.dismiss()

            if (menu.service.lowercase() == "Ride".lowercase()) {
                // Ride, Kurir, Belanja and Apotek treat type HomeType.SOON.value or "1" as not yet
                // available and show the soon dialog instead of navigating.
                if (!(menu.type == HomeType.SOON.value || menu.type == "1")) {
                    apiHelper.removeLocDestination()
                    apiHelper.removeDataPayment()
                    findNavController().navigate(R.id.action_global_mobile_nav_ride)
                } else {
                    ErrorHelper().dialogSoonFiture(it, "Ride", menu.imageBig)
                }

            } else if (menu.service.lowercase() == "Food".lowercase()) {
                try {
                    val deepLinkUri = "android-app://com.selrizo.lorneto/foodFragment?keyword=&detail_from=&detail_location=&change_location=".toUri()

                    val request = NavDeepLinkRequest.Builder
                        .fromUri(deepLinkUri)
                        .build()

                    findNavController().navigate(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else if (menu.service.lowercase() == "Kurir".lowercase() || menu.service.lowercase() == "Courier".lowercase()) {
                if (!(menu.type == HomeType.SOON.value || menu.type == "1")) {
                    // Stored courier location and payment data are cleared before the courier flow
                    // opens.
                    apiHelper.removeLocationCourier()
                    apiHelper.removeDataPayment()

                    // Navigation runs 200 ms later on the main thread, after the sheet dismissal
                    // and the data removal above.
                    Handler(Looper.getMainLooper()).postDelayed({
                        navigateToCourier()
                    }, 200)
                } else {
                    ErrorHelper().dialogSoonFiture(it, "Kurir", menu.imageBig)
                }
            } else if (menu.service.lowercase() == "Belanja".lowercase()) {
                if (!(menu.type == HomeType.SOON.value || menu.type == "1")) {
                    try {
                        val deepLinkUri =
                            "android-app://com.selrizo.lorneto/jastipFragment?listKategori=&title=Belanja"
                                .toUri()

                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deepLinkUri)
                            .build()

                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    ErrorHelper().dialogSoonFiture(it, "Belanja", menu.imageBig)
                }
            } else if (menu.service.lowercase() == "Apotek".lowercase()) {
                if (!(menu.type == HomeType.SOON.value || menu.type == "1")) {
                    // Same screen as Belanja, with listKategori=29 and the Apotek title.
                    try {
                        val deepLinkUri =
                            "android-app://com.selrizo.lorneto/jastipFragment?listKategori=29&title=Apotek".toUri()

                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deepLinkUri)
                            .build()

                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else {
                    ErrorHelper().dialogSoonFiture(it, "Apotek", menu.imageBig)
                }
            } else if (menu.service.lowercase() == "Shop".lowercase()) {
                // Shop checks DISABLED or SOON instead of "1" and has no else branch, so an
                // unavailable shop only closes the sheet.
                if (!(menu.type == HomeType.DISABLED.value || menu.type == HomeType.SOON.value)) {
                    try {
                        apiHelper.removeLocationItemList()

                        Handler(Looper.getMainLooper()).postDelayed({
                            navigateToShop()
                        }, 200)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }
            }
        }

    }

    /**
     * Uses the global courier action, reached through the delayed post above.
     */
    private fun navigateToCourier() {
        findNavController().navigate(R.id.action_global_mobile_nav_courier)
    }

    /**
     * Fetches the detail config, stores it, then wires the info and withdraw clicks, so those
     * buttons do nothing until the config callback runs.
     */
    @SuppressLint("SetTextI18n")
    fun bindConfigDetail(act: Activity, b: SaldoPoin) {
        apiHelper.getConfigDetailPoin(act) { data ->
            configDetailPoin = data

            binding.ivInfoTotalPoin.setOnClickListener(this)
            binding.ivInfoBp.setOnClickListener(this)
            binding.icInfo.setOnClickListener(this)
            binding.mbTarikPoin.setOnClickListener(this)
            binding.clBtnTarikPoin.setOnClickListener(this)

            // Withdraw is enabled only when withdrawal is switched on and the point balance is
            // positive; for example poin "1.250" becomes 1250 and enables it, while "0" disables
            // it.
            if (configDetailPoin.activate_withdraw_cash) {
                binding.mbTarikPoin.isEnabled = (b.poin.replace(".", "").toInt() > 0)
            } else {
                binding.mbTarikPoin.isEnabled = configDetailPoin.activate_withdraw_cash
            }

            // The banner shows only when the config has a banner image, and only then becomes
            // clickable.
            if (data.image_banner.isNotEmpty()) {
                binding.clBanner.visible()
                binding.ivBanner.loadImageFromUrl(data.image_banner)

                binding.clBanner.setOnClickListener(this)
            } else {
                binding.clBanner.gone()
            }


        }
    }

    /**
     * With a usable utmSource, loads that NFT detail and opens the claim screen with it; otherwise
     * uses the first recommended voucher, or shows response.rd in a toast when none is returned.
     */
    private fun checkClaimCode() {
        baseActivity?.let { act ->
            val promName = apiHelper.utmSource
            // Guards against an empty source and the literal text "null" before converting it to a
            // number.
            if (promName.isNotEmpty() && promName.isNotNull() && promName != "null") {
                apiHelper.postNftDetail(act, promName.toInt()) { response ->
                    try {
                        val dataResp = response

                        // The detail is turned into JSON and URL-encoded so it fits in the code
                        // query parameter of the claimCode deep link.
                        val dataRespJson = dataResp.data.detail_nft.toJson()
                        val dataRespEncoded = dataRespJson.urlEncoder()

                        val deepLinkUri =
                            "android-app://com.selrizo.lorneto/claimCode/true?code=${dataRespEncoded}&auto=${user.auto_claim_bonus}"
                                .toUri()

                        val request = NavDeepLinkRequest.Builder
                            .fromUri(deepLinkUri)
                            .build()

                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    dismissLoading()
                }
            } else {
                apiHelper.getVoucherRecommendation(
                    act,
                    apiHelper.authToken
                ) { response ->
                    if (response.data.isNotEmpty()) {
                        // Only the first recommendation is used; the rest of the list is ignored.
                        val data = response.data[0]

                        // Only id_promo and code come from the voucher; the remaining constructor
                        // arguments are fixed.
                        val dataForms = NftDetailV2(
                            data.id_promo,
                            data.code,
                            0,
                            1,
                            "0",
                            "0",
                            0,
                            0,
                            0,
                            0
                        )

                        try {
                            logError(this, "Voucher ${response.data.toJson()}")
                            val dataRespJson = dataForms.toJson()
                            val dataRespEncoded = dataRespJson.urlEncoder()

                            val deepLinkUri =
                                "android-app://com.selrizo.lorneto/claimCode/true?code=${dataRespEncoded}&auto=${user.auto_claim_bonus}"
                                    .toUri()

                            val request = NavDeepLinkRequest.Builder
                                .fromUri(deepLinkUri)
                                .build()

                            findNavController().navigate(request)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }

                        dismissLoading()
                    } else {
                        UIExtensions.showToast(act, response.rd)
                        dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * With a phone on file, requests an encrypted payment token and passes it with the phone to
     * SessionCheckHandler through checkServerConfigSc; with an empty phone it shows the register
     * sheet instead.
     */
    fun verifyServerConfig(act: BaseActivity) {
        val phoneWrapper = apiHelper.dataUser.phone
        if (phoneWrapper.isNotEmpty()) {
            showLoading()
            apiHelper.getEncryptPayment(
                apiHelper.accessToken,
                act,
                act,
                1,
                1,
                0,
                "home"
            ) { encrypt ->
                dismissLoading()

                val schelper = SCHelper()
                schelper.checkServerConfigSc(
                    act, SessionCheckHandler(
                        act, phoneWrapper, this, encrypt
                    )
                )
            }
        } else {
            showRegisterDialog()
        }
    }

    /**
     * Sends a withdrawal inquiry for cost; the result goes to two handler objects that receive the
     * same fragment, activity, amount and input sheet.
     */
    fun inquiryTarikTunai(
        act: BaseActivity, token: String, cost: Int, dBinding: BottomSheetDialog
    ) {

        val user = apiHelper.dataUser
        val form = apiHelper.getBaseForm(act)

        val emailWrapper: String
        val userIdWrapper: Int
        val numberWrapper: String

        user.apply {
            emailWrapper = email
            userIdWrapper = id_user.toInt()
            // The phone number goes through normalizationPhonePrefix62 before it is sent.
            numberWrapper = normalizationPhonePrefix62(phone)
        }

        val uuidDevice = Device.getDeviceUUID(act)
        val uuid = uuidDevice.toString()

        val versionCode = apiHelper.versionCode.toInt()
        val versionName = apiHelper.versionName

        val body = InquryTarikTunaiForm(
            form,
            emailWrapper,
            userIdWrapper,
            numberWrapper,
            amount = cost,
            uuid = uuid,
            version_name = versionName,
            version_code = versionCode
        )

        // Observed with the activity as owner, and each call observes the LiveData returned by its
        // own postInqTarikTunai call.
        mainVM.postInqTarikTunai(token, body).observe(act) {
            handleApiCallback(act, it, true,

                InquiryTarikTunaiCallback(this, act, cost, dBinding),

                InqTarikTunaiCallback(dBinding, this, act, cost)

            )
        }
    }

    /**
     * Formats total and regular points from regexOnlyNumber's output, switches between the
     * redeemed and claim layouts, stores the dot-free balance, then chains bindConfigDetail and
     * hideShimmer.
     */
    fun bindSaldoData(act: Activity, data: SaldoPoin) {
        binding.tvSaldo.text = Locales.moneyNoFraction(
            regexOnlyNumber(data.total_point),
            true
        )
        binding.tvPoin2.text =
            Locales.moneyNoFraction(regexOnlyNumber(data.poin), true)

        // After redemption the claim block becomes invisible, so it keeps its space, and the
        // banner loses its click listener and is hidden.
        if (data.is_redeem == 1) {
            binding.clKlaim.invisible()

            binding.tvPoinBonus.visible()
            binding.mbUsePoin.visible()

            binding.tvPoinBonus.text = Locales.moneyNoFraction(
                regexOnlyNumber(data.bonus_poin),
                true
            )

            binding.clBanner.setOnClickListener(null)
            binding.mbUsePoin.setOnClickListener(this)

            binding.clBanner.gone()
        } else {
            binding.clKlaim.visible()

            binding.tvPoinBonus.gone()
            binding.mbUsePoin.gone()
        }

        val user = apiHelper.dataUser
        // The cached user gets the same dot-free balance, for example "12.500" becomes "12500",
        // and is written back to secure preferences as JSON.
        user.poin = data.poin.replace(".", "")

        pointBalance = data.poin.replace(".", "")

        preferenceVM.setSecureDataValue(
            PrefKey.USER, user.toJson()
        )

        bindConfigDetail(act, data)

        hideShimmer()
    }

    /**
     * Pays the withdrawal found by the inquiry, using its transaction id; the outcome goes to
     * TarikTunaiPaySuccessHandler or TarikTunaiPayResultHandler with the same sheet.
     */
    fun payTarikTunai(
        act: BaseActivity, token: String, dataPay: InqTarikTunai, dBinding: BottomSheetDialog
    ) {

        val user = apiHelper.dataUser
        val form = apiHelper.getBaseForm(act)

        val payWrapper: String
        val emailWrapper: String
        val userIdWrapper: Int

        user.apply {
            payWrapper = dataPay.cashout_inq.transaction_id.toString()

            emailWrapper = email

            userIdWrapper = id_user.toInt()
        }

        val uuidDevice = Device.getDeviceUUID(act)
        val uuid = uuidDevice.toString()

        val versionName = apiHelper.versionName
        val versionCode = apiHelper.versionCode.toInt()

        val body = TarikTunaiPayForm(
            form,

            transaction_id = payWrapper,

            emailWrapper,

            userIdWrapper,

            uuid = uuid,

            version_name = versionName,

            version_code = versionCode
        )

        mainVM.postPayTarikTunai(token, body).observe(act) {
            handleApiCallback(act, it, true,

                TarikTunaiPaySuccessHandler(this, act, dataPay, dBinding),

                TarikTunaiPayResultHandler(dBinding, this, act)

            )
        }
    }

    /**
     * Loaded in onViewCreated and shown in the title only when auto_claim_bonus is not 0.
     */
    private var nominalBonusPoin = ""

    /**
     * Shows the withdraw-button intro only when the balance is positive, the preference is still
     * empty and the fragment has no non-empty arguments.
     */
    fun showShowcaseBonusTunai(act: Activity) {
        val mPoint = pointBalance.toInt()
        if (mPoint > 0) {
            preferenceVM.getSecureDataValue(PrefKey.SHOW_SHOWCASE_BONUS_TUNAI, "") { values ->

                if (arguments?.isEmpty != false) {
                    if (values.isEmpty()) {
                        val intro = MaterialIntroView.Builder(
                            act
                        )
                            .enableIcon(true)
                            .setFocusGravity(FocusGravity.CENTER)
                            .setFocusType(Focus.MINIMUM)
                            .enableFadeAnimation(true)
                            .performClick(true)
                            .enableDotAnimation(true)
                            .setInfoText("Tap “Tarik Bonus Tunai” untuk tukarkan poin menjadi saldo yang bisa kamu transfer fleksibel ke SpeedCash")
                            .setTarget(binding.mbTarikPoin)
                            .setUsageId("showcase_tarik_tunai")
                            .setShape(ShapeType.ROUNDED_RECTANGLE)
                            .setDelayMillis(500)
                            .setListener { mat ->
                                if (mat.getViewID() == "showcase_tarik_tunai") {
                                    // Storing "1" makes the preference non-empty, so later calls
                                    // skip the intro.
                                    preferenceVM.setSecureDataValue(
                                        PrefKey.SHOW_SHOWCASE_BONUS_TUNAI, "1"
                                    )
                                }
                            }
                        intro.show()
                    }
                }

            }
        }
    }

    /**
     * Explains cash-bonus withdrawal; cancel only closes the sheet, and the next button goes to
     * DismissAndRefreshListener with this fragment.
     */
    fun showInfoTarikTunaiDialog(act: Activity) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)

        dialog.setContentView(
            dialog.layoutInflater.inflate(
                R.layout.dialog_info_tarik_tunai, null
            )
        )

        val mbBtnCancel = dialog.findViewById<MaterialButton>(R.id.mb_btn_cancel)
        val mbBtnNext = dialog.findViewById<MaterialButton>(R.id.mb_btn_next)

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title_head)
        val tvSub = dialog.findViewById<TextView>(R.id.tv_subtitle_head)

        tvTitle?.text = "Tarik Bonus Tunai"

        tvSub?.text = act.resources.getString(R.string.text_info_tarik_tunai)
            .setCustomeTextHTML()

        mbBtnCancel?.setOnSafeClickListener(DismissClickListener(dialog))

        mbBtnNext?.setOnSafeClickListener(DismissAndRefreshListener(dialog, this))

        // Opened fully expanded and not draggable, so it closes only through its buttons or
        // outside touch.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false

        dialog.show()
    }

    /**
     * Prefills the amount field with nominal and validates it at once, then re-validates through
     * PoinInputWatcher after each edit with a 100 ms debounce.
     */
    fun showInputTarikTunaiDialog(act: BaseActivity, nominal: Int) {

        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
        val inflater = dialog.layoutInflater
        val view = inflater.inflate(R.layout.dialog_input_tarik_tunai, null)

        dialog.setContentView(view)

        val mbBtnCancel = dialog.findViewById<MaterialButton>(R.id.mb_btn_cancel)
        val mbBtnNext = dialog.findViewById<MaterialButton>(R.id.mb_btn_next)

        val ediNominal = dialog.findViewById<TextInputEditText>(R.id.edt_nominal)
        val tvTransferTo = dialog.findViewById<TextView>(R.id.tv_transfer_to)
        val tvErrorGeneral = dialog.findViewById<TextView>(R.id.tv_error_gen)

        val tvHead = dialog.findViewById<TextView>(R.id.tv_title_head)

        tvHead?.text = "Tarik Bonus Tunai"


        val phoneWrapper = user.phone

        // Shows the destination phone after normalizationPhonePrefixPlus62.
        tvTransferTo?.text = setCustomeTextHTML(act.resources.getString(
            R.string.text_info_transfer_tarik_tunai,
            UIExtensions.normalizationPhonePrefixPlus62(phoneWrapper)
        ))

        ediNominal?.let {
            val nominalFmt = Locales.moneyNoFraction(nominal.toString(), false)
            ediNominal.setText(nominalFmt.toString())

            if (tvErrorGeneral != null && mbBtnNext != null) {
                // The initial check uses nominal as both the entered amount and the maximum, so it
                // passes the upper bound and depends only on minCashout.
                validateNominal(act, nominal, nominal, tvErrorGeneral, mbBtnNext, dialog)
            }

            ediNominal.afterTextChangedDebounce(
                100L, NoOpClickListener, PoinInputWatcher(
                    dialog, tvErrorGeneral, ediNominal, mbBtnNext, this, act, nominal
                )
            )
        }

        mbBtnCancel?.setOnSafeClickListener(DismissClickListener(dialog))

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        dialog.show()

    }

    /**
     * nominalString is the entered amount and nominal the maximum. With minCashout "10000" and a
     * maximum of 50000: 5000 disables Next silently, 20000 enables it, 60000 shows the
     * insufficient-balance error and disables it.
     */
    fun validateNominal(
        act: BaseActivity,
        nominalString: Int,
        nominal: Int,
        tvErrorGeneral: TextView,
        mbBtnNext: MaterialButton,
        dialog: BottomSheetDialog
    ) {

        if (nominalString.toInt() >= minCashout.toInt(0)) {
            if (nominalString.toInt() <= nominal) {
                tvErrorGeneral?.gone()
                mbBtnNext?.enable()

                // Only a valid amount leaves a click action that starts the inquiry with that
                // amount and this sheet.
                mbBtnNext.setOnSafeClickListener {
                    inquiryTarikTunai(
                        act, apiHelper.accessToken, nominalString.toInt(), dialog
                    )
                }
            } else {
                tvErrorGeneral?.visible()
                tvErrorGeneral?.text = "Mohon maaf, Bonus Tunai Anda tidak mencukupi"
                mbBtnNext?.disable()

                // The click listener is cleared as well as the button disabled.
                mbBtnNext?.setOnClickListener(null)
            }
        } else {
            tvErrorGeneral?.gone()
            mbBtnNext?.disable()
            mbBtnNext?.setOnClickListener(null)
        }
    }

    /**
     * Shows the cash-bonus onboarding sheet with an image chosen by Device.isLorneto and logs that
     * it was shown.
     */
    fun showOnboardBonusTunaiDialog(act: Activity) {

        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)

        val view = layoutInflater.inflate(R.layout.dialog_onboard_bonus_tunai, null)

        dialog.setCancelable(true)

        dialog.setContentView(view)
        dialog.show()

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val mbBtnNext = view.findViewById<MaterialButton>(R.id.mb_btn_next)
        val ivBoard = view.findViewById<ImageView>(R.id.iv_board)

        val imgUrl =
            if (Device.isLorneto()) "https://storage.example/banner/onboard/onboard_bonus_tunai_main.webp"
            else "https://storage.example/on_board/onboard_bonus_tunai_alt.webp"

        // Both views are force-unwrapped, so a layout without them throws here.
        ivBoard!!.loadRounded(imgUrl, 10)

        // The sheet is dismissed right after the guest check is started, whatever that check
        // decides.
        mbBtnNext!!.setOnSafeClickListener {

            baseActivity?.let { baseAct ->
                apiHelper.checkAsGuestDialog(baseAct) {
                    ShowDialogOnBoardAction(this, baseAct).invoke()
                }
            }
            dialog.dismiss()

        }

        context?.let { logOnboardDialogShown(it) }

    }

    /**
     * Adds dialog_name and page to the device info map and logs it as user_show_dialog.
     */
    fun logOnboardDialogShown(ctx: Context) {
        val deviceInfoMap = Device.getDeviceInfoMap(ctx)
        deviceInfoMap["dialog_name"] = "onboard_bonus_tunai"
        deviceInfoMap["page"] = pageName

        FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_show_dialog", deviceInfoMap)
    }

    /**
     * Requests an encrypted token for "cashout", then opens the register page in WebviewActivity
     * with the access token and that token in the query. b must also be a LifecycleOwner or the
     * cast throws.
     */
    fun registerSpeedCash(b: Activity) {
        showLoading()
        apiHelper.getEncryptPayment(
            apiHelper.accessToken,
            b, b as LifecycleOwner, 1, 1, 0, "cashout"
        ) { item ->
            dismissLoading()

            val speedUrl =
                apiHelper.baseUrlHelper(PrefKey.BASE_URL_PAYMENT) + "speedcash/register?user=${apiHelper.accessToken}&data=${item.enc.token}"

            val intent = Intent(b, WebviewActivity::class.java).apply {
                putExtras(WebviewActivity.sendBundle(speedUrl))
                putExtra("analytics_page", "register_sc")
            }

            b.startActivity(intent)

        }
    }

    /**
     * Shows the inquiry result, the transaction id, formatted amount, bank icon, name, bank and
     * normalized account number; Next pays with the same response and sheet.
     */
    @SuppressLint("StringFormatMatching")
    fun showConfirmTarikTunaiDialog(b: BaseActivity, nom: String, response: InqTarikTunai) {

        val d = BottomSheetDialog(b, R.style.BottomSheetDialog)
        val inflater = d.layoutInflater
        val view = inflater.inflate(R.layout.dialog_confirm_tarik_tunai, null)

        d.setContentView(view)

        val mbBtnCancel = d.findViewById<MaterialButton>(R.id.mb_btn_cancel)
        val mbBtnNext = d.findViewById<MaterialButton>(R.id.mb_btn_next)

        val tvIdTrx = d.findViewById<TextView>(R.id.tv_id_trx)
        val tvNomial = d.findViewById<TextView>(R.id.tv_nominal)
        val ivImg = d.findViewById<ImageView>(R.id.iv_img_icon)

        val tvUserName = d.findViewById<TextView>(R.id.tv_username)
        val tvUserInformation = d.findViewById<TextView>(R.id.tv_sub_sc_phone)

        tvIdTrx?.text = response.cashout_inq.transaction_id.toString()

        tvNomial?.let {
            val amount = Locales.moneyNoFraction(nom, true)

            it.text = amount
        }

        ivImg?.loadCircle(response.cashout_inq.bank_image_url)

        tvUserName?.text = response.cashout_inq.search_name

        tvUserInformation?.text =
            "${response.cashout_inq.bank_name} - ${UIExtensions.normalizationPhone(response.cashout_inq.bank_account_number)}"

        mbBtnCancel?.setOnSafeClickListener(DismissDialogOnClick(d))
        mbBtnNext?.setOnSafeClickListener {
            payTarikTunai(b, apiHelper.accessToken, response, d)
        }

        d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        d.behavior.isDraggable = false
        d.show()

    }

    /**
     * Replaces the loading placeholders with the real values, then tries the withdraw intro 1000
     * ms later if an activity is attached.
     */
    fun hideShimmer() {
        binding.sflInfoSaldo.gone()
        binding.tvSaldo.visible()

        binding.sflInfoPoin.gone()
        binding.tvPoin2.visible()

        binding.pbBonusPoin.gone()
        binding.clBtnTarikPoin.visible()

        val baseAct = baseActivity

        if (baseAct != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                revealShowcaseDelayed(baseAct)
            }, 1000)
        }

    }

    private fun revealShowcaseDelayed(act: BaseActivity) {
        showShowcaseBonusTunai(act)
    }

    /**
     * Reverse of hideShimmer; called by setupObserve before each balance request.
     */
    fun showShimmer() {

        binding.sflInfoSaldo.visible()
        binding.tvSaldo.gone()

        binding.sflInfoPoin.visible()
        binding.tvPoin2.gone()

        binding.pbBonusPoin.visible()
        binding.clBtnTarikPoin.gone()
    }

    fun getSettingViewModel() = settingViewModel

    /**
     * Posts a balance refresh for the cached user's id and sends the result to UpdateSaldoCallback
     * or UpdateSaldoResponseHandler; b must be a LifecycleOwner for the cast.
     */
    fun updateSaldo(
        b: Activity, token: String, uuid: String, version: String, vCode: Int, vName: String
    ) {

        val userId = apiHelper.dataUser.id_user.toInt()

        mainVM.postSaldoUpdate(
            token, userId, uuid, version, vCode, vName
        ).observe(b as LifecycleOwner) {
            handleApiCallback(b, it, false,

                UpdateSaldoCallback(this, b, uuid, version, vCode, vName),

                UpdateSaldoResponseHandler(this, b)
            )
        }
    }

    /**
     * Same deep link as the register button in showRegisterDialog.
     */
    fun navigateToOtpChangeNumber() {
        val deepLinkUri =
            "android-app://com.selrizo.lorneto/otpchangenumber/true/0".toUri()

        val request = NavDeepLinkRequest.Builder
            .fromUri(deepLinkUri)
            .build()

        findNavController().navigate(request)
    }

    /**
     * Confirms a SpeedCash transfer; closing rebuilds the screen through confirmRegisterAndSetup,
     * and the confirm button is handled by GuestCheckClickListener.
     */
    @SuppressLint("StringFormatInvalid")
    fun showSpeedCashSuccessDialog(act: BaseActivity) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)

        val inflater = dialog.layoutInflater
        val view = inflater.inflate(R.layout.dialog_alert_two_button_two_text, null)
        dialog.setContentView(view)

        val ivAlert = dialog.findViewById<ImageView>(R.id.iv_alert)
        val tvTitleAlert = dialog.findViewById<TextView>(R.id.tv_title_alert)
        val tvSubtitle = dialog.findViewById<TextView>(R.id.tv_subtitle_alert)
        val mbCloseAlert = dialog.findViewById<MaterialButton>(R.id.mb_close_alert)
        val mbConfirm = dialog.findViewById<MaterialButton>(R.id.mb_confirm_alert)

        val drawable =
            AppCompatResources.getDrawable(dialog.context, R.drawable.ic_checked_success)
        if (drawable != null && ivAlert != null) {
            ivAlert.loadDrawable(drawable)
        }

        val titleText = "Tarik Saldo Bonus Tunai ke SpeedCash (Pay) berhasil"
        tvTitleAlert?.text = titleText

        tvSubtitle?.text = "Buka fitur Pay jika ingin tarik tunai saldo SpeedCash-mu."

        mbCloseAlert?.text = "Tutup"

        // The button label depends on the build flavor reported by Device.isLorneto.
        mbConfirm?.text = if(Device.isLorneto()) "Ke Pay" else "Ke CityPay"

        mbCloseAlert?.setOnClickListener { closeView ->
            confirmRegisterAndSetup(dialog, act, closeView)
        }

        // Set OnClickListener for confirm button with event handling

        mbConfirm?.setOnSafeClickListener(GuestCheckClickListener(dialog, this, act))

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.behavior.isDraggable = false

        dialog.show()
    }

}
