/*
 * A screen where the user enters four digits, the last four of a verification call's number, to
 * finish a phone check. Launch arguments or saved state fill the fields first. The next-OTP config
 * then wires the listeners and sets which buttons show. While the resend deadline is in the future
 * a countdown locks the other-method link. A broadcast receiver can fill the pin from the incoming
 * number. A full pin is checked by one of three endpoints, and success leads to gotoAnyPage, which
 * stores the user and routes on transactionId. The other-method link requests an SMS or WhatsApp
 * OTP instead, and toNextOtp then moves to that screen by deep link.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefix62
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.OTPCheckForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.form.OTPSigninCheckForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidatedUserJkForm
import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.utils.compatRegisterReceiver
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.compatRegisterReceiver
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentOtpInputCallingBinding
import com.selrizo.lorneto.ui.otp.OtpInputBaseFragment
import com.selrizo.lorneto.utils.Transport
import com.alimuzaffar.lib.pin.PinEntryEditText
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OtpInputCallingFragment : OtpInputBaseFragment(),
    PinEntryEditText.OnPinEnteredListener {
    /**
     * Passed to sendOTPTypingAnalytics on every pin change, so all typing events from this screen
     * share this page name.
     */
    val analyticsPageName: String = "verify_otp_call"
    /**
     * A [BroadcastReceiver] instance, to help retrieve phone states.
     */
    private val incomingReceiver = object : BroadcastReceiver() {
        // Reads the "incoming_number" extra of the broadcast. Nothing happens when it is absent,
        // empty or the literal text "null".
        override fun onReceive(context: Context, intent: Intent) {
            val phoneNumber = intent.getStringExtra("incoming_number")
            if (phoneNumber != null) {
                if (phoneNumber.isNotEmpty() && phoneNumber != "null") {
                    // Taken from the raw string before non-digits are stripped. For example, "+62
                    // 812-3456-7890" gives "7890".
                    val maxPhone = phoneNumber.substring(phoneNumber.length-4)
                    // removing all non-numeric characters
                    val nonDigitRegex = "\\D".toRegex()
                    val fixPhone = phoneNumber.replace(nonDigitRegex, "")
                    // The incoming number and the expected number are both run through the same
                    // prefix-62 normalization, so that a local form and an international form can
                    // be compared.
                    val fixPhoneCallBack = UIExtensions.normalizationPhonePrefix62(fixPhone)
                    val fixPhoneThis = UIExtensions.normalizationPhonePrefix62(dataUri.toString())

                    // This is a prefix match rather than equality, so an incoming number that
                    // starts with the expected one also passes. On a match the four digits go into
                    // the pin field.
                    if (fixPhoneCallBack.startsWith(fixPhoneThis)) {
                        binding.petInputCall.setText(maxPhone)
                    }
                }
            }
        }
    }

    /**
     * The defaults below are placeholders. restoreState overwrites every one of them from saved
     * state or from the launch arguments before they are used.
     */
    private var phone: String? = ""
    /**
     * Holds the target number as text. bindOtpConfig splits it into a two-character prefix and the
     * rest, and the receiver matches incoming numbers against it.
     */
    private var dataUri: String? = ""
    /**
     * Chooses both the back destination in onBack and the success route in gotoAnyPage. Empty
     * means the plain order flow.
     */
    private var transactionId: String? = ""
    private var detailFromOtp: Boolean? = false
    /**
     * Sent to getNextOtpDestination. It also decides, together with the fetched config, which of
     * the next button row and the other-method link is visible.
     */
    private var nextOtp: Int? = 0
    private var isActivation: Boolean? = false
    private var isRegister: Boolean? = false
    /**
     * Absolute deadline before which the other-method link stays disabled. Because it is absolute,
     * each onResume recomputes the time left.
     */
    private var nextReceive: Date? = Date()
    /**
     * Only one timer is kept. startCountdown cancels the old one before creating a new one, and
     * onPause cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    lateinit var viewModel: OtpInputCallingViewModel
    lateinit var binding: FragmentOtpInputCallingBinding
    /**
     * Set only inside the getNextOtpDestination callback. sendOtp checks isInitialized before
     * using it, but toNextOtp reads it directly inside its try block.
     */
    lateinit var nextOtpDestination: DefinisiListOtp

    companion object {
        fun newInstance() = OtpInputCallingFragment()

        /**
         * The sendBundle overloads build on each other, and each adds keys to the shorter one's
         * bundle. The key names match the ones restoreState and onSaveInstanceState use.
         */
        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("phone", phone)
            bundle.putSerializable("next_receive", nextReceive)
            bundle.putBoolean("detail_from_otp", isDeepLink)
            return bundle
        }

        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri
        ): Bundle {
            // Reuses the three-argument bundle and adds the target number as the "data_uri"
            // string.
            val bundle = sendBundle(phone, nextReceive, isDeepLink)
            bundle.putString("data_uri", uri.toString())
            return bundle
        }

        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri,
            data: String
        ): Bundle {
            val bundle = sendBundle(phone, nextReceive, isDeepLink, uri)
            bundle.putString("transaction_id", data)
            return bundle
        }

        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri,
            data: String,
            nextOtp: Int
        ): Bundle {
            val bundle = sendBundle(phone, nextReceive, isDeepLink, uri, data)
            bundle.putInt("next_otp", nextOtp)
            return bundle
        }

        /**
         * The fullest overload, which carries every key restoreState reads. Shorter overloads
         * leave keys out, and restoreState then falls back to its defaults.
         */
        fun sendBundle(
            phone: String,
            nextReceive: Date,
            isDeepLink: Boolean,
            uri: Uri,
            data: String,
            nextOtp: Int,
            isActivation: Boolean,
            isRegister: Boolean
        ): Bundle {
            val bundle = sendBundle(phone, nextReceive, isDeepLink, uri, data, nextOtp)
            bundle.putBoolean("is_activation", isActivation)
            bundle.putBoolean("is_register", isRegister)
            return bundle
        }
    }

    /**
     * Two cases. If the deadline is still ahead, the other-method link is locked and a one-second
     * timer runs until the deadline. Otherwise the link is unlocked at once.
     */
    private fun startCountdown() {
        if (nextReceive != null && nextReceive!!.after(Date())) {
            /** Disable Reset **/
            binding.tvOtherMethod.setOnClickListener(null)

            // Cancelling first stops two timers from running at once when onResume calls this more
            // than once.
            countDownTimer?.cancel()
            // Milliseconds left until the deadline, which is positive here because of the after()
            // check above.
            val diffInMillisec = nextReceive!!.time - Date().time

            countDownTimer = object : CountDownTimer(diffInMillisec, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Formats the time left as minutes and remaining seconds. For example, 125000
                    // ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
                    val time = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                    )
                    // Ticks can arrive after the fragment has detached, so the tick is skipped
                    // when there is no activity.
                    val act = baseActivity ?: return
                    binding.tvCountdownInputCall.text =
                        act.resources.getString(R.string.text_waiting_verify, time)
                            .setCustomeTextHTML()
                    // The listener is cleared again on every tick, so the link stays inert even if
                    // something re-attached it during the countdown.
                    binding.tvOtherMethod.setOnClickListener(null)
                }

                // When time runs out, the countdown text is hidden, the other-method link gets its
                // click handler and accent colour back, and the next button is enabled.
                override fun onFinish() {
                    val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
                    binding.tvCountdownInputCall.gone()
                    binding.tvOtherMethod.setOnClickListener(this@OtpInputCallingFragment)
                    binding.mbBtnNext.enable()
                    binding.tvOtherMethod.setTextColor(
                        ContextCompat.getColor(
                            baseActivity,
                            R.color.p_25
                        )
                    )
                }
            }
            countDownTimer?.start()
        } else {
            // With no deadline, or one already passed, the screen unlocks exactly as onFinish
            // does, with no waiting.
            val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
            binding.tvCountdownInputCall.gone()
            binding.tvOtherMethod.setOnClickListener(this)
            binding.mbBtnNext.enable()
            binding.tvOtherMethod.setTextColor(ContextCompat.getColor(baseActivity, R.color.p_25))
        }
    }

    /**
     * The other-method link requests an OTP over another channel. The back icon uses the same
     * routing as the system back press, and the next button calls callSupport. Any other id goes
     * to the base class.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_other_method -> sendOtp()
            R.id.iv_back -> onBack()
            R.id.mb_btn_next -> callSupport()
            else -> super.onClick(view)
        }
    }

    /**
     * Each transactionId case deep-links to the screen that started this OTP and pops the stack
     * back to that screen's anchor. The anchor itself is kept because inclusive is false. An empty
     * or null transactionId returns to the phone-number input.
     */
    fun onBack() {
        when {
            transactionId?.isEmpty() == false -> {
                when (val backHome = transactionId) {
                    "change_phone" -> {
                        // The path carries isActivation. The pop-up anchor is home for activation
                        // and account management otherwise.
                        val uri = "android-app://com.selrizo.lorneto/otpchangenumber/${isActivation}/0".toUri()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        if (isActivation == true) {
                            findNavController().navigate(
                                request, NavOptions.Builder()
                                    .setPopUpTo(R.id.navigation_home, false).build()
                            )
                        } else {
                            findNavController().navigate(
                                request, NavOptions.Builder()
                                    .setPopUpTo(R.id.accountManageFragment, false).build()
                            )
                        }
                    }
                    "register_phone" -> {
                        val uri = "android-app://com.selrizo.lorneto/verifyRegisterPhoneFragment/$phone".toUri()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(
                            request, NavOptions.Builder()
                                .setPopUpTo(R.id.verifyRegisterPhoneFragment, false).build()
                        )
                    }
                    "back_home" -> {
                        val newOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.navigation_home, false)
                            .build()

                        findNavController().navigate(
                            R.id.action_global_mobile_nav_home,
                            null,
                            newOptions
                        )
                    }
                    "-${Transport.FOOD.value}" -> {
                        val uri = "android-app://com.selrizo.lorneto/otpverifsms/${Transport.FOOD.value}".toUri()
                        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(
                            request, NavOptions.Builder()
                                .setPopUpTo(R.id.checkoutDetailFragment, false).build()
                        )
                    }
                    "-${Transport.RIDE.value}", "-${Transport.RIDE_SPESIAL.value}" -> {
                        // Both ride variants share this route, and the path segment comes from
                        // orderIdlayananRide on the raw transactionId.
                        val uri = "android-app://com.selrizo.lorneto/otpverifsms/${orderIdlayananRide(transactionId!!)}".toUri()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(
                            request, NavOptions.Builder()
                                .setPopUpTo(R.id.rideCheckoutFragment, false).build()
                        )
                    }
                    "-${Transport.SEND.value}" -> {
                        val uri = "android-app://com.selrizo.lorneto/otpverifsms/${Transport.SEND.value}".toUri()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(
                            request, NavOptions.Builder()
                                .setPopUpTo(R.id.courierCheckoutFragment, false).build()
                        )
                    }
                    "-${Transport.SHOP.value}" -> {
                        val uri = "android-app://com.selrizo.lorneto/otpverifsms/${Transport.SHOP.value}".toUri()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(
                            request, NavOptions.Builder()
                                .setPopUpTo(R.id.shopCheckoutFreeInputFragment, false).build()
                        )
                    }
                    "-${Transport.CAR.value}" -> {
                        val uri = "android-app://com.selrizo.lorneto/otpverifsms/${Transport.CAR.value}".toUri()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(
                            request, NavOptions.Builder()
                                .setPopUpTo(R.id.rideCheckoutFragment, false).build()
                        )
                    }
                    else -> {
                        // Navigate to Cashout
                        val uri = "android-app://com.selrizo.lorneto/otpcashout".toUri()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(
                            request, NavOptions.Builder()
                                .setPopUpTo(R.id.saldoFragment, false).build()
                        )
                    }
                }
            }
            else -> {
                val uri = "android-app://com.selrizo.lorneto/otpinputnumber".toUri()
                val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                findNavController().navigate(
                    request, NavOptions.Builder()
                        .setPopUpTo(R.id.checkoutDetailFragment, false).build()
                )
            }
        }
    }

    /**
     * Activation check. It sends the entered digits as the key with method "call" and hands the
     * result to the validated-user callback and response handler. It observes with the fragment
     * itself rather than viewLifecycleOwner.
     */
    fun reqValidatedUser(token: String, phone: String, the_key: String) {
        val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
        mainVM.postValidatedUserJK(
            token,
            ValidatedUserJkForm(apiHelper.getBaseForm(baseActivity), phone, the_key, "call")
        ).observe(this) {
            handleApiCallback(baseActivity, it, true, ValidatedUserCallback(this, phone, the_key), ValidatedUserResponseHandler(this, phone, baseActivity))
        }
    }

    /**
     * Runs after a successful call check. The user record is saved to secure preferences as JSON
     * before any routing, so every branch below leaves the user signed in first.
     */
    fun gotoAnyPage(token: String, data: UserResponse) {
        val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
        preferenceVM.setSecureDataValue(
            PrefKey.USER,
            data.data.toJson()
        )
        when {
            transactionId?.isEmpty() == false -> {
                // Loading is shown for the whole transactionId path. Each branch dismisses it on
                // its own, some only inside async callbacks.
                showLoading()
                val currentId = transactionId ?: return
                // A string match on transactionId picks what comes after a successful check, much
                // as onBack picks a way back.
                when (currentId) {
                    "change_phone" -> {
                        val directions =
                            OtpInputCallingFragmentDirections
                                .actionOtpInputCallingFragmentToSplashChangePhoneFragment()

                        findNavController().navigate(directions)
                        dismissLoading()
                    }
                    // Each code matches exactly
                    "-1", "-2", "-3", "-4" -> {
                        // Reached by "-1", "-2", "-3" and "-4".
                        findNavController().navigate(R.id.action_otpInputCallingFragment_to_splashOrderFragment)
                        dismissLoading()
                    }
                    "register_phone" -> {
                        // Registration continues to the registration form with the normalized
                        // number. This screen is removed from the back stack because the pop-up is
                        // inclusive.
                        dismissLoading()
                        UIExtensions.showToast(baseActivity, data.rd)
                        val phone = UIExtensions.normalizationPhone(phone.toString())
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.otpInputCallingFragment, true)
                            .build()

                        val uri = "android-app://com.selrizo.lorneto/registerFormPhoneFragment/$phone".toUri()
                        val request: NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(request, navOptions)
                    }
                    "back_home" -> {
                        // Here data is the pending profile form, and it shadows the user response
                        // parameter. A province id above zero means there is a profile update to
                        // send before going home. Otherwise the app goes home at once.
                        val data = apiHelper.formUpdateProfile
                        if (data.id_provinsi > 0) {
                            // Navigation home and dismissing the loader wait for the profile
                            // update to respond, so the loader stays up until then.
                            val callBack: (data: ProfileUpdateResponse) -> Unit = {
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.otpInputCallingFragment, true)
                                    .build()
                                findNavController().navigate(
                                    R.id.action_global_mobile_nav_home,
                                    null,
                                    navOptions
                                )
                                dismissLoading()
                            }
                            apiHelper.getUpdateProfile(
                                baseActivity,
                                true,
                                data,
                                apiHelper.accessToken,
                                callBack
                            )
                        } else {
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.otpInputCallingFragment, true)
                                .build()
                            findNavController().navigate(
                                R.id.action_global_mobile_nav_home,
                                null,
                                navOptions
                            )
                            dismissLoading()
                        }
                    }
                    else -> {
                        // Cashout payment uses transactionId as its identifier. On success it
                        // moves to the saldo splash with cashout_pay, on failure it shows the
                        // response's rd message, and the loader is dismissed in both cases.
                        apiHelper.payCashout(
                            baseActivity,
                            viewLifecycleOwner,
                            transactionId!!,
                            token
                        ) { it, res ->
                            if (it) {
                                val directions =
                                    OtpInputCallingFragmentDirections.actionOtpInputCallingFragmentToSaldoSplashFragment(
                                        res!!.data.cashout_pay
                                    )
                                findNavController().navigate(directions)
                            } else {
                                UIExtensions.showSnackBar(baseActivity, res!!.rd)
                            }
                            dismissLoading()
                        }
                    }
                }
            }
            else -> {
                // The order flow shows no loader. It navigates to the order splash and shows the
                // response message.
                findNavController().navigate(R.id.action_otpInputCallingFragment_to_splashOrderFragment)
                UIExtensions.showSnackBar(baseActivity, data.rd)
            }
        }
    }

    /**
     * Saved state takes priority. The arguments are read only when savedInstanceState is null,
     * because the first run block returns Unit, which is not null. Missing string and number keys
     * fall back to empty, false or 0.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            phone = getString("phone", "")
            detailFromOtp = getBoolean("detail_from_otp", false)
            dataUri = getString("data_uri", "")
            transactionId = getString("transaction_id", "")
            // On the saved-state path, "next_receive" must be present, because it is cast to a
            // non-null Date.
            nextReceive = getSerializable("next_receive") as Date
            nextOtp = getInt("next_otp", 0)
            isActivation = getBoolean("is_activation", false)
            isRegister = getBoolean("is_register", false)
        } ?: arguments?.run {
            phone = getString("phone", "")
            dataUri = getString("data_uri", "")
            transactionId = getString("transaction_id", "")
            detailFromOtp = getBoolean("detail_from_otp", false)
            nextOtp = getInt("next_otp", 0)
            isActivation = getBoolean("is_activation", false)
            isRegister = getBoolean("is_register", false)
            // On the arguments path, a missing deadline becomes the current time. startCountdown
            // then sees no future deadline and unlocks the other method at once.
            nextReceive = getSerializable("next_receive") as Date? ?: Date()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so it survives configuration changes along with the fragment.
        viewModel =
            ViewModelProvider(this@OtpInputCallingFragment)[OtpInputCallingViewModel::class.java]

        // binding is lateinit and is first assigned here. Everything that touches views assumes
        // onCreateView has already run.
        binding = FragmentOtpInputCallingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the config request below, which reads nextOtp, and before bindOtpConfig,
        // which reads phone and dataUri.
        restoreState(savedInstanceState)
        val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
        StatusBar.changeToLightStatusBar(baseActivity, ContextCompat.getColor(baseActivity, R.color.b_0), 1)
        // After restoreState nextOtp is never null, because getInt returns 0 at worst, so the
        // config is always requested under the "OTPCALL" key. Click listeners and visibility are
        // set only once this callback delivers the config.
        nextOtp?.run {
            apiHelper.getNextOtpDestination(baseActivity, this, "OTPCALL") {
                nextOtpDestination = it
                bindOtpConfig(it)
            }
        }

        // Tied to viewLifecycleOwner, so the back handler is removed with the view, and a system
        // back press follows the same routing as the back icon.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
    }

    /**
     * Runs with the fetched config. With a phone it wires all listeners, decides visibility and
     * shows the number. Without one it shows a blocking dialog that leaves the screen.
     */
    fun bindOtpConfig(configOtp: DefinisiListOtp) {
        if (!phone.isNullOrEmpty()) {
            binding.ivBack.setOnClickListener(this)
            binding.tvOtherMethod.setOnClickListener(this)
            binding.petInputCall.setOnPinEnteredListener(this)
            binding.mbBtnNext.setOnClickListener(this)

            // The next button row is hidden only when nextOtp is non-zero and the config is either
            // active or has its own next step. For example, nextOtp = 2 with is_active = 1 gives
            // GONE, and nextOtp = 0 always gives VISIBLE.
            val lineBtnNextVisibility =
                when {
                    nextOtp != 0 &&
                        (configOtp.is_active == 1 || configOtp.next_otp != 0) -> {
                        View.GONE
                    }
                    else -> {
                        View.VISIBLE
                    }
                }
            binding.lineBtnNext.visibility = lineBtnNextVisibility
            // The other-method link is hidden only when nextOtp is 0 and the config is active or
            // has no next step. For example, nextOtp = 0 with next_otp = 0 gives GONE, and nextOtp
            // = 2 always gives VISIBLE.
            val otherMethodVisibility =
                when {
                    nextOtp == 0 &&
                        (configOtp.is_active == 1 || configOtp.next_otp == 0) -> {
                        View.GONE
                    }
                    else -> {
                        View.VISIBLE
                    }
                }
            binding.tvOtherMethod.visibility = otherMethodVisibility

            // With no deadline only the countdown text is hidden. The two visibilities set again
            // here are the values already applied above.
            if (nextReceive == null) {
                binding.tvCountdownInputCall.gone()
                binding.tvOtherMethod.visibility = otherMethodVisibility
                binding.lineBtnNext.visibility = lineBtnNextVisibility
            }

            if (!dataUri.isNullOrEmpty()) {
                // The first two characters are shown as the country prefix. For example,
                // "6281234567" is displayed as "(+62) 81234567".
                val prefix = dataUri?.substring(0, 2)
                val number = dataUri?.removeRange(0, 2)

                binding.tvPrefixNumberCall.text = "(+$prefix) $number"
            } else {
                binding.tvCountdownInputCall.gone()
                binding.tvOtherMethod.visibility = otherMethodVisibility
                binding.lineBtnNext.visibility = lineBtnNextVisibility
            }
        } else {
            // An empty phone makes the screen unusable. The dialog's single button pops this
            // screen and dismisses itself.
            val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
            dialogAlertOneButton(baseActivity, R.drawable.ic_ilus_permission,
                "Perhatian", "Nomor tidak boleh kosong!",
                "Lanjutkan"
            ) {
                findNavController().navigateUp()
                it.dismiss()
            }
        }
    }

    /**
     * SMS fallback. Registration uses the sign-in SMS endpoint and every other case uses the
     * regular one. Both send the normalized number with the device uuid and app version. A failure
     * only dismisses the loader, and a success continues in toNextOtp with the same normalized
     * number.
     */
    fun setupReqSms(token: String) {
        val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
        if (isRegister == true) {
            val phone = UIExtensions.normalizationPhone(phone.toString())
            mainVM.postSigninOtpSmsRequest(token, OTPReqForm(
                apiHelper.getBaseForm(baseActivity),
                uuid = apiHelper.getUuid(baseActivity),
                version_code = apiHelper.versionCode,
                version_name = apiHelper.versionName,
                phone_user = phone
            )).observe(viewLifecycleOwner) {

                handleApiCallback(requireActivity(), it, true,
                    {
                        dismissLoading()
                    },
                    { response ->
                        toNextOtp(response, phone)
                    })
            }
        } else {
            val phone = UIExtensions.normalizationPhone(phone.toString())
            mainVM.postOtpSmsRequest(token, OTPReqForm(
                apiHelper.getBaseForm(baseActivity),
                uuid = apiHelper.getUuid(baseActivity),
                version_code = apiHelper.versionCode,
                version_name = apiHelper.versionName,
                phone_user = phone
            )).observe(viewLifecycleOwner) {

                handleApiCallback(requireActivity(), it, true,
                    {
                        dismissLoading()
                    },
                    { response ->
                        toNextOtp(response, phone)
                    })
            }
        }
    }

    /**
     * WhatsApp fallback with three endpoints. Registration uses sign-in WA, activation uses user
     * validation with method "wa", and everything else uses the regular WA request. The toNextOtp
     * overload is chosen by each endpoint's response type.
     */
    fun setupReqWa(token: String) {
        val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
        if (isRegister == true) {
            val phone = UIExtensions.normalizationPhone(phone.toString())
            mainVM.postSigninOtpWaRequest(
                token, OTPReqForm(
                    apiHelper.getBaseForm(baseActivity),
                    version_code = apiHelper.versionCode,
                    version_name = apiHelper.versionName,
                    uuid = apiHelper.getUuid(baseActivity),
                    phone_user = phone
                )
            ).observe(viewLifecycleOwner) {

                handleApiCallback(baseActivity, it, true,
                    {
                        dismissLoading()
                    },
                    { response ->
                        toNextOtp(response, phone)
                    })
            }
        } else {
            when {
                isActivation == true -> {
                    val phone = UIExtensions.normalizationPhone(phone.toString())
                    // Unlike the other requests, this one observes with the fragment itself rather
                    // than viewLifecycleOwner.
                    mainVM.postValidasiUserJK(
                        token,
                        ValidasiUserJkForm(
                            apiHelper.getBaseForm(baseActivity),
                            phone,
                            "wa"
                        )
                    ).observe(this) {
                        handleApiCallback(baseActivity, it, true,
                            {
                                dismissLoading()
                            },
                            { response ->
                                toNextOtp(response, phone)
                            }
                        )
                    }
                }
                else -> {
                    val phone = UIExtensions.normalizationPhone(phone.toString())
                    mainVM.postOtpWaRequest(
                        token, OTPReqForm(
                            apiHelper.getBaseForm(baseActivity),
                            version_code = apiHelper.versionCode,
                            version_name = apiHelper.versionName,
                            uuid = apiHelper.getUuid(baseActivity),
                            phone_user = phone
                        )
                    ).observe(viewLifecycleOwner) {
                        handleApiCallback(baseActivity, it, true,
                            {
                                dismissLoading()
                            },
                            { response ->
                                toNextOtp(response, phone)
                            })
                    }
                }
            }
        }
    }

    /**
     * Checks the four digits against the server. Registration sends a sign-in form that also
     * carries device spec, clone and root flags, last periodic location, device UUID, FCM token
     * and version. The non-registration check sends only the base form, number and key. Success in
     * either case goes to gotoAnyPage.
     */
    fun setupCheckCalling(token: String, the_key: String) {
        val baseActivity = this@OtpInputCallingFragment.baseActivity ?: return
        if (isRegister == true) {
            val phoneNormalization = UIExtensions.normalizationPhone(phone.toString())
            val locationPeriodic = apiHelper.locationPeriodic
            mainVM.postSigninOtpCallCheck(
                token, OTPSigninCheckForm(
                    apiHelper.getBaseForm(baseActivity),
                    phoneNormalization,
                    the_key,
                    client_device_spec = Device.getFullSpec(baseActivity),
                    is_paralel = Device.isCloner(baseActivity),
                    is_root = Device.isDeviceRooted(),
                    lat = locationPeriodic.latitude.toString(),
                    long = locationPeriodic.longitude.toString(),
                    uuid = Device.getDeviceUUID(baseActivity).toString(),
                    fcm_token = apiHelper.fcmToken,
                    version_code = apiHelper.versionCode.toInt(),
                    version_name = apiHelper.versionName
                )
            ).observe(viewLifecycleOwner) { resource ->
                handleApiCallback(baseActivity, resource, true,
                    {
                        dismissLoading()
                    },
                    { response ->
                        gotoAnyPage(token, response)
                    }
                )
            }
        } else {
            val phoneNormalization = UIExtensions.normalizationPhone(phone.toString())
            mainVM.postOtpCallCheck(
                token, OTPCheckForm(
                    apiHelper.getBaseForm(baseActivity),
                    phoneNormalization,
                    the_key
                )
            ).observe(viewLifecycleOwner) { resource ->
                handleApiCallback(requireActivity(), resource, true,
                    {
                        dismissLoading()
                    },
                    { data ->
                        gotoAnyPage(token, data)
                    })
            }
        }
    }

    /**
     * Reached from the other-method link. It does nothing before the config has arrived, or when
     * its title is neither "OTPSMS" nor "OTPWA".
     */
    fun sendOtp() {
        baseActivity ?: return
        if (!::nextOtpDestination.isInitialized) return
        nextOtpDestination.run {
            when (title) {
                "OTPSMS" -> setupReqSms(
                    apiHelper.accessToken
                )
                "OTPWA" -> setupReqWa(
                    apiHelper.accessToken
                )
            }
        }
    }

    /**
     * Analytics receive every entry, but verification starts only at four or more characters.
     * Activation goes to reqValidatedUser with a prefix-62 number, and all other cases go to
     * setupCheckCalling with the plain normalized number.
     */
    override fun onPinEntered(str: CharSequence) {
        val act = baseActivity ?: return
        val pin = if (str.isNull()) "" else "$str"
        sendOTPTypingAnalytics(act, analyticsPageName, pin)
        if (str.length >= 4) {
            if (isActivation == true) {
                reqValidatedUser(
                    apiHelper.accessToken,
                    UIExtensions.normalizationPhonePrefix62(phone.toString()),
                    str.toString()
                )
            } else {
                setupCheckCalling(apiHelper.accessToken, str.toString())
            }
        }
    }

    /**
     * Builds the resend deadline and deep-links to the screen for the next channel. Both overloads
     * do the same work and differ only in the fields they read from their response type.
     */
    fun toNextOtp(otpResponse: ValidasiUserJkResponse, phone: String) {
        // The countdown in seconds comes from next_otp_countdown, read through toInt(120).
        val countDown = otpResponse.data.next_otp_countdown.toInt(120)

        /** Countdown Timer **/
        val today = Calendar.getInstance()
        val token = otpResponse.data.token
        // The current time is formatted and parsed back with one pattern before the countdown is
        // added. For example, with a 120-second countdown, whatever time that round trip yields is
        // moved forward two minutes.
        val gmtToWib = FormatDateTime.format(today.time, "yyyy-MM-dd HH:mm:ss")
        today.time = FormatDateTime.parse(gmtToWib, "yyyy-MM-dd HH:mm:ss")
        today.add(Calendar.SECOND, countDown)

        val uri: Uri?
        var request: NavDeepLinkRequest?
        try {
            // The path segments, in order, are phone, false, transactionId, deadline, next step,
            // isActivation, isRegister and 0. The SMS route also carries the token. A title that
            // is neither "OTPWA" nor "OTPSMS" navigates nowhere.
            when (nextOtpDestination.title) {
                "OTPWA" -> {
                    uri = "android-app://com.selrizo.lorneto/otpverif/$phone/false/$transactionId/${
                        FormatDateTime.parseWIBtoGMT("${today.time}")
                    }/${
                        nextOtpDestination.next_otp
                    }/${
                        isActivation
                    }/${
                        isRegister
                    }/0".toUri()

                    request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    findNavController().navigate(request)
                }
                "OTPSMS" -> {
                    // Transaction id, phone and next step are written to secure preferences before
                    // the SMS screen opens, so that screen can read them back.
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
                        "${nextOtpDestination.next_otp}"
                    )

                    logError("IS_ACTIVATION: $isActivation")
                    uri = "android-app://com.selrizo.lorneto/otpinputsms/$phone/false/$transactionId/${
                        FormatDateTime.parseWIBtoGMT(
                            "${today.time}"
                        )
                    }/${
                        token.urlEncoder(StandardCharsets.UTF_8.toString())
                    }/${
                        nextOtpDestination.next_otp
                    }/${
                        isActivation
                    }/${
                        isRegister
                    }/0".toUri()

                    request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    findNavController().navigate(request)
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Same flow as the other overload, but the countdown comes from the response's countdown field
     * and the token from its data.
     */
    fun toNextOtp(otpResponse: OTPResponse, phone: String) {
        val countDown = otpResponse.data.countdown.toInt(120)

        /** Countdown Timer **/
        val today = Calendar.getInstance()
        val token = otpResponse.data.token
        val gmtToWib = FormatDateTime.format(today.time, "yyyy-MM-dd HH:mm:ss")
        today.time = FormatDateTime.parse(gmtToWib, "yyyy-MM-dd HH:mm:ss")
        today.add(Calendar.SECOND, countDown)

        val uri: Uri?
        var request: NavDeepLinkRequest?
        try {
            when (nextOtpDestination.title) {
                "OTPWA" -> {
                    uri = "android-app://com.selrizo.lorneto/otpverif/$phone/false/$transactionId/${
                        FormatDateTime.parseWIBtoGMT("${today.time}")
                    }/${
                        nextOtpDestination.next_otp
                    }/${
                        isActivation
                    }/${
                        isRegister
                    }/0".toUri()

                    request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    findNavController().navigate(request)
                }
                "OTPSMS" -> {
                    logError("IS_ACTIVATION: $isActivation")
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
                        "${nextOtpDestination.next_otp}"
                    )

                    uri = "android-app://com.selrizo.lorneto/otpinputsms/$phone/false/$transactionId/${
                        FormatDateTime.parseWIBtoGMT(
                            "${today.time}"
                        )
                    }/${
                        token.urlEncoder(StandardCharsets.UTF_8.toString())
                    }/${
                        nextOtpDestination.next_otp
                    }/${
                        isActivation
                    }/${
                        isRegister
                    }/0".toUri()

                    request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    findNavController().navigate(request)
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * The timer is restarted on every resume because onPause cancels it, and the absolute deadline
     * makes the time left correct again. The receiver is registered here so it pairs with the
     * unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        startCountdown()
        baseActivity?.let { compatRegisterReceiver(
            it,
            incomingReceiver,
            IntentFilter().apply {
                addAction("android.intent.action.last_four_digit")
            },
            true
        ) }
        // Focus is requested half a second late, after the screen has settled, so the pin field
        // receives it.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.petInputCall.requestFocus()
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Wrapped in try because unregistering a receiver that is not registered throws, for
            // example when registration in onResume was skipped without an activity.
            baseActivity?.unregisterReceiver(incomingReceiver)
        } catch (error: Exception) {
            error.printStackTrace()
        }
        countDownTimer?.cancel()
    }

    /**
     * The keys mirror restoreState. Null booleans are saved as false, and nextOtp and
     * detailFromOtp are written only when non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("phone", phone)
        outState.putSerializable("next_receive", nextReceive)
        outState.putString("data_uri", dataUri)
        outState.putString("transaction_id", transactionId)
        nextOtp?.run {
            outState.putInt("next_otp", this)
        }
        detailFromOtp?.run {
            outState.putBoolean("detail_from_otp", this)
        }
        outState.putBoolean("is_activation", isActivation == true)
        outState.putBoolean("is_register", isRegister == true)
    }
}
