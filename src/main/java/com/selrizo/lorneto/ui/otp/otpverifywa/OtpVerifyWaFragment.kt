/*
 * Runs the screen where the user types an OTP received over WhatsApp, and decides where to go
 * next. restoreState fills the phone, transaction id, unlock time and flow flags from saved state,
 * raw arguments or navArgs. onViewCreated then asks apiHelper for the next channel definition, and
 * setupViews wires the views once it arrives. onResume starts a countdown to nextReceive, and the
 * other-method link and next button become usable only when it ends. A completed PIN is checked
 * through one of three mainVM calls chosen by isActivation and isRegister, and the transactionId
 * string selects each back route and each post-login destination.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.form.OTPCheckForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.OTPSigninCheckForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidatedUserJkForm
import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentOtpVerifyWaBinding
import com.selrizo.lorneto.ui.otp.OtpVerifyBaseFragment
import com.selrizo.lorneto.ui.otp.otpverifycall.OtpVerifyCallingFragment
import com.selrizo.lorneto.utils.Transport
import com.alimuzaffar.lib.pin.PinEntryEditText
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Registered as the PinEntryEditText listener in setupViews, so each completed entry arrives in
 * onPinEntered; onClick handles this screen's ids first and passes every other id to the base
 * class.
 */
class OtpVerifyWaFragment : OtpVerifyBaseFragment(), PinEntryEditText.OnPinEnteredListener {

    /**
     * Holds at most one running timer: updateCountdownState cancels the old one before creating
     * another, and onPause cancels it so it never ticks while the fragment is paused.
     */
    var countDownTimer: CountDownTimer? = null
    var phone: String? = ""
    var dataUri: String? = ""
    var transactionId: String? = ""
    /**
     * The moment the other-method link unlocks; null or any time not after now means it is
     * unlocked at once, which is also what the parse-failure fallback to Date() produces.
     */
    var nextReceive: Date? = Date()
    var detailFromOtp: Boolean? = false
    var isActivation: Boolean? = false
    var isRegister: Boolean? = false
    /**
     * Passed as the level to getNextOtpDestination and compared with 0 in setupViews to decide
     * which alternative controls show; it stays 0 when no argument supplies it.
     */
    var nextOtp: Int? = 0

    /**
     * Sent with every PIN change in onPinEntered so typing analytics are grouped under this
     * screen.
     */
    val screenName = "verify_otp_whatsapp"
    val args: OtpVerifyWaFragmentArgs by navArgs()
    lateinit var binding: FragmentOtpVerifyWaBinding
    lateinit var viewModel: OtpVerifyWaViewModel
    /**
     * Its title picks the alternative channel in onOtherMethodClick, and its next_otp is forwarded
     * to the calling screen, stored in preferences and placed in the SMS deep link.
     */
    lateinit var nextOtpDestination: DefinisiListOtp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = ViewModelProvider(this)[OtpVerifyWaViewModel::class.java]
        binding = FragmentOtpVerifyWaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the block below, because nextOtp and phone are read there and in
        // setupViews, and they hold only their defaults until restored.
        restoreState(savedInstanceState)

