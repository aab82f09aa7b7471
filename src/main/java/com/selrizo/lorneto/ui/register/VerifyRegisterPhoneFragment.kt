/*
 * Collects the phone number for registration, picks an OTP channel from the server's OTP
 * configuration, and then either opens the matching OTP entry screen or logs in directly when the
 * OTP request returns a created code. Control runs from setupUI to the next-button click, then
 * fetchOtpConfigAndProceed and navigateToOtpChannel, then requestSmsOtp or requestWaOtp. Their
 * result leads to navigateToOtpScreen or gotoPhoneLogin. binding must be set in onCreateView
 * before onViewCreated calls setupUI. Back presses and a failed OTP request both end in onBack,
 * which leaves this activity for the auth activity.
 */
package com.selrizo.lorneto.ui.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.data.response.lorneto.DataOTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.databinding.FragmentVerifyRegisterPhoneBinding
import com.selrizo.lorneto.service.RabbitService
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.otp.OtpBaseFragment
import com.selrizo.lorneto.util.OtherUtil
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.RegisteredFrom
import java.nio.charset.StandardCharsets
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyRegisterPhoneFragment : OtpBaseFragment() {
    /**
     * Generated navigation arguments; only userPhone is read from them, in setupUI.
     */
    private val args: VerifyRegisterPhoneFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVerifyRegisterPhoneBinding
    /**
     * Passed to sendPhoneTypingAnalytics with every debounced text change, along with the field's
     * current text.
     */
    private val inputSourceKey = "input_register_phone"

    /**
     * Starts empty and is filled from the navigation arguments when setupUI runs; the field is
     * prefilled from it.
     */
    private var userPhone = ""

    private fun onBack() {
        // launchWhenResumed holds the block until the fragment is resumed, so the navigation below
        // does not run from a stopped fragment.
        lifecycleScope.launchWhenResumed {
            baseActivity?.let { activity ->
                try {
                    // The activity is finished first and the auth activity is then opened, popping
                    // the back stack up to and including authActivity with single-top launch so
                    // only one copy remains.
                    activity.finish()
                    val navOptions: NavOptions =
                        NavOptions.Builder()
                            .setPopUpTo(R.id.authActivity, true)
                            .setLaunchSingleTop(true)
                            .build()
                    findNavController().navigate(
                        R.id.action_verifyRegisterPhoneFragment_to_authActivity,
                        null,
                        navOptions
                    )
                } catch (e: Exception) {
                    // If finishing or navigating throws, every activity in this task's affinity is
                    // closed instead, so the user still leaves the screen.
                    activity.finishAffinity()
                }
            }
        }
    }

    private fun setupUI(activity: Activity) {
        binding.tbAuth.tvTitleToolbar.text = "Nomor Telepon"
        // userPhone must be read before the conversion below prefills the field with it.
        userPhone = getNavArgs().userPhone
        with(binding) {
            tbAuth.ivBack.setOnSafeClickListener {
                onBack()
            }
            // The number is normalised before it is stored, so the saved verification phone and
            // the phone sent to the OTP request are the same string.
            mbNext.setOnSafeClickListener {
                val phone = UIExtensions.normalizationPhone(edtPhone.text.toString())
                // The stored transaction id is reset before a new OTP round, and the phone is
                // saved under the OTP verification key for later screens.
                preferenceVM.setSecureDataValue(PrefKey.TRANSACTION_ID, "")
                preferenceVM.setSecureDataValue(PrefKey.OTP_PHONE_VERIFICATION, phone)
                fetchOtpConfigAndProceed(activity, apiHelper.accessToken, phone)
            }
            val phoneState = UIExtensions.convertSubstringPhone(userPhone)

            edtPhone.setText(phoneState)

            // Runs 100 ms after typing stops. Text longer than 10 characters is reformatted with
            // convertSubstringPhone, and the cursor is moved to the end so typing continues after
            // the reformatted text.
            edtPhone.afterTextChangedDebounce(100L, {}) { text ->
                if (text.length > 10) {
                    val state = UIExtensions.convertSubstringPhone(text)
                    edtPhone.setText(state)
                    edtPhone.setSelection(state.length)
                }

                // Uses the debounced text, not the reformatted state, to decide whether the button
                // is enabled.
                updateNextButton(text)

                // call buat analytics
                sendPhoneTypingAnalytics(activity, inputSourceKey, binding.edtPhone.text.toString())
            }
            // Sets the button state for the prefilled number, since the debounce only fires after
            // the user edits the field.
            updateNextButton(phoneState)
        }
    }

    private fun navigateToOtpScreen(
        otpResponse: OTPResponse,
        phone: String,
        toOtp: String,
        nextOtp: Int
    ) {
        // The server countdown in seconds is converted with toInt(120) and added to the current
        // time to give the OTP expiry.
        val intExpireAt = otpResponse.data.countdown.toInt(120)

            val cal = Calendar.getInstance()
            val token = otpResponse.data.token
            // Formatting with a pattern that has no milliseconds and parsing it back keeps whole
            // seconds only. For example, 10:00:00.750 becomes 10:00:00, and a countdown of 90
            // gives 10:01:30.
            cal.time =
                FormatDateTime.parse(
                    FormatDateTime.format(cal.time, "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"
                )

            cal.add(Calendar.SECOND, intExpireAt)

            try {
                // The title chooses the deep link. Each URI carries the phone, false, the
                // register_phone source, the expiry date, the next OTP number, then false, true
                // and 0. A title matching none of the three cases navigates nowhere.
                when (toOtp) {
                    "OTPCALL" -> {
                        // The call screen ignores the response countdown; its offset comes from
                        // 0.toInt(120), added to a fresh truncated time.
                        val int = 0.toInt(120)
                        val cal2 = Calendar.getInstance()
                        cal2.time =
                            FormatDateTime.parse(
                                FormatDateTime.format(cal2.time, "yyyy-MM-dd HH:mm:ss"),
                                "yyyy-MM-dd HH:mm:ss"
                            )

                        cal2.add(Calendar.SECOND, int)

                        val date = FormatDateTime.parseWIBtoGMT(cal2.time.toString())

                        val uri = "android-app://com.selrizo.lorneto/otpverifcall/$phone/${false}/register_phone/$date/$nextOtp/false/true/0".toUri()

                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri)
                                .build()
                        findNavController().navigate(request)
                    }

                    "OTPWA" -> {
                        val date = FormatDateTime.parseWIBtoGMT(cal.time.toString())

                        val uri = "android-app://com.selrizo.lorneto/otpverif/$phone/${false}/register_phone/$date/$nextOtp/false/true/0".toUri()

                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri)
                                .build()
                        findNavController().navigate(request)
                    }
                    "OTPSMS" -> {
                        val date = FormatDateTime.parseWIBtoGMT(cal.time.toString())

                        // The SMS token is URL-encoded because it becomes a path segment, and
                        // characters such as slash would otherwise split the path.
                        val urlEncode = token.urlEncoder(StandardCharsets.UTF_8.toString())

                        val uri = "android-app://com.selrizo.lorneto/otpinputsms/$phone/${false}/register_phone/$date/$urlEncode/$nextOtp/false/true/0".toUri()

                        val request =
                            NavDeepLinkRequest.Builder
                                .fromUri(uri)
                                .build()
                        findNavController().navigate(request)
                    }
                }
            } catch (e: Exception) {
                // A navigation failure is only printed, so the user stays on this screen.
                e.printStackTrace()
            }

    }

    /**
     * Enables the button only for nine or more characters. For example, "081234567" has 9
     * characters and enables it, while "08123456" has 8 and does not.
     */
    private fun updateNextButton(phones: String) = with(binding) {
        mbNext.isEnabled =
            (phones.isNotEmpty() && phones.length > 8)
    }

    private fun getNavArgs(): VerifyRegisterPhoneFragmentArgs {
        return args
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentVerifyRegisterPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { activity ->
            StatusBar.changeToLightStatusBar(
                activity,
                ContextCompat.getColor(activity, R.color.b_0),
                1
            )

            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and recreated views register a fresh one.
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The callback disables itself before calling onBack, so quick repeated
                        // back presses start the exit only once.
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                }
            )

            setupUI(activity)
        }
    }

    /**
     * Logs in with the phone taken from the OTP response, with two empty strings for the other
     * form fields, and marks the registration source as phone. The loading indicator is dismissed
     * on every branch of the result.
     */
    private fun gotoPhoneLogin(activity: Activity, token: String, restOTP: DataOTPResponse) {
        showLoading()
        val loc = apiHelper.locationPeriodic
        val form = apiHelper.loginForm(activity, "", "", restOTP.phone_user, loc)
        apiHelper.getLoginV2(activity, apiHelper, form, token, RegisteredFrom.PHONE.names) { login: User, success: Boolean ->
            if (success) {
                // When is_redeem is 1, the stored interest is replaced with the user's interest
                // JSON and the app opens MainActivity. Otherwise the user is routed to claim an
                // NFT or a voucher, or the interest step is skipped.
                if (login.is_redeem == 1) {

                    preferenceVM.clearDataValue(PrefKey.INTEREST)
                    preferenceVM.setSecureDataValue(PrefKey.INTEREST, login.interest.toJson())

                    // The service start and the MainActivity launch run in a coroutine so the 500
                    // ms delay does not block the callback.
                    lifecycleScope.launch {
                        if (login.isNotNull() && login.phone.isNotEmpty()) {
                            delay(500)

                            // RabbitService is started only when the login has a non-empty phone,
                            // with this activity as its lifecycle owner.
                            RabbitService().startService(activity, activity as LifecycleOwner, login.phone, "")
                        }

                        val intent = Intent(activity, MainActivity::class.java)

                        // CLEAR_TASK together with NEW_TASK removes every existing activity in the
                        // task, so back cannot return to registration.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                        startActivity(intent)

                    }

                    // This runs straight after launch returns, so the loading indicator closes
                    // before the delayed start above finishes.
                    dismissLoading()
                } else {

                    // NFT / VOUCHER
                    val utmSource = apiHelper.utmSource

                    // The utm source is also compared with the literal text "null", since it can
                    // hold that string; text that is not an integer is no NFT id either.
                    if (utmSource.isNotEmpty() && utmSource.isNotNull() && utmSource != "null" && utmSource.toIntOrNull() != null) {
                        // A numeric utm source is treated as an NFT id. Its detail is fetched,
                        // then sent as URL-encoded JSON in the code query of the claim link, with
                        // the login's auto-claim flag.
                        apiHelper.postNftDetail(activity, utmSource.toInt()) { nft ->

                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.verifyRegisterPhoneFragment, true)
                                .build()

                            // The claim screen replaces this fragment, because setPopUpTo with
                            // inclusive true removes verifyRegisterPhoneFragment from the back
                            // stack.
                            val uri =
                                "android-app://com.selrizo.lorneto/claimCode/true?code=${nft.data.detail_nft.toJson().urlEncoder()}&auto=${login.auto_claim_bonus}".toUri()

                            val request =
                                NavDeepLinkRequest.Builder.fromUri(uri)
                                    .build()
                            findNavController().navigate(request, navOptions)

                            dismissLoading()
                        }
                    } else {
                        apiHelper.getVoucherRecommendation(
                            activity,
                            apiHelper.authToken
                        ) { voucher ->
                            // claim the first recommended voucher, or skip the interest step
                            if (voucher.data.isNotEmpty()) {
                                val data = voucher.data[0]

                                // Only the promo id and code come from the voucher; every other
                                // NftDetailV2 field is fixed, so the claim screen gets the same
                                // JSON shape as in the NFT branch.
                                val item = NftDetailV2(
                                    data.id_promo, data.code, 0, 1, "0", "0",
                                    0, 0, 0, 0
                                )

                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.verifyRegisterPhoneFragment, true)
                                    .build()

                                val uri =
                                    "android-app://com.selrizo.lorneto/claimCode/true?code=${item.toJson().urlEncoder()}&auto=${login.auto_claim_bonus}".toUri()

                                val request =
                                    NavDeepLinkRequest.Builder.fromUri(uri)
                                        .build()
                                findNavController().navigate(request, navOptions)

                                dismissLoading()
                            } else {
                                dismissLoading()

                                // The stored interest is cleared before skipInterest runs, so no
                                // earlier interest stays saved.
                                preferenceVM.clearDataValue(PrefKey.INTEREST)
                                OtherUtil.skipInterest(
                                    activity,
                                    preferenceVM,
                                    apiHelper,
                                    false
                                )
                            }
                        }
                    }
                }
            } else {
                // A failed login only closes the loading indicator, and the user remains on this
                // screen.
                dismissLoading()
            }
        }
    }


    private fun fetchOtpConfigAndProceed(activity: Activity, accessToken: String, phone: String) {
        showLoading()
        apiHelper.getOtpConfig(activity) { otpConfig ->
            dismissLoading()
            // Entries are ordered by nomor and the lowest is tried first. An empty list leaves the
            // screen unchanged after the loading indicator closes.
            val listOtp = otpConfig.list_otp.sortedBy { it.nomor }
            if (listOtp.isNotEmpty()) {
                val otp = listOtp[0]

                // An inactive first entry is replaced by the entry whose nomor equals its
                // next_otp, one step only. For example, SMS with nomor 1, inactive, next_otp 2
                // selects WA with nomor 2, whose own next_otp is passed on. If no entry matches,
                // nothing happens.
                if (otp.is_active == 0) {

                    //if it's off, go to next otp
                    val matchingList = otpConfig.list_otp.sortedBy { it.nomor }.filter { it.nomor == otp.next_otp }
                    if (matchingList.isNotEmpty()) {
                        val otpNext = matchingList[0]
                        navigateToOtpChannel(
                            activity,
                            otpNext.title,
                            otpNext.next_otp,
                            accessToken,
                            phone
                        )
                    }
                } else {
                    navigateToOtpChannel(activity, otp.title, otp.next_otp, accessToken, phone)
                }


            }
        }
    }

    private fun navigateToOtpChannel(
        act: Activity,
        title: String,
        nextOtp: Int,
        accessToken: String,
        phone: String
    ) {
        // SMS and WA first request a code from the server. A call opens its screen directly with
        // no request. Any other title does nothing.
        when (title) {
            "OTPSMS" -> {
                requestSmsOtp(act, accessToken, phone, title, nextOtp)
            }

            "OTPCALL" -> {
                // Builds the same link and truncated time as the call case in navigateToOtpScreen,
                // with no OTP response involved.
                val int = 0.toInt(120)
                val cal2 = Calendar.getInstance()
                cal2.time =
                    FormatDateTime.parse(
                        FormatDateTime.format(cal2.time, "yyyy-MM-dd HH:mm:ss"),
                        "yyyy-MM-dd HH:mm:ss"
                    )

                cal2.add(Calendar.SECOND, int)

                val date = FormatDateTime.parseWIBtoGMT(cal2.time.toString())

                val uri = "android-app://com.selrizo.lorneto/otpverifcall/$phone/${false}/register_phone/$date/$nextOtp/false/true/0".toUri()

                val request =
                    NavDeepLinkRequest.Builder
                        .fromUri(uri)
                        .build()
                findNavController().navigate(request)
            }

            "OTPWA" -> {
                requestWaOtp(act, accessToken, phone, title, nextOtp)
            }

        }
    }

    /**
     * Each call adds a new observer to the LiveData returned by postSigninOtpSmsRequest, tied to
     * the view lifecycle.
     */
    private fun requestSmsOtp(
        activity: Activity,
        token: String,
        phone: String,
        title: String,
        nextOtp: Int
    ) {
        val form = OTPReqForm(
            apiHelper.getBaseForm(activity),
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode,
            uuid = apiHelper.getUuid(activity),
            phone_user = phone
        )
        // The observer is tied to the fragment view's lifecycle, not the activity's.
        mainVM.postSigninOtpSmsRequest(token, form).observe(viewLifecycleOwner) {
            handleApiCallback(this, requireActivity(), it, true, object : RemoteCallback<String> {
                // The callback supplies a new token in t, and the request is repeated with it. The
                // same token is then used for any later login.
                override fun do_callback(id: Int, t: String) {
                    //reload otp sms
                    requestSmsOtp(activity, t, phone, title, nextOtp)
                }

                // A request that fails for good leaves the screen through onBack.
                override fun failed_callback(id: Int, t: String) {
                    onBack()
                }

            }, { otpResponse, otpCode ->
                //success
                if (otpCode == RC().SUCCESS) {
                    // On success the OTP response drives the expiry and, for SMS, the token in the
                    // deep link.
                    otpResponse?.let {
                        navigateToOtpScreen(
                            it,
                            phone,
                            title,
                            nextOtp
                        )
                    }
                } else if (otpCode == RC().CREATED) {
                    // A created result skips OTP entry and logs in with the data from the
                    // response.
                    otpResponse?.let {
                        logError(this, it.data.toString())
                        gotoPhoneLogin(activity, token, it.data)
                    }
                } else { // failed
                    // Any other code shows the response's rd text in a snackbar. A null response
                    // shows nothing.
                    otpResponse?.let {
                        UIExtensions.showSnackBar(activity, it.rd)
                    }
                }

            })
        }
    }

    /**
     * Follows the same sequence and result handling as requestSmsOtp, using the WhatsApp request
     * and the passed activity.
     */
    private fun requestWaOtp(
        activity: Activity,
        token: String,
        phone: String,
        title: String,
        nextOtp: Int
    ) {
        val form = OTPReqForm(
            apiHelper.getBaseForm(activity),
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode,
            uuid = apiHelper.getUuid(activity),
            phone_user = phone
        )

        mainVM.postSigninOtpWaRequest(token, form).observe(viewLifecycleOwner) {
            handleApiCallback(this, activity, it, true, object : RemoteCallback<String> {
                // The request is repeated with the token supplied in t.
                override fun do_callback(id: Int, t: String) {
                    //reload otp wa
                    requestWaOtp(activity, t, phone, title, nextOtp)
                }

                override fun failed_callback(id: Int, t: String) {
                    onBack()
                }

            }, { otpResponse, otpCode ->
                //success
                if (otpCode == RC().SUCCESS) {
                    otpResponse?.let { response ->
                        navigateToOtpScreen(
                            response,
                            phone,
                            title,
                            nextOtp
                        )
                    }
                } else if (otpCode == RC().CREATED) {
                    otpResponse?.let { response ->
                        logError(this, response.data.toString())
                        gotoPhoneLogin(activity, token, response.data)
                    }
                } else {
                    otpResponse?.let { response ->
                        UIExtensions.showSnackBar(activity, response.rd)
                    }
                }
            })
        }
    }
}
