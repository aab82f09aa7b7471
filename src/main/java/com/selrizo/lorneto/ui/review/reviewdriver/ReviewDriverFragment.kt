/*
 * Lets the user rate the driver of a finished order, pick review tags, optionally tip from a
 * wallet balance, and send it all as one request. onViewCreated reads the navigation arguments
 * into fields, starts the tag-list fetch and wires the views. onRatingChanged then rebuilds the
 * emoji row, the review chips and the tip chips from the shared fields driverRateItems,
 * tipNominals, speedcashBalance and tipStatus. postRatingDriver builds the request from tipNominal
 * and selectedRateItems and is reached from three places: the submit button, the PIN retry dialog
 * and a webview result. Leaving goes through onBack or navigateBackToHome, which both set a
 * "reviewDriver" flag on the previous back-stack entry.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import kotlin.jvm.internal.Ref
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.JenisUlasanItem
import com.selrizo.lorneto.core.data.form.RateDriverTipsForm
import com.selrizo.lorneto.core.data.form.RateListForm
import com.selrizo.lorneto.core.data.response.lorneto.ListRateAllDriverItem2
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.adapter.ReviewEmojiRateAdapter
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.loadPlaceholderError
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.underline
import com.selrizo.lorneto.databinding.FragmentReviewDriverBinding
import com.selrizo.lorneto.dialogUserSCBlock
import com.selrizo.lorneto.utils.OrderMode
import com.selrizo.lorneto.utils.Transport
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ReviewDriverFragment : BaseFragment() {

    /**
     * Typed arguments are read only in bindArguments, each converted with an explicit default so a
     * missing value becomes an empty string, "0" or 0.
     */
    private val navArgs: ReviewDriverFragmentArgs by navArgs()

    lateinit var binding: FragmentReviewDriverBinding

    companion object {
        /**
         * Lowest tip accepted by the custom tip dialog; below it the error row shows and the
         * confirm button is disabled.
         */
        const val MIN_NOMINAL_TIP = 1000

        /**
         * Lives in the companion object, so one flag is shared by every instance: it is set in
         * onCreateView and cleared only in onDestroy, not in onDestroyView.
         */
        var mIsVisibleToUser: Boolean = false

        fun isViewFragment(): Boolean {
            return mIsVisibleToUser
        }

        fun newInstance() = ReviewDriverFragment()
    }

    private var driverName = ""
    private var driverPhoto = ""
    private var vehicleNumber = ""
    private var vehicleName = ""
    private var orderId = ""
    var orderMode = 0
    var serviceId = 0
    private var driverId = ""
    private var driverPhone = ""
    /**
     * Tip amount sent as the request's amount; 0 means no tip. Set by the tip chips, the custom
     * tip dialog and the clear icon, and reset by resetSelection on every rating change.
     */
    private var tipNominal = 0
    /**
     * Only 0 lets updateTipVisibility show the tip block; 1 makes showSpeedcashActivation hide it.
     */
    var tipStatus = 0
    /**
     * Rating taken from the arguments and read by the submit button at click time; bindArguments
     * turns 0 into 5, so the screen opens on five stars.
     */
    var rating = 0f
    /**
     * Parsed wallet balance; it stays 0 until loadUserBalance finds at least 1000, so until then
     * no tip chip is selectable and the tip block stays hidden.
     */
    var speedcashBalance = 0
    private var supportMessage = ""
    private var supportLive = ""
    private var supportPhone = ""
    /**
     * Full tag list that renderReviewChips filters by rating range on each rating change.
     */
    var driverRateItems: MutableList<ListRateAllDriverItem2> = mutableListOf()
    /**
     * Preset tip amounts; the chip at index i holds tipNominals[i].
     */
    var tipNominals: MutableList<Int> = mutableListOf()

    /**
     * Tags the user has checked, in check order; renderReviewChips clears it and postRatingDriver
     * turns it into the request's review types.
     */
    private var selectedRateItems: MutableList<ListRateAllDriverItem2> = mutableListOf()

    val pageName = "review_driver"
    /**
     * Both helpers are created lazily on first typing, so a screen where the user never types
     * creates neither.
     */
    private var noteAnalytics: TypingAnalyticsHelper? = null
    private var customTipAnalytics: TypingAnalyticsHelper? = null

    /**
     * A fragment field that outlives the view: setupViews attaches it to the note field and
     * onDestroyView detaches it, so it never holds on to an old view.
     */
    private val noteTextWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(string: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Reads the whole current text from the binding rather than the callback argument, so
            // the helper always sees the full note.
            val teks = binding.tieReviewDriver.text.toString()
            if (noteAnalytics == null) {
                noteAnalytics =
                    TypingAnalyticsHelper(
                        requireContext(),
                        pageName,
                        "review_note_inserted",
                        "review_note_erased",
                        apiHelper
                    )
            }
            noteAnalytics?.processAnalytics(teks)
        }
    }

    /**
     * Created on first access, which is in setupViews; requireActivity means the first access must
     * happen while the fragment is attached.
     */
    private val emojiAdapter by lazy {
        ReviewEmojiRateAdapter(
            requireActivity(),
            1,
            EmojiRateCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flag is set before inflation, so isViewFragment() already returns true while the
        // layout is still being built.
        mIsVisibleToUser = true
        binding = FragmentReviewDriverBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        mIsVisibleToUser = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The watcher is added again in setupViews each time the view is created, so removing it
        // here stops it from stacking up on recreated views.
        binding.tieReviewDriver.removeTextChangedListener(noteTextWatcher)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val act = baseActivity

        // Without an activity nothing is bound: no arguments, no fetch, no listeners and no
        // webview observer.
        if (act == null) return

        act.let { activity ->
            StatusBar.changeToLightStatusBar(
                activity,
                ContextCompat.getColor(activity, R.color.b_0),
                1
            )
            // Arguments must be bound before anything else because bindArguments also starts the
            // fetch and calls setupViews, and both read the fields it fills.
            bindArguments(act = activity)
            loadCustomerSupport(act = activity)
            // Result from the webview: "reviewDriver_<value>"
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("webviewFragment")
                ?.observe(
                    viewLifecycleOwner
                ) {
                    // An empty value is skipped; the key is cleared to "" below once handled, so a
                    // new observer receiving the stored value does not send the rating again.
                    if (it.isNotEmpty()) {
                        if (it.contains("reviewDriver")) {
                            // Strips the prefix to get the value sent as poin:
                            // "reviewDriver_123456" gives "123456". A value without the prefix is
                            // ignored but still cleared below.
                            val poin = it.replace("reviewDriver_", "")
                            val teks = binding.tieReviewDriver.text.toString()

                            if (selectedRateItems.isNotEmpty()) {
                                // Whether or not tags are selected, a rating of 0 is sent as 5 and
                                // any other value is sent truncated, for example 4.0 as 4.
                                if (rating == 0f) {
                                    postRatingDriver(
                                        token = apiHelper.accessToken,
                                        orderId = orderId,
                                        driverId = driverId,
                                        rating = 5,
                                        ulasan = teks,
                                        poin = poin
                                    )
                                } else {
                                    postRatingDriver(
                                        token = apiHelper.accessToken,
                                        orderId = orderId,
                                        driverId = driverId,
                                        rating = rating.toInt(),
                                        ulasan = teks,
                                        poin = poin
                                    )
                                }
                            } else {
                                if (rating == 0f) {
                                    postRatingDriver(
                                        token = apiHelper.accessToken,
                                        orderId = orderId,
                                        driverId = driverId,
                                        rating = 5,
                                        ulasan = teks,
                                        poin = poin
                                    )
                                } else {
                                    postRatingDriver(
                                        token = apiHelper.accessToken,
                                        orderId = orderId,
                                        driverId = driverId,
                                        rating = rating.toInt(),
                                        ulasan = teks,
                                        poin = poin
                                    )
                                }
                            }
                        }
                        // Resetting to "" is what makes the isNotEmpty check above skip the same
                        // result the next time the LiveData delivers it.
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "webviewFragment",
                            ""
                        )
                    }
                }
        }
    }

    /**
     * Each change logs the pick, rebuilds the review chips for the new value, swaps the emoji
     * list, sets the title, clears any chosen tip and recomputes whether the tip block shows.
     */
    fun onRatingChanged(rating: Float) {
        logRatingPicked(rating)
        // Chips filter on the truncated value, but the when below matches the exact float: 3.5
        // keeps chips for 3 yet falls into else, so the title is hidden.
        val ratingValue = rating.toInt()
        renderReviewChips(driverRateItems.toList(), ratingValue)

        when (rating) {
            1f -> {
                emojiAdapter.addData(MenuConfig.listEmojiRate1)
                setRatingTitle("Apa yang kurang berkenan buatmu?")
            }

            2f -> {
                emojiAdapter.addData(MenuConfig.listEmojiRate2)
                setRatingTitle("Apa yang kurang berkenan buatmu?")
            }

            3f -> {
                emojiAdapter.addData(MenuConfig.listEmojiRate3)
                setRatingTitle("Apa yang kurang berkenan buatmu?")
            }

            4f -> {
                emojiAdapter.addData(MenuConfig.listEmojiRate4)
                setRatingTitle("Bagaimana menurutmu?")
                // Tip chips are rebuilt for 4 and 5, but updateTipVisibility below shows the block
                // only for 5, so at 4 they are rendered and stay hidden.
                renderTipChips(tipNominals)
            }

            5f -> {
                emojiAdapter.addData(MenuConfig.listEmojiRate5)
                setRatingTitle("Apa yang berkesan buatmu?")
                renderTipChips(tipNominals)
            }

            else -> {
                emojiAdapter.addData(MenuConfig.listEmojiRate0)
                binding.tvTitleRating.gone()
            }
        }

        // Runs after the chips are rebuilt, so any tip picked under the previous rating is dropped
        // (tipNominal 0) and the free-text row is hidden.
        resetSelection()
        // Uses the truncated value, so only an exact 5 with tipStatus 0 and a balance of 1000 or
        // more shows the tip block.
        updateTipVisibility(ratingValue)
    }

    /**
     * Order matters: every field is filled first, rating 0 is replaced, and only then do the fetch
     * and setupViews run, since both read rating and serviceId.
     */
    private fun bindArguments(act: BaseActivity) {
        this.driverName = navArgs.name.toString(default = "")
        this.driverPhoto = navArgs.photo.toString(default = "")
        this.vehicleNumber = navArgs.nopol.toString(default = "")
        this.vehicleName = navArgs.vehicle.toString(default = "")
        this.orderId = navArgs.orderId.toString(default = "0")
        this.driverId = navArgs.driverId.toString(default = "0")
        this.rating = navArgs.rating.toFloat(default = 0F)
        this.serviceId = navArgs.idJenisLayanan.toInt(default = 0)
        this.driverPhone = navArgs.noHpDriver.toString(default = "")
        this.orderMode = navArgs.modeOrder.toInt(default = 0)

        // Example: a 0 argument becomes 5, so the tag list is fetched for rating 5 and the submit
        // button starts enabled.
        if (rating == 0F) rating = 5F

        // fetch data
        fetchRateDriverList(token = apiHelper.accessToken, orderId = orderId)

        // Runs after the fetch call but before the fetch result arrives, so the chips stay empty
        // until the response handler fills them.
        setupViews(act)
    }

    private fun setupViews(act: BaseActivity) {
        // Pan mode moves the window up instead of resizing it, so the note field stays visible
        // above the keyboard.
        act.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The event card shows for every mode except NORMAL_MODE: SPESIAL_MODE chooses between two
        // labels by serviceId, SILENT_MODE has its own label and any other mode gets the last one.
        if (orderMode == OrderMode.NORMAL_MODE.value) binding.mcvSilentMode.gone() else {
            val labelEvent = if (orderMode == OrderMode.SPESIAL_MODE.value) {
                if (serviceId == Transport.RIDE_SPESIAL.value) act.resources.getString(R.string.label_silent_mode_short_spesial) else act.resources.getString(
                    R.string.label_short_ride_pelajar
                )
            } else if (orderMode == OrderMode.SILENT_MODE.value) {
                act.resources.getString(R.string.label_silent_mode_short)
            } else {
                act.resources.getString(R.string.label_short_ride_kebaikan)
            }

            binding.tvLabelEvent.text =  setCustomeTextHTML(labelEvent)
            binding.mcvSilentMode.visible()
        }

        // The driver info row shows only when a name came in the arguments; the photo and vehicle
        // text below are set either way.
        if (driverName.isNotEmpty()) binding.lineInfoDriver.visible() else binding.lineInfoDriver.gone()

        binding.ivImageDriver.loadPlaceholderError(
            R.drawable.ic_user_placeholder,
            url = driverPhoto,
            circleCrop = true
        )

        // With empty arguments this shows just " | ".
        binding.tvSpekDriver.text = "$vehicleNumber | $vehicleName"
        binding.tvNamaDriver.text = driverName

        binding.rvEmojiRate.apply {
            layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
            adapter = emojiAdapter
        }

        // Passes the already defaulted rating, so the button starts enabled whenever the argument
        // was 0 or positive.
        updateSubmitButton(act, rating)

        binding.ivBack.setOnClickListener { onBack() }
        // Tied to viewLifecycleOwner, so the callback goes away with the view and a recreated view
        // registers a new one.
        act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    // Disables itself before navigating, so a second back press during the
                    // transition goes to the dispatcher's other handlers and onBack does not run
                    // twice.
                    isEnabled = false
                    onBack()
                }
            }
        })

        binding.tieReviewDriver.addTextChangedListener(noteTextWatcher)

        // Setting the tip to 0 makes showTipNominal rebuild the preset chips instead of showing
        // the amount box.
        binding.icClearTip.setOnClickListener {
            tipNominal = 0
            showTipNominal(tipNominal)
        }

        binding.tvUpdateNominal.apply {
            underline()
            setOnClickListener {
                // The current parsed balance goes in as a string; the dialog parses it again to
                // compare against the entered tip.
                showCustomTipDialog(act, speedcashBalance.toString())
            }
        }

        // Mutable holders that start empty; the message objects receive them, and whatever
        // OrderPaymentHelper.checkIsIdLayanan leaves in them for serviceId is read back below.
        val msgTitle = Ref.ObjectRef<String>().apply { element = "" }
        val msgSubtitle = Ref.ObjectRef<String>().apply { element = "" }

        OrderPaymentHelper.checkIsIdLayanan(serviceId,
            ArrivedMessagesOne(msgTitle, msgSubtitle),
            ArrivedMessagesTwo(msgTitle, msgSubtitle),
            FoodDeliveredMessages(msgTitle, msgSubtitle),
            PackageDeliveredMessages(msgTitle, msgSubtitle),
            ItemDeliveredMessages(msgTitle, msgSubtitle))

        // If no message object writes to the holders, the title and subtitle stay empty.
        binding.tvTitleMsgReview.text = msgTitle.element
        binding.tvSubMsgReview.text = msgSubtitle.element
    }

    /**
     * Every path sets "reviewDriver" to true on the previous entry. Coming from
     * orderOngoingFragment or checkoutDetailFragment, the stack is popped through mobile_nav_home
     * inclusive and home is opened fresh; otherwise the app goes up to the previous screen, which
     * can read the flag.
     */
    fun onBack() {
        when (findNavController().previousBackStackEntry?.destination?.id) {
            R.id.orderOngoingFragment -> {
                // Menyimpan data di savedStateHandle
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, inclusive = true)
                    .build()
                // Set before navigating, because the previous entry is popped by the navigate call
                // below.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "reviewDriver",
                    true
                )

                // Navigasi ke MobileNavHome
                findNavController().navigate(R.id.mobile_nav_home, null, options)
            }

            R.id.checkoutDetailFragment -> {
                // Menyimpan data di savedStateHandle
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, inclusive = true)
                    .build()
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "reviewDriver",
                    true
                )

                // Navigasi ke MobileNavHome
                findNavController().navigate(R.id.mobile_nav_home, null, options)
            }

            else -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "reviewDriver",
                    true
                )
                // Unlike navigateBackToHome, this method has no checkoutPaymentFragment branch, so
                // coming from there, back simply navigates up.
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Logged on every rating change, including ones that end up in the else branch.
     */
    private fun logRatingPicked(rating: Float) {
        val context = binding.root.context

        val logData = Device.getDeviceInfoMap(context).apply {
            // The float is logged as text, so 4f is sent as "4.0".
            put("picked_item_id", rating.toString())
        }

        FirebaseHelper.sendLogEventMap(context, apiHelper, "user_pick_rating", logData)
    }

    /**
     * The click handler reads the field rating at click time, not the ratingValue argument, and
     * always sends "0" as poin.
     */
    fun updateSubmitButton(act: Activity, ratingValue: Float) {
        if (ratingValue > 0) {
            binding.mbSendingReviewDriver.enable()

            binding.mbSendingReviewDriver.setOnClickListener {
                val teks = binding.tieReviewDriver.text.toString()

                // The 0 check guards against the field being reset after the button was enabled; a
                // non-zero value is sent truncated.
                if (rating == 0f) UIExtensions.showSnackBar(
                    act,
                    "Rating wajib diisi"
                ) else postRatingDriver(
                    token = apiHelper.accessToken,
                    orderId = orderId,
                    driverId = driverId,
                    rating = rating.toInt(),
                    ulasan = teks,
                    poin = "0"
                )
            }
        } else {
            // Clearing the listener as well as disabling the button means a click that still gets
            // through does nothing.
            binding.mbSendingReviewDriver.disable()
            binding.mbSendingReviewDriver.setOnClickListener(null)
        }
    }

    private fun setRatingTitle(title: String) {
        binding.tvTitleRating.text = title

        binding.tvTitleRating.visible()
    }

    /**
     * Only the tip value and the free-text row are reset; the review chip selection is already
     * cleared by renderReviewChips.
     */
    private fun resetSelection() {
        tipNominal = 0
        binding.lineOther.gone()
    }

    /**
     * Only three of the five callback values are kept, in fields for later use.
     */
    private fun loadCustomerSupport(act: BaseActivity) {
        apiHelper.getCustomerSupport(act) { phoneNumber, liveChat, _, _, messages ->
            this.supportMessage = messages
            this.supportLive = liveChat
            this.supportPhone = phoneNumber
        }
    }

    /**
     * Public so that response handlers can call it again. The request carries the current rating
     * truncated and serviceId, so it must run after bindArguments fills them.
     */
    fun fetchRateDriverList(token: String, orderId: String) {
        val act = baseActivity

        if (act == null) return

        act.let { activity ->
            val param = RateListForm(
                Device.getDeviceUUID(activity).toString(),
                orderId,
                id_user = apiHelper.dataUser.id_user.toInt(),
                serviceId,
                rating = rating.toInt(),
                version_name = apiHelper.versionName,
                version_code = apiHelper.versionCode
            )
            // The request is created before the view check below, so it is still sent when the
            // view is gone; only the observing is skipped.
            val postRateList = mainVM.postRateDriverListRating(token, param)

            // A retry after a token refresh can come when the view is already gone.
            if (view == null) return
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed;
            // RateListCallback and RateListResponseHandler handle the result.
            postRateList.observe(viewLifecycleOwner) {
                handleApiCallback(
                    activity,
                    it,
                    true,
                    RateListCallback(this, orderId),
                    RateListResponseHandler(this, activity)
                )
            }
        }
    }

    private fun updateTipVisibility(
        rating: Int
    ) {
        // All three must hold: tipStatus 0, exactly 5 stars and a balance of at least 1000. For
        // example, a balance of 999 keeps the block hidden.
        if (tipStatus == 0 && rating == 5 && speedcashBalance >= 1000) {
            binding.lytTip.visible()
        } else binding.lytTip.gone()
    }

    /**
     * If the wallet is not activated, the activation prompt is shown. If it is activated, the
     * balance is always shown, but the balance field, the tip chips and the "other" link are set
     * only when the parsed balance is at least 1000.
     */
    fun loadUserBalance(act: Activity, tipList: List<Int>) {
        apiHelper.getUserDetail(act, apiHelper.accessToken) { user ->
            if (user.data.users_activation_jk == 1) {
                showSpeedcashBalance(user.data.saldo_jk)

                // Example: a parsed value of 800 leaves speedcashBalance at its previous value (0
                // at first), so no chip becomes selectable and the tip block stays hidden.
                if (regexOnlyNumber(user.data.saldo_jk).toInt(default = 0) >= 1000) {
                    speedcashBalance = regexOnlyNumber(user.data.saldo_jk).toInt(default = 0)
                    renderTipChips(tipList)
                    binding.tvOtherMethod.setOnClickListener {
                        showCustomTipDialog(act, user.data.saldo_jk)
                    }
                    // Visibility is rechecked because the balance has just changed; the rating
                    // itself may be unchanged.
                    updateTipVisibility(rating.toInt())
                }
            } else showSpeedcashActivation()
        }
    }

    /**
     * The balance text is parsed with default 0, so unparsable text shows as zero.
     */
    private fun showSpeedcashBalance(saldoJk: String) {
        val saldo = regexOnlyNumber(saldoJk).toInt(default = 0)

        binding.lytEmptySpeedcash.gone()
        binding.lytSpeedcashBalance.visible()
        binding.lytSpeedcashReady.visible()
        binding.tvScBalance.text = Locales.moneyNoFraction(saldo.toString(), true)
    }

    private fun showSpeedcashActivation() {
        // Here the tip block shows for any rating unless tipStatus is 1, so the user sees the
        // activation prompt inside it.
        if (tipStatus == 1) {
            binding.lytTip.gone()
        } else {
            binding.lytTip.visible()
        }
        binding.lytEmptySpeedcash.visible()
        binding.lytSpeedcashBalance.gone()
        binding.lytSpeedcashReady.gone()
        // Navigation errors are caught, printed and recorded to Crashlytics instead of crashing
        // the screen.
        binding.mbActivationSc.setOnSafeClickListener {
            try {
                val deepLink = Uri.parse("android-app://com.selrizo.lorneto/otpchangenumber/true/0")
                val request = NavDeepLinkRequest.Builder
                    .fromUri(deepLink)
                    .build()
                findNavController().navigate(request)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun showBlockedDialog(act: BaseActivity, messages: String) {
        dialogUserSCBlock(act, apiHelper) { }
    }

    /**
     * Created once and then reused by both the custom tip field and the PIN field.
     */
    private fun initCustomTipAnalytics() {
        if (customTipAnalytics == null) {
            customTipAnalytics = TypingAnalyticsHelper(
                binding.root.context, pageName,
                "custom_tip_inserted", "custom_tip_erased", apiHelper
            )
        }
    }

    /**
     * The cancel button is hidden, so the only button reopens the custom tip dialog with the same
     * balance string.
     */
    fun showInsufficientBalanceDialog(act: Activity, poin: String) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
        val view = dialog.layoutInflater.inflate(R.layout.dialog_base, null)
        dialog.setContentView(view)

        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val tvSubtitle = dialog.findViewById<TextView>(R.id.subtitle)
        val btnCancel = dialog.findViewById<MaterialButton>(R.id.btn_dismiss)
        val btnConfirm = dialog.findViewById<MaterialButton>(R.id.btn_process)

        tvTitle?.text = "Saldo SpeedCash Tidak Cukup"
        tvSubtitle?.text =
            "Saldo SpeedCash Anda tidak cukup, harap masukkan\nulang nominal dibawah Saldo Anda atau sesuai \nnominal Saldo Anda"

        btnCancel?.let { it.gone() }
        btnConfirm?.text = "Masukkan Nominal"
        btnConfirm?.setOnClickListener {
            dialog.dismiss()
            // The sheet is dismissed first so the new one does not stack on top of it.
            showCustomTipDialog(act, poin)
        }

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * Shows a PIN sheet and, on confirm, sends the rating again with the entered PIN as poin and
     * the same order, driver, rating and note.
     */
    fun showRetryPinDialog(
        act: BaseActivity,
        token: String,
        orderId: String,
        driverId: String,
        rating: Int,
        ulasan: String,
        messages: String
    ) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
        val view = dialog.layoutInflater.inflate(R.layout.dialog_tip_change_pin, null)
        dialog.setContentView(view)

        val tvSubtitle = dialog.findViewById<TextView>(R.id.subtitle)
        val tvLblErrorPin = dialog.findViewById<TextView>(R.id.tv_lbl_error_pin)
        val edtPin = dialog.findViewById<TextInputEditText>(R.id.edt_pin)
        val btnCancel = dialog.findViewById<MaterialButton>(R.id.btn_dismiss)
        val btnConfirm = dialog.findViewById<MaterialButton>(R.id.btn_process)

        val subtitleTemplate = act.resources.getString(
            R.string.text_changed_pin,
            if (apiHelper.dataUser.phone.isNotBlank()) apiHelper.dataUser.phone else ""
        )

        tvSubtitle?.text = setCustomeTextHTML(subtitleTemplate)

        // Show/hide error label based on messages
        tvLblErrorPin?.isVisible = messages.lowercase().contains("pin yang anda masukkan salah")

        // Filled by the watcher below and read when confirm is tapped; it stays "" if the user
        // never types.
        var pin = ""

        edtPin?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                initCustomTipAnalytics()
                customTipAnalytics?.processAnalytics(edtPin.text.toString().trim())

                val size = edtPin.length()
                // Confirm becomes enabled only after 6 or more characters; "12345" leaves it
                // disabled.
                btnConfirm?.isEnabled = size >= 6
                pin = edtPin.text.toString().trim()
            }
        })

        btnCancel?.setOnClickListener { dialog.dismiss() }

        btnConfirm?.setOnClickListener {
            dialog.dismiss()
            // The sheet is already closed at this point, so a blank PIN shows a snackbar on the
            // activity instead.
            if (pin.isNotBlank()) {
                postRatingDriver(
                    token = token,
                    orderId = orderId,
                    driverId = driverId,
                    rating = rating,
                    ulasan = ulasan,
                    poin = pin
                )
            } else UIExtensions.showSnackBar(act, "Harap isi PIN anda dengan benar.")
        }

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.root.context.let {
            val logData = Device.getDeviceInfoMap(binding.root.context).apply {
                put("page", pageName)
                put("dialog_name", "retry_pin_sc_tip")
            }

            FirebaseHelper.sendLogEventMap(it, apiHelper, "user_show_dialog", logData)
        }
        dialog.show()
    }

    /**
     * The poin argument here is the balance text, not a tip. Confirming with an amount above it
     * opens the insufficient-balance sheet; otherwise the amount becomes tipNominal and replaces
     * the preset chips.
     */
    private fun showCustomTipDialog(act: Activity, poin: String) {
        val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
        val view = dialog.layoutInflater.inflate(R.layout.dialog_tip, null)
        dialog.setContentView(view)

        val tvSubtitle = dialog.findViewById<TextView>(R.id.subtitle)
        val btnCancel = dialog.findViewById<MaterialButton>(R.id.btn_dismiss)
        val btnConfirm = dialog.findViewById<MaterialButton>(R.id.btn_process)
        val edtNominal = dialog.findViewById<TextInputEditText>(R.id.edt_nominal)
        val lytError = dialog.findViewById<LinearLayout>(R.id.lyt_error)

        // Example: a balance text that parses to 10000 sets the limit here; an unparsable text
        // gives 0, so any tip is refused as too large.
        val balance = regexOnlyNumber(poin).toInt(default = 0)

        // The field opens with the current tip formatted, so reopening the dialog keeps the
        // earlier custom amount.
        edtNominal?.setText(Locales.moneyNoFraction(tipNominal.toString(default = "0"), false).toString())

        // Initial state only; from here on the debounced callback below keeps the button's state
        // in step with the field.
        btnConfirm?.isEnabled = tipNominal >= MIN_NOMINAL_TIP

        // Runs 100 ms after typing stops: it parses the digits, toggles the error row and confirm
        // button, and rewrites the field with the formatted amount.
        edtNominal?.afterTextChangedDebounce(100L, { }) { messages ->
            initCustomTipAnalytics()
            customTipAnalytics?.processAnalytics(messages.trim())

            val messagesOnlyNumber = regexOnlyNumber(messages).toInt(default = 0)
            val formattedNominal = Locales.moneyNoFraction(messagesOnlyNumber.toString(), false)
                .toString()

            // Example: 500 shows the error and disables confirm; 1500 hides it and enables
            // confirm.
            lytError?.isVisible = messagesOnlyNumber < MIN_NOMINAL_TIP
            btnConfirm?.isEnabled = messagesOnlyNumber >= MIN_NOMINAL_TIP

            // setText moves the cursor, so setSelection puts it back at the end to let the user
            // keep typing.
            edtNominal.setText(formattedNominal)
            edtNominal.setSelection(formattedNominal.length)
        }

        tvSubtitle?.text = act.getString(R.string.text_saldo_sc_now)
            .format(Locales.moneyNoFraction(balance.toString(), true)).setCustomeTextHTML()

        btnCancel?.setOnClickListener {
            dialog.dismiss()
        }

        btnConfirm?.setOnClickListener {
            dialog.dismiss()

            // The amount is parsed again from the field text, so it does not rely on the debounced
            // callback having run.
            val messagesOnlyNumber =
                regexOnlyNumber(edtNominal?.text.toString()).toInt(default = 0)

            // Example: with a balance of 10000, 15000 opens the insufficient-balance sheet and
            // tipNominal stays unchanged.
            if (messagesOnlyNumber > balance) showInsufficientBalanceDialog(act, poin)
            else {
                // Removing the preset chips means none stays checked and sets tipNominal back to 0
                // behind the custom amount.
                binding.cgTipDriver.removeAllViews()
                tipNominal = messagesOnlyNumber
                showTipNominal(tipNominal)

                binding.root.context.let {
                    val logData = Device.getDeviceInfoMap(binding.root.context).apply {
                        put("page", pageName)
                        put("status", "custom_tip_applied")
                        put("picked_item_id", messagesOnlyNumber.toString())
                    }

                    FirebaseHelper.sendLogEventMap(it, apiHelper, "user_apply_setting", logData)
                }
            }

        }

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.root.context.let {
            val logData = Device.getDeviceInfoMap(binding.root.context).apply {
                put("page", pageName)
                put("dialog_name", "custom_tip")
            }

            FirebaseHelper.sendLogEventMap(it, apiHelper, "user_show_dialog", logData)
        }

        dialog.show()
    }

    /**
     * Public so that the PIN retry sheet and the response handlers can call it. Sends rating,
     * note, checked tags and tip together; poin carries the PIN or webview value, and tipNominal
     * is read at call time.
     */
    fun postRatingDriver(
        token: String,
        orderId: String,
        driverId: String,
        rating: Int,
        ulasan: String,
        poin: String
    ) {
        val act = baseActivity

        if (act == null) return

        act.let { activity ->
            val jenisUlasans = mutableListOf<JenisUlasanItem>()

            // Each checked tag becomes one review-type item in check order; an empty selection
            // sends an empty list.
            selectedRateItems.forEach {
                if (it.isNotNull()) jenisUlasans.add(
                    JenisUlasanItem(
                        it.id_rate_driver,
                        it.jenis_ulasan
                    )
                )
                else {
                    // Null entries are replaced by a fixed item with id 20 and a fixed label
                    // rather than being dropped.
                    jenisUlasans.add(
                        JenisUlasanItem(
                            20,
                            "Keamanan pengemudi"
                        )
                    )
                }
            }
            // A blank value is sent as "0"; for example a submit with no PIN sends poin "0" and
            // amount "5000" when a 5000 chip is checked.
            val amount = poin.ifBlank { "0" }
            // Named and positional arguments are mixed, so the unnamed values rely on their
            // position in RateDriverTipsForm; reorder with care.
            val param = RateDriverTipsForm(
                amount = tipNominal.toString(),
                amount.trim().toString(default = "0"),
                id_driver = driverId,
                apiHelper.dataUser.id_user,
                jenisUlasans,
                rating = rating,
                ulasan = ulasan,
                Device.getDeviceUUID(activity).toString(),
                version_name = apiHelper.versionName,
                version_code = apiHelper.versionCode
            )

            // Like the tag-list fetch, the request is created before the view check, so it is sent
            // even if observing is skipped.
            val postRating = mainVM.postRatingTipDriver(token, orderId, param)

            // A retry after a token refresh can come when the view is already gone; the rating
            // is still sent.
            if (view == null) return
            // The handlers receive every request value, so they can send the same rating again,
            // for example with a PIN.
            postRating.observe(viewLifecycleOwner) {
                handleApiCallback(
                    activity,
                    it,
                    true,
                    PostRatingCallback(this, orderId, driverId, rating, ulasan, poin),
                    RatingPostResponseHandler(this, activity, orderId, driverId, ulasan, rating, poin)
                )
            }
        }
    }

    /**
     * Same flow as onBack, plus a checkoutPaymentFragment branch that also resets the stack to a
     * fresh home.
     */
    fun navigateBackToHome() {
        when (findNavController().previousBackStackEntry?.destination?.id) {
            R.id.orderOngoingFragment -> {
                // Menyimpan data di savedStateHandle
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, inclusive = true)
                    .build()
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "reviewDriver",
                    true
                )

                // Navigasi ke MobileNavHome
                findNavController().navigate(R.id.mobile_nav_home, null, options)
            }

            R.id.checkoutDetailFragment -> {
                // Menyimpan data di savedStateHandle
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, inclusive = true)
                    .build()
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "reviewDriver",
                    true
                )
                // Navigasi ke MobileNavHome
                findNavController().navigate(R.id.mobile_nav_home, null, options)
            }

            // Popping through mobile_nav_home inclusive removes the payment and review screens
            // from the stack, so back from home does not return here.
            R.id.checkoutPaymentFragment -> {
                // Menyimpan data di savedStateHandle
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, inclusive = true)
                    .build()
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "reviewDriver",
                    true
                )
                // Navigasi ke MobileNavHome
                findNavController().navigate(R.id.mobile_nav_home, null, options)
            }

            else -> {
                // The flag is set before navigateUp so the screen being returned to finds it in
                // its savedStateHandle.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "reviewDriver",
                    true
                )
                findNavController().navigateUp()
            }
        }
    }

    /**
     * A positive amount shows the amount box and hides the chips; 0 or less rebuilds the preset
     * chips, which also brings back the "other" link.
     */
    private fun showTipNominal(nominal: Int) {
        if (nominal > 0) {
            binding.lytNominalTip.visible()
            binding.tvOtherMethod.gone()
            binding.cgTipDriver.gone()
            binding.tvTip.text =
                Locales.moneyNoFraction(nominal.toString())
        } else {
            renderTipChips(tipNominals)
        }
    }

    /**
     * Rebuilds the tip chips from scratch. Chip i gets id i + 1 so that no chip has id 0, and its
     * listener maps back to listRate[i].
     */
    private fun renderTipChips(listRate: List<Int>) {
        binding.cgTipDriver.removeAllViews()
        binding.cgTipDriver.visible()
        binding.lytNominalTip.gone()
        binding.tvOtherMethod.visible()

        // Chips are added in list order into a just-emptied group, which keeps child index and
        // list index in step for the listeners below.
        listRate.withIndex().forEach { (index, rate) ->
            val inflater = layoutInflater
            val chipModel = inflater.inflate(
                R.layout.component_chip_review, binding.cgTipDriver, false
            ) as Chip

            chipModel.text = Locales.moneyNoFraction(rate.toString(), true)
            // The test is strict: with a balance of 5000, a 5000 chip is not selectable and drawn
            // at 0.7 alpha, while a 2000 chip is selectable.
            chipModel.isCheckable = speedcashBalance > rate
            chipModel.isClickable = speedcashBalance > rate
            // Example: amounts [2000, 5000, 10000] get ids 1, 2 and 3.
            chipModel.id = index + 1
            chipModel.alpha = if (speedcashBalance > rate) 1F else 0.7F

            binding.cgTipDriver.addView(chipModel)
        }

        // Set after the chips are added; with single selection, checking one chip unchecks any
        // other.
        binding.cgTipDriver.isSingleSelection = true

        binding.cgTipDriver.children.withIndex().forEach { (index, view) ->
            val chipRate = view as Chip

            chipRate.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Checking a chip stores its amount from the list, not from the chip text, so
                    // formatting cannot change the value.
                    this.tipNominal = listRate[index]
                    binding.cgTipDriver.context.let {
                        val logData = Device.getDeviceInfoMap(binding.cgTipDriver.context).apply {
                            put("page", pageName)
                            put("status", "tip_checked")
                            put("picked_item_id", chipRate.text.toString())
                        }

                        FirebaseHelper.sendLogEventMap(it, apiHelper, "user_pick_item", logData)
                    }
                } else {
                    // Any uncheck sets the tip to 0; the chip listeners are the only place
                    // tipNominal follows the chip state.
                    this.tipNominal = 0
                    binding.cgTipDriver.context.let {
                        val logData = Device.getDeviceInfoMap(binding.cgTipDriver.context).apply {
                            put("page", pageName)
                            put("status", "tip_unchecked")
                            put("picked_item_id", chipRate.text.toString())
                        }

                        FirebaseHelper.sendLogEventMap(it, apiHelper, "user_pick_item", logData)
                    }
                }
            }
        }
    }

    /**
     * Public so the fetch response handler can call it. Shows one checkable chip for each tag
     * whose range includes the rating and keeps selectedRateItems in step with what is checked.
     */
    fun renderReviewChips(listRate: List<ListRateAllDriverItem2>, rating: Int) {
        binding.cgReviewDriver.removeAllViews()
        // Cleared together with the chips, so a tag checked under the old rating is never sent
        // under the new one.
        selectedRateItems.clear()
        // The bounds are inclusive: an item with rating_awal 1 and rating_akhir 3 shows for 1, 2
        // and 3, but not for 4.
        val filteredRates = listRate.filter {
            it.rating_akhir >= rating && it.rating_awal <= rating
        }

        filteredRates.forEach { rate ->
            val inflater = layoutInflater
            val chipModel = inflater.inflate(
                R.layout.component_chip_review, binding.cgReviewDriver, false
            ) as Chip

            chipModel.text = rate.jenis_ulasan
            chipModel.isCheckable = true
            // The chip id comes from the tag id; the listener below uses the child index into
            // filteredRates to find the item.
            chipModel.id = rate.id_rate_driver

            binding.cgReviewDriver.addView(chipModel)
        }

        // Child order matches filteredRates because the group was emptied and filled in list order
        // just above.
        binding.cgReviewDriver.children.withIndex().forEach { (index, view) ->
            val chipRate = view as Chip

            chipRate.setOnCheckedChangeListener { buttonView, isChecked ->
                val status: String
                // Checked items are appended, so the request lists tags in the order the user
                // checked them.
                if (isChecked) {
                    selectedRateItems.add(filteredRates[index])
                    status = "parent_checked"
                } else {
                    selectedRateItems.remove(filteredRates[index])
                    status = "parent_unchecked"
                    // Hidden on every uncheck first; the block below shows it again only if a
                    // checked free-text tag is left.
                    binding.lineOther.visibility = View.GONE
                }

                // When the last chip is unchecked the list is empty and this block is skipped, so
                // the row stays hidden but the note text is kept.
                if (selectedRateItems.isNotEmpty()) {
                    val isOther = selectedRateItems.filter { it.is_free_text == 1 }
                    if (isOther.isNotEmpty()) {
                        binding.lineOther.visible()
                        binding.nestedScroll.post {
                            binding.nestedScroll.fullScroll(View.FOCUS_DOWN)
                        }
                    } else {
                        binding.lineOther.gone()
                        // The note is cleared once no free-text tag is checked, so text typed for
                        // a tag that is no longer selected is not sent.
                        binding.tieReviewDriver.setText("")
                    }
                }

                binding.cgReviewDriver.context.let {
                    val logData = Device.getDeviceInfoMap(binding.cgReviewDriver.context).apply {
                        put("page", pageName)
                        put("status", status)
                        put("picked_item_id", chipRate.text.toString())
                    }

                    FirebaseHelper.sendLogEventMap(it, apiHelper, "user_pick_item", logData)
                }
            }
        }
    }

}