        baseActivity?.apply {
            StatusBar.changeToLightStatusBar(this, ContextCompat.getColor(this, R.color.b_0), 1)

            // If nextOtp is null no destination is requested, so setupViews never runs and none of
            // the click or PIN listeners get attached.
            nextOtp?.let { intOTP ->
                this@OtpVerifyWaFragment.apiHelper.getNextOtpDestination(
                    this@apply,
                    intOTP,
                    "OTPWA"
                ) {
                    // This lateinit field is assigned only here. onOtherMethodClick does nothing
                    // until it has arrived, and gotoSMS runs only after that click.
                    nextOtpDestination = it
                    setupViews(it)
                }
            }

            // Bound to viewLifecycleOwner, so the callback is removed with the view; a system back
            // press then takes the same transactionId-based route as the back icon.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            })
        }

    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown that onPause cancelled; the remaining time is recomputed from
        // nextReceive, so time spent paused is already counted down.
        updateCountdownState()
        // The focus request waits 500 ms on the main looper, so it lands after the view is laid
        // out; it is not cancelled if the view goes away first.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.etPinEntryWa.requestFocus()
            }, 500
        )

    }

    override fun onPause() {
        // Cancelled before super so no onTick touches the binding while the fragment is not
        // resumed.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("phone", phone)
        outState.putSerializable("next_receive", nextReceive)
        outState.putString("data_uri", dataUri)
        outState.putString("transaction_id", transactionId)
        // Nullable fields are written only when non-null; restoreState reads them back with
        // defaults of false or 0, so a missing key becomes that default, not null.
        nextOtp?.let { outState.putInt("next_otp", it) }
        detailFromOtp?.let { outState.putBoolean("detail_from_otp", it) }
        isActivation?.let { outState.putBoolean("is_activation", it) }
        isRegister?.let { outState.putBoolean("is_register", it) }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> onBack()
            R.id.tv_other_method -> onOtherMethodClick()
            // The next button is enabled by updateCountdownState or onFinish only once nextReceive
            // has passed.
            R.id.mb_btn_next -> callSupport()
            else -> {
                super.onClick(view)
            }
        }
    }

    override fun onPinEntered(str: CharSequence?) {
        // Despite its name this holds the entered text itself, with null turned into an empty
        // string so the analytics call and the length check never see null.
        val otpLength = if (isNull(str)) "" else str.toString()
        context?.let {
            sendOTPTypingAnalytics(
                it,
                screenName,
                otpLength
            )
        }
        // Verification starts only at six or more characters: "12345" sends analytics only, while
        // "123456" is also sent to the server.
        if (otpLength.length > 5) {
            // Activation takes this path even when isRegister is also true; the phone is sent with
            // the 62 prefix, while setupCheckLoginWa normalizes it itself.
            if (isActivation == true) {
                reqValidatedUser(
                    apiHelper.accessToken,
                    UIExtensions.normalizationPhonePrefix62(phone.toString()),
                    str.toString()
                )
            } else {
                setupCheckLoginWa(apiHelper.accessToken, otpLength)
            }

        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Restore value of members from saved state
        if (savedInstanceState != null) {
            // Saved state wins over arguments, so a recreated fragment keeps any values changed
            // since launch instead of the original navigation ones.
            phone = savedInstanceState.getString("phone", "")
            dataUri = savedInstanceState.getString("data_uri", "")
            transactionId = savedInstanceState.getString("transaction_id", "")
            detailFromOtp = savedInstanceState.getBoolean("detail_from_otp", false)
            nextReceive = savedInstanceState.getSerializable("next_receive") as Date
            // getInt returns 0 when the key was never saved, which matches the field's initial
            // value.
            nextOtp = savedInstanceState.getInt("next_otp")
            isActivation = savedInstanceState.getBoolean("is_activation", false)
            isRegister = savedInstanceState.getBoolean("is_register", false)
        } else {
            // A null or empty nextReceive in navArgs means the screen was opened with a plain
            // Bundle (see sendBundle), so keys are read from arguments directly.
            if (args.nextReceive?.toString().isNullOrEmpty()) {
                phone = arguments?.getString("phone", "")
                dataUri = arguments?.getString("data_uri", "")
                transactionId = arguments?.getString("transaction_id", "")
                detailFromOtp = arguments?.getBoolean("detail_from_otp", false)
                nextOtp = arguments?.getInt("next_otp", 0)
                isActivation = arguments?.getBoolean("is_activation", false)
                isRegister = arguments?.getBoolean("is_register", false)
                // With no next_receive argument the unlock time becomes now, so the countdown is
                // treated as finished and the alternatives are available at once.
                nextReceive = try {
                    if (arguments?.getSerializable("next_receive") == null) Date()
                    else {
                        // Accepts both a Date (as sendBundle stores it) and a String in the
                        // java.util.Date toString format, which the pattern below parses back.
                        when (arguments?.get("next_receive") is String) {
                            true -> {
                                (arguments?.get("next_receive")
                                    ?.let {
                                        FormatDateTime.parseSetLocaleDefault(
                                            it.toString(),
                                            "EEE MMM dd HH:mm:ss zzz yyyy"
                                        )
                                    })
                            }
                            false -> {
                                (arguments?.getSerializable("next_receive") as Date)
                            }
                        }
                    }
                } catch (e: ParseException) {
                    // An unparseable string falls back to now rather than failing, which again
                    // unlocks the alternatives immediately.
                    Date()
                }
            } else {
                // navArgs path: nextReceive arrives as a string in the Date toString layout and is
                // parsed with the same pattern; dataUri is not set here, so it keeps its current
                // value.
                phone = args.phone
                detailFromOtp = args.detailFrom
                transactionId = args.transactionId
                nextOtp = args.nextOtp
                isActivation = args.isActivation
                isRegister = args.isRegister
                nextReceive =
                    try {
                        args.nextReceive?.let {
                            FormatDateTime.parseSetLocaleDefault(
                                it,
                                "EEE MMM dd HH:mm:ss zzz yyyy"
                            )
                        }?.also {
                            logError(
                                this,
                                "time onCreateView: $it | ${args.nextReceive}"
                            )
                        }
                    } catch (e: ParseException) {
                        Date()
                    }

            }
            logError(this, "time2 onCreateView: $nextReceive")
        }
    }

    private fun updateCountdownState() {
        // The expired case shows the same state as onFinish: countdown hidden, next button
        // enabled, other-method link clickable and colored p_25.
        if (nextReceive == null || nextReceive?.after(Date()) == false) {
            baseActivity?.let {
                binding.tvCountdownWa.gone()
                binding.mbBtnNext.enable()
                binding.tvOtherMethod.setOnClickListener(this)
                binding.tvOtherMethod.setTextColor(ContextCompat.getColor(it, R.color.p_25))
            }
        } else {
            // The link is detached first, so it cannot be tapped while the wait is running.
            binding.tvOtherMethod.setOnClickListener(null)
            countDownTimer?.cancel()
            // Non-null here, because this branch is reached only when nextReceive is set and after
            // now; for example an unlock 95,000 ms ahead gives a 95 s timer ticking every second.
            val timeRemaining = nextReceive?.time?.minus(Date().time)
            countDownTimer = object : CountDownTimer(
                timeRemaining!!,
                1000
            ) {

                @SuppressLint("StringFormatMatches")
                override fun onTick(millisUntilFinished: Long) {
                    // For 95,000 ms left, minutes = 1 and seconds = 95 − 60 = 35, formatted as
                    // "01:35"; the seconds stay in 0–59.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    val duration = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        minutes,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            minutes
                        )
                    )
                    baseActivity?.let {
                        // Re-detached on every tick, so the link stays unclickable even if
                        // something set a listener while the timer runs.
                        binding.tvOtherMethod.setOnClickListener(null)
                        binding.tvCountdownWa.setTextColor(ContextCompat.getColor(it, R.color.b_50))
                        binding.tvCountdownWa.text =
                            setCustomeTextHTML(
                                it.resources.getString(
                                    R.string.text_waiting_verify,
                                    duration
                                )
                            )
                    }

                }

                // Runs once when the timer reaches zero; the baseActivity check skips the view
                // updates when the fragment is no longer attached.
                override fun onFinish() {
                    baseActivity?.let {
                        binding.tvCountdownWa.gone()
                        binding.mbBtnNext.enable()
                        // Inside the anonymous CountDownTimer, a bare this is the timer, so the
                        // fragment has to be named explicitly to act as the click listener.
                        binding.tvOtherMethod.setOnClickListener(this@OtpVerifyWaFragment)
                        binding.tvOtherMethod.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.p_25
                            )
                        )
                    }

                }

            }.start()
        }
    }

    fun onBack() {
        // With a transaction id the route depends on its exact value; with none, the user goes
        // back to the phone-input screen.
        if (!transactionId.isNullOrEmpty()) {
            val preBackStack =
                findNavController().previousBackStackEntry?.destination?.label
            logError(
                this@OtpVerifyWaFragment,
                "SSS TRX ID $transactionId __ pref $preBackStack __ $isActivation"
            )
            // The change_phone link carries isActivation and args.prevID as path segments; the pop
            // target below picks the screen the change started from.
            if (transactionId == "change_phone") {
                val deep = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "otpchangenumber/" +
                            "$isActivation/" +
                            args.prevID
                )
                val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
                if (isActivation == true) {
                    // Activation started from "profile" returns to navigation_profile; any other
                    // prevID returns to navigation_home, and each pop is non-inclusive, so that
                    // screen stays.
                    if (args.prevID == "profile"){
                        findNavController().navigate(
                            request,
                            NavOptions.Builder()
                                .setPopUpTo(R.id.navigation_profile, false)
                                .build()
                        )
                    } else {
                        findNavController().navigate(
                            request,
                            NavOptions.Builder()
                                .setPopUpTo(R.id.navigation_home, false)
                                .build()
                        )
                    }

                } else {
                    // Outside activation, the change always goes back to accountManageFragment.
                    findNavController().navigate(
                        request,
                        NavOptions.Builder()
                            .setPopUpTo(R.id.accountManageFragment, false)
                            .build()
                    )
                }


            } else if (transactionId == "register_phone") {
                // Returns to phone verification for registration, with the current phone as a path
                // segment, keeping verifyRegisterPhoneFragment on the stack.
                val deep = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "verifyRegisterPhoneFragment/" +
                            phone
                )
                val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
                findNavController().navigate(
                    request,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.verifyRegisterPhoneFragment, false)
                        .build()
                )

            } else if (transactionId == "back_home") {
                // back_home returns by global action instead of a deep link, popping back to
                // navigation_home.
                findNavController().navigate(
                    R.id.action_global_mobile_nav_home,
                    null, NavOptions.Builder()
                        .setPopUpTo(R.id.navigation_home, false)
                        .build()
                )
            } else if (transactionId == "-${Transport.FOOD.value}") {
                // Order flows use ids made of a minus sign and the Transport value; each one
                // reopens SMS verification for that service on top of its own checkout screen.
                val deep = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "otpverifsms/${Transport.FOOD.value}"
                )
                val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
                findNavController().navigate(
                    request,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.checkoutDetailFragment, false)
                        .build()
                )
            } else if (transactionId == "-${Transport.RIDE.value}" || transactionId == "-${Transport.RIDE_SPESIAL.value}") {
                // Both ride variants share one branch; the path segment comes from
                // orderIdlayananRide applied to the transaction id.
                val deep = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "otpverifsms/${orderIdlayananRide(transactionId!!)}"
                )
                val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
                findNavController().navigate(
                    request,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.rideCheckoutFragment, false)
                        .build()
                )
            } else if (transactionId == "-${Transport.SEND.value}") {
                val deep = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "otpverifsms/${Transport.SEND.value}"
                )
                val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
                findNavController().navigate(
                    request,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.courierCheckoutFragment, false)
                        .build()
                )

            } else if (transactionId == "-${Transport.SHOP.value}") {
                val deep = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "otpverifsms/${Transport.SHOP.value}"
                )
                val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
                findNavController().navigate(
                    request,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.shopCheckoutFreeInputFragment, false)
                        .build()
                )
            } else if (transactionId == "-${Transport.CAR.value}") {
                // CAR pops back to rideCheckoutFragment, the same checkout destination as the ride
                // flows.
                val deep = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "otpverifsms/${Transport.CAR.value}"
                )
                val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
                findNavController().navigate(
                    request,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.rideCheckoutFragment, false)
                        .build()
                )
            } else {
                // Any other non-empty id is treated as cashout and returns to its OTP screen above
                // saldoFragment.
                val deep = Uri.parse(
                    "android-app://com.selrizo.lorneto/" +
                            "otpcashout"
                )
                val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
                findNavController().navigate(
                    request,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.saldoFragment, false)
                        .build()
                )
            }
        } else {
            // Reached for a null or empty transaction id; this goes back to the phone-input screen
            // above checkoutDetailFragment.
            val deep = Uri.parse(
                "android-app://com.selrizo.lorneto/" +
                        "otpinputnumber"
            )
            val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
            findNavController().navigate(
                request,
                NavOptions.Builder()
                    .setPopUpTo(R.id.checkoutDetailFragment, false)
                    .build()
            )
        }
    }

    private fun onOtherMethodClick() {
        // Early taps (before getNextOtpDestination answers) are ignored, so nextOtpDestination is
        // never read uninitialized.
        if (!::nextOtpDestination.isInitialized) return
        baseActivity?.let {
            when (nextOtpDestination.title) {
                "OTPCALL" -> {
                    // If any of detailFromOtp, transactionId, isActivation or isRegister is null,
                    // the chain yields null and the calling screen opens with no arguments.
                    findNavController().navigate(
                        R.id.action_otpVerifyWaFragment_to_otpVerifyCallingFragment,
                        detailFromOtp?.let { detailOTP ->
                            transactionId?.let { trxId ->
                                isActivation?.let { activation ->
                                    isRegister?.let { register ->
                                        OtpVerifyCallingFragment.sendBundle(
                                            phone.toString(),
                                            detailOTP,
                                            trxId,
                                            nextOtpDestination.next_otp,
                                            activation,
                                            register
                                        )
                                    }

                                }

                            }

                        }
                    )
                }
                "OTPSMS" -> {
                    // Any title other than OTPCALL or OTPSMS matches no branch, so the tap does
                    // nothing.
                    setupReqSms(apiHelper.accessToken)
                }
            }
        }

    }

    /**
     * Requests an SMS code over one of three endpoints: registration is checked before activation,
     * and each branch gives handleApiCallback its own error and success callbacks.
     */
    fun setupReqSms(accessToken: String) {
        baseActivity?.let { act ->

            if (isRegister == true) {
                //verifikpresi Registrasi
                val phoneWA = UIExtensions.normalizationPhone(phone ?: "")
                // The registration and regular branches build the same OTPReqForm and differ only
                // in which mainVM request they call.
                val form = OTPReqForm(
                    apiHelper.getBaseForm(act),
                    apiHelper.versionName,
                    apiHelper.versionCode,
                    apiHelper.getUuid(act),
                    phoneWA
                )
                mainVM.postSigninOtpSmsRequest(accessToken, form)
                    .observe(viewLifecycleOwner) { resource ->
                        handleApiCallback(
                            this,
                            act,
                            resource,
                            true,
                            ReqSmsRemoteCallback(this),
                            ReqSmsWaSuccessCallback(this, phoneWA, act)
                        )
                    }
            } else if (isActivation == true) {
                //verifikasi Aktivasi JK
                val phoneWA = UIExtensions.normalizationPhone(phone ?: "")
                // Activation asks for validation with channel "sms", unlike reqValidatedUser,
                // which confirms with "wa".
                val form = ValidasiUserJkForm(
                    apiHelper.getBaseForm(act),
                    phoneWA,
                    "sms"
                )

                mainVM.postValidasiUserJK(accessToken, form)
                    .observe(this) { resource ->
                        handleApiCallback(
                            this,
                            act,
                            resource,
                            true,
                            ReqSmsWaJkRemoteCallback(this),
                            ReqSmsWaJkCallback(this, phoneWA, act)
                        )
                    }
            } else {
                //verifikasi reguler
                val phoneWA = UIExtensions.normalizationPhone(phone ?: "")
                val form = OTPReqForm(
                    apiHelper.getBaseForm(act),
                    apiHelper.versionName,
                    apiHelper.versionCode,
                    apiHelper.getUuid(act),
                    phoneWA
                )
                // Each tap creates a new LiveData and observer; they are tied to
                // viewLifecycleOwner, so they end with the view.
                mainVM.postOtpSmsRequest(accessToken, form)
                    .observe(viewLifecycleOwner) { resource ->
                        handleApiCallback(
                            this,
                            act,
                            resource,
                            true,
                            ReqSmsWaRetryRemoteCallback(this),
                            ReqSmsWaRetryCallback(this, phoneWA, act)
                        )
                    }
            }
        }


    }

    private fun setupViews(configOtp: DefinisiListOtp) {
        // The click and PIN listeners are attached only here, after the destination lookup
        // completes, so the screen ignores input until then.
        binding.ivBack.setOnClickListener(this)
        binding.tvOtherMethod.setOnClickListener(this)

        binding.etPinEntryWa.setOnPinEnteredListener(this)
        binding.mbBtnNext.setOnClickListener(this)

        // The masked number is shown only when the 62-prefixed phone is longer than 9 characters;
        // otherwise the text view keeps its layout text.
        UIExtensions.normalizationPhonePrefix62(phone.toString()).apply {
            if (length > 9)
                binding.tvPhoneNumberWa.text = UIExtensions.formatMaskedTextPhone(this)
        }


        // For example nextOtp = 2 with is_active = 0 and next_otp = 0 keeps the next-button line
        // visible, while next_otp = 3 or is_active = 1 hides it.
        val hideLineBtnNext =
            nextOtp != 0 && (configOtp.is_active == 1 || configOtp.next_otp != 0)
        // For example nextOtp = 0 with is_active = 0 and next_otp = 3 keeps the other-method link
        // visible; is_active = 1 or next_otp = 0 hides it.
        val hideTvOther =
            nextOtp == 0 && (configOtp.is_active == 1 || configOtp.next_otp == 0)
        binding.lineBtnNext.visibility = if (hideLineBtnNext) View.GONE else View.VISIBLE
        binding.tvOtherMethod.visibility = if (hideTvOther) View.GONE else View.VISIBLE
        // A null unlock time also hides the countdown and shows the link in its active color, even
        // if onResume ran before this callback.
        if (nextReceive == null) {
            binding.tvCountdownWa.gone()
            binding.tvOtherMethod.setTextColor(ContextCompat.getColor(requireContext(), R.color.p_25))
            binding.lineBtnNext.visibility = if (hideLineBtnNext) View.GONE else View.VISIBLE
            binding.tvOtherMethod.visibility = if (hideTvOther) View.GONE else View.VISIBLE

        }
    }

    /**
     * Checks the entered OTP: registration sends a sign-in form with device, root, cloner and
     * location data, while other flows send only the phone and code.
     */
    fun setupCheckLoginWa(accessToken: String, otp: String) {
        baseActivity?.let { act ->
            if (isRegister == true) {
                //verifikpresi Registrasi

                val location = apiHelper.locationPeriodic
                // The location read here is the same object later passed to LoginCheckCallback, so
                // the callback sees the coordinates that were sent.
                val form = OTPSigninCheckForm(
                    apiHelper.getBaseForm(act),
                    UIExtensions.normalizationPhone(phone.toString()),
                    otp = otp,
                    client_device_spec = Device.getFullSpec(act),
                    fcm_token = apiHelper.fcmToken,
                    is_paralel = Device.isCloner(act),
                    is_root = Device.isDeviceRooted(),
                    lat = location.latitude.toString(),
                    long = location.longitude.toString(),
                    uuid = Device.getDeviceUUID(act).toString(),
                    version_code = apiHelper.versionCode.toInt(),
                    version_name = apiHelper.versionName
                )
                mainVM.postSigninOtpWaCheck(accessToken, form)
                    .observe(viewLifecycleOwner) { resource ->
                        handleApiCallback(
                            this,
                            act,
                            resource,
                            true,
                            LoginRemoteCallback(this, otp),
                            LoginCheckCallback(
                                this,
                                act,
                                location,
                                accessToken
                            )
                        )
                    }
            } else {

                // Login for a non-registration flow; isActivation never reaches here, because
                // onPinEntered sends activation to reqValidatedUser.
                val form = OTPCheckForm(
                    apiHelper.getBaseForm(act),
                    UIExtensions.normalizationPhone(phone.toString()),
                    otp

                )
                mainVM.postOtpWaCheck(accessToken, form)
                    .observe(viewLifecycleOwner) { resource ->
                        handleApiCallback(
                            this,
                            act,
                            resource,
                            true,
                            CheckLoginWaCallback(this, otp),
                            LoginResponseCallback(this, act, accessToken)
                        )
                    }
            }
        }

    }

    /**
     * The phone parameter hides the field; onPinEntered passes it already 62-prefixed, and the OTP
     * goes to the server with channel "wa".
     */
    fun reqValidatedUser(accessToken: String, phone: String, otpWa: String) {
        baseActivity?.let { act ->

            val form = ValidatedUserJkForm(
                apiHelper.getBaseForm(act),
                phone,
                otpWa,
                "wa"
            )
            // Observed with the fragment as lifecycle owner, and both callbacks receive the same
            // phone and code.
            mainVM.postValidatedUserJK(accessToken, form)
                .observe(this) { resource ->
                    handleApiCallback(
                        this,
                        act,
                        resource,
                        true,
                        ReqValidatedUserCallback(this, phone, otpWa),
                        ReqValidatedUserResultHandler(this, phone, act)
                    )
                }


        }
    }

    fun gotoSMS(phone: String, expSmsDt: String, countdown: Int) {
        // countdown goes through the toInt extension with 120, and the result is the number of
        // seconds added to the current time below.
        val expSmsSecond = countdown.toInt(120)
        val currentTime = Calendar.getInstance().time
        val formatString = "yyyy-MM-dd HH:mm:ss"
        // Formatting and re-parsing with a seconds-only pattern drops the milliseconds, so the
        // unlock time lands on a whole second.
        val formattedTime = FormatDateTime.format(currentTime, formatString)

        // Parse the formatted time back to a Date object
        val newCurrentTime = FormatDateTime.parse(formattedTime, formatString)

        val nextReceiveDate = Calendar.getInstance()
        nextReceiveDate.time = newCurrentTime
        // For example, now at 10:00:00.750 becomes 10:00:00, and adding 120 s gives 10:02:00.
        nextReceiveDate.add(Calendar.SECOND, expSmsSecond)

        // Transaction id, phone and next level are saved to secure preferences before navigating,
        // so the SMS screen's flow can read them later.
        preferenceVM.setSecureDataValue(
            PrefKey.TRANSACTION_ID,
            transactionId.toString()
        )
        preferenceVM.setSecureDataValue(
            PrefKey.OTP_PHONE_VERIFICATION,
            phone
        )
        preferenceVM.setSecureDataValue(
            PrefKey.NEXT_OTP,
            nextOtpDestination.next_otp.toString()
        )
        // Segment order: phone, false, transaction id, unlock date converted by parseWIBtoGMT from
        // its Date string, URL-encoded expSmsDt, next level, isActivation, isRegister, then 0;
        // encoding keeps characters in expSmsDt from breaking the path.
        val deep = Uri.parse(
            "android-app://com.selrizo.lorneto/" +
                    "otpinputsms/" +
                    "$phone/${false}/" +
                    transactionId + "/" +
                    FormatDateTime.parseWIBtoGMT(nextReceiveDate.time.toString()) + "/" +
                    urlEncoder(
                        expSmsDt,
                        StandardCharsets.UTF_8.toString()
                    ) + "/" +
                    nextOtpDestination.next_otp + "/" +
                    isActivation + "/" +
                    isRegister + "/" +
                    "0"
        )
        val request = NavDeepLinkRequest.Builder.fromUri(deep).build()
        findNavController().navigate(request)
    }

    /**
     * Runs after a successful login: the session is stored first so the next screens see the user,
     * then transactionId picks the destination, and `it` is used only in the cashout branch.
     */
    fun gotoAnyPage(it: String, session: UserResponse) {
        baseActivity?.let { act ->
            preferenceVM.setSecureDataValue(
                PrefKey.USER,
                toJson(session.data)
            )
            val isTrxID = transactionId.toString().toString("")
            if (isTrxID.isNotEmpty()){
                if (isTrxID == "change_phone") {
                    findNavController().navigate(
                        OtpVerifyWaFragmentDirections.actionOtpVerifyWaFragmentToSplashChangePhoneFragment(
                            "Yey! Nomor Telepon kamu berhasil diubah"
                        )
                    )
                } else if (isTrxID == "-1" ||
                    isTrxID == "-2" ||
                    isTrxID == "-3" ||
                    isTrxID == "-4"
                ) {
                    // The four numeric ids open the order splash and show the server's rd message.
                    findNavController().navigate(
                        R.id.action_otpVerifyWaFragment_to_splashOrderFragment
                    )
                    UIExtensions.showSnackBar(act, session.rd)
                } else if (isTrxID == "register_phone") {
                    // Loading is dismissed before leaving, and this screen is popped inclusively,
                    // so back from the form skips the OTP entry.
                    dismissLoading()
                    UIExtensions.showToast(act, session.rd)
                    val newPhoneString = UIExtensions.normalizationPhone(phone.toString())
                    val deep =
                        Uri.parse(
                            "android-app://com.selrizo.lorneto/" +
                                    "registerFormPhoneFragment/" +
                                    newPhoneString
                        )
                    val request =
                        NavDeepLinkRequest.Builder.fromUri(deep).build()
                    findNavController().navigate(
                        request,
                        NavOptions.Builder()
                            .setPopUpTo(
                                R.id.otpVerifyWaFragment,
                                true
                            )
                            .build()
                    )
                } else if (isTrxID == "back_home") {
                    val formUpdateProfile = apiHelper.formUpdateProfile
                    // A stored profile form with id_provinsi above 0 is sent first, and home opens
                    // only from its callback; otherwise home opens at once.
                    if (formUpdateProfile.id_provinsi > 0){
                        apiHelper.getUpdateProfile(
                            act,
                            true,
                            formUpdateProfile,
                            apiHelper.accessToken
                        ) {
                            findNavController().navigate(
                                R.id.action_global_mobile_nav_home, null, NavOptions.Builder()
                                    .setPopUpTo(R.id.otpVerifyWaFragment, true)
                                    .build()
                            )
                            dismissLoading()
                        }
                    } else {
                        findNavController().navigate(
                            R.id.action_global_mobile_nav_home, null, NavOptions.Builder()
                                .setPopUpTo(R.id.otpVerifyWaFragment, true)
                                .build()
                        )
                        dismissLoading()
                    }

                } else {
                    // Any other non-empty id is paid as a cashout: on success the saldo splash
                    // gets data.cashout_pay, otherwise the screen stays and shows rd.
                    apiHelper.payCashout(
                        act,
                        act,
                        isTrxID,
                        it
                    ) { ok, response ->
                        if (ok == true) {
                            findNavController().navigate(
                                OtpVerifyWaFragmentDirections.actionOtpVerifyWaFragmentToSaldoSplashFragment(
                                    response!!.data.cashout_pay
                                )
                            )
                        } else UIExtensions.showSnackBar(act, response!!.rd)
                    }
                }
            } else {
                // With no transaction id, login always ends at the order splash.
                findNavController().navigate(R.id.action_otpVerifyWaFragment_to_splashOrderFragment)
                UIExtensions.showSnackBar(act, session.rd)
            }
        }
    }

    /**
     * The sendBundle overloads build the plain Bundles that restoreState reads through arguments:
     * the same keys and next_receive as a Date, while next_otp is never written, so it reads back
     * as 0.
     */
    companion object {
        fun newInstance() = OtpVerifyWaFragment()

        /**
         * The smallest bundle has no next_receive, so restoreState sets the unlock time to now.
         */
        fun sendBundle(
            phone: String,
            isDeepLink: Boolean
        ): Bundle = Bundle().apply {
            putString("phone", phone)
            putBoolean("detail_from_otp", isDeepLink)
        }

        /**
         * Each longer overload calls a shorter one and adds its extra keys, so all of them share
         * the same key names.
         */
        fun sendBundle(
            phone: String,
            isDeepLink: Boolean,
            data: String
        ): Bundle = sendBundle(phone, isDeepLink).apply {
            putString("transaction_id", data)
        }

        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean
        ): Bundle = Bundle().apply {
            putString("phone", phone)
            putSerializable("next_receive", nextReceive)
            putBoolean("detail_from_otp", isDeepLink)
        }

        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri
        ): Bundle = sendBundle(phone, nextReceive, isDeepLink).apply {
            putString("data_uri", uri.toString())
        }

        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri,
            data: String
        ): Bundle = sendBundle(phone, nextReceive, isDeepLink, uri).apply {
            putString("transaction_id", data)
        }

        /**
         * The fullest overload adds both flow flags, which choose the verification endpoints in
         * setupReqSms and setupCheckLoginWa.
         */
        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri,
            data: String,
            isActivation: Boolean,
            isRegister: Boolean
        ): Bundle = sendBundle(
            phone,
            nextReceive,
            isDeepLink,
            uri,
            data
        ).apply {
            putBoolean("is_activation", isActivation)
            putBoolean("is_register", isRegister)
        }
    }
}
