/*
 * Runs the screen where the user types a one-time code received by SMS, then sends it to one of
 * three verification endpoints. readArguments restores the phone, flags, transaction id and unlock
 * time from saved state, navigation args or raw bundle keys, and it must run in onViewCreated
 * before anything reads those fields. apiHelper then returns the fallback OTP method, which
 * bindOtpConfig uses to set view visibility and click listeners. updateCountdown, started in
 * onResume and cancelled in onPause, keeps the other-method link locked until nextReceive. A
 * complete pin goes to verifyOtp, and gotoAnyPage stores the returned user and routes by
 * transactionId, as onBack does for the back action.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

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
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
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
import com.selrizo.lorneto.databinding.FragmentOtpInputSmsBinding
import com.selrizo.lorneto.ui.otp.OtpInputBaseFragment
import com.selrizo.lorneto.ui.otp.otpverifycall.OtpVerifyCallingFragment
import com.selrizo.lorneto.utils.Transport
import com.alimuzaffar.lib.pin.PinEntryEditText
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Serves as the pin listener for the code field and, through the overridden onClick, as the click
 * listener for the back, next and other-method views.
 */
class OtpInputSmsFragment : OtpInputBaseFragment(),
    PinEntryEditText.OnPinEnteredListener {

    /**
     * Sent with every pin entry to sendOTPTypingAnalytics in onPinEntered.
     */
    val analyticsPageName: String = "verify_otp_sms"

    /**
     * Only used when its nextReceive string is non-empty; otherwise readArguments falls back to
     * the raw bundle keys written by the sendBundle overloads.
     */
    private val args: OtpInputSmsFragmentArgs by navArgs()

    private lateinit var viewModel: OtpInputSmsViewModel
    private lateinit var binding: FragmentOtpInputSmsBinding
    /**
     * At most one timer is kept: updateCountdown cancels the old one before replacing it, and
     * onPause cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    //Posisi arguments
    var phone: String? = ""
    /**
     * These fields hold the screen's inputs; onSaveInstanceState writes them and readArguments
     * reads them back under the same keys.
     */
    private var dataUri: String? = ""
    private var transactionId: String? = ""
    private var detailFrom: Boolean? = false
    private var isActivation: Boolean? = false
    private var isRegister: Boolean? = false
    /**
     * Code passed to getNextOtpDestination; a value of 0 also drives the visibility rules in
     * bindOtpConfig.
     */
    private var nextOtp: Int? = 0
    /**
     * Moment when another OTP method becomes available; updateCountdown counts down to it.
     */
    private var nextReceive: Date? = Date()

    //lanjutan next bisa berupa WA CALL atau OTPCALL
    private lateinit var nextOtpDestination: DefinisiListOtp


    /**
     * Setup arguments dari result bundle saat terjadi rotasi screen
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        // Three sources are tried in order: saved state after recreation, navigation args when
        // they carry nextReceive, then raw bundle keys.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone", "")
            dataUri = savedInstanceState.getString("data_uri", "")
            transactionId = savedInstanceState.getString("transaction_id", "")
            detailFrom = savedInstanceState.getBoolean("detail_from", false)
            isActivation = savedInstanceState.getBoolean("is_activation", false)
            isRegister = savedInstanceState.getBoolean("is_register", false)
            nextOtp = savedInstanceState.getInt("next_otp", 0)
            // Reads the Date that onSaveInstanceState stored with putSerializable under the same
            // key.
            nextReceive = savedInstanceState.getSerializable("next_receive") as Date
        } else {
            if (!args.nextReceive.isNullOrEmpty()) {
                phone = args.phone
                detailFrom = args.detailFrom
                transactionId = args.transactionId
                dataUri = args.dataUri
                nextOtp = args.nextOtp
                isActivation = args.isActivation
                isRegister = args.isRegister
                try {
                    args.nextReceive?.let {
                        // The pattern matches the layout produced by Date.toString, so a string
                        // built from a Date can be turned back into one here.
                        nextReceive = FormatDateTime.parseSetLocaleDefault(
                            it,
                            "EEE MMM dd HH:mm:ss zzz yyyy"
                        )

                        logError(this, "time onCreateView: $nextReceive | $it")
                    }
                } catch (e: ParseException) {
                    // A parse failure sets the unlock time to now, so updateCountdown finds no
                    // future time and unlocks the other method at once.
                    nextReceive = Date()
                }
            } else {
                phone = arguments?.getString("phone", "")
                dataUri = arguments?.getString("data_uri", "")
                transactionId = arguments?.getString("transaction_id", "")
                detailFrom = arguments?.getBoolean("detail_from", false)
                isActivation = arguments?.getBoolean("is_activation", false)
                isRegister = arguments?.getBoolean("is_register", false)
                nextOtp = arguments?.getInt("next_otp", 0)
                // next_receive may hold a Date (the Date sendBundle overloads) or a String (the
                // String overload); each branch handles one form.
                if (arguments?.getSerializable("next_receive") == null) {
                    Date()
                } else if (arguments?.get("next_receive") is String) {
                    try {
                        arguments?.get("next_receive")?.let {
                            nextReceive = FormatDateTime.parseSetLocaleDefault(
                                it.toString(),
                                "EEE MMM dd HH:mm:ss zzz yyyy"
                            )
                        }
                    } catch (e: ParseException) {
                        nextReceive = Date()
                    }
                } else {
                    // Date written by the Date-based sendBundle overloads.
                    nextReceive = arguments?.getSerializable("next_receive") as Date
                }
            }
        }
    }

    /**
     * Keys match readArguments' saved-state branch; the nullable Int and Booleans are written only
     * when non-null, so a missing one reads back as 0 or false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString("phone", phone)
            putSerializable("next_receive", nextReceive)
            putString("data_uri", dataUri)
            putString("transaction_id", transactionId)
            nextOtp?.let { putInt("next_otp", it) }
            detailFrom?.let { putBoolean("detail_from", it) }
            isActivation?.let { putBoolean("is_activation", it) }
            isRegister?.let { putBoolean("is_register", it) }
        }
    }


    /**
     * The binding is lateinit and is created here, so every other method that touches views relies
     * on this having run first.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[OtpInputSmsViewModel::class.java]
        binding = FragmentOtpInputSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the lookup below, which reads nextOtp.
        readArguments(savedInstanceState)

        baseActivity?.let { activity ->
            StatusBar.changeToLightStatusBar(
                activity,
                ContextCompat.getColor(activity, R.color.b_0), 1
            )

            // With a null nextOtp nothing is requested, so nextOtpDestination stays uninitialized
            // and openNextOtp returns early.
            nextOtp?.let { code ->
                apiHelper.getNextOtpDestination(activity, code, "OTPSMS") {
                    nextOtpDestination = it
                    bindOtpConfig(it)
                }
            }

            // System back is sent to onBack; tying the callback to the view lifecycle removes it
            // when the view is destroyed.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }

                }
            )
        }
    }

    /**
     * Wires the click listeners, sets which fallback controls show from the returned
     * configuration, and masks the phone number.
     */
    private fun bindOtpConfig(configOtp: DefinisiListOtp) {
        binding.apply {
            ivBack.setOnClickListener(this@OtpInputSmsFragment)
            tvOtherMethod.setOnClickListener(this@OtpInputSmsFragment)
            mbBtnNext.setOnClickListener(this@OtpInputSmsFragment)

            // Visible when nextOtp is 0, or when is_active is not 1 and the configuration's
            // next_otp is 0. For example, nextOtp 3 with is_active 1 hides it, and nextOtp 0 shows
            // it.
            lineBtnNext.isVisible =
                !((nextOtp == null || nextOtp != 0) && (configOtp.is_active == 1 || configOtp.next_otp != 0))
            // Hidden only when nextOtp is 0 and either is_active is 1 or the configuration's
            // next_otp is 0. For example, nextOtp 0 with is_active 1 hides it, and nextOtp 2 shows
            // it.
            tvOtherMethod.isVisible =
                !(nextOtp != null && nextOtp == 0 && (configOtp.is_active == 1 || configOtp.next_otp == 0))

            // The masked number is shown only when the normalized phone is longer than 9
            // characters; otherwise the layout's text stays.
            val newPhone = UIExtensions.normalizationPhonePrefix62(phone.toString())
            if (newPhone.length > 9) {
                tvSendingPhoneSms.text = UIExtensions.formatMaskedTextPhone(newPhone)
            }

            // listen all data pinPin after typing
            petInputSms.setOnPinEnteredListener(this@OtpInputSmsFragment)

            // Without an unlock time the countdown view is hidden and the link gets the p_25
            // colour; the visibility rules above are applied again unchanged.
            if (nextReceive == null) {
                tvOtherMethod.setTextColor(ContextCompat.getColor(requireContext(), R.color.p_25))
                tvOtherMethod.isVisible =
                    !(nextOtp != null && nextOtp == 0 && (configOtp.is_active == 1 || configOtp.next_otp == 0))
                lineBtnNext.isVisible =
                    !((nextOtp == null || nextOtp != 0) && (configOtp.is_active == 1 || configOtp.next_otp != 0))
                tvCountdownSms.gone()
            }
        }

    }

    /**
     * Acts on the fallback method chosen by the server: opens the call-verification screen, or
     * requests a new code by WA.
     */
    private fun openNextOtp() {
        // Guards the case where getNextOtpDestination has not answered yet or was never called.
        if (!::nextOtpDestination.isInitialized) return
        baseActivity?.let {
            // Only the titles "OTPCALL" and "OTPWA" do anything; any other title leaves the screen
            // as it is.
            when (nextOtpDestination.title) {
                "OTPCALL" -> {
                    //lanjutkan ke Layar OTP CALL
                    val bundle =
                        if (detailFrom != null && transactionId != null && isActivation != null && isRegister != null) {
                            OtpVerifyCallingFragment.sendBundle(
                                phone.toString(),
                                detailFrom!!,
                                transactionId!!,
                                nextOtpDestination.next_otp,
                                isActivation!!,
                                isRegister!!
                            )
                        } else {
                            null
                        }
                    findNavController().navigate(R.id.action_otpInputSmsFragment_to_otpVerifyCallingFragment, bundle)

                }
                "OTPWA" -> {
                    //kirim ulang request OTP ke WA
                    requestWaOtp(apiHelper.accessToken)
                }
            }
        }
    }

    /**
     * Asks for a new code and, on success, shows the server message and moves to the verification
     * screen with the countdown from the response. The endpoint is chosen in the same order as in
     * verifyOtp: isRegister true first, then isActivation false, then any other case.
     */
    fun requestWaOtp(token: String) {

        baseActivity?.let { activity ->
            if (isRegister == true) {
                val newPhone = UIExtensions.normalizationPhone(phone.toString())
                val form = OTPReqForm(
                    apiHelper.getBaseForm(activity),
                    version_name = apiHelper.versionName,
                    version_code = apiHelper.versionCode,
                    uuid = apiHelper.getUuid(activity),
                    phone_user = newPhone
                )
                // handleApiCallback receives dismissLoading as its extra callback and the success
                // block last; the navigation happens only in the success block.
                mainVM.postSigninOtpWaRequest(token, form)
                    .observe(viewLifecycleOwner) { result ->
                        handleApiCallback(
                            activity,
                            result,
                            true,
                            { dismissLoading() }
                        ) { response ->
                            UIExtensions.showToast(activity, response.rd)
                            // countdown from the response sets how long navigateToOtpVerif pushes
                            // the next unlock time ahead.
                            navigateToOtpVerif(newPhone, response.data.countdown)
                        }
                    }

            } else if (isActivation == false) {
                //request kirim WA OTP activation
                val newPhone = UIExtensions.normalizationPhone(phone.toString())
                val form = OTPReqForm(
                    apiHelper.getBaseForm(activity),
                    version_name = apiHelper.versionName,
                    version_code = apiHelper.versionCode,
                    uuid = apiHelper.getUuid(activity),
                    phone_user = newPhone
                )
                mainVM.postOtpWaRequest(token, form)
                    .observe(viewLifecycleOwner) { result ->
                        handleApiCallback(
                            activity,
                            result,
                            true,
                            { dismissLoading() }
                        ) { response ->
                            UIExtensions.showToast(activity, response.rd)
                            navigateToOtpVerif(newPhone, response.data.countdown)
                        }
                    }

            } else {
                val newPhone = UIExtensions.normalizationPhone(phone.toString())
                // This form takes the normalized phone and "sms" as its third argument.
                val form = ValidasiUserJkForm(
                    apiHelper.getBaseForm(activity),
                    newPhone,
                    "sms"
                )
                mainVM.postValidasiUserJK(token, form)
                    .observe(this) { result ->
                        handleApiCallback(
                            activity,
                            result,
                            true,
                            { dismissLoading() }
                        ) { response ->
                            UIExtensions.showToast(activity, response.rd)
                            // This flow reads its countdown from next_otp_countdown instead of
                            // countdown.
                            navigateToOtpVerif(newPhone, response.data.next_otp_countdown)
                        }
                    }
            }
        }
    }

    /**
     * Update UI terkait countdown timer nya
     */
    private fun updateCountdown() {
        // A future unlock time locks the other-method link and starts a timer; a past, current or
        // null time takes the else branch and unlocks at once.
        if (nextReceive != null && nextReceive?.after(Date()) == true) {
            binding.tvOtherMethod.setOnClickListener(null)

            countDownTimer?.cancel()
            // The duration is the remaining milliseconds, such as 95,000, ticking once every 1000
            // ms.
            countDownTimer = object : CountDownTimer(nextReceive?.time?.minus(Date().time)!!, 1000) {
                // When the timer finishes it hides the countdown, restores the link's listener and
                // colour and enables the next button; the baseActivity check skips this when the
                // fragment is detached.
                override fun onFinish() {
                    baseActivity?.let {
                        binding.tvCountdownSms.gone()
                        binding.tvOtherMethod.setOnClickListener(this@OtpInputSmsFragment)
                        binding.tvOtherMethod.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.p_25
                            )
                        )
                        binding.mbBtnNext.enable()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Minutes, then seconds left over after whole minutes. For example, 95,000 ms
                    // gives 1 minute and 95 − 60 = 35 seconds, shown as "01:35".
                    val times = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        millisUntilFinished
                                    )
                                )
                    )

                    baseActivity?.let {
                        // Clearing the listener on every tick undoes the listener that
                        // bindOtpConfig sets if its response arrives after the timer has started.
                        binding.tvOtherMethod.setOnClickListener(null)

                        binding.tvCountdownSms.text =
                            setCustomeTextHTML(it.resources.getString(R.string.text_waiting_verify, times))

                    }
                }
            }.start()
        } else {
            // No wait is left, so the unlocked state is applied directly.
            baseActivity?.let {
                binding.tvCountdownSms.gone()
                binding.mbBtnNext.enable()
                binding.tvOtherMethod.setOnClickListener(this)
                binding.tvOtherMethod.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.p_25
                    )
                )
            }
        }
    }

    /**
     * The countdown is rebuilt from nextReceive each time, so time spent paused or in the
     * background is accounted for.
     */
    override fun onResume() {
        super.onResume()

        // Check if countdown empty and show other verify
        updateCountdown()

        // Focus on the pin field is requested 500 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            requestPinFocus()
        }, 500)
    }

    /**
     * Stops the ticks while paused so they don't update views; onResume creates a new timer.
     */
    override fun onPause() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onPause()
    }


    private fun requestPinFocus() {
        binding.petInputSms.requestFocus()
    }

    /**
     * Goes back to the screen that started this OTP flow, chosen by transactionId. A null or empty
     * id opens the phone-input screen. Each popUpTo with inclusive false keeps the named
     * destination on the back stack.
     */
    fun onBack() {
        if (transactionId != null && transactionId?.isNotEmpty() == true) {
            when (transactionId) {
                "change_phone" -> {
                    val builderIntent = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/otpchangenumber/${isActivation}/0".toUri())

                    if (isActivation == true) {
                        findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                            .setPopUpTo(R.id.navigation_home, false).build())
                    } else {
                        findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                            .setPopUpTo(R.id.accountManageFragment, false).build())
                    }
                }
                "register_phone" -> {
                    val builderIntent = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/verifyRegisterPhoneFragment/$phone".toUri())
                    findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                        .setPopUpTo(R.id.verifyRegisterPhoneFragment, false).build())
                }
                "back_home" -> {
                    findNavController().navigate(
                        R.id.action_global_mobile_nav_home, null,
                        NavOptions.Builder().setPopUpTo(R.id.navigation_home, false).build()
                    )
                }
                "-${Transport.FOOD.value}" -> {
                    val builderIntent = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/otpverifsms/${Transport.FOOD.value}".toUri())
                    findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                        .setPopUpTo(R.id.checkoutDetailFragment, false).build())
                }
                "-${Transport.RIDE.value}", "-${Transport.RIDE_SPESIAL.value}" -> {
                    val builderIntent = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/otpverifsms/${orderIdlayananRide(transactionId.toString())}".toUri())
                    findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                        .setPopUpTo(R.id.rideCheckoutFragment, false).build())
                }
                "-${Transport.SEND.value}" -> {
                    val builderIntent = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/otpverifsms/${Transport.SEND.value}".toUri())
                    findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                        .setPopUpTo(R.id.courierCheckoutFragment, false).build())
                }
                "-${Transport.SHOP.value}" -> {
                    val builderIntent = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/otpverifsms/${Transport.SHOP.value}".toUri())
                    findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                        .setPopUpTo(R.id.shopCheckoutFreeInputFragment, false).build())
                }
                "-${Transport.CAR.value}" -> {
                    val builderIntent = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/otpverifsms/${Transport.CAR.value}".toUri())
                    findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                        .setPopUpTo(R.id.rideCheckoutFragment, false).build())
                }
                else -> {
                    val builderIntent = NavDeepLinkRequest.Builder
                        .fromUri("android-app://com.selrizo.lorneto/otpcashout".toUri())
                    findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                        .setPopUpTo(R.id.saldoFragment, false).build())
                }
            }
        } else {
            val builderIntent = NavDeepLinkRequest.Builder
                .fromUri("android-app://com.selrizo.lorneto/otpinputnumber".toUri())
            findNavController().navigate(builderIntent.build(), NavOptions.Builder()
                .setPopUpTo(R.id.checkoutDetailFragment, false).build())
        }
    }

    /**
     * Clicks are routed by view id; unknown views go to the base class.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBack()
            }
            R.id.mb_btn_next -> {
                // The next button calls callSupport from the base class.
                callSupport()
            }
            R.id.tv_other_method -> {
                openNextOtp()
            }
            else -> super.onClick(v)
        }
    }

    /**
     * Every pin entry is sent to analytics, but verification starts only when the pin is longer
     * than 5 characters: 6 digits trigger it, 5 do not.
     */
    override fun onPinEntered(str: CharSequence?) {
        val pin = if (isNull(str)) "" else str.toString()
        context?.let {
            sendOTPTypingAnalytics(it, analyticsPageName, pin)
        }
        if (pin.length > 5) {
            verifyOtp(apiHelper.accessToken, pin)
        }
    }

    /**
     * Checks the code through one of three endpoints, in this order: isRegister true (sign-in),
     * then isActivation false, then any other case. In each flow the extra callback clears the pin
     * field. The last flow only dismisses loading and shows the message, with no navigation.
     */
    fun verifyOtp(token: String, otpValue: String) {
        val isActivationUI = isActivation
        val transactionIdUI = transactionId
        logError(this, "IS_ACTIVATION: $isActivationUI || $transactionIdUI")

        baseActivity?.let { activity ->
            if (isRegister == true) {
                //bila flow ini dari signin yg OTP
                val newPhone = UIExtensions.normalizationPhone(phone.toString())
                // The latest periodic location supplies the lat and long strings in the form.
                val location = apiHelper.locationPeriodic
                val form = OTPSigninCheckForm(
                    apiHelper.getBaseForm(activity),
                    newPhone,
                    otp = otpValue,
                    client_device_spec = Device.getFullSpec(activity),
                    is_paralel = Device.isCloner(activity),
                    is_root = Device.isDeviceRooted(),
                    lat = location.latitude.toString(),
                    long = location.longitude.toString(),
                    uuid = Device.getDeviceUUID(activity).toString(),
                    fcm_token = apiHelper.fcmToken,
                    version_code = apiHelper.versionCode.toInt(),
                    version_name = apiHelper.versionName
                )
                // On success the returned user goes to gotoAnyPage for storage and routing.
                mainVM.postSigninOtpSmsCheck(token, form)
                    .observe(viewLifecycleOwner) { result ->
                        handleApiCallback(
                            activity,
                            result,
                            true,
                            { binding.petInputSms.setText("") }
                        ) { response ->
                            gotoAnyPage(token, response)
                        }
                    }
            } else if (isActivation == false) {
                val newPhone = UIExtensions.normalizationPhone(phone.toString())
                val form = OTPCheckForm(
                    apiHelper.getBaseForm(activity),
                    newPhone,
                    otp = otpValue
                )
                mainVM.postOtpSmsCheck(token, form)
                    .observe(viewLifecycleOwner) { result ->
                        handleApiCallback(
                            activity,
                            result,
                            true,
                            { binding.petInputSms.setText("") }
                        ) { response ->
                            gotoAnyPage(token, response)
                        }
                    }
            } else {
                // This flow normalizes the phone with normalizationPhonePrefix62, while the other
                // two use normalizationPhone.
                val form = ValidatedUserJkForm(
                    apiHelper.getBaseForm(activity),
                    UIExtensions.normalizationPhonePrefix62(phone.toString()),
                    otp = otpValue,
                    "sms"
                )
                mainVM.postValidatedUserJK(token, form)
                    .observe(this) { result ->
                        handleApiCallback(
                            activity,
                            result,
                            true,
                            { binding.petInputSms.setText("") }
                        ) { response ->
                            dismissLoading()
                            UIExtensions.showToast(activity, response.rd)
                        }
                    }
            }
        }
    }

    /**
     * cek transaction_id
     * gotoAnyPage to next MainActivity
     * payCashOut
     * dismissLoading
     */
     fun gotoAnyPage(token: String, data: UserResponse) {
        // Stores the user as JSON in secure preferences before any routing, so every branch below
        // has the updated user saved.
        baseActivity?.let { activity ->
            val userJson = data.data.toJson()
            preferenceVM.setSecureDataValue(
                PrefKey.USER,
                userJson
            )
            if (transactionId != null && transactionId?.isNotEmpty() == true) {
                // NEXT_OTP is cleared for every non-empty transaction id.
                preferenceVM.clearDataValue(PrefKey.NEXT_OTP)
                when (transactionId) {
                    "change_phone" -> {
                        findNavController().navigate(
                            OtpInputSmsFragmentDirections.actionOtpInputSmsFragmentToSplashChangePhoneFragment()
                        )
                    }
                    "register_phone" -> {
                        //success Register phone OTP
                        dismissLoading()
                        UIExtensions.showToast(activity, data.rd)
                        val newPhone = UIExtensions.normalizationPhone(phone.toString())

                        val builderIntent = NavDeepLinkRequest.Builder
                            .fromUri("android-app://com.selrizo.lorneto/registerFormPhoneFragment/$newPhone".toUri())
                        // Inclusive popUpTo removes this screen, so back from the register form
                        // does not come back here.
                        findNavController().navigate(
                            builderIntent.build(), NavOptions.Builder()
                                .setPopUpTo(R.id.otpInputSmsFragment, true).build()
                        )
                    }
                    "-${Transport.RIDE.value}", "-${Transport.RIDE_SPESIAL.value}", "-${Transport.FOOD.value}", "-${
                        Transport.SEND.value
                    }",
                    "-${Transport.SHOP.value}" -> {
                        // Order flows clear the stored transaction id and OTP phone before the
                        // order splash opens.
                        preferenceVM.clearDataValue(PrefKey.TRANSACTION_ID)
                        preferenceVM.clearDataValue(PrefKey.OTP_PHONE_VERIFICATION)
                        findNavController().navigate(R.id.action_otpInputSmsFragment_to_splashOrderFragment)
                        UIExtensions.showToast(activity, data.rd)
                    }
                    "back_home" -> {
                        val dataForm = apiHelper.formUpdateProfile
                        //auto update profil
                        if (dataForm.id_provinsi > 0) {
                            apiHelper.getUpdateProfile(
                                activity,
                                true,
                                dataForm,
                                apiHelper.accessToken
                            ) { _ ->

                                findNavController().navigate(
                                    R.id.action_global_mobile_nav_home, null,
                                    NavOptions.Builder().setPopUpTo(R.id.otpInputSmsFragment, true)
                                        .build()
                                )

                                dismissLoading()
                            }

                        } else {
                            findNavController().navigate(
                                R.id.action_global_mobile_nav_home, null,
                                NavOptions.Builder().setPopUpTo(R.id.otpInputSmsFragment, true)
                                    .build()
                            )
                            dismissLoading()
                        }

                    }
                    else -> {
                        // Any other id is treated as a cashout and paid with the transaction id.
                        // On success the saldo splash gets cashout_pay; on failure the server
                        // message is shown.
                        apiHelper.payCashout(
                            activity,
                            viewLifecycleOwner,
                            transactionId.toString(),
                            token
                        ) { success, res ->
                            if (success) {
                                val dir =
                                    OtpInputSmsFragmentDirections.actionOtpInputSmsFragmentToSaldoSplashFragment(
                                        res!!.data.cashout_pay
                                    )
                                findNavController().navigate(dir)
                            } else {
                                UIExtensions.showToast(activity, res!!.rd)
                            }
                        }
                    }
                }
            } else {
                // Without a transaction id the same clearing and order splash are used as for the
                // order flows.
                preferenceVM.clearDataValue(PrefKey.TRANSACTION_ID)
                preferenceVM.clearDataValue(PrefKey.OTP_PHONE_VERIFICATION)
                findNavController().navigate(R.id.action_otpInputSmsFragment_to_splashOrderFragment)
                UIExtensions.showToast(activity, data.rd)
            }
        }
    }


    /**
     * Opens the OTP verification screen with the next receive time set countdown seconds ahead
     */
    fun navigateToOtpVerif(inputPhone: String, countdownInput: Int) {
        // The countdown is passed through toInt with 120 before it is used as seconds.
        val countdown = countdownInput.toInt(120)

        val calen: Calendar = Calendar.getInstance()
        val now = calen.time
        // Formatting and then parsing at second precision drops the milliseconds. For example,
        // 10:00:05.700 becomes 10:00:05.000, and adding 120 seconds gives 10:02:05.
        calen.time = FormatDateTime.parse(
            FormatDateTime.format(
                now,
                "yyyy-MM-dd HH:mm:ss"
            ),
            "yyyy-MM-dd HH:mm:ss"
        )

        calen.add(Calendar.SECOND, countdown)

        val transactionIdNavigate = transactionId

        // The time becomes Date.toString text, is converted by parseWIBtoGMT, and the result is
        // placed in the URI.
        val dateText = calen.time.toString()
        val date = FormatDateTime.parseWIBtoGMT(dateText)
        val nextOtpNavigation = nextOtpDestination.next_otp
        val builderIntent = NavDeepLinkRequest.Builder
            .fromUri("android-app://com.selrizo.lorneto/otpverif/$inputPhone/false/$transactionIdNavigate/${date}/${nextOtpNavigation}/${isActivation}/${isRegister}/0".toUri())
        findNavController().navigate(builderIntent.build())
    }

    /**
     * The sendBundle overloads write the raw keys read by readArguments' last branch. Only the
     * seven-argument Date overload sets is_activation and is_register. Only the String overload
     * sets next_otp, and it stores next_receive as text for parsing.
     */
    companion object {
        fun newInstance() = OtpInputSmsFragment()
        fun sendBundle(phone: String, isDeepLink: Boolean) = Bundle().apply {
            putString("phone", phone)
            putBoolean("detail_from", isDeepLink)
        }

        fun sendBundle(phone: String, isDeepLink: Boolean, data: String) = Bundle().apply {
            putString("phone", phone)
            putString("transaction_id", data)
            putBoolean("detail_from", isDeepLink)
        }

        /**
         * The Date overloads chain, each adding keys on top of the shorter one.
         */
        fun sendBundle(phone: String, nextReceive: Date, isDeepLink: Boolean) = Bundle().apply {
            putString("phone", phone)
            putSerializable("next_receive", nextReceive)
            putBoolean("detail_from", isDeepLink)
        }

        fun sendBundle(phone: String, nextReceive: Date, isDeepLink: Boolean, uri: Uri) =
            sendBundle(phone, nextReceive, isDeepLink).apply {
                putString("data_uri", uri.toString())
            }

        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri,
            id: String
        ) =
            sendBundle(phone, nextReceive, isDeepLink, uri).apply {
                putString("transaction_id", id)
            }

        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri,
            id: String,
            isActivation: Boolean,
            isRegister: Boolean
        ) =
            sendBundle(phone, nextReceive, isDeepLink, uri, id).apply {
                putBoolean("is_activation", isActivation)
                putBoolean("is_register", isRegister)
            }

        fun sendBundle(
            phone: String,
            nextReceive: String,
            isDeepLink: Boolean,
            uri: Uri,
            id: String,
            nextOtp: Int
        ) = Bundle().apply {
            putString("phone", phone)
            putString("next_receive", nextReceive)
            putBoolean("detail_from", isDeepLink)
            putString("data_uri", uri.toString())
            putString("transaction_id", id)
            putInt("next_otp", nextOtp)
        }
    }

}
